/*
 * Binds the baby_trend_fragment tree: a LinearLayout root holding an MPAndroidChart LineChart, a
 * RadioGroup, two RadioButtons, an ImageView, a LinearLayout and five TextViews. bind resolves all
 * eleven ids in one pass and builds an instance only when every one is found, so each public field
 * of an instance is non-null. The class wires no listeners and sets no data; it only hands the
 * views to callers.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.dornenex.healthu.R;

public final class BabyTrendFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart babyTrendIdChart;

  /**
   * Looked up by its own id across all of rootView's descendants, not through the RadioGroup
   * field.
   */
  @NonNull
  public final RadioButton babyTrendIdRadioBmi;

  @NonNull
  public final RadioGroup babyTrendIdRadioGroup;

  @NonNull
  public final RadioButton babyTrendIdRadioKg;

  @NonNull
  public final ImageView babyTrendIdScreenTransfer;

  @NonNull
  public final LinearLayout llCurve;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvYear;

  /**
   * Private and called only from bind, so every argument has already passed a null check there.
   */
  private BabyTrendFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LineChart babyTrendIdChart, @NonNull RadioButton babyTrendIdRadioBmi,
      @NonNull RadioGroup babyTrendIdRadioGroup, @NonNull RadioButton babyTrendIdRadioKg,
      @NonNull ImageView babyTrendIdScreenTransfer, @NonNull LinearLayout llCurve,
      @NonNull TextView tvDay, @NonNull TextView tvMonth, @NonNull TextView tvWeek,
      @NonNull TextView tvWeight, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.babyTrendIdChart = babyTrendIdChart;
    this.babyTrendIdRadioBmi = babyTrendIdRadioBmi;
    this.babyTrendIdRadioGroup = babyTrendIdRadioGroup;
    this.babyTrendIdRadioKg = babyTrendIdRadioKg;
    this.babyTrendIdScreenTransfer = babyTrendIdScreenTransfer;
    this.llCurve = llCurve;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.tvWeek = tvWeek;
    this.tvWeight = tvWeight;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyTrendFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false: the root stays detached and gets no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyTrendFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the parent only supplies layout params here; addView
    // below does the attaching and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.baby_trend_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing id throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static BabyTrendFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups go in this order: the chart, the radio buttons and group, the transfer image,
    // llCurve, then the five TextViews. The first null in that order decides which id the
    // exception reports.
    missingId: {
      id = R.id.baby_trend_id_chart;
      // The result is cast to LineChart at the assignment, so a different view type under this id
      // throws ClassCastException rather than breaking out.
      LineChart babyTrendIdChart = ViewBindings.findChildViewById(rootView, id);
      if (babyTrendIdChart == null) {
        break missingId;
      }

      id = R.id.baby_trend_id_radio_bmi;
      RadioButton babyTrendIdRadioBmi = ViewBindings.findChildViewById(rootView, id);
      if (babyTrendIdRadioBmi == null) {
        break missingId;
      }

      id = R.id.baby_trend_id_radio_group;
      RadioGroup babyTrendIdRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (babyTrendIdRadioGroup == null) {
        break missingId;
      }

      id = R.id.baby_trend_id_radio_kg;
      RadioButton babyTrendIdRadioKg = ViewBindings.findChildViewById(rootView, id);
      if (babyTrendIdRadioKg == null) {
        break missingId;
      }

      id = R.id.baby_trend_id_screen_transfer;
      ImageView babyTrendIdScreenTransfer = ViewBindings.findChildViewById(rootView, id);
      if (babyTrendIdScreenTransfer == null) {
        break missingId;
      }

      id = R.id.ll_curve;
      LinearLayout llCurve = ViewBindings.findChildViewById(rootView, id);
      if (llCurve == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout runs last, after all eleven children were found.
      return new BabyTrendFragmentBinding((LinearLayout) rootView, babyTrendIdChart,
          babyTrendIdRadioBmi, babyTrendIdRadioGroup, babyTrendIdRadioKg, babyTrendIdScreenTransfer,
          llCurve, tvDay, tvMonth, tvWeek, tvWeight, tvYear);
    }
    // For example, if only tv_year is missing, id still holds R.id.tv_year here and the message
    // ends in :id/tv_year.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
