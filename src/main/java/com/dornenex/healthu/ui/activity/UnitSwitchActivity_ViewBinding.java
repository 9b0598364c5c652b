/*
 * Connects the unit switch layout to UnitSwitchActivity's fields and its onViewClick handler. The
 * constructor finds each required view in source and assigns the bound fields on target. It also
 * keeps its own reference to each of the five clickable views and gives each a
 * DebouncingOnClickListener that forwards to onViewClick. unbind reverses this: it nulls target's
 * fields, then detaches every listener and drops the references. A second call throws.
 */
package com.dornenex.healthu.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dornenex.healthu.R;

public class UnitSwitchActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind. The null value is how unbind detects that the
     * bindings were already released.
     */
    public UnitSwitchActivity target;

    /**
     * These references let unbind remove listeners even after target's own fields have been
     * cleared. They are needed because kg, lb, st, cm and inch have no single-view field in the
     * activity.
     */
    public View ivLeftView;
    public View kgView;
    public View lbView;
    public View stView;
    public View cmView;
    public View inchView;

    @UiThread
    public UnitSwitchActivity_ViewBinding(final UnitSwitchActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source. The description string names
        // the field and the method in that error message.
        view = Utils.findRequiredView(source, R.id.iv_Left, "field 'iv_Left' and method 'onViewClick'");
        target.iv_Left = (ImageView) Utils.castView(view, R.id.iv_Left, "field 'iv_Left'", ImageView.class);
        ivLeftView = view;
        // The debouncing listener ignores further clicks until it re-enables itself, so a quick
        // double tap reaches onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The unit rows get click listeners here and are looked up again below to fill the lists.
        // unit_switch_id_jin gets no listener, so tapping it does nothing.
        view = Utils.findRequiredView(source, R.id.unit_switch_id_kg, "method 'onViewClick'");
        kgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.unit_switch_id_lb, "method 'onViewClick'");
        lbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.unit_switch_id_st, "method 'onViewClick'");
        stView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.unit_switch_id_cm, "method 'onViewClick'");
        cmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.unit_switch_id_inch, "method 'onViewClick'");
        inchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        // listFilteringNull keeps argument order, which fixes the positions the activity relies
        // on: kg 0, lb 1, jin 2, st 3. Every lookup is required, so a missing id throws here
        // instead of shortening the list.
        target.mUnitText = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.unit_switch_id_kg, "field 'mUnitText'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.unit_switch_id_lb, "field 'mUnitText'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.unit_switch_id_jin, "field 'mUnitText'", TextView.class),
                Utils.findRequiredViewAsType(source,  R.id.unit_switch_id_st, "field 'mUnitText'", TextView.class));
        // cm lands at index 0 and inch at index 1, which are the positions the activity's height
        // mapping is written against.
        target.mUnitTextHeight = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.unit_switch_id_cm, "field 'mUnitTextHeight'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.unit_switch_id_inch, "field 'mUnitTextHeight'", TextView.class));
    }

    @Override
    public void unbind() {
        // Copying to a local and nulling the field first makes a repeated unbind fail fast with
        // IllegalStateException instead of touching the views again.
        UnitSwitchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_Left = null;
        target.tvTitle = null;
        target.mUnitText = null;
        target.mUnitTextHeight = null;

        // Removing each listener stops the released views from calling onViewClick on an activity
        // whose fields are now null.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        kgView.setOnClickListener(null);
        kgView = null;
        lbView.setOnClickListener(null);
        lbView = null;
        stView.setOnClickListener(null);
        stView = null;
        cmView.setOnClickListener(null);
        cmView = null;
        inchView.setOnClickListener(null);
        inchView = null;
    }
}
