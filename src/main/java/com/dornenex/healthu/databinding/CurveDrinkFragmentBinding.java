/*
 * Turns the curve_drink_fragment resource into a typed binding: a LinearLayout root holding a
 * LineChart, an ImageView, a nested LinearLayout and four TextViews. inflate builds the tree and
 * hands it to bind. bind resolves all seven children in a fixed order and creates the binding only
 * once every one is found, so every public field is non-null once a binding exists.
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

public final class CurveDrinkFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart babyTrendIdChart;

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
  public final TextView tvYear;

  private CurveDrinkFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LineChart babyTrendIdChart, @NonNull ImageView babyTrendIdScreenTransfer,
      @NonNull LinearLayout llCurve, @NonNull TextView tvDay, @NonNull TextView tvMonth,
      @NonNull TextView tvWeek, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.babyTrendIdChart = babyTrendIdChart;
    this.babyTrendIdScreenTransfer = babyTrendIdScreenTransfer;
    this.llCurve = llCurve;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.tvWeek = tvWeek;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurveDrinkFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurveDrinkFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching happens separately below, so attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.curve_drink_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurveDrinkFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    // Lookups run in declaration order and stop at the first miss. For example, if the chart,
    // ImageView, ll_curve and tv_day resolve but tv_month does not, id still holds R.id.tv_month
    // at the break. The four views found so far are dropped, and tv_week and tv_year are never
    // searched.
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

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // This is reached only when all seven lookups returned non-null. The root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new CurveDrinkFragmentBinding((LinearLayout) rootView, babyTrendIdChart,
          babyTrendIdScreenTransfer, llCurve, tvDay, tvMonth, tvWeek, tvYear);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message identifies
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
