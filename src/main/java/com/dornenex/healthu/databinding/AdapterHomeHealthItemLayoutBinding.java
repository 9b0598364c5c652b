/*
 * Inflates or binds the adapter_home_health_item_layout tree, keeping its ConstraintLayout root,
 * one ImageView and one TextView. The root is also exposed as mHealthToolCL, so that field and
 * getRoot refer to the same view. Both inflate overloads feed bind. bind requires mHealthToolIV
 * and mHealthToolNameTV to exist under the root before it calls the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

public final class AdapterHomeHealthItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mHealthToolCL;

  @NonNull
  public final ImageView mHealthToolIV;

  @NonNull
  public final TextView mHealthToolNameTV;

  private AdapterHomeHealthItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mHealthToolCL, @NonNull ImageView mHealthToolIV,
      @NonNull TextView mHealthToolNameTV) {
    this.rootView = rootView;
    this.mHealthToolCL = mHealthToolCL;
    this.mHealthToolIV = mHealthToolIV;
    this.mHealthToolNameTV = mHealthToolNameTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeHealthItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no parent-derived layout params and remains unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeHealthItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and attaching is done below. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.adapter_home_health_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeHealthItemLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException
      // before any child is checked. id is not assigned here, but each break follows an
      // assignment, so id is always set at the throw.
      ConstraintLayout mHealthToolCL = (ConstraintLayout) rootView;

      id = R.id.mHealthToolIV;
      ImageView mHealthToolIV = ViewBindings.findChildViewById(rootView, id);
      if (mHealthToolIV == null) {
        break missingId;
      }

      id = R.id.mHealthToolNameTV;
      TextView mHealthToolNameTV = ViewBindings.findChildViewById(rootView, id);
      if (mHealthToolNameTV == null) {
        break missingId;
      }

      return new AdapterHomeHealthItemLayoutBinding((ConstraintLayout) rootView, mHealthToolCL,
          mHealthToolIV, mHealthToolNameTV);
    }
    // Only the first missing child is reported. If both children are absent, the message names
    // mHealthToolIV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
