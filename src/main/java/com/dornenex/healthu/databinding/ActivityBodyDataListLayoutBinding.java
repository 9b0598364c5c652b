/*
 * Binds the body data list layout, whose ConstraintLayout root holds a second ConstraintLayout, a
 * RecyclerView, an image and two text views. bind resolves the five children in field order and
 * builds the holder only when all are present; otherwise it throws with the name of the first
 * absent id.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

public final class ActivityBodyDataListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by id, a different object from rootView even though both share
   * a type.
   */
  @NonNull
  public final ConstraintLayout mBaseWeightInfoCL;

  @NonNull
  public final RecyclerView mBodyDataRV;

  @NonNull
  public final ImageView mImage1;

  @NonNull
  public final TextView mWeightTipsTV;

  @NonNull
  public final TextView mWeightValueTV;

  private ActivityBodyDataListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mBaseWeightInfoCL, @NonNull RecyclerView mBodyDataRV,
      @NonNull ImageView mImage1, @NonNull TextView mWeightTipsTV,
      @NonNull TextView mWeightValueTV) {
    this.rootView = rootView;
    this.mBaseWeightInfoCL = mBaseWeightInfoCL;
    this.mBodyDataRV = mBodyDataRV;
    this.mImage1 = mImage1;
    this.mWeightTipsTV = mWeightTipsTV;
    this.mWeightValueTV = mWeightValueTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBodyDataListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBodyDataListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root; the separate addView keeps the returned
    // view the inflated root, which bind needs.
    View root = inflater.inflate(R.layout.activity_body_data_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBodyDataListLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches only below rootView, so this id has to belong to a descendant;
      // the root's own id would not match even though the types agree.
      id = R.id.mBaseWeightInfoCL;
      ConstraintLayout mBaseWeightInfoCL = ViewBindings.findChildViewById(rootView, id);
      if (mBaseWeightInfoCL == null) {
        break missingId;
      }

      id = R.id.mBodyDataRV;
      RecyclerView mBodyDataRV = ViewBindings.findChildViewById(rootView, id);
      if (mBodyDataRV == null) {
        break missingId;
      }

      id = R.id.mImage1;
      ImageView mImage1 = ViewBindings.findChildViewById(rootView, id);
      if (mImage1 == null) {
        break missingId;
      }

      id = R.id.mWeightTipsTV;
      TextView mWeightTipsTV = ViewBindings.findChildViewById(rootView, id);
      if (mWeightTipsTV == null) {
        break missingId;
      }

      id = R.id.mWeightValueTV;
      TextView mWeightValueTV = ViewBindings.findChildViewById(rootView, id);
      if (mWeightValueTV == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout matches getRoot()'s return type; another root class
      // throws a ClassCastException once all children are found.
      return new ActivityBodyDataListLayoutBinding((ConstraintLayout) rootView, mBaseWeightInfoCL,
          mBodyDataRV, mImage1, mWeightTipsTV, mWeightValueTV);
    }
    // With mWeightValueTV absent, the four earlier lookups pass, id ends at R.id.mWeightValueTV
    // and the message closes with id/mWeightValueTV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
