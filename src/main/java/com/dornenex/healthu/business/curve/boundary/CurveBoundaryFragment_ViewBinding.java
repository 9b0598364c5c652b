/*
 * Binds a CurveBoundaryFragment to its inflated layout: the constructor looks up the chart, style
 * list, weight label and four period tabs, assigns them to the fragment's fields, wires click
 * handlers and loads two unit strings. unbind reverses this by nulling the fragment's view fields
 * and detaching every listener it attached, and it may be called only once per binding.
 */
package com.dornenex.healthu.business.curve.boundary;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.dornenex.healthu.R;
import com.dornenex.healthu.boundary.widget.BoundaryStyleListView;

public class CurveBoundaryFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind call fail fast.
   */
  public CurveBoundaryFragment target;

  /**
   * Each clickable view is kept only so unbind can remove its listener later.
   */
  public View viewScreenTransfer;

  public View viewDay;

  public View viewWeek;

  public View viewMonth;

  public View viewYear;

  /**
   * Must run on the UI thread; every required view must exist in source with the stated type, or
   * the lookup throws and binding stops part way.
   */
  @UiThread
  public CurveBoundaryFragment_ViewBinding(final CurveBoundaryFragment target, View source) {
    this.target = target;

    View view;
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.baby_trend_id_chart, "field 'mLineChart'", LineChart.class);
    target.boundaryStyleListView = Utils.findRequiredViewAsType(source, R.id.curve_boundary_id_styles, "field 'boundaryStyleListView'", BoundaryStyleListView.class);
    target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.baby_trend_id_screen_transfer, "method 'onTrendScreenTransfer'");
    viewScreenTransfer = view;
    // ButterKnife's debouncing listener drops rapid repeat taps before forwarding to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTrendScreenTransfer(p0);
      }
    });
    // All four period tabs share onClickPeriod, so the handler must tell them apart by the view it
    // receives.
    view = Utils.findRequiredView(source, R.id.tv_day, "method 'onClickPeriod'");
    viewDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPeriod(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week, "method 'onClickPeriod'");
    viewWeek = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPeriod(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month, "method 'onClickPeriod'");
    viewMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPeriod(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_year, "method 'onClickPeriod'");
    viewYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPeriod(p0);
      }
    });
    // The same four tab views are looked up again as TextViews; their list order day, week, month,
    // year gives each tab its index in mPeriodView.
    target.mPeriodView = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mPeriodView'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'mPeriodView'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mPeriodView'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mPeriodView'", TextView.class));
    Resources res = source.getContext().getResources();
    target.mTextFtIn = res.getString(com.dornenex.theme.R.string.inch);
    target.mTextCm = res.getString(com.dornenex.theme.R.string.cm);
  }

  @Override
  public void unbind() {
    CurveBoundaryFragment target = this.target;
    // Reads the target into a local before clearing the field so the rest of the method still
    // reaches the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLineChart = null;
    target.boundaryStyleListView = null;
    target.tv_weight = null;
    target.mPeriodView = null;

    viewScreenTransfer.setOnClickListener(null);
    viewScreenTransfer = null;
    viewDay.setOnClickListener(null);
    viewDay = null;
    viewWeek.setOnClickListener(null);
    viewWeek = null;
    viewMonth.setOnClickListener(null);
    viewMonth = null;
    viewYear.setOnClickListener(null);
    viewYear = null;
  }
}
