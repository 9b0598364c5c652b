/*
 * Turns the curve_boundary_layout resource into a typed binding: a ConstraintLayout root plus one
 * FrameLayout child. Both inflate overloads build the view tree and end in bind, so the same
 * lookup and failure rules apply whether the caller inflates the layout or already holds a view
 * tree.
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

public final class CurveBoundaryLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout curveBoundaryIdLayout;

  private CurveBoundaryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout curveBoundaryIdLayout) {
    this.rootView = rootView;
    this.curveBoundaryIdLayout = curveBoundaryIdLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurveBoundaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurveBoundaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout parameters for the root.
    // Attaching is done in the next step, so attachToParent true needs a non-null parent or
    // addView throws.
    View root = inflater.inflate(R.layout.curve_boundary_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurveBoundaryLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.curve_boundary_id_layout;
      FrameLayout curveBoundaryIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (curveBoundaryIdLayout == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even though the child lookup succeeded.
      return new CurveBoundaryLayoutBinding((ConstraintLayout) rootView, curveBoundaryIdLayout);
    }
    // This is reached only through the break. The numeric ID is turned into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
