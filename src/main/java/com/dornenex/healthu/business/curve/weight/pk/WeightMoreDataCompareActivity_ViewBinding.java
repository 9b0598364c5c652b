/*
 * Connects WeightMoreDataCompareActivity's annotated fields to the views in its layout and routes
 * taps on the share icon to onRightClick. The constructor looks up each view by id and assigns it
 * to the activity, and unbind later clears those references and the click listener.
 */
package com.dornenex.healthu.business.curve.weight.pk;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dornenex.healthu.R;

public class WeightMoreDataCompareActivity_ViewBinding implements Unbinder {
    public WeightMoreDataCompareActivity target;

    public View rightView;

    @UiThread
    public WeightMoreDataCompareActivity_ViewBinding(final WeightMoreDataCompareActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.boundary_record_id_content, "field 'recyclerView'", RecyclerView.class);
        target.mLeft = Utils.findRequiredViewAsType(source, R.id.iv_Left, "field 'mLeft'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);

        // The share icon is fetched once as a plain View, then cast for the mRight field and kept
        // in rightView so that unbind can remove its click listener.
        view = Utils.findRequiredView(source, R.id.iv_title_share, "field 'mRight' and method 'onRightClick'");
        target.mRight = Utils.castView(view, R.id.iv_title_share, "field 'mRight'", ImageView.class);
        rightView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not call
        // onRightClick twice.
        rightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onRightClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        WeightMoreDataCompareActivity target = this.target;
        // target doubles as the bound flag: unbind nulls it, so a second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.mLeft = null;
        target.mTitle = null;
        target.mRight = null;

        rightView.setOnClickListener(null);
        rightView = null;
    }
}
