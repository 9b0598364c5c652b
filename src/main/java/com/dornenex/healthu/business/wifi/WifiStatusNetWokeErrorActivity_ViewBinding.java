/*
 * Connects WifiStatusNetWokeErrorActivity's annotated fields and click handler to its layout's
 * views, and removes that link again. The back arrow and the retry button each get a debouncing
 * listener that forwards to onViewClicked, and both views are kept for unbind. The title is only
 * looked up and cast. unbind clears the target first, so a second call throws
 * IllegalStateException.
 */
package com.dornenex.healthu.business.wifi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dornenex.healthu.R;

public class WifiStatusNetWokeErrorActivity_ViewBinding implements Unbinder {
    public WifiStatusNetWokeErrorActivity target;

    public View ivLeftView;
    /**
     * Kept only so unbind can remove the retry listener.
     */
    public View tvRetryView;

    @UiThread
    public WifiStatusNetWokeErrorActivity_ViewBinding(final WifiStatusNetWokeErrorActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_Left, "field 'iv_Left' and method 'onViewClicked'");
        target.iv_Left = Utils.castView(view, R.id.iv_Left, "field 'iv_Left'", ImageView.class);
        ivLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Fails with this description if the layout lacks tv_retry, naming the field and the
        // handler that needed it.
        view = Utils.findRequiredView(source, R.id.tv_retry, "field 'tvRetry' and method 'onViewClicked'");
        target.tvRetry = Utils.castView(view, R.id.tv_retry, "field 'tvRetry'", TextView.class);
        tvRetryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WifiStatusNetWokeErrorActivity target = this.target;
        // The null target marks bindings that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_Left = null;
        target.tvTitle = null;
        target.tvRetry = null;

        // Removing the listeners lets the activity be released even while the views are still
        // alive.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        tvRetryView.setOnClickListener(null);
        tvRetryView = null;
    }
}
