/*
 * Binds the device details layout: a LinearLayout root holding five text views, an image view and
 * a nested LinearLayout, exposed as final fields. Callers get an instance by inflating the layout
 * or by passing an already inflated root to bind; both paths run the same seven lookups. A layout
 * lacking any of the seven ids produces no binding at all, only an exception naming the first
 * absent id.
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

public final class ActivityAboutDeviceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mDeviceFirmwareVersionNumberTV;

  @NonNull
  public final LinearLayout mDeviceLogUploadLL;

  @NonNull
  public final TextView mDevicesModelTV;

  @NonNull
  public final TextView mDevicesNameTv;

  @NonNull
  public final TextView mDevicesSerialNumberTV;

  @NonNull
  public final TextView mMacAddressTV;

  @NonNull
  public final ImageView mScaleImgeIV;

  /**
   * Private, so every instance comes from bind after all seven views were found; the fields are
   * final and never reassigned.
   */
  private ActivityAboutDeviceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mDeviceFirmwareVersionNumberTV, @NonNull LinearLayout mDeviceLogUploadLL,
      @NonNull TextView mDevicesModelTV, @NonNull TextView mDevicesNameTv,
      @NonNull TextView mDevicesSerialNumberTV, @NonNull TextView mMacAddressTV,
      @NonNull ImageView mScaleImgeIV) {
    this.rootView = rootView;
    this.mDeviceFirmwareVersionNumberTV = mDeviceFirmwareVersionNumberTV;
    this.mDeviceLogUploadLL = mDeviceLogUploadLL;
    this.mDevicesModelTV = mDevicesModelTV;
    this.mDevicesNameTv = mDevicesNameTv;
    this.mDevicesSerialNumberTV = mDevicesSerialNumberTV;
    this.mMacAddressTV = mMacAddressTV;
    this.mScaleImgeIV = mScaleImgeIV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated without container layout params and stays detached until
    // the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_about_device_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutDeviceLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mDeviceFirmwareVersionNumberTV;
      // findChildViewById is generic, so the view's type comes from the declared variable; a view
      // with this id that is not a TextView fails with a ClassCastException here rather than with
      // the missing-view error.
      TextView mDeviceFirmwareVersionNumberTV = ViewBindings.findChildViewById(rootView, id);
      if (mDeviceFirmwareVersionNumberTV == null) {
        break missingId;
      }

      id = R.id.mDeviceLogUploadLL;
      LinearLayout mDeviceLogUploadLL = ViewBindings.findChildViewById(rootView, id);
      if (mDeviceLogUploadLL == null) {
        break missingId;
      }

      id = R.id.mDevicesModelTV;
      TextView mDevicesModelTV = ViewBindings.findChildViewById(rootView, id);
      if (mDevicesModelTV == null) {
        break missingId;
      }

      id = R.id.mDevicesNameTv;
      TextView mDevicesNameTv = ViewBindings.findChildViewById(rootView, id);
      if (mDevicesNameTv == null) {
        break missingId;
      }

      id = R.id.mDevicesSerialNumberTV;
      TextView mDevicesSerialNumberTV = ViewBindings.findChildViewById(rootView, id);
      if (mDevicesSerialNumberTV == null) {
        break missingId;
      }

      id = R.id.mMacAddressTV;
      TextView mMacAddressTV = ViewBindings.findChildViewById(rootView, id);
      if (mMacAddressTV == null) {
        break missingId;
      }

      id = R.id.mScaleImgeIV;
      ImageView mScaleImgeIV = ViewBindings.findChildViewById(rootView, id);
      if (mScaleImgeIV == null) {
        break missingId;
      }

      // The root must be a LinearLayout for the cast to succeed; the children are checked first,
      // so an absent child is reported before a wrong root type.
      return new ActivityAboutDeviceLayoutBinding((LinearLayout) rootView,
          mDeviceFirmwareVersionNumberTV, mDeviceLogUploadLL, mDevicesModelTV, mDevicesNameTv,
          mDevicesSerialNumberTV, mMacAddressTV, mScaleImgeIV);
    }
    // For example, if all views but mScaleImgeIV are found, id still holds R.id.mScaleImgeIV and
    // the message ends with id/mScaleImgeIV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
