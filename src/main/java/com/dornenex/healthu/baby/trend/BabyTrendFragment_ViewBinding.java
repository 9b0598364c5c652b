/*
 * Connects a BabyTrendFragment to its layout. The constructor looks up the chart, the radio group,
 * the weight text and the period and style views in the source view and stores them in the
 * fragment's fields. It also attaches listeners that forward checked changes, the screen-transfer
 * click and the period clicks to the fragment's handler methods. unbind may run only once after
 * construction; it clears those fields and detaches the listeners.
 */
package com.dornenex.healthu.baby.trend;

import android.view.View;
import android.widget.CompoundButton;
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
 * 宝宝-趋势
 */
public class BabyTrendFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  public BabyTrendFragment target;

  /**
   * Each View field holds a view that carries a listener, so that unbind can detach it later.
   */
  public View radioKg;

  public View radioBmi;

  public View screenTransfer;

  public View tvDay;

  public View tvWeek;

  public View tvMonth;

  public View tvYear;

  /**
   * The string passed with each lookup names the member in the error raised when the id is missing
   * from the layout.
   */
  @UiThread
  public BabyTrendFragment_ViewBinding(final BabyTrendFragment target, View source) {
    this.target = target;

    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.baby_trend_id_chart, "field 'mLineChart'", LineChart.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.baby_trend_id_radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    View view;
    // Both unit buttons share onTrendStyleChange. The listener fires on uncheck as well as check,
    // so the handler receives the checked flag to tell the two apart.
    view = Utils.findRequiredView(source, R.id.baby_trend_id_radio_kg, "method 'onTrendStyleChange'");
    radioKg = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onTrendStyleChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.baby_trend_id_radio_bmi, "method 'onTrendStyleChange'");
    radioBmi = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onTrendStyleChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.baby_trend_id_screen_transfer, "method 'onTrendScreenTransfer'");
    screenTransfer = view;
    // The debouncing listener drops a repeated click that arrives before its reset runs, so one
    // tap calls onTrendScreenTransfer once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTrendScreenTransfer(p0);
      }
    });
    // All four period views call the same onClickPeriod, which tells them apart by the view it is
    // passed.
    view = Utils.findRequiredView(source, R.id.tv_day, "method 'onClickPeriod'");
    tvDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPeriod(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week, "method 'onClickPeriod'");
    tvWeek = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPeriod(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month, "method 'onClickPeriod'");
    tvMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPeriod(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_year, "method 'onClickPeriod'");
    tvYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPeriod(p0);
      }
    });
    // The same four period views are looked up again as TextViews; the list order is day, week,
    // month, year, so index-based code in the fragment depends on it.
    target.mPeriodView = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mPeriodView'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'mPeriodView'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mPeriodView'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mPeriodView'", TextView.class));
    // The style list holds the kg button first, then the BMI button.
    target.mStyleView = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.baby_trend_id_radio_kg, "field 'mStyleView'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.baby_trend_id_radio_bmi, "field 'mStyleView'", RadioButton.class));
  }

  /**
   * Clears the fragment fields first, then removes every listener set in the constructor, so the
   * views no longer call into a fragment whose view is gone.
   */
  @Override
  public void unbind() {
    BabyTrendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLineChart = null;
    target.mRadioGroup = null;
    target.tvWeight = null;
    target.mPeriodView = null;
    target.mStyleView = null;

    ((CompoundButton) radioKg).setOnCheckedChangeListener(null);
    radioKg = null;
    ((CompoundButton) radioBmi).setOnCheckedChangeListener(null);
    radioBmi = null;
    screenTransfer.setOnClickListener(null);
    screenTransfer = null;
    tvDay.setOnClickListener(null);
    tvDay = null;
    tvWeek.setOnClickListener(null);
    tvWeek = null;
    tvMonth.setOnClickListener(null);
    tvMonth = null;
    tvYear.setOnClickListener(null);
    tvYear = null;
  }
}
