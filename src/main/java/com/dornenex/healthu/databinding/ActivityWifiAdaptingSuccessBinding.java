/*
 * Binds the activity_wifi_adapting_success layout, a RelativeLayout root with a logo image and two
 * text views, to public final fields. inflate creates the tree from the resource and delegates to
 * bind. bind resolves the three children in order and builds the holder only when none is missing.
 * The first absent child is reported by its resource name in a NullPointerException.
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

public final class ActivityWifiAdaptingSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvEnterNow;

  @NonNull
  public final TextView tvNewerGuide;

  private ActivityWifiAdaptingSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLogo, @NonNull TextView tvEnterNow, @NonNull TextView tvNewerGuide) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvEnterNow = tvEnterNow;
    this.tvNewerGuide = tvNewerGuide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiAdaptingSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiAdaptingSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wifi_adapting_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiAdaptingSuccessBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // id is reassigned before each lookup so the error path below reports the right view. If
    // tvEnterNow is absent, id is R.id.tvEnterNow and tvNewerGuide is never looked up.
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvEnterNow;
      TextView tvEnterNow = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterNow == null) {
        break missingId;
      }

      id = R.id.tvNewerGuide;
      TextView tvNewerGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvNewerGuide == null) {
        break missingId;
      }

      return new ActivityWifiAdaptingSuccessBinding((RelativeLayout) rootView, ivLogo, tvEnterNow,
          tvNewerGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
