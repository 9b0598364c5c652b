/*
 * Binds the curve boundary fragment layout. The layout holds a line chart, a screen-transfer image
 * view, a boundary style list, an inner curve layout, and text views for day, week, month, year
 * and weight, all under a LinearLayout root. inflate creates the root from
 * R.layout.curve_boundary_fragment, optionally attaches it, and delegates to bind. bind finds each
 * of the nine children by id in declaration order, builds the binding only if all exist, and
 * otherwise throws naming the first absent id.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.dornenex.healthu.R;
import com.dornenex.healthu.boundary.widget.BoundaryStyleListView;

/**
 * Class For initializing views in layout with binding
 */
public final class CurveBoundaryFragmentBinding implements ViewBinding {
  /**
   * Root given to bind, cast to LinearLayout, and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Line chart from the MPAndroidChart library, found under R.id.baby_trend_id_chart.
   */
  @NonNull
  public final LineChart babyTrendIdChart;

  @NonNull
  public final ImageView babyTrendIdScreenTransfer;

  /**
   * Same custom style list type that the boundary target binding also uses, here under its own id.
   */
  @NonNull
  public final BoundaryStyleListView curveBoundaryIdStyles;

  /**
   * Unlike llMenuNormal in the curve activity binding, this is a child found by R.id.ll_curve, so
   * it is a separate view from the root.
   */
  @NonNull
  public final LinearLayout llCurve;

  /**
   * The tv_day through tv_year ids also appear in the curve activity binding. Lookups are scoped
   * to this root, so each binding gets its own view instances.
   */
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

  private CurveBoundaryFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LineChart babyTrendIdChart, @NonNull ImageView babyTrendIdScreenTransfer,
      @NonNull BoundaryStyleListView curveBoundaryIdStyles, @NonNull LinearLayout llCurve,
      @NonNull TextView tvDay, @NonNull TextView tvMonth, @NonNull TextView tvWeek,
      @NonNull TextView tvWeight, @NonNull TextView tvYear) {
    // Reached only from bind once all nine children are found, so every field is non-null.
    this.rootView = rootView;
    this.babyTrendIdChart = babyTrendIdChart;
    this.babyTrendIdScreenTransfer = babyTrendIdScreenTransfer;
    this.curveBoundaryIdStyles = curveBoundaryIdStyles;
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

  /**
   * Method For initializing views in layout with binding
   */
  @NonNull
  public static CurveBoundaryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  /**
   * Method For initializing views in layout with binding
   */
  @NonNull
  public static CurveBoundaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated layout root as the returned view. attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.curve_boundary_fragment, parent, false);
    if (attachToParent) {
      // Attaching dereferences parent, so it must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Method For initializing views in layout with binding
   */
  @NonNull
  public static CurveBoundaryFragmentBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, which is what the error path reports after a break.
    int id;
    missingId: {
      id = R.id.baby_trend_id_chart;
      LineChart babyTrendIdChart = ViewBindings.findChildViewById(rootView, id);
      if (babyTrendIdChart == null) {
        break missingId;
      }

      id = R.id.baby_trend_id_screen_transfer;
      ImageView babyTrendIdScreenTransfer = ViewBindings.findChildViewById(rootView, id);
      if (babyTrendIdScreenTransfer == null) {
        break missingId;
      }

      id = R.id.curve_boundary_id_styles;
      BoundaryStyleListView curveBoundaryIdStyles = ViewBindings.findChildViewById(rootView, id);
      if (curveBoundaryIdStyles == null) {
        break missingId;
      }

      // This lookup searches rootView's descendants, so the root itself would not satisfy
      // R.id.ll_curve even if it carried that id.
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

      // The root is cast only after every child lookup succeeded.
      return new CurveBoundaryFragmentBinding((LinearLayout) rootView, babyTrendIdChart,
          babyTrendIdScreenTransfer, curveBoundaryIdStyles, llCurve, tvDay, tvMonth, tvWeek,
          tvWeight, tvYear);
    }
    // Example: if the style list is missing, the chart and image lookups pass, id stays at
    // R.id.curve_boundary_id_styles, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
