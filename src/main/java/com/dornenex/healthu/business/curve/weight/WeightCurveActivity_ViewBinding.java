/*
 * Wires WeightCurveActivity's layout to its fields when ButterKnife binds it. Each required view
 * is looked up in source by id and cast to the field's type. The period tabs, the weight title and
 * the full-screen icon get listeners that all forward to the one onViewClicked, which must tell
 * the views apart by id. The radio group and its buttons only become fields, and no listener is
 * set on them here.
 */
package com.dornenex.healthu.business.curve.weight;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.dornenex.healthu.R;

/**
 * Binds WeightCurveActivity's chart, period tabs and metric buttons, and routes the period tabs,
 * the metric title and the exit button to onViewClicked. unbind() reverses every assignment made
 * here.
 */
public class WeightCurveActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses it to refuse a second call.
     */
    public WeightCurveActivity target;

    /**
     * Kept only for unbind, which must detach the listeners from these exact views.
     */
    public View tvDayView;
    public View tvWeekView;
    public View tvMonthView;
    public View tvYearView;
    public View tvWeightView;
    /**
     * The full-screen icon has no target field, so this reference is the only handle on it.
     */
    public View ivQuanpingView;

    @UiThread
    public WeightCurveActivity_ViewBinding(final WeightCurveActivity target, View source) {
        this.target = target;

        View view;
        // The description string appears only in the exception ButterKnife throws when the id is
        // missing from the layout or the view has the wrong type.
        target.mChart = Utils.findRequiredViewAsType(source, R.id.lc_lineChart, "field 'mChart'", LineChart.class);
        view = Utils.findRequiredView(source, R.id.tv_day, "field 'tvDay' and method 'onViewClicked'");
        // castView re-checks the view just found, so the same view serves both as the tvDay field
        // and as the click source.
        target.tvDay = Utils.castView(view, R.id.tv_day, "field 'tvDay'", TextView.class);
        tvDayView = view;
        // ButterKnife's DebouncingOnClickListener drops clicks that follow the first one before
        // the main thread's queued work has run, so a double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_week, "field 'tvWeek' and method 'onViewClicked'");
        target.tvWeek = Utils.castView(view, R.id.tv_week, "field 'tvWeek'", TextView.class);
        tvWeekView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onViewClicked'");
        target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
        tvMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'onViewClicked'");
        target.tvYear = Utils.castView(view, R.id.tv_year, "field 'tvYear'", TextView.class);
        tvYearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_weight, "field 'tvWeight' and method 'onViewClicked'");
        target.tvWeight = Utils.castView(view, R.id.tv_weight, "field 'tvWeight'", TextView.class);
        tvWeightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on, the radio views are plain lookups with no listener.
        target.rgCurve = Utils.findRequiredViewAsType(source, R.id.rg_cuver, "field 'rgCurve'", RadioGroup.class);
        target.rb_bmi = Utils.findRequiredViewAsType(source, R.id.rb_bmi, "field 'rb_bmi'", RadioButton.class);
        target.rb_fat = Utils.findRequiredViewAsType(source, R.id.rb_fat, "field 'rb_fat'", RadioButton.class);
        target.rb_moisturerate = Utils.findRequiredViewAsType(source, R.id.rb_moisturerate, "field 'rb_moisturerate'", RadioButton.class);
        target.rb_muscle = Utils.findRequiredViewAsType(source, R.id.rb_muscle, "field 'rb_muscle'", RadioButton.class);
        target.rb_visceral = Utils.findRequiredViewAsType(source, R.id.rb_visceral, "field 'rb_visceral'", RadioButton.class);
        target.rb_bone = Utils.findRequiredViewAsType(source, R.id.rb_bone, "field 'rb_bone'", RadioButton.class);
        target.rb_bmr = Utils.findRequiredViewAsType(source, R.id.rb_bmr, "field 'rb_bmr'", RadioButton.class);
        target.rb_heart = Utils.findRequiredViewAsType(source, R.id.rb_heart, "field 'rb_heart'", RadioButton.class);
        target.ll_MenuNormal = Utils.findRequiredViewAsType(source, R.id.ll_MenuNormal, "field 'll_MenuNormal'", LinearLayout.class);
        // Only the method is bound, because the icon is needed for its click alone.
        view = Utils.findRequiredView(source, R.id.iv_quanping, "method 'onViewClicked'");
        ivQuanpingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared while the target's fields are still
        // reached through it.
        WeightCurveActivity target = this.target;
        // A second unbind throws here instead of nulling listeners on views already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the guard above still holds even if a later line throws.
        this.target = null;

        // Nulling the fields drops the activity's references to its views; the activity must not
        // touch them after this point.
        target.mChart = null;
        target.tvDay = null;
        target.tvWeek = null;
        target.tvMonth = null;
        target.tvYear = null;
        target.tvWeight = null;
        target.rgCurve = null;
        target.rb_bmi = null;
        target.rb_fat = null;
        target.rb_moisturerate = null;
        target.rb_muscle = null;
        target.rb_visceral = null;
        target.rb_bone = null;
        target.rb_bmr = null;
        target.rb_heart = null;
        target.ll_MenuNormal = null;

        // Listeners are removed before the references are dropped, since each setOnClickListener
        // call needs the stored view.
        tvDayView.setOnClickListener(null);
        tvDayView = null;
        tvWeekView.setOnClickListener(null);
        tvWeekView = null;
        tvMonthView.setOnClickListener(null);
        tvMonthView = null;
        tvYearView.setOnClickListener(null);
        tvYearView = null;
        tvWeightView.setOnClickListener(null);
        tvWeightView = null;
        ivQuanpingView.setOnClickListener(null);
        ivQuanpingView = null;
    }
}
