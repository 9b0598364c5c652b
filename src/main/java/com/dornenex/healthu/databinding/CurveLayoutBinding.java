/*
 * Turns the curve_layout resource into a typed binding: a LinearLayout root with three
 * RadioButtons, a RadioGroup, a NoScrollViewPager, an ImageView, four TextViews and three plain
 * View fields. inflate builds the tree from the resource and passes its root to bind. bind
 * resolves thirteen child IDs in a fixed order and constructs the binding only after all of them
 * are found. Callers reach the children through the public final fields, which the constructor
 * sets once.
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

import com.dornenex.healthu.R;
import com.dornenex.healthu.view.viewpager.NoScrollViewPager;

public final class CurveLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton curveIdBoundary;

  @NonNull
  public final RadioButton curveIdDrink;

  @NonNull
  public final RadioGroup curveIdRadiouGroup;

  @NonNull
  public final NoScrollViewPager curveIdViewpager;

  @NonNull
  public final RadioButton curveIdWeight;

  @NonNull
  public final ImageView ivTitleShare;

  @NonNull
  public final TextView mCurveBoundaryTV;

  @NonNull
  public final View mCurveBoundaryV;

  @NonNull
  public final TextView mCurveDrinkTV;

  @NonNull
  public final View mCurveDrinkV;

  @NonNull
  public final View mWeightChangeLineV;

  @NonNull
  public final TextView mWeightChangeTV;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind after every lookup has succeeded.
   * It stores the arguments as given, with no further checks.
   */
  private CurveLayoutBinding(@NonNull LinearLayout rootView, @NonNull RadioButton curveIdBoundary,
      @NonNull RadioButton curveIdDrink, @NonNull RadioGroup curveIdRadiouGroup,
      @NonNull NoScrollViewPager curveIdViewpager, @NonNull RadioButton curveIdWeight,
      @NonNull ImageView ivTitleShare, @NonNull TextView mCurveBoundaryTV,
      @NonNull View mCurveBoundaryV, @NonNull TextView mCurveDrinkTV, @NonNull View mCurveDrinkV,
      @NonNull View mWeightChangeLineV, @NonNull TextView mWeightChangeTV,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.curveIdBoundary = curveIdBoundary;
    this.curveIdDrink = curveIdDrink;
    this.curveIdRadiouGroup = curveIdRadiouGroup;
    this.curveIdViewpager = curveIdViewpager;
    this.curveIdWeight = curveIdWeight;
    this.ivTitleShare = ivTitleShare;
    this.mCurveBoundaryTV = mCurveBoundaryTV;
    this.mCurveBoundaryV = mCurveBoundaryV;
    this.mCurveDrinkTV = mCurveDrinkTV;
    this.mCurveDrinkV = mCurveDrinkV;
    this.mWeightChangeLineV = mWeightChangeLineV;
    this.mWeightChangeTV = mWeightChangeTV;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching is a separate step below, so
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.curve_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurveLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    // The thirteen lookups run top to bottom. For example, if iv_title_share is absent, the five
    // views resolved before it are discarded and id holds R.id.iv_title_share at the break. The
    // seven IDs after it are not checked, so only the first missing ID is ever reported.
    missingId: {
      id = R.id.curve_id_boundary;
      RadioButton curveIdBoundary = ViewBindings.findChildViewById(rootView, id);
      if (curveIdBoundary == null) {
        break missingId;
      }

      id = R.id.curve_id_drink;
      RadioButton curveIdDrink = ViewBindings.findChildViewById(rootView, id);
      if (curveIdDrink == null) {
        break missingId;
      }

      id = R.id.curve_id_radiou_group;
      RadioGroup curveIdRadiouGroup = ViewBindings.findChildViewById(rootView, id);
      if (curveIdRadiouGroup == null) {
        break missingId;
      }

      id = R.id.curve_id_viewpager;
      // The generic lookup casts to the variable's type, NoScrollViewPager. A view with this ID of
      // another class therefore fails with ClassCastException instead of the missing-view
      // exception.
      NoScrollViewPager curveIdViewpager = ViewBindings.findChildViewById(rootView, id);
      if (curveIdViewpager == null) {
        break missingId;
      }

      id = R.id.curve_id_weight;
      RadioButton curveIdWeight = ViewBindings.findChildViewById(rootView, id);
      if (curveIdWeight == null) {
        break missingId;
      }

      id = R.id.iv_title_share;
      ImageView ivTitleShare = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleShare == null) {
        break missingId;
      }

      id = R.id.mCurveBoundaryTV;
      TextView mCurveBoundaryTV = ViewBindings.findChildViewById(rootView, id);
      if (mCurveBoundaryTV == null) {
        break missingId;
      }

      id = R.id.mCurveBoundaryV;
      // Because these fields are typed as plain View, any view class with this ID is accepted.
      // Only absence, not type, can make these lookups fail.
      View mCurveBoundaryV = ViewBindings.findChildViewById(rootView, id);
      if (mCurveBoundaryV == null) {
        break missingId;
      }

      id = R.id.mCurveDrinkTV;
      TextView mCurveDrinkTV = ViewBindings.findChildViewById(rootView, id);
      if (mCurveDrinkTV == null) {
        break missingId;
      }

      id = R.id.mCurveDrinkV;
      View mCurveDrinkV = ViewBindings.findChildViewById(rootView, id);
      if (mCurveDrinkV == null) {
        break missingId;
      }

      id = R.id.mWeightChangeLineV;
      View mWeightChangeLineV = ViewBindings.findChildViewById(rootView, id);
      if (mWeightChangeLineV == null) {
        break missingId;
      }

      id = R.id.mWeightChangeTV;
      TextView mWeightChangeTV = ViewBindings.findChildViewById(rootView, id);
      if (mWeightChangeTV == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only when all thirteen lookups returned non-null. The root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new CurveLayoutBinding((LinearLayout) rootView, curveIdBoundary, curveIdDrink,
          curveIdRadiouGroup, curveIdViewpager, curveIdWeight, ivTitleShare, mCurveBoundaryTV,
          mCurveBoundaryV, mCurveDrinkTV, mCurveDrinkV, mWeightChangeLineV, mWeightChangeTV, tvTitle);
    }
    // The numeric ID left in id is turned into its resource name, so the exception names the first
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
