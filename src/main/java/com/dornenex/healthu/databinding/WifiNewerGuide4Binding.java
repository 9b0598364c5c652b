/*
 * Wraps R.layout.wifi_newer_guide_4, exposing the image view ivGuide4, the text view tvMsg04 and
 * the root LinearLayout. inflate creates the tree and optionally attaches it; bind then resolves
 * the two ids in order. bind throws NullPointerException naming the first id that is absent.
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

public final class WifiNewerGuide4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGuide4;

  @NonNull
  public final TextView tvMsg04;

  private WifiNewerGuide4Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivGuide4,
      @NonNull TextView tvMsg04) {
    this.rootView = rootView;
    this.ivGuide4 = ivGuide4;
    this.tvMsg04 = tvMsg04;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiNewerGuide4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiNewerGuide4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the root is not attached yet; the addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.wifi_newer_guide_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiNewerGuide4Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivGuide4;
      ImageView ivGuide4 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide4 == null) {
        break missingId;
      }

      // Only reached when ivGuide4 exists, so the reported id is always the earliest missing one.
      id = R.id.tvMsg04;
      TextView tvMsg04 = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg04 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new WifiNewerGuide4Binding((LinearLayout) rootView, ivGuide4, tvMsg04);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
