/*
 * Connects WifiStatusActivity's annotated fields and click handler to the views of its layout, and
 * removes that link again. The constructor looks up each id in the source view and stores the
 * typed view in the activity's field. For the three clickable ids it also sets a
 * DebouncingOnClickListener that forwards to onViewClicked. The raw clickable views are kept so
 * unbind can clear their listeners. unbind works only once.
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

public class WifiStatusActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, and that null marks the bindings as cleared.
     */
    public WifiStatusActivity target;

    public View ivLeftView;
    public View llCallServiceView;
    public View llScanCodeView;

    @UiThread
    public WifiStatusActivity_ViewBinding(final WifiStatusActivity target, View source) {
        this.target = target;

        View view;
        // The description string names both the field and the click method, so a layout missing
        // this id produces an error that says what needed it.
        view = Utils.findRequiredView(source, R.id.iv_Left, "field 'iv_Left' and method 'onViewClicked'");
        target.iv_Left = Utils.castView(view, R.id.iv_Left, "field 'iv_Left'", ImageView.class);
        ivLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The title is not clickable, so it only needs the typed lookup and has no stored view or
        // listener.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_call_service, "field 'llCallService' and method 'onViewClicked'");
        target.llCallService = Utils.castView(view, R.id.ll_call_service, "field 'llCallService'", LinearLayout.class);
        llCallServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_scan_code, "field 'llScanCode' and method 'onViewClicked'");
        target.llScanCode = Utils.castView(view, R.id.ll_scan_code, "field 'llScanCode'", LinearLayout.class);
        llScanCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WifiStatusActivity target = this.target;
        // A second unbind call throws here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_Left = null;
        target.tvTitle = null;
        target.llCallService = null;
        target.llScanCode = null;

        // Clearing each listener drops the anonymous class that holds the activity, so the views
        // no longer keep it reachable.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        llCallServiceView.setOnClickListener(null);
        llCallServiceView = null;
        llScanCodeView.setOnClickListener(null);
        llScanCodeView = null;
    }
}
