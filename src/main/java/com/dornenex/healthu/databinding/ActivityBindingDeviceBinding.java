/*
 * Binds the device list layout: a RelativeLayout root holding a bottom LinearLayout, a
 * RecyclerView, a SmartRefreshLayout and a text view. bind finds all four by id before building
 * the holder, so a layout change that drops or retypes one of them surfaces at bind time rather
 * than later when a field is used.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityBindingDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rcvBinding;

  @NonNull
  public final SmartRefreshLayout srlBinding;

  @NonNull
  public final TextView tvAddDevice;

  private ActivityBindingDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull RecyclerView rcvBinding,
      @NonNull SmartRefreshLayout srlBinding, @NonNull TextView tvAddDevice) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.rcvBinding = rcvBinding;
    this.srlBinding = srlBinding;
    this.tvAddDevice = tvAddDevice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindingDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindingDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the inflated root as the return value; with true the
    // inflater would return parent instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_binding_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindingDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rcv_binding;
      RecyclerView rcvBinding = ViewBindings.findChildViewById(rootView, id);
      if (rcvBinding == null) {
        break missingId;
      }

      id = R.id.srl_binding;
      // SmartRefreshLayout comes from an external library, so the layout must declare that class
      // or a subclass for this assignment to hold.
      SmartRefreshLayout srlBinding = ViewBindings.findChildViewById(rootView, id);
      if (srlBinding == null) {
        break missingId;
      }

      id = R.id.tv_add_device;
      TextView tvAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDevice == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root, matching the type getRoot() returns.
      return new ActivityBindingDeviceBinding((RelativeLayout) rootView, llBottom, rcvBinding,
          srlBinding, tvAddDevice);
    }
    // For example, a layout without tv_add_device leaves id at R.id.tv_add_device after the other
    // three succeed, and the message ends with id/tv_add_device.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
