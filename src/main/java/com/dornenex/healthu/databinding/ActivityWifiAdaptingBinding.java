/*
 * Binds the activity_wifi_adapting layout, a RelativeLayout root holding a custom circular
 * progress bar and a logo image, to typed fields. Both inflate overloads build the tree from the
 * layout resource and end in bind, which finds the two children by id before constructing the
 * holder. Any absent child aborts with a NullPointerException naming it.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;
import com.dornenex.healthu.view.CircleTextProgressbar;

public final class ActivityWifiAdaptingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleTextProgressbar ctProgressBar;

  @NonNull
  public final ImageView ivLogo;

  private ActivityWifiAdaptingBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleTextProgressbar ctProgressBar, @NonNull ImageView ivLogo) {
    this.rootView = rootView;
    this.ctProgressBar = ctProgressBar;
    this.ivLogo = ivLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiAdaptingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiAdaptingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, which bind needs to cast to
    // RelativeLayout; a true flag would return the parent instead.
    View root = inflater.inflate(R.layout.activity_wifi_adapting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiAdaptingBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ctProgressBar;
      // The lookup result is cast to CircleTextProgressbar through the generic return type, so a
      // view with this id but of another type fails with a ClassCastException.
      CircleTextProgressbar ctProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (ctProgressBar == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      return new ActivityWifiAdaptingBinding((RelativeLayout) rootView, ctProgressBar, ivLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
