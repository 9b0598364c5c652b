/*
 * Binds CurveDrinkFragment's chart and period views from a root view, forwards their clicks to the
 * fragment, and undoes this wiring on unbind. The constructor looks up each required view and
 * keeps the clickable ones in fields so unbind can detach their listeners. The screen-transfer
 * view calls onTrendScreenTransfer, and the four period views all call onClickPeriod. The same
 * four period views are also collected into the fragment's mPeriodView list. unbind works once; a
 * second call throws because target has been nulled.
 */
package com.dornenex.healthu.business.curve.drink;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.dornenex.healthu.R;

public class CurveDrinkFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null here means the bindings were already
   * cleared.
   */
  public CurveDrinkFragment target;

  public View viewScreenTransfer;

  public View viewDay;

  public View viewWeek;

  public View viewMonth;

  public View viewYear;

  @UiThread
  public CurveDrinkFragment_ViewBinding(final CurveDrinkFragment target, View source) {
    this.target = target;

    View view;
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.baby_trend_id_chart, "field 'mLineChart'", LineChart.class);
    // findRequiredView fails when the id is absent from source, and the description string names
    // the bound method in that error.
    view = Utils.findRequiredView(source, R.id.baby_trend_id_screen_transfer, "method 'onTrendScreenTransfer'");
    viewScreenTransfer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTrendScreenTransfer(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day, "method 'onClickPeriod'");
    viewDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickPeriod(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week, "method 'onClickPeriod'");
    viewWeek = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickPeriod(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month, "method 'onClickPeriod'");
    viewMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickPeriod(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_year, "method 'onClickPeriod'");
    viewYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickPeriod(clicked);
      }
    });
    // Reuses the four period ids already bound for clicks, in day, week, month, year order, so
    // list positions follow that order.
    target.mPeriodView = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mPeriodView'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'mPeriodView'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mPeriodView'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mPeriodView'", TextView.class));
  }

  @Override
  public void unbind() {
    CurveDrinkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before anything else so a repeated unbind call fails the null check above.
    this.target = null;

    target.mLineChart = null;
    target.mPeriodView = null;

    // Each stored view loses its listener, so the view no longer holds the anonymous listener that
    // references the fragment.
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
