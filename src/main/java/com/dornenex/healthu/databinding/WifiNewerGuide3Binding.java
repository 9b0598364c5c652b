/*
 * Gives typed access to ivGuide3 and tvMsg03 in R.layout.wifi_newer_guide_3 and to the
 * LinearLayout root through getRoot. Inflation goes through inflate into bind; bind also works on
 * a view inflated elsewhere. It checks the image view first, then the text view, and throws
 * NullPointerException with the first missing id's resource name.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

public final class WifiNewerGuide3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGuide3;

  @NonNull
  public final TextView tvMsg03;

  private WifiNewerGuide3Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivGuide3,
      @NonNull TextView tvMsg03) {
    this.rootView = rootView;
    this.ivGuide3 = ivGuide3;
    this.tvMsg03 = tvMsg03;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiNewerGuide3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiNewerGuide3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.wifi_newer_guide_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiNewerGuide3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivGuide3;
      ImageView ivGuide3 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide3 == null) {
        break missingId;
      }

      // Checked only after ivGuide3 was found, so a layout missing both views reports ivGuide3.
      id = R.id.tvMsg03;
      TextView tvMsg03 = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg03 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here instead of the missing-id
      // message.
      return new WifiNewerGuide3Binding((LinearLayout) rootView, ivGuide3, tvMsg03);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
