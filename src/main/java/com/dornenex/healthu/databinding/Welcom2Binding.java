/*
 * Gives typed access to ivWel2, the one required image view of R.layout.welcom_2, and to its
 * LinearLayout root through getRoot. The inflate overloads feed the new root into bind. bind is
 * also usable on a view inflated elsewhere, and it reports an absent iv_wel_2 as a
 * NullPointerException carrying that resource name.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

public final class Welcom2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWel2;

  private Welcom2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivWel2) {
    this.rootView = rootView;
    this.ivWel2 = ivWel2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Welcom2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Welcom2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater only uses parent for layout params here; adding to parent happens below, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.welcom_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Welcom2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_wel_2;
      ImageView ivWel2 = ViewBindings.findChildViewById(rootView, id);
      if (ivWel2 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new Welcom2Binding((LinearLayout) rootView, ivWel2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
