/*
 * Holds typed references to the views of the fragment_home_title layout so callers can reach them
 * without repeated id lookups. Either inflate overload inflates that layout and passes its root to
 * bind. bind finds each required child by id, records the root itself as both rootView and
 * mHomeTitleCL, and passes everything to the private constructor. A missing child makes bind throw
 * rather than return a partly filled object, so every public field of an instance is non-null. The
 * references are fixed when bind runs and are never refreshed.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;
import com.dornenex.healthu.ui.widget.RoundProgressBar;

public final class FragmentHomeTitleBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind sets it to the very same object as
   * mHomeTitleCL.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds one descendant that bind found by id. Its declared class must
   * match the view in the layout, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ConstraintLayout llHintNewDataCL;

  @NonNull
  public final TextView mBpmTV;

  @NonNull
  public final ConstraintLayout mConstraintLayout1;

  @NonNull
  public final ImageView mHeartRateIV;

  @NonNull
  public final TextView mHeartRateTV;

  @NonNull
  public final ImageView mHomeFragmentMessageIV;

  @NonNull
  public final ImageView mHomeFragmentMoreIV;

  /**
   * Not a child lookup: bind stores the root view itself here.
   */
  @NonNull
  public final ConstraintLayout mHomeTitleCL;

  @NonNull
  public final ImageView mImage1;

  @NonNull
  public final TextView mTextView1;

  @NonNull
  public final TextView mWeightKgTV;

  @NonNull
  public final RoundProgressBar progressBar2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNewData;

  @NonNull
  public final TextView tvTargetWeight1;

  @NonNull
  public final TextView tvWUnit;

  @NonNull
  public final AppCompatTextView tvWifiUpdateTime;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument reaches it as
   * null.
   */
  private FragmentHomeTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView ivIcon, @NonNull ImageView ivLeft,
      @NonNull ConstraintLayout llHintNewDataCL, @NonNull TextView mBpmTV,
      @NonNull ConstraintLayout mConstraintLayout1, @NonNull ImageView mHeartRateIV,
      @NonNull TextView mHeartRateTV, @NonNull ImageView mHomeFragmentMessageIV,
      @NonNull ImageView mHomeFragmentMoreIV, @NonNull ConstraintLayout mHomeTitleCL,
      @NonNull ImageView mImage1, @NonNull TextView mTextView1, @NonNull TextView mWeightKgTV,
      @NonNull RoundProgressBar progressBar2, @NonNull TextView tvName, @NonNull TextView tvNewData,
      @NonNull TextView tvTargetWeight1, @NonNull TextView tvWUnit,
      @NonNull AppCompatTextView tvWifiUpdateTime) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.ivIcon = ivIcon;
    this.ivLeft = ivLeft;
    this.llHintNewDataCL = llHintNewDataCL;
    this.mBpmTV = mBpmTV;
    this.mConstraintLayout1 = mConstraintLayout1;
    this.mHeartRateIV = mHeartRateIV;
    this.mHeartRateTV = mHeartRateTV;
    this.mHomeFragmentMessageIV = mHomeFragmentMessageIV;
    this.mHomeFragmentMoreIV = mHomeFragmentMoreIV;
    this.mHomeTitleCL = mHomeTitleCL;
    this.mImage1 = mImage1;
    this.mTextView1 = mTextView1;
    this.mWeightKgTV = mWeightKgTV;
    this.progressBar2 = progressBar2;
    this.tvName = tvName;
    this.tvNewData = tvNewData;
    this.tvTargetWeight1 = tvTargetWeight1;
    this.tvWUnit = tvWUnit;
    this.tvWifiUpdateTime = tvWifiUpdateTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent,
    // while a non-null parent still supplies layout params. Attaching is done by hand below, so
    // passing attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_home_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, because its lookups start from that
    // root.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTitleBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when one fails, it still holds the id that was not found.
    int id;
    // Every failed lookup breaks out of this labelled block to the throw below; only full success
    // reaches the return inside it. Lookups run in this order, so only the first missing view is
    // reported: with both iv_icon and tv_Name absent, the message names iv_icon.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_Left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ll_hint_new_data_CL;
      ConstraintLayout llHintNewDataCL = ViewBindings.findChildViewById(rootView, id);
      if (llHintNewDataCL == null) {
        break missingId;
      }

      id = R.id.mBpmTV;
      TextView mBpmTV = ViewBindings.findChildViewById(rootView, id);
      if (mBpmTV == null) {
        break missingId;
      }

      id = R.id.mConstraintLayout1;
      ConstraintLayout mConstraintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (mConstraintLayout1 == null) {
        break missingId;
      }

      id = R.id.mHeartRateIV;
      ImageView mHeartRateIV = ViewBindings.findChildViewById(rootView, id);
      if (mHeartRateIV == null) {
        break missingId;
      }

      id = R.id.mHeartRateTV;
      TextView mHeartRateTV = ViewBindings.findChildViewById(rootView, id);
      if (mHeartRateTV == null) {
        break missingId;
      }

      id = R.id.mHomeFragmentMessageIV;
      ImageView mHomeFragmentMessageIV = ViewBindings.findChildViewById(rootView, id);
      if (mHomeFragmentMessageIV == null) {
        break missingId;
      }

      id = R.id.mHomeFragmentMoreIV;
      ImageView mHomeFragmentMoreIV = ViewBindings.findChildViewById(rootView, id);
      if (mHomeFragmentMoreIV == null) {
        break missingId;
      }

      // A cast, not a lookup, so it cannot break out. A root that is not a ConstraintLayout throws
      // ClassCastException here, but only after the ten lookups above have passed.
      ConstraintLayout mHomeTitleCL = (ConstraintLayout) rootView;

      id = R.id.mImage1;
      ImageView mImage1 = ViewBindings.findChildViewById(rootView, id);
      if (mImage1 == null) {
        break missingId;
      }

      id = R.id.mTextView1;
      TextView mTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (mTextView1 == null) {
        break missingId;
      }

      id = R.id.mWeightKgTV;
      TextView mWeightKgTV = ViewBindings.findChildViewById(rootView, id);
      if (mWeightKgTV == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      RoundProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.tv_Name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_new_data;
      TextView tvNewData = ViewBindings.findChildViewById(rootView, id);
      if (tvNewData == null) {
        break missingId;
      }

      id = R.id.tv_targetWeight1;
      TextView tvTargetWeight1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetWeight1 == null) {
        break missingId;
      }

      id = R.id.tvWUnit;
      TextView tvWUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWUnit == null) {
        break missingId;
      }

      id = R.id.tvWifiUpdateTime;
      AppCompatTextView tvWifiUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiUpdateTime == null) {
        break missingId;
      }

      // The root is cast again for rootView, giving the same object already held as mHomeTitleCL.
      return new FragmentHomeTitleBinding((ConstraintLayout) rootView, constraintLayout, ivIcon,
          ivLeft, llHintNewDataCL, mBpmTV, mConstraintLayout1, mHeartRateIV, mHeartRateTV,
          mHomeFragmentMessageIV, mHomeFragmentMoreIV, mHomeTitleCL, mImage1, mTextView1,
          mWeightKgTV, progressBar2, tvName, tvNewData, tvTargetWeight1, tvWUnit, tvWifiUpdateTime);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
