/*
 * Binds the children of the weight_compare_more_data_item_layout resource to typed final fields,
 * so callers reach each view without their own lookups. An instance comes from inflate, which
 * inflates the layout and passes the new root to bind, or from bind directly on a view that
 * already holds this layout. bind resolves every required child by id in a fixed order. It either
 * builds the object from all of them or throws, naming the first id it could not find, so a
 * returned binding never holds a null field. Fields are set once in the private constructor, and
 * the class keeps no other state.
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

import com.dornenex.healthu.R;
import com.dornenex.healthu.boundary.widget.HScrollView;
import com.dornenex.healthu.view.NormItemView;

/**
 * Most metric rows appear as a NormItemView plus a plain View whose field name ends in Line. Among
 * the NormItemView fields, bmi and weight are the only two without such a Line partner.
 */
public final class WeightCompareMoreDataItemLayoutBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it as a LinearLayout rather than
   * the plain View that the ViewBinding interface declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NormItemView weightCompareItemBmi;

  @NonNull
  public final NormItemView weightCompareItemBmr;

  @NonNull
  public final View weightCompareItemBmrLine;

  @NonNull
  public final NormItemView weightCompareItemBodyAge;

  @NonNull
  public final View weightCompareItemBodyAgeLine;

  @NonNull
  public final NormItemView weightCompareItemBodyType;

  @NonNull
  public final View weightCompareItemBodyTypeLine;

  @NonNull
  public final NormItemView weightCompareItemBodyfat;

  @NonNull
  public final View weightCompareItemBodyfatLine;

  @NonNull
  public final NormItemView weightCompareItemBoneMass;

  @NonNull
  public final View weightCompareItemBoneMassLine;

  /**
   * Declared as ImageView, so the view under this id must be an ImageView or a subclass, whatever
   * the field name suggests.
   */
  @NonNull
  public final ImageView weightCompareItemDate;

  /**
   * A container that bind looks up like any leaf view, so a layout without it fails bind even if
   * every metric row is present.
   */
  @NonNull
  public final LinearLayout weightCompareItemHeader;

  @NonNull
  public final NormItemView weightCompareItemHeartRate;

  @NonNull
  public final View weightCompareItemHeartRateLine;

  @NonNull
  public final LinearLayout weightCompareItemIdScrollItem;

  @NonNull
  public final NormItemView weightCompareItemLeanBodyMass;

  @NonNull
  public final View weightCompareItemLeanBodyMassLine;

  @NonNull
  public final NormItemView weightCompareItemMuscleMass;

  @NonNull
  public final View weightCompareItemMuscleMassLine;

  @NonNull
  public final NormItemView weightCompareItemObesityLevels;

  @NonNull
  public final View weightCompareItemObesityLevelsLine;

  @NonNull
  public final NormItemView weightCompareItemProtein;

  @NonNull
  public final View weightCompareItemProteinLine;

  /**
   * Must be the project's HScrollView class or a subclass, because the lookup's result is cast to
   * this type.
   */
  @NonNull
  public final HScrollView weightCompareItemScroll;

  @NonNull
  public final NormItemView weightCompareItemStandardWeight;

  @NonNull
  public final View weightCompareItemStandardWeightLine;

  @NonNull
  public final NormItemView weightCompareItemSubcutaneousFat;

  @NonNull
  public final View weightCompareItemSubcutaneousFatLine;

  @NonNull
  public final TextView weightCompareItemTime;

  @NonNull
  public final NormItemView weightCompareItemVisceralFat;

  @NonNull
  public final View weightCompareItemVisceralFatLine;

  @NonNull
  public final NormItemView weightCompareItemWaterPercentage;

  @NonNull
  public final View weightCompareItemWaterPercentageLine;

  @NonNull
  public final NormItemView weightCompareItemWeight;

  /**
   * Private, so instances come only from bind, which has already rejected any null lookup. Many
   * parameters share a type (NormItemView or View), so swapping two arguments here or in bind's
   * call still compiles but silently mislabels fields. Keep both argument lists in the same order.
   */
  private WeightCompareMoreDataItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull NormItemView weightCompareItemBmi, @NonNull NormItemView weightCompareItemBmr,
      @NonNull View weightCompareItemBmrLine, @NonNull NormItemView weightCompareItemBodyAge,
      @NonNull View weightCompareItemBodyAgeLine, @NonNull NormItemView weightCompareItemBodyType,
      @NonNull View weightCompareItemBodyTypeLine, @NonNull NormItemView weightCompareItemBodyfat,
      @NonNull View weightCompareItemBodyfatLine, @NonNull NormItemView weightCompareItemBoneMass,
      @NonNull View weightCompareItemBoneMassLine, @NonNull ImageView weightCompareItemDate,
      @NonNull LinearLayout weightCompareItemHeader,
      @NonNull NormItemView weightCompareItemHeartRate,
      @NonNull View weightCompareItemHeartRateLine,
      @NonNull LinearLayout weightCompareItemIdScrollItem,
      @NonNull NormItemView weightCompareItemLeanBodyMass,
      @NonNull View weightCompareItemLeanBodyMassLine,
      @NonNull NormItemView weightCompareItemMuscleMass,
      @NonNull View weightCompareItemMuscleMassLine,
      @NonNull NormItemView weightCompareItemObesityLevels,
      @NonNull View weightCompareItemObesityLevelsLine,
      @NonNull NormItemView weightCompareItemProtein, @NonNull View weightCompareItemProteinLine,
      @NonNull HScrollView weightCompareItemScroll,
      @NonNull NormItemView weightCompareItemStandardWeight,
      @NonNull View weightCompareItemStandardWeightLine,
      @NonNull NormItemView weightCompareItemSubcutaneousFat,
      @NonNull View weightCompareItemSubcutaneousFatLine,
      @NonNull TextView weightCompareItemTime,
      @NonNull NormItemView weightCompareItemVisceralFat,
      @NonNull View weightCompareItemVisceralFatLine,
      @NonNull NormItemView weightCompareItemWaterPercentage,
      @NonNull View weightCompareItemWaterPercentageLine,
      @NonNull NormItemView weightCompareItemWeight) {
    this.rootView = rootView;
    this.weightCompareItemBmi = weightCompareItemBmi;
    this.weightCompareItemBmr = weightCompareItemBmr;
    this.weightCompareItemBmrLine = weightCompareItemBmrLine;
    this.weightCompareItemBodyAge = weightCompareItemBodyAge;
    this.weightCompareItemBodyAgeLine = weightCompareItemBodyAgeLine;
    this.weightCompareItemBodyType = weightCompareItemBodyType;
    this.weightCompareItemBodyTypeLine = weightCompareItemBodyTypeLine;
    this.weightCompareItemBodyfat = weightCompareItemBodyfat;
    this.weightCompareItemBodyfatLine = weightCompareItemBodyfatLine;
    this.weightCompareItemBoneMass = weightCompareItemBoneMass;
    this.weightCompareItemBoneMassLine = weightCompareItemBoneMassLine;
    this.weightCompareItemDate = weightCompareItemDate;
    this.weightCompareItemHeader = weightCompareItemHeader;
    this.weightCompareItemHeartRate = weightCompareItemHeartRate;
    this.weightCompareItemHeartRateLine = weightCompareItemHeartRateLine;
    this.weightCompareItemIdScrollItem = weightCompareItemIdScrollItem;
    this.weightCompareItemLeanBodyMass = weightCompareItemLeanBodyMass;
    this.weightCompareItemLeanBodyMassLine = weightCompareItemLeanBodyMassLine;
    this.weightCompareItemMuscleMass = weightCompareItemMuscleMass;
    this.weightCompareItemMuscleMassLine = weightCompareItemMuscleMassLine;
    this.weightCompareItemObesityLevels = weightCompareItemObesityLevels;
    this.weightCompareItemObesityLevelsLine = weightCompareItemObesityLevelsLine;
    this.weightCompareItemProtein = weightCompareItemProtein;
    this.weightCompareItemProteinLine = weightCompareItemProteinLine;
    this.weightCompareItemScroll = weightCompareItemScroll;
    this.weightCompareItemStandardWeight = weightCompareItemStandardWeight;
    this.weightCompareItemStandardWeightLine = weightCompareItemStandardWeightLine;
    this.weightCompareItemSubcutaneousFat = weightCompareItemSubcutaneousFat;
    this.weightCompareItemSubcutaneousFatLine = weightCompareItemSubcutaneousFatLine;
    this.weightCompareItemTime = weightCompareItemTime;
    this.weightCompareItemVisceralFat = weightCompareItemVisceralFat;
    this.weightCompareItemVisceralFatLine = weightCompareItemVisceralFatLine;
    this.weightCompareItemWaterPercentage = weightCompareItemWaterPercentage;
    this.weightCompareItemWaterPercentageLine = weightCompareItemWaterPercentageLine;
    this.weightCompareItemWeight = weightCompareItemWeight;
  }

  /**
   * Returns the same view that was passed to bind, narrowed to LinearLayout by the cast there.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout parameters from a container and is attached
   * nowhere. The caller must add getRoot() to a view group itself.
   */
  @NonNull
  public static WeightCompareMoreDataItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it directly.
   */
  @NonNull
  public static WeightCompareMoreDataItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes inflate return the layout's own root rather than parent,
    // while a non-null parent can still supply layout parameters. Attaching is done separately
    // below, so bind always receives that root.
    View root = inflater.inflate(R.layout.weight_compare_more_data_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw if the inflated layout lacks a required id. In that case a root already
    // added to parent above stays attached.
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy contains all these ids, not only one made by inflate. The
   * root itself must be a LinearLayout because of the cast before construction.
   */
  @NonNull
  public static WeightCompareMoreDataItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labeled block to the shared error path after it.
    // Control never falls off the block's end, because the block finishes with a return.
    missingId: {
      // Lookups run in the same order as the fields, so only the first missing id in this order is
      // reported. For example, if both bmr_line and time are absent, the message names bmr_line.
      id = R.id.weight_compare_item_bmi;
      // findChildViewById is generic and takes its result type from the variable. A view of the
      // wrong class under this id therefore raises ClassCastException at this assignment instead
      // of producing null and the missing-view message.
      NormItemView weightCompareItemBmi = ViewBindings.findChildViewById(rootView, id);
      if (weightCompareItemBmi == null) {
        break missingId;
      }

      id = R.id.weight_compare_item_bmr;
      NormItemView weightCompareItemBmr = ViewBindings.findChildViewById(rootView, id);
      if (weightCompareItemBmr == null) {
        break missingId;
      }

      id = R.id.weight_compare_item_bmr_line;
      View weightCompareItemBmrLine = ViewBindings.findChildViewById(rootView, id);
      if (weightCompareItemBmrLine == null) {
        break missingId;
      }

      id = R.id.weight_compare_item_bodyAge;
      NormItemView weightCompareItemBodyAge = ViewBindings.findChildViewById(rootView, id);
      if (weightCompareItemBodyAge == null) {
        break missingId;
      }

      id = R.id.weight_compare_item_bodyAge_line;
      View weightCompareItemBodyAgeLine = ViewBindings.findChildViewById(rootView, id);
      if (weightCompareItemBodyAgeLine == null) {
        break missingId;
      }

      id = R.id.weight_compare_item_bodyType;
      NormItemView weightCompareItemBodyType = ViewBindings.findChildViewById(rootView, id);
      if (weightCompareItemBodyType == null) {
        break missingId;
      }

      id = R.id.weight_compare_item_bodyType_line;
      View weightCompareItemBodyTypeLine = ViewBindings.findChildViewById(rootView, id);
      if (weightCompareItemBodyTypeLine == null) {
        break missingId;
      }

      id = R.id.weight_compare_item_bodyfat;
      NormItemView weightCompareItemBodyfat = ViewBindings.findChildViewById(rootView, id);
      if (weightCompareItemBodyfat == null) {
        break missingId;
      }

      id = R.id.weight_compare_item_bodyfat_line;
      View weightCompareItemBodyfatLine = ViewBindings.findChildViewById(rootView, id);
      if (weightCompareItemBodyfatLine == null) {
        break missingId;
      }

      id = R.id.weight_compare_item_boneMass;
      NormItemView weightCompareItemBoneMass = ViewBindings.findChildViewById(rootView, id);
      if (weightCompareItemBoneMass == null) {
        break missingId;
      }

      id = R.id.weight_compare_item_boneMass_line;
      View weightCompareItemBoneMassLine = ViewBindings.findChildViewById(rootView, id);
      if (weightCompareItemBoneMassLine == null) {
        break missingId;
      }

      id = R.id.weight_compare_item_date;
      ImageView weightCompareItemDate = ViewBindings.findChildViewById(rootView, id);
      if (weightCompareItemDate == null) {
        break missingId;
      }

      id = R.id.weight_compare_item_header;
      LinearLayout weightCompareItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (weightCompareItemHeader == null) {
        break missingId;
      }

      id = R.id.weight_compare_item_heart_rate;
      NormItemView weightCompareItemHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (weightCompareItemHeartRate == null) {
        break missingId;
      }

      id = R.id.weight_compare_item_heart_rate_line;
      View weightCompareItemHeartRateLine = ViewBindings.findChildViewById(rootView, id);
      if (weightCompareItemHeartRateLine == null) {
        break missingId;
      }

      // Another LinearLayout container, checked as strictly as the metric rows.
      id = R.id.weight_compare_item_id_scroll_item;
      LinearLayout weightCompareItemIdScrollItem = ViewBindings.findChildViewById(rootView, id);
      if (weightCompareItemIdScrollItem == null) {
        break missingId;
      }

      id = R.id.weight_compare_item_leanBodyMass;
      NormItemView weightCompareItemLeanBodyMass = ViewBindings.findChildViewById(rootView, id);
      if (weightCompareItemLeanBodyMass == null) {
        break missingId;
      }

      id = R.id.weight_compare_item_leanBodyMass_line;
      View weightCompareItemLeanBodyMassLine = ViewBindings.findChildViewById(rootView, id);
      if (weightCompareItemLeanBodyMassLine == null) {
        break missingId;
      }

      id = R.id.weight_compare_item_muscleMass;
      NormItemView weightCompareItemMuscleMass = ViewBindings.findChildViewById(rootView, id);
      if (weightCompareItemMuscleMass == null) {
        break missingId;
      }

      id = R.id.weight_compare_item_muscleMass_line;
      View weightCompareItemMuscleMassLine = ViewBindings.findChildViewById(rootView, id);
      if (weightCompareItemMuscleMassLine == null) {
        break missingId;
      }

      id = R.id.weight_compare_item_obesityLevels;
      NormItemView weightCompareItemObesityLevels = ViewBindings.findChildViewById(rootView, id);
      if (weightCompareItemObesityLevels == null) {
        break missingId;
      }

      id = R.id.weight_compare_item_obesityLevels_line;
      View weightCompareItemObesityLevelsLine = ViewBindings.findChildViewById(rootView, id);
      if (weightCompareItemObesityLevelsLine == null) {
        break missingId;
      }

      id = R.id.weight_compare_item_protein;
      NormItemView weightCompareItemProtein = ViewBindings.findChildViewById(rootView, id);
      if (weightCompareItemProtein == null) {
        break missingId;
      }

      id = R.id.weight_compare_item_protein_line;
      View weightCompareItemProteinLine = ViewBindings.findChildViewById(rootView, id);
      if (weightCompareItemProteinLine == null) {
        break missingId;
      }

      // A view under this id that is not an HScrollView fails here with ClassCastException, not
      // through the missing-id path.
      id = R.id.weight_compare_item_scroll;
      HScrollView weightCompareItemScroll = ViewBindings.findChildViewById(rootView, id);
      if (weightCompareItemScroll == null) {
        break missingId;
      }

      id = R.id.weight_compare_item_standardWeight;
      NormItemView weightCompareItemStandardWeight = ViewBindings.findChildViewById(rootView, id);
      if (weightCompareItemStandardWeight == null) {
        break missingId;
      }

      id = R.id.weight_compare_item_standardWeight_line;
      View weightCompareItemStandardWeightLine = ViewBindings.findChildViewById(rootView, id);
      if (weightCompareItemStandardWeightLine == null) {
        break missingId;
      }

      id = R.id.weight_compare_item_subcutaneousFat;
      NormItemView weightCompareItemSubcutaneousFat = ViewBindings.findChildViewById(rootView, id);
      if (weightCompareItemSubcutaneousFat == null) {
        break missingId;
      }

      id = R.id.weight_compare_item_subcutaneousFat_line;
      View weightCompareItemSubcutaneousFatLine = ViewBindings.findChildViewById(rootView, id);
      if (weightCompareItemSubcutaneousFatLine == null) {
        break missingId;
      }

      id = R.id.weight_compare_item_time;
      TextView weightCompareItemTime = ViewBindings.findChildViewById(rootView, id);
      if (weightCompareItemTime == null) {
        break missingId;
      }

      id = R.id.weight_compare_item_visceralFat;
      NormItemView weightCompareItemVisceralFat = ViewBindings.findChildViewById(rootView, id);
      if (weightCompareItemVisceralFat == null) {
        break missingId;
      }

      id = R.id.weight_compare_item_visceralFat_line;
      View weightCompareItemVisceralFatLine = ViewBindings.findChildViewById(rootView, id);
      if (weightCompareItemVisceralFatLine == null) {
        break missingId;
      }

      id = R.id.weight_compare_item_water_percentage;
      NormItemView weightCompareItemWaterPercentage = ViewBindings.findChildViewById(rootView, id);
      if (weightCompareItemWaterPercentage == null) {
        break missingId;
      }

      id = R.id.weight_compare_item_water_percentage_line;
      View weightCompareItemWaterPercentageLine = ViewBindings.findChildViewById(rootView, id);
      if (weightCompareItemWaterPercentageLine == null) {
        break missingId;
      }

      // Last lookup; once it passes, every child reference handed to the constructor is known to
      // be non-null.
      id = R.id.weight_compare_item_weight;
      NormItemView weightCompareItemWeight = ViewBindings.findChildViewById(rootView, id);
      if (weightCompareItemWeight == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root of the wrong type is detected
      // last, as a ClassCastException rather than the missing-view error.
      return new WeightCompareMoreDataItemLayoutBinding((LinearLayout) rootView,
          weightCompareItemBmi, weightCompareItemBmr, weightCompareItemBmrLine,
          weightCompareItemBodyAge, weightCompareItemBodyAgeLine, weightCompareItemBodyType,
          weightCompareItemBodyTypeLine, weightCompareItemBodyfat, weightCompareItemBodyfatLine,
          weightCompareItemBoneMass, weightCompareItemBoneMassLine, weightCompareItemDate,
          weightCompareItemHeader, weightCompareItemHeartRate, weightCompareItemHeartRateLine,
          weightCompareItemIdScrollItem, weightCompareItemLeanBodyMass,
          weightCompareItemLeanBodyMassLine, weightCompareItemMuscleMass,
          weightCompareItemMuscleMassLine, weightCompareItemObesityLevels,
          weightCompareItemObesityLevelsLine, weightCompareItemProtein,
          weightCompareItemProteinLine, weightCompareItemScroll, weightCompareItemStandardWeight,
          weightCompareItemStandardWeightLine, weightCompareItemSubcutaneousFat,
          weightCompareItemSubcutaneousFatLine, weightCompareItemTime,
          weightCompareItemVisceralFat, weightCompareItemVisceralFatLine,
          weightCompareItemWaterPercentage, weightCompareItemWaterPercentageLine,
          weightCompareItemWeight);
    }
    // Reached only through a break, with id still holding the lookup that failed. getResourceName
    // turns that id into its full package:type/entry name. It throws Resources.NotFoundException
    // instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Every absent view fails with this one exception type, so callers cannot get a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
