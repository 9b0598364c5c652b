/*
 * Inflates or binds the adapter_device_network_wifi_item layout and holds references to its
 * LinearLayout root and three children: a plain View, a TextView and an ImageView. The inflate
 * overloads hand the new tree to bind. bind is the only caller of the private constructor, so an
 * instance exists only when all three children were found under the root.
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

public final class AdapterDeviceNetworkWifiItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View mLineView;

  @NonNull
  public final TextView mWifiNameTV;

  @NonNull
  public final ImageView mWifiSignalGradeIV;

  private AdapterDeviceNetworkWifiItemBinding(@NonNull LinearLayout rootView,
      @NonNull View mLineView, @NonNull TextView mWifiNameTV,
      @NonNull ImageView mWifiSignalGradeIV) {
    this.rootView = rootView;
    this.mLineView = mLineView;
    this.mWifiNameTV = mWifiNameTV;
    this.mWifiSignalGradeIV = mWifiSignalGradeIV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDeviceNetworkWifiItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDeviceNetworkWifiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding the view is left to the branch below, so
    // bind sees the inflated root whether or not it gets attached.
    View root = inflater.inflate(R.layout.adapter_device_network_wifi_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDeviceNetworkWifiItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.mLineView;
      View mLineView = ViewBindings.findChildViewById(rootView, id);
      if (mLineView == null) {
        break missingId;
      }

      id = R.id.mWifiNameTV;
      TextView mWifiNameTV = ViewBindings.findChildViewById(rootView, id);
      if (mWifiNameTV == null) {
        break missingId;
      }

      id = R.id.mWifiSignalGradeIV;
      ImageView mWifiSignalGradeIV = ViewBindings.findChildViewById(rootView, id);
      if (mWifiSignalGradeIV == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException here, after all three lookups have succeeded.
      return new AdapterDeviceNetworkWifiItemBinding((LinearLayout) rootView, mLineView,
          mWifiNameTV, mWifiSignalGradeIV);
    }
    // Because the checks run in order, a layout missing both mWifiNameTV and mWifiSignalGradeIV
    // reports only mWifiNameTV, as package:id/mWifiNameTV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
