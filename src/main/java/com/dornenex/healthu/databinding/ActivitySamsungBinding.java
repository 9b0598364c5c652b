/*
 * Binds an image view and a linear layout from its layout resource to typed fields. Either inflate
 * overload builds the tree and hands the root to bind, which requires both views before
 * constructing the binding and otherwise throws an exception naming the missing one.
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

public final class ActivitySamsungBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both public views are set once. They are non-null, since bind throws before construction if
   * either lookup fails.
   */
  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llSamsung;

  private ActivitySamsungBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelect,
      @NonNull LinearLayout llSamsung) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.llSamsung = llSamsung;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySamsungBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySamsungBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true, it must be non-null for
    // the addView call below.
    View root = inflater.inflate(R.layout.activity_samsung, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySamsungBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // iv_select is checked first, so if both views are absent, the error names iv_select.
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_samsung;
      LinearLayout llSamsung = ViewBindings.findChildViewById(rootView, id);
      if (llSamsung == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's outermost view is a LinearLayout.
      return new ActivitySamsungBinding((LinearLayout) rootView, ivSelect, llSamsung);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
