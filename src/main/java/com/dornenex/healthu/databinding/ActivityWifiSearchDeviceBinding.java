/*
 * Binds the activity_wifi_search_device layout, whose LinearLayout root holds a single required
 * image view, gifSearchAnimate. inflate creates the tree, and bind looks up that one ID, either
 * returning a binding or throwing when it is absent.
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

public final class ActivityWifiSearchDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView gifSearchAnimate;

  /**
   * Reached only from bind, once gifSearchAnimate is known to be non-null.
   */
  private ActivityWifiSearchDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView gifSearchAnimate) {
    this.rootView = rootView;
    this.gifSearchAnimate = gifSearchAnimate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiSearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wifi_search_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiSearchDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one lookup, a break always means gifSearchAnimate was missing.
    missingId: {
      id = R.id.gifSearchAnimate;
      ImageView gifSearchAnimate = ViewBindings.findChildViewById(rootView, id);
      if (gifSearchAnimate == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException at this
      // cast.
      return new ActivityWifiSearchDeviceBinding((LinearLayout) rootView, gifSearchAnimate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
