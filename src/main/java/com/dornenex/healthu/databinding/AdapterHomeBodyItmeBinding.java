/*
 * Inflates or binds the adapter_home_body_itme layout and keeps references to its ConstraintLayout
 * root and three TextViews. inflate always routes through bind, which looks up mNameTV, mUnitTV
 * and mValueTV in that order. bind builds the instance only if all three exist, and otherwise
 * throws, naming the first id it could not find.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

public final class AdapterHomeBodyItmeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mNameTV;

  @NonNull
  public final TextView mUnitTV;

  @NonNull
  public final TextView mValueTV;

  private AdapterHomeBodyItmeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView mNameTV,
      @NonNull TextView mUnitTV, @NonNull TextView mValueTV) {
    this.rootView = rootView;
    this.mNameTV = mNameTV;
    this.mUnitTV = mUnitTV;
    this.mValueTV = mValueTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeBodyItmeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root has no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeBodyItmeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than passed to the inflater, so root stays
    // the layout's own root. With attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.adapter_home_body_itme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeBodyItmeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.mNameTV;
      TextView mNameTV = ViewBindings.findChildViewById(rootView, id);
      if (mNameTV == null) {
        break missingId;
      }

      id = R.id.mUnitTV;
      TextView mUnitTV = ViewBindings.findChildViewById(rootView, id);
      if (mUnitTV == null) {
        break missingId;
      }

      id = R.id.mValueTV;
      TextView mValueTV = ViewBindings.findChildViewById(rootView, id);
      if (mValueTV == null) {
        break missingId;
      }

      // The root cast runs only after all three children are found, so a wrong root type surfaces
      // as ClassCastException, not as a missing-view message.
      return new AdapterHomeBodyItmeBinding((ConstraintLayout) rootView, mNameTV, mUnitTV,
          mValueTV);
    }
    // If mNameTV is present but mUnitTV is not, the loop-free chain stops at mUnitTV and the
    // message reads "Missing required view with ID: " followed by package:id/mUnitTV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
