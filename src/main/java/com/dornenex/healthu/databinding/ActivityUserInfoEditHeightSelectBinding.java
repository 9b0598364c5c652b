/*
 * Binds the views of the height-selection layout to typed final fields. inflate creates
 * R.layout.activity_user_info_edit_height_select and passes its root to bind. bind checks each
 * required child ID in turn and either builds the binding or throws a NullPointerException naming
 * the first missing ID. The root also serves as the mHeightSelectCL2 field.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;
import com.dornenex.healthu.ui.widget.CustormRulerView;

public final class ActivityUserInfoEditHeightSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView heightUnit;

  @NonNull
  public final ConstraintLayout mHeightSelectCL2;

  @NonNull
  public final TextView mHeightSelectTV;

  @NonNull
  public final TextView mTextView3;

  @NonNull
  public final LinearLayout mll1;

  /**
   * Typed as the project's ruler widget, so a view of a different class under ruler_height makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final CustormRulerView rulerHeight;

  @NonNull
  public final TextView tvProfileHeighTo;

  @NonNull
  public final TextView tvUnitValue;

  /**
   * The parameter order must match the argument list in bind: most parameters are TextViews, so a
   * swap would still compile but would bind the wrong view.
   */
  private ActivityUserInfoEditHeightSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView heightUnit, @NonNull ConstraintLayout mHeightSelectCL2,
      @NonNull TextView mHeightSelectTV, @NonNull TextView mTextView3, @NonNull LinearLayout mll1,
      @NonNull CustormRulerView rulerHeight, @NonNull TextView tvProfileHeighTo,
      @NonNull TextView tvUnitValue) {
    this.rootView = rootView;
    this.heightUnit = heightUnit;
    this.mHeightSelectCL2 = mHeightSelectCL2;
    this.mHeightSelectTV = mHeightSelectTV;
    this.mTextView3 = mTextView3;
    this.mll1 = mll1;
    this.rulerHeight = rulerHeight;
    this.tvProfileHeighTo = tvProfileHeighTo;
    this.tvUnitValue = tvUnitValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoEditHeightSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoEditHeightSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. If attachToParent is true,
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_user_info_edit_height_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoEditHeightSelectBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still set to that ID, so the constructor never runs
    // with a missing view.
    missingId: {
      id = R.id.heightUnit;
      TextView heightUnit = ViewBindings.findChildViewById(rootView, id);
      if (heightUnit == null) {
        break missingId;
      }

      // The root is reused as a field without a lookup. rootView must be a ConstraintLayout, or
      // this cast throws before the remaining IDs are checked.
      ConstraintLayout mHeightSelectCL2 = (ConstraintLayout) rootView;

      id = R.id.mHeightSelectTV;
      TextView mHeightSelectTV = ViewBindings.findChildViewById(rootView, id);
      if (mHeightSelectTV == null) {
        break missingId;
      }

      id = R.id.mTextView3;
      TextView mTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (mTextView3 == null) {
        break missingId;
      }

      id = R.id.mll1;
      LinearLayout mll1 = ViewBindings.findChildViewById(rootView, id);
      if (mll1 == null) {
        break missingId;
      }

      id = R.id.ruler_height;
      CustormRulerView rulerHeight = ViewBindings.findChildViewById(rootView, id);
      if (rulerHeight == null) {
        break missingId;
      }

      id = R.id.tv_profile_heigh_to;
      TextView tvProfileHeighTo = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileHeighTo == null) {
        break missingId;
      }

      id = R.id.tvUnitValue;
      TextView tvUnitValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitValue == null) {
        break missingId;
      }

      return new ActivityUserInfoEditHeightSelectBinding((ConstraintLayout) rootView, heightUnit,
          mHeightSelectCL2, mHeightSelectTV, mTextView3, mll1, rulerHeight, tvProfileHeighTo,
          tvUnitValue);
    }
    // Reached only via break. The message carries the resource name of the failing ID; for a
    // missing mll1, for example, it ends in id/mll1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
