/*
 * Connects views in SoofacyeStartActivity's layout to its fields and its click handler, and undoes
 * that on unbind. The constructor finds the left icon and the title by id, failing if either is
 * missing, and routes debounced clicks on the icon to onViewClicked. unbind clears those fields
 * and the listener. It can run only once, because a second call finds activity already null and
 * throws.
 */
package com.dornenex.healthu.business.soofacye;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dornenex.healthu.R;

public class SoofacyeStartActivity_ViewBinding implements Unbinder {
    public SoofacyeStartActivity activity;
    /**
     * Kept so that unbind can remove the click listener set on the icon.
     */
    public View leftView;

    @UiThread
    public SoofacyeStartActivity_ViewBinding(SoofacyeStartActivity activity, View view) {
        this.activity = activity;
        View view2 = Utils.findRequiredView(view, R.id.iv_Left, "field 'iv_Left' and method 'onViewClicked'");
        activity.iv_Left = Utils.castView(view2, R.id.iv_Left, "field 'iv_Left'", ImageView.class);
        leftView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        SoofacyeStartActivity soofacyeStartActivity = activity;
        if (soofacyeStartActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            activity = null;
            soofacyeStartActivity.iv_Left = null;
            soofacyeStartActivity.tvTitle = null;
            leftView.setOnClickListener(null);
            leftView = null;
        }
    }
}
