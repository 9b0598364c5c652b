/*
 * Binds one image view and two text views of R.layout.wifi_newer_guide_2, with getRoot returning
 * its LinearLayout root. The inflate overloads create the tree, attach it only when asked, and
 * pass it to bind. bind checks ivGuide2, tvMsg02_1 and tvMsg02_2 in that order and throws
 * NullPointerException naming the first id it cannot find.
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

public final class WifiNewerGuide2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGuide2;

  /**
   * Bound from the id tvMsg02_1; the field name drops the underscore, as does tvMsg022 for
   * tvMsg02_2.
   */
  @NonNull
  public final TextView tvMsg021;

  @NonNull
  public final TextView tvMsg022;

  private WifiNewerGuide2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivGuide2,
      @NonNull TextView tvMsg021, @NonNull TextView tvMsg022) {
    this.rootView = rootView;
    this.ivGuide2 = ivGuide2;
    this.tvMsg021 = tvMsg021;
    this.tvMsg022 = tvMsg022;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiNewerGuide2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiNewerGuide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching to the check below, so attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.wifi_newer_guide_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiNewerGuide2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivGuide2;
      ImageView ivGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide2 == null) {
        break missingId;
      }

      // Order decides the report: if ivGuide2 is present but both text views are absent, only
      // tvMsg02_1 is named.
      id = R.id.tvMsg02_1;
      TextView tvMsg021 = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg021 == null) {
        break missingId;
      }

      id = R.id.tvMsg02_2;
      TextView tvMsg022 = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg022 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout, even
      // when all three views were found.
      return new WifiNewerGuide2Binding((LinearLayout) rootView, ivGuide2, tvMsg021, tvMsg022);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
