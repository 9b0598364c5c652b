/*
 * Inflates the activity_device_network_layout layout, or wraps a view built from it, and exposes
 * its LinearLayout root with twelve children found by id: five ImageViews, six TextViews and one
 * ProgressBar. Both inflate overloads end in bind, the only caller of the private constructor, so
 * an instance exists only when all twelve were found. bind stops at the first missing id and
 * throws a NullPointerException naming it.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

public final class ActivityDeviceNetworkLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are in the string order of their ids, which is also the order bind searches and the
   * order of constructor arguments.
   */
  @NonNull
  public final ImageView mBindingOkIV;

  @NonNull
  public final ImageView mConnectOkIV;

  @NonNull
  public final TextView mDeviceBindingStatusTV;

  @NonNull
  public final TextView mDeviceConnectStatusTV;

  @NonNull
  public final TextView mDeviceNetWorkProgressTV;

  @NonNull
  public final ImageView mDeviceWifiOkIV;

  @NonNull
  public final TextView mDeviceWifiStatusTV;

  @NonNull
  public final ImageView mElectricOkIV;

  @NonNull
  public final TextView mElectricValueTV;

  @NonNull
  public final ImageView mLoginOkIV;

  @NonNull
  public final TextView mLoginOkTV;

  @NonNull
  public final ProgressBar mProgressBar;

  /**
   * Neighbouring parameters often share a type, such as mDeviceBindingStatusTV and
   * mDeviceConnectStatusTV, so a swapped argument in bind would compile and bind the wrong view.
   */
  private ActivityDeviceNetworkLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mBindingOkIV, @NonNull ImageView mConnectOkIV,
      @NonNull TextView mDeviceBindingStatusTV, @NonNull TextView mDeviceConnectStatusTV,
      @NonNull TextView mDeviceNetWorkProgressTV, @NonNull ImageView mDeviceWifiOkIV,
      @NonNull TextView mDeviceWifiStatusTV, @NonNull ImageView mElectricOkIV,
      @NonNull TextView mElectricValueTV, @NonNull ImageView mLoginOkIV,
      @NonNull TextView mLoginOkTV, @NonNull ProgressBar mProgressBar) {
    this.rootView = rootView;
    this.mBindingOkIV = mBindingOkIV;
    this.mConnectOkIV = mConnectOkIV;
    this.mDeviceBindingStatusTV = mDeviceBindingStatusTV;
    this.mDeviceConnectStatusTV = mDeviceConnectStatusTV;
    this.mDeviceNetWorkProgressTV = mDeviceNetWorkProgressTV;
    this.mDeviceWifiOkIV = mDeviceWifiOkIV;
    this.mDeviceWifiStatusTV = mDeviceWifiStatusTV;
    this.mElectricOkIV = mElectricOkIV;
    this.mElectricValueTV = mElectricValueTV;
    this.mLoginOkIV = mLoginOkIV;
    this.mLoginOkTV = mLoginOkTV;
    this.mProgressBar = mProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_ attributes from the layout file are not turned into
   * layout params.
   */
  @NonNull
  public static ActivityDeviceNetworkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * directly.
   */
  @NonNull
  public static ActivityDeviceNetworkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated layout instead of parent; attaching
    // follows as a separate step.
    View root = inflater.inflate(R.layout.activity_device_network_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so a missing id throws with the view already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceNetworkLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its search, so a break leaves it naming the view not found; with
      // mConnectOkIV and mLoginOkTV both absent, only mConnectOkIV is reported and the remaining
      // lookups are skipped.
      id = R.id.mBindingOkIV;
      ImageView mBindingOkIV = ViewBindings.findChildViewById(rootView, id);
      if (mBindingOkIV == null) {
        break missingId;
      }

      id = R.id.mConnectOkIV;
      ImageView mConnectOkIV = ViewBindings.findChildViewById(rootView, id);
      if (mConnectOkIV == null) {
        break missingId;
      }

      id = R.id.mDeviceBindingStatusTV;
      TextView mDeviceBindingStatusTV = ViewBindings.findChildViewById(rootView, id);
      if (mDeviceBindingStatusTV == null) {
        break missingId;
      }

      id = R.id.mDeviceConnectStatusTV;
      TextView mDeviceConnectStatusTV = ViewBindings.findChildViewById(rootView, id);
      if (mDeviceConnectStatusTV == null) {
        break missingId;
      }

      id = R.id.mDeviceNetWorkProgressTV;
      TextView mDeviceNetWorkProgressTV = ViewBindings.findChildViewById(rootView, id);
      if (mDeviceNetWorkProgressTV == null) {
        break missingId;
      }

      id = R.id.mDeviceWifiOkIV;
      ImageView mDeviceWifiOkIV = ViewBindings.findChildViewById(rootView, id);
      if (mDeviceWifiOkIV == null) {
        break missingId;
      }

      id = R.id.mDeviceWifiStatusTV;
      TextView mDeviceWifiStatusTV = ViewBindings.findChildViewById(rootView, id);
      if (mDeviceWifiStatusTV == null) {
        break missingId;
      }

      id = R.id.mElectricOkIV;
      ImageView mElectricOkIV = ViewBindings.findChildViewById(rootView, id);
      if (mElectricOkIV == null) {
        break missingId;
      }

      id = R.id.mElectricValueTV;
      TextView mElectricValueTV = ViewBindings.findChildViewById(rootView, id);
      if (mElectricValueTV == null) {
        break missingId;
      }

      id = R.id.mLoginOkIV;
      ImageView mLoginOkIV = ViewBindings.findChildViewById(rootView, id);
      if (mLoginOkIV == null) {
        break missingId;
      }

      id = R.id.mLoginOkTV;
      TextView mLoginOkTV = ViewBindings.findChildViewById(rootView, id);
      if (mLoginOkTV == null) {
        break missingId;
      }

      // findChildViewById is generic and its result is cast to the declared type, so an id on a
      // view that is not a ProgressBar throws ClassCastException here instead of reaching the
      // missing-view path.
      id = R.id.mProgressBar;
      ProgressBar mProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mProgressBar == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; another root type throws ClassCastException.
      return new ActivityDeviceNetworkLayoutBinding((LinearLayout) rootView, mBindingOkIV,
          mConnectOkIV, mDeviceBindingStatusTV, mDeviceConnectStatusTV, mDeviceNetWorkProgressTV,
          mDeviceWifiOkIV, mDeviceWifiStatusTV, mElectricOkIV, mElectricValueTV, mLoginOkIV,
          mLoginOkTV, mProgressBar);
    }
    // The message uses the full package:type/entry resource name, such as one ending in
    // ":id/mConnectOkIV" for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
