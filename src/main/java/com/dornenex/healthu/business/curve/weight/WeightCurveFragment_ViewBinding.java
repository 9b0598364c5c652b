/*
 * Binds WeightCurveFragment's chart, period tabs, metric radio buttons and date label from source.
 * It then gives six views one debounced listener each, and every listener forwards to
 * onViewClicked. The clickable views sit in one array so unbind can detach them in a loop. Five of
 * them are also field views and are looked up a second time by the same id.
 */
package com.dornenex.healthu.business.curve.weight;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dornenex.healthu.R;
import com.github.mikephil.charting.charts.LineChart;

/**
 * ButterKnife's binding of WeightCurveFragment: its @BindView fields and the @OnClick views of
 * onViewClicked.
 */
public class WeightCurveFragment_ViewBinding implements Unbinder {
  public WeightCurveFragment target;

  /**
   * Same order as ids in the constructor; null after unbind.
   */
  public View[] clickViews;

  @UiThread
  public WeightCurveFragment_ViewBinding(final WeightCurveFragment target, View source) {
    this.target = target;

    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.char_view, "field 'mChart'", LineChart.class);
    target.rgCurve = Utils.findRequiredViewAsType(source, R.id.rg_curve, "field 'rgCurve'", RadioGroup.class);
    target.rb_fat = Utils.findRequiredViewAsType(source, R.id.rb_fat, "field 'rb_fat'", RadioButton.class);
    target.rb_bmi = Utils.findRequiredViewAsType(source, R.id.rb_bmi, "field 'rb_bmi'", RadioButton.class);
    target.rb_bmr = Utils.findRequiredViewAsType(source, R.id.rb_bmr, "field 'rb_bmr'", RadioButton.class);
    target.rb_bone = Utils.findRequiredViewAsType(source, R.id.rb_bone, "field 'rb_bone'", RadioButton.class);
    target.rb_moisturerate = Utils.findRequiredViewAsType(source, R.id.rb_moisturerate, "field 'rb_moisturerate'", RadioButton.class);
    target.rb_heart = Utils.findRequiredViewAsType(source, R.id.rb_heart, "field 'rb_heart'", RadioButton.class);
    target.rb_muscle = Utils.findRequiredViewAsType(source, R.id.rb_muscle, "field 'rb_muscle'", RadioButton.class);
    target.rb_visceral = Utils.findRequiredViewAsType(source, R.id.rb_visceral, "field 'rb_visceral'", RadioButton.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.curve_id_weight_date = Utils.findRequiredViewAsType(source, R.id.curve_id_weight_date, "field 'curve_id_weight_date'", TextView.class);

    // Five of these ids are the tab fields above, while iv_screen_transfer is bound for its click
    // alone. Adding a clickable view means adding its id here only.
    int[] ids = {R.id.iv_screen_transfer, R.id.tv_year, R.id.tv_week, R.id.tv_month, R.id.tv_day, R.id.tv_weight};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // Throws when an id is missing, naming onViewClicked in the message.
      View view = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      clickViews[i] = view;
      // One listener instance per view, each passing the clicked view on so onViewClicked can
      // switch on its id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    WeightCurveFragment target = this.target;
    // A second unbind fails here, before the loop could reach the already-null clickViews.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMonth = null;
    target.tvYear = null;
    target.tvWeight = null;
    target.mChart = null;
    target.rgCurve = null;
    target.rb_fat = null;
    target.rb_bmi = null;
    target.rb_bmr = null;
    target.rb_bone = null;
    target.rb_moisturerate = null;
    target.rb_heart = null;
    target.rb_muscle = null;
    target.rb_visceral = null;
    target.tvWeek = null;
    target.tvDay = null;
    target.curve_id_weight_date = null;

    // Detaches every listener added in the constructor, since clickViews holds exactly those
    // views.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
