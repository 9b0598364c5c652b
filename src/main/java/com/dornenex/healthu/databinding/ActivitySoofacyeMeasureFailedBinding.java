/*
 * Binds an image view and a text view from the activity_soofacye_measure_failed layout to typed
 * fields. The inflate overloads build the tree and pass its root to bind. bind needs both views
 * and treats the root as a RelativeLayout.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

public final class ActivitySoofacyeMeasureFailedBinding implements ViewBinding {
  /**
   * The root type is RelativeLayout, and getRoot returns it with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSoofacyeImg;

  @NonNull
  public final TextView tvRestart;

  /**
   * Private, so instances come only from bind once both lookups have succeeded.
   */
  private ActivitySoofacyeMeasureFailedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSoofacyeImg, @NonNull TextView tvRestart) {
    this.rootView = rootView;
    this.ivSoofacyeImg = ivSoofacyeImg;
    this.tvRestart = tvRestart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySoofacyeMeasureFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoofacyeMeasureFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. With attachToParent true, it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.activity_soofacye_measure_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySoofacyeMeasureFailedBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // ivSoofacyeImg is searched first, so when both views are missing, the error names that ID.
      id = R.id.ivSoofacyeImg;
      ImageView ivSoofacyeImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSoofacyeImg == null) {
        break missingId;
      }

      id = R.id.tvRestart;
      TextView tvRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvRestart == null) {
        break missingId;
      }

      // Throws ClassCastException if the outermost view of the layout is not a RelativeLayout.
      return new ActivitySoofacyeMeasureFailedBinding((RelativeLayout) rootView, ivSoofacyeImg,
          tvRestart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
