/*
 * Binds WifiBleConfigFailureActivity to its layout for ButterKnife. The constructor finds each
 * required view under the given root, assigns the four view fields, and attaches a debouncing
 * click listener to four ids, each calling onViewClicked. unbind reverses this by clearing the
 * fields and listeners and dropping the activity, and a second call throws.
 */
package com.dornenex.healthu.business.wifi;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dornenex.healthu.R;

public class WifiBleConfigFailureActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound; unbind sets it to null and uses null to detect a repeat call.
     */
    public WifiBleConfigFailureActivity activity;
    public View viewRetry;
    public View viewService;
    public View viewLeft;
    public View viewCancel;

    @UiThread
    public WifiBleConfigFailureActivity_ViewBinding(WifiBleConfigFailureActivity wifiBleConfigFailureActivity, View view) {
        this.activity = wifiBleConfigFailureActivity;
        // findRequiredViewAsType fails with the quoted field description when the id is missing or
        // has the wrong type.
        wifiBleConfigFailureActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        wifiBleConfigFailureActivity.config_wifi_fail_id_msg = Utils.findRequiredViewAsType(view, R.id.config_wifi_fail_id_msg, "field 'config_wifi_fail_id_msg'", TextView.class);
        // The view is kept in viewRetry so unbind can remove its listener later.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_retry, "field 'tvRetry' and method 'onViewClicked'");
        wifiBleConfigFailureActivity.tvRetry = Utils.castView(findRequiredView, R.id.tv_retry, "field 'tvRetry'", TextView.class);
        this.viewRetry = findRequiredView;
        // DebouncingOnClickListener ignores a click that comes right after another, so a double
        // tap cannot retry twice.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                wifiBleConfigFailureActivity.onViewClicked(view);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.ll_service, "field 'llService' and method 'onViewClicked'");
        wifiBleConfigFailureActivity.llService = Utils.castView(findRequiredView2, R.id.ll_service, "field 'llService'", LinearLayout.class);
        this.viewService = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                wifiBleConfigFailureActivity.onViewClicked(view);
            }
        });
        // iv_Left and tv_cancel have no field in the activity; only the view is kept, so that
        // unbind can detach its listener.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.iv_Left, "method 'onViewClicked'");
        this.viewLeft = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                wifiBleConfigFailureActivity.onViewClicked(view);
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.tv_cancel, "method 'onViewClicked'");
        this.viewCancel = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                wifiBleConfigFailureActivity.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        WifiBleConfigFailureActivity wifiBleConfigFailureActivity = this.activity;
        // The first call clears everything; any later call finds activity null and reaches the
        // throw.
        if (wifiBleConfigFailureActivity != null) {
            this.activity = null;
            wifiBleConfigFailureActivity.tvTitle = null;
            wifiBleConfigFailureActivity.config_wifi_fail_id_msg = null;
            wifiBleConfigFailureActivity.tvRetry = null;
            wifiBleConfigFailureActivity.llService = null;
            // Listeners are removed so these views stop holding a reference to the activity.
            this.viewRetry.setOnClickListener(null);
            this.viewRetry = null;
            this.viewService.setOnClickListener(null);
            this.viewService = null;
            this.viewLeft.setOnClickListener(null);
            this.viewLeft = null;
            this.viewCancel.setOnClickListener(null);
            this.viewCancel = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
