/*
 * Binds the item_binding_device layout, whose LinearLayout root contains an inner LinearLayout, an
 * ImageView and two TextViews, into one object with a typed field per child. Creation always runs
 * through bind, reached either directly or after inflate. bind checks the four IDs in a fixed
 * order and throws a NullPointerException for the first one absent from the tree. The private
 * constructor stores the views unchanged, and getRoot returns the same root that was passed to
 * bind.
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

@SuppressWarnings("all")
public final class ItemBindingDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mDeviceInfoLL;

  @NonNull
  public final ImageView mScaleTypeIV;

  @NonNull
  public final TextView tvBleDeviceName;

  @NonNull
  public final TextView tvDeviceSsid;

  private ItemBindingDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mDeviceInfoLL, @NonNull ImageView mScaleTypeIV,
      @NonNull TextView tvBleDeviceName, @NonNull TextView tvDeviceSsid) {
    this.rootView = rootView;
    this.mDeviceInfoLL = mDeviceInfoLL;
    this.mScaleTypeIV = mScaleTypeIV;
    this.tvBleDeviceName = tvBleDeviceName;
    this.tvDeviceSsid = tvDeviceSsid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBindingDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root gets no parent-derived layout
    // parameters and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBindingDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_binding_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBindingDeviceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message on a miss.
    int id;
    missingId: {
      // Lookups run in the order of the fields, and each null check guards the next step, so
      // tv_device_ssid is only searched once the other three have been found.
      id = R.id.mDeviceInfoLL;
      LinearLayout mDeviceInfoLL = ViewBindings.findChildViewById(rootView, id);
      if (mDeviceInfoLL == null) {
        break missingId;
      }

      id = R.id.mScaleTypeIV;
      ImageView mScaleTypeIV = ViewBindings.findChildViewById(rootView, id);
      if (mScaleTypeIV == null) {
        break missingId;
      }

      id = R.id.tv_ble_deviceName;
      TextView tvBleDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvBleDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_ssid;
      TextView tvDeviceSsid = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSsid == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; a root of another type raises
      // ClassCastException here even though all four children were found.
      return new ItemBindingDeviceBinding((LinearLayout) rootView, mDeviceInfoLL, mScaleTypeIV,
          tvBleDeviceName, tvDeviceSsid);
    }
    // The name has the form package:id/name, for example "com.dornenex.healthu:id/tv_device_ssid" when
    // tv_device_ssid is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
