/*
 * Turns the curve_drink_layout resource into a typed binding: a ConstraintLayout root and one
 * FrameLayout child. Both inflate overloads end in bind, which performs the single ID lookup and
 * either builds the binding or throws, naming the missing ID.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

public final class CurveDrinkLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout curveDrinkIdLayout;

  private CurveDrinkLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout curveDrinkIdLayout) {
    this.rootView = rootView;
    this.curveDrinkIdLayout = curveDrinkIdLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurveDrinkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurveDrinkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done afterwards by addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.curve_drink_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurveDrinkLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.curve_drink_id_layout;
      FrameLayout curveDrinkIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (curveDrinkIdLayout == null) {
        break missingId;
      }

      // This is reached only when the FrameLayout was found. A root that is not a ConstraintLayout
      // fails this cast with ClassCastException.
      return new CurveDrinkLayoutBinding((ConstraintLayout) rootView, curveDrinkIdLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
