/*
 * Holds typed references to the views of the fragment_weight layout, whose root is a LinearLayout.
 * Both inflate overloads inflate that layout and pass its root to bind. bind looks up nineteen
 * child views by id, one after another, and then builds the binding through the private
 * constructor. Any missing view aborts bind with an exception, so every field of a returned
 * instance is non-null. The fields stay fixed for the life of the object.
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

public final class FragmentWeightBinding implements ViewBinding {
  /**
   * The inflated root, exposed through getRoot. Unlike the other fields, it is not found by id: it
   * is the view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The chart type comes from the MPAndroidChart library. The view at char_view must be a
   * LineChart, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LineChart charView;

  @NonNull
  public final TextView curveIdWeightDate;

  @NonNull
  public final ImageView ivScreenTransfer;

  @NonNull
  public final LinearLayout llCurve;

  /**
   * The nine RadioButtons and rgCurve are separate lookups from the root; bind does not check that
   * the buttons sit inside rgCurve.
   */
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

  @NonNull
  public final RadioGroup rgCurve;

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
   * Called only from bind once all lookups have succeeded; the arguments follow the order of the
   * field list.
   */
  private FragmentWeightBinding(@NonNull LinearLayout rootView, @NonNull LineChart charView,
      @NonNull TextView curveIdWeightDate, @NonNull ImageView ivScreenTransfer,
      @NonNull LinearLayout llCurve, @NonNull RadioButton rbBmi, @NonNull RadioButton rbBmr,
      @NonNull RadioButton rbBone, @NonNull RadioButton rbFat, @NonNull RadioButton rbHeart,
      @NonNull RadioButton rbMoisturerate, @NonNull RadioButton rbMuscle,
      @NonNull RadioButton rbVisceral, @NonNull RadioButton rbWeight, @NonNull RadioGroup rgCurve,
      @NonNull TextView tvDay, @NonNull TextView tvMonth, @NonNull TextView tvWeek,
      @NonNull TextView tvWeight, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.charView = charView;
    this.curveIdWeightDate = curveIdWeightDate;
    this.ivScreenTransfer = ivScreenTransfer;
    this.llCurve = llCurve;
    this.rbBmi = rbBmi;
    this.rbBmr = rbBmr;
    this.rbBone = rbBone;
    this.rbFat = rbFat;
    this.rbHeart = rbHeart;
    this.rbMoisturerate = rbMoisturerate;
    this.rbMuscle = rbMuscle;
    this.rbVisceral = rbVisceral;
    this.rbWeight = rbWeight;
    this.rgCurve = rgCurve;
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
  public static FragmentWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than parent. Attaching is done
    // manually afterwards, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentWeightBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names the missing view.
    int id;
    // Any null lookup breaks out of this block to the throw; lookups run in order, so only the
    // first missing id is reported, e.g. rb_bmi ahead of tv_year.
    missingId: {
      id = R.id.char_view;
      LineChart charView = ViewBindings.findChildViewById(rootView, id);
      if (charView == null) {
        break missingId;
      }

      id = R.id.curve_id_weight_date;
      TextView curveIdWeightDate = ViewBindings.findChildViewById(rootView, id);
      if (curveIdWeightDate == null) {
        break missingId;
      }

      id = R.id.iv_screen_transfer;
      ImageView ivScreenTransfer = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenTransfer == null) {
        break missingId;
      }

      id = R.id.ll_curve;
      LinearLayout llCurve = ViewBindings.findChildViewById(rootView, id);
      if (llCurve == null) {
        break missingId;
      }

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

      id = R.id.rg_curve;
      RadioGroup rgCurve = ViewBindings.findChildViewById(rootView, id);
      if (rgCurve == null) {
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

      // The cast to LinearLayout happens only here, after all nineteen lookups. A root that is a
      // different kind of container passes every lookup and then throws ClassCastException.
      return new FragmentWeightBinding((LinearLayout) rootView, charView, curveIdWeightDate,
          ivScreenTransfer, llCurve, rbBmi, rbBmr, rbBone, rbFat, rbHeart, rbMoisturerate, rbMuscle,
          rbVisceral, rbWeight, rgCurve, tvDay, tvMonth, tvWeek, tvWeight, tvYear);
    }
    // Reached only through a break. The numeric id becomes its package:type/name resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; a missing view always surfaces as this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
