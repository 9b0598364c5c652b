/*
 * Inflates the activity_device_network_wifi_layout layout, or wraps a view built from it, and
 * exposes its LinearLayout root, a nested LinearLayout and a RecyclerView found by id. Both
 * inflate overloads end in bind, the only caller of the private constructor, which throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

public final class ActivityDeviceNetworkWifiLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the root, this LinearLayout is looked up by its own id below the root.
   */
  @NonNull
  public final LinearLayout mSearchAgainLL;

  @NonNull
  public final RecyclerView mWifiRV;

  private ActivityDeviceNetworkWifiLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mSearchAgainLL, @NonNull RecyclerView mWifiRV) {
    this.rootView = rootView;
    this.mSearchAgainLL = mSearchAgainLL;
    this.mWifiRV = mWifiRV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceNetworkWifiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceNetworkWifiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result the inflated layout rather than parent; the attach that
    // follows needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_device_network_wifi_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceNetworkWifiLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Looked up first, so if both ids are absent only mSearchAgainLL is reported.
      id = R.id.mSearchAgainLL;
      LinearLayout mSearchAgainLL = ViewBindings.findChildViewById(rootView, id);
      if (mSearchAgainLL == null) {
        break missingId;
      }

      id = R.id.mWifiRV;
      RecyclerView mWifiRV = ViewBindings.findChildViewById(rootView, id);
      if (mWifiRV == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityDeviceNetworkWifiLayoutBinding((LinearLayout) rootView, mSearchAgainLL,
          mWifiRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
