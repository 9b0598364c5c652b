/*
 * Connects WifiStatusTowActivity's annotated fields and click handler to the views of its layout,
 * and removes that link again. Four ids get a DebouncingOnClickListener that forwards to
 * onViewClicked: the back arrow, retry, model and service. Each of those views is stored in a
 * field so unbind can clear its listener. The title is only looked up and cast. unbind first moves
 * the target into a local and sets the field to null, so calling it again throws
 * IllegalStateException.
 */
package com.dornenex.healthu.business.wifi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dornenex.healthu.R;

public class WifiStatusTowActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value means the bindings are already gone.
     */
    public WifiStatusTowActivity target;

    public View ivLeftView;
    public View tvRetryView;
    public View tvModelView;
    /**
     * These four view fields mirror the four clickable ids, so unbind has one listener to clear
     * per entry.
     */
    public View llServiceView;

    @UiThread
    public WifiStatusTowActivity_ViewBinding(final WifiStatusTowActivity target, View source) {
        this.target = target;

        View view;
        // Throws with this description when iv_Left is missing from the layout, naming the field
        // and the handler that needed it.
        view = Utils.findRequiredView(source, R.id.iv_Left, "field 'iv_Left' and method 'onViewClicked'");
        target.iv_Left = Utils.castView(view, R.id.iv_Left, "field 'iv_Left'", ImageView.class);
        ivLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // No listener is set on the title, so it has no stored view field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_retry, "field 'tvRetry' and method 'onViewClicked'");
        target.tvRetry = Utils.castView(view, R.id.tv_retry, "field 'tvRetry'", TextView.class);
        tvRetryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The model entry is bound the same way as the others, and onViewClicked tells the four
        // apart by view id.
        view = Utils.findRequiredView(source, R.id.tv_model, "field 'tvModel' and method 'onViewClicked'");
        target.tvModel = Utils.castView(view, R.id.tv_model, "field 'tvModel'", TextView.class);
        tvModelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The service row is cast to LinearLayout to match its field type; a different view type
        // in the layout would fail this cast.
        view = Utils.findRequiredView(source, R.id.ll_service, "field 'llService' and method 'onViewClicked'");
        target.llService = Utils.castView(view, R.id.ll_service, "field 'llService'", LinearLayout.class);
        llServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WifiStatusTowActivity target = this.target;
        // Guards against a double unbind before any field is changed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the activity's fields to null stops it from holding views after unbinding.
        target.iv_Left = null;
        target.tvTitle = null;
        target.tvRetry = null;
        target.tvModel = null;
        target.llService = null;

        // Each listener is cleared before its view field is dropped, so no listener keeps the
        // activity reachable from the views.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        tvRetryView.setOnClickListener(null);
        tvRetryView = null;
        tvModelView.setOnClickListener(null);
        tvModelView = null;
        llServiceView.setOnClickListener(null);
        llServiceView = null;
    }
}
