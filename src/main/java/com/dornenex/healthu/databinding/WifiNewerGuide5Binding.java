/*
 * Binds ivGuide5 and tvMsg05 from R.layout.wifi_newer_guide_5, with getRoot returning the root
 * LinearLayout. Both inflate overloads funnel into bind after optionally adding the root to
 * parent. bind resolves the image view, then the text view, and throws NullPointerException
 * carrying the first missing id's resource name.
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

public final class WifiNewerGuide5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGuide5;

  @NonNull
  public final TextView tvMsg05;

  private WifiNewerGuide5Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivGuide5,
      @NonNull TextView tvMsg05) {
    this.rootView = rootView;
    this.ivGuide5 = ivGuide5;
    this.tvMsg05 = tvMsg05;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiNewerGuide5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiNewerGuide5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies its layout params without attaching; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.wifi_newer_guide_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiNewerGuide5Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivGuide5;
      ImageView ivGuide5 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide5 == null) {
        break missingId;
      }

      // Checked after ivGuide5, so if both views are absent, only ivGuide5 appears in the
      // exception.
      id = R.id.tvMsg05;
      TextView tvMsg05 = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg05 == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the root is not a LinearLayout, even though both
      // child views were found.
      return new WifiNewerGuide5Binding((LinearLayout) rootView, ivGuide5, tvMsg05);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
