/*
 * Binds the image view ivGuide1 and the text view tvMsg01 of R.layout.wifi_newer_guide_1, whose
 * root LinearLayout getRoot returns. Both inflate overloads inflate without attaching, optionally
 * add the root to parent, then call bind. bind checks the two ids in order and throws
 * NullPointerException naming the first one absent.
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

public final class WifiNewerGuide1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGuide1;

  @NonNull
  public final TextView tvMsg01;

  private WifiNewerGuide1Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivGuide1,
      @NonNull TextView tvMsg01) {
    this.rootView = rootView;
    this.ivGuide1 = ivGuide1;
    this.tvMsg01 = tvMsg01;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiNewerGuide1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiNewerGuide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent without attaching it;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.wifi_newer_guide_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiNewerGuide1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivGuide1;
      ImageView ivGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide1 == null) {
        break missingId;
      }

      // Reached only when ivGuide1 exists; if both views are absent, the exception names only
      // ivGuide1.
      id = R.id.tvMsg01;
      TextView tvMsg01 = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg01 == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the layout root is not a LinearLayout.
      return new WifiNewerGuide1Binding((LinearLayout) rootView, ivGuide1, tvMsg01);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
