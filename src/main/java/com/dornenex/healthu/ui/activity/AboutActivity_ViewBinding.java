/*
 * Binds AboutActivity's views in Butter Knife style. The constructor finds each view in the
 * source, casts it into the activity's fields and routes clicks on six views to onViewClicked
 * through debouncing listeners. It keeps its own references to those six views so unbind can
 * detach their listeners. unbind clears the target, the bound fields and the listeners, and a
 * second call throws.
 */
package com.dornenex.healthu.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dornenex.healthu.R;

public class AboutActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null target marks the bindings as already released.
     */
    public AboutActivity target;

    public View ivLeftView;
    public View titleShareView;
    public View versionCodeView;
    public View developerModeView;
    public View destroyAccountView;
    public View resetDeviceView;

    @UiThread
    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description when the id is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.iv_Left, "field 'iv_Left' and method 'onViewClicked'");
        target.iv_Left = Utils.castView(view, R.id.iv_Left, "field 'iv_Left'", ImageView.class);
        ivLeftView = view;
        // The debouncing listener ignores further clicks until its re-enable step runs on the main
        // thread, so one rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_versionCode, "field 'tvVersionCode' and method 'onViewClicked'");
        target.tvVersionCode = Utils.castView(view, R.id.tv_versionCode, "field 'tvVersionCode'", TextView.class);
        versionCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.iv_2d = Utils.findRequiredViewAsType(source, R.id.iv_2d, "field 'iv_2d'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_title_share, "field 'iv_title_share' and method 'onViewClicked'");
        target.iv_title_share = Utils.castView(view, R.id.iv_title_share, "field 'iv_title_share'", ImageView.class);
        titleShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.developer_mode_id_textview, "field 'mDeveloperView' and method 'onViewClicked'");
        target.mDeveloperView = Utils.castView(view, R.id.developer_mode_id_textview, "field 'mDeveloperView'", TextView.class);
        developerModeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.about_id_logout, "field 'mDestroyAccount' and method 'onViewClicked'");
        target.mDestroyAccount = Utils.castView(view, R.id.about_id_logout, "field 'mDestroyAccount'", Button.class);
        destroyAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The reset button has no bound field because the activity looks it up with findViewById,
        // so only its view and listener are kept here.
        view = Utils.findRequiredView(source, R.id.device_btn_reset, "method 'onViewClicked'");
        resetDeviceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        AboutActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target before the rest of the work makes any later call fail at the null
        // check above.
        this.target = null;

        target.iv_Left = null;
        target.tvTitle = null;
        target.tvVersionCode = null;
        target.iv_2d = null;
        target.iv_title_share = null;
        target.mDeveloperView = null;
        target.mDestroyAccount = null;

        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        versionCodeView.setOnClickListener(null);
        versionCodeView = null;
        titleShareView.setOnClickListener(null);
        titleShareView = null;
        developerModeView.setOnClickListener(null);
        developerModeView = null;
        destroyAccountView.setOnClickListener(null);
        destroyAccountView = null;
        resetDeviceView.setOnClickListener(null);
        resetDeviceView = null;
    }
}
