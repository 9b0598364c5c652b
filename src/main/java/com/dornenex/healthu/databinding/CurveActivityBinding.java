/*
 * Binds the curve screen layout: a full-screen image toggle, a line chart, a RadioGroup with nine
 * metric radio buttons, and text views for day, week, month, year and weight. inflate creates the
 * view tree and may attach it, and bind fills the fields. Unlike the other children, llMenuNormal
 * is not looked up by id. It is the root view itself, so llMenuNormal and getRoot refer to the
 * same LinearLayout. Every other child is required, and the first one missing aborts bind with a
 * NullPointerException that names its resource.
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

/**
 * Class For initializing views in layout with binding
 */
public final class CurveActivityBinding implements ViewBinding {
  /**
   * Holds the same object as llMenuNormal, since bind passes the cast root for both constructor
   * arguments.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQuanping;

  /**
   * Chart view from the MPAndroidChart library, found under R.id.lc_lineChart.
   */
  @NonNull
  public final LineChart lcLineChart;

  /**
   * Alias of the root layout, not a separate child, so changes to it change what getRoot returns.
   */
  @NonNull
  public final LinearLayout llMenuNormal;

  @NonNull
  public final RadioButton rbBmi;

  @NonNull
  public final RadioButton rbBmr;

  @NonNull
  public final RadioButton rbBone;

  @NonNull
  public final RadioButton rbFat;

  @NonNull
  public final RadioButton rbHeart;

  @NonNull
  public final RadioButton rbMoisturerate;

  @NonNull
  public final RadioButton rbMuscle;

  @NonNull
  public final RadioButton rbVisceral;

  @NonNull
  public final RadioButton rbWeight;

  /**
   * Radio group looked up on its own id. Its nine radio buttons are also looked up individually,
   * so each is reachable without walking the group.
   */
  @NonNull
  public final RadioGroup rgCuver;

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

  private CurveActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQuanping,
      @NonNull LineChart lcLineChart, @NonNull LinearLayout llMenuNormal, @NonNull RadioButton rbBmi,
      @NonNull RadioButton rbBmr, @NonNull RadioButton rbBone, @NonNull RadioButton rbFat,
      @NonNull RadioButton rbHeart, @NonNull RadioButton rbMoisturerate,
      @NonNull RadioButton rbMuscle, @NonNull RadioButton rbVisceral,
      @NonNull RadioButton rbWeight, @NonNull RadioGroup rgCuver, @NonNull TextView tvDay,
      @NonNull TextView tvMonth, @NonNull TextView tvWeek, @NonNull TextView tvWeight,
      @NonNull TextView tvYear) {
    // Constructor is private; bind is its only caller, and it passes every argument only after
    // checking it for null.
    this.rootView = rootView;
    this.ivQuanping = ivQuanping;
    this.lcLineChart = lcLineChart;
    this.llMenuNormal = llMenuNormal;
    this.rbBmi = rbBmi;
    this.rbBmr = rbBmr;
    this.rbBone = rbBone;
    this.rbFat = rbFat;
    this.rbHeart = rbHeart;
    this.rbMoisturerate = rbMoisturerate;
    this.rbMuscle = rbMuscle;
    this.rbVisceral = rbVisceral;
    this.rbWeight = rbWeight;
    this.rgCuver = rgCuver;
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
  public static CurveActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root is neither attached nor given
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Method For initializing views in layout with binding
   */
  @NonNull
  public static CurveActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout root, which bind must cast and search.
    View root = inflater.inflate(R.layout.curve_activity, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Method For initializing views in layout with binding
   */
  @NonNull
  public static CurveActivityBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the error path reports whichever of the seventeen id
    // lookups failed first.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches within rootView and returns null on no match.
      id = R.id.iv_quanping;
      ImageView ivQuanping = ViewBindings.findChildViewById(rootView, id);
      if (ivQuanping == null) {
        break missingId;
      }

      id = R.id.lc_lineChart;
      LineChart lcLineChart = ViewBindings.findChildViewById(rootView, id);
      if (lcLineChart == null) {
        break missingId;
      }

      // The root layout itself is the normal menu container
      LinearLayout llMenuNormal = (LinearLayout) rootView;

      // The root was cast just above, before these radio button lookups. A root that is not a
      // LinearLayout therefore fails with a ClassCastException even if later children are also
      // missing.
      id = R.id.rb_bmi;
      RadioButton rbBmi = ViewBindings.findChildViewById(rootView, id);
      if (rbBmi == null) {
        break missingId;
      }

      id = R.id.rb_bmr;
      RadioButton rbBmr = ViewBindings.findChildViewById(rootView, id);
      if (rbBmr == null) {
        break missingId;
      }

      id = R.id.rb_bone;
      RadioButton rbBone = ViewBindings.findChildViewById(rootView, id);
      if (rbBone == null) {
        break missingId;
      }

      id = R.id.rb_fat;
      RadioButton rbFat = ViewBindings.findChildViewById(rootView, id);
      if (rbFat == null) {
        break missingId;
      }

      id = R.id.rb_heart;
      RadioButton rbHeart = ViewBindings.findChildViewById(rootView, id);
      if (rbHeart == null) {
        break missingId;
      }

      id = R.id.rb_moisturerate;
      RadioButton rbMoisturerate = ViewBindings.findChildViewById(rootView, id);
      if (rbMoisturerate == null) {
        break missingId;
      }

      id = R.id.rb_muscle;
      RadioButton rbMuscle = ViewBindings.findChildViewById(rootView, id);
      if (rbMuscle == null) {
        break missingId;
      }

      id = R.id.rb_visceral;
      RadioButton rbVisceral = ViewBindings.findChildViewById(rootView, id);
      if (rbVisceral == null) {
        break missingId;
      }

      id = R.id.rb_weight;
      RadioButton rbWeight = ViewBindings.findChildViewById(rootView, id);
      if (rbWeight == null) {
        break missingId;
      }

      // The group is checked after all nine buttons, so a missing button is reported ahead of a
      // missing group.
      id = R.id.rg_cuver;
      RadioGroup rgCuver = ViewBindings.findChildViewById(rootView, id);
      if (rgCuver == null) {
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

      // llMenuNormal is passed twice, once as rootView and once as the llMenuNormal field, which
      // is why both fields share one object.
      return new CurveActivityBinding(llMenuNormal, ivQuanping, lcLineChart,
          llMenuNormal, rbBmi, rbBmr, rbBone, rbFat, rbHeart, rbMoisturerate, rbMuscle, rbVisceral,
          rbWeight, rgCuver, tvDay, tvMonth, tvWeek, tvWeight, tvYear);
    }
    // Example: if tv_week is absent, lookups through tv_month succeed, id is left at R.id.tv_week,
    // and that resource's full name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
