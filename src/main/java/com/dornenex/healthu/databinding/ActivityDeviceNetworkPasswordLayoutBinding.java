/*
 * Inflates the activity_device_network_password_layout layout, or wraps a view built from it, and
 * exposes its LinearLayout root, one EditText and two TextViews found by id. Both inflate
 * overloads route through bind, the only caller of the private constructor, which throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

public final class ActivityDeviceNetworkPasswordLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText mEnterWifiPasswordET;

  @NonNull
  public final TextView mEnterWifiPasswordTV;

  @NonNull
  public final TextView mEnterWifiPasswordTipsTV;

  /**
   * The two TextView parameters share a type, so their order must match the call in bind or the
   * fields would be swapped without a compile error.
   */
  private ActivityDeviceNetworkPasswordLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText mEnterWifiPasswordET, @NonNull TextView mEnterWifiPasswordTV,
      @NonNull TextView mEnterWifiPasswordTipsTV) {
    this.rootView = rootView;
    this.mEnterWifiPasswordET = mEnterWifiPasswordET;
    this.mEnterWifiPasswordTV = mEnterWifiPasswordTV;
    this.mEnterWifiPasswordTipsTV = mEnterWifiPasswordTipsTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceNetworkPasswordLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceNetworkPasswordLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result the inflated layout rather than parent; the attach below
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_device_network_password_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceNetworkPasswordLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.mEnterWifiPasswordET;
      // The result is cast to EditText, so an id on a view of another class throws
      // ClassCastException here instead of taking the missing-view path.
      EditText mEnterWifiPasswordET = ViewBindings.findChildViewById(rootView, id);
      if (mEnterWifiPasswordET == null) {
        break missingId;
      }

      // Checks run in the order mEnterWifiPasswordET, mEnterWifiPasswordTV,
      // mEnterWifiPasswordTipsTV; when several are absent only the first in this order is
      // reported.
      id = R.id.mEnterWifiPasswordTV;
      TextView mEnterWifiPasswordTV = ViewBindings.findChildViewById(rootView, id);
      if (mEnterWifiPasswordTV == null) {
        break missingId;
      }

      id = R.id.mEnterWifiPasswordTipsTV;
      TextView mEnterWifiPasswordTipsTV = ViewBindings.findChildViewById(rootView, id);
      if (mEnterWifiPasswordTipsTV == null) {
        break missingId;
      }

      return new ActivityDeviceNetworkPasswordLayoutBinding((LinearLayout) rootView,
          mEnterWifiPasswordET, mEnterWifiPasswordTV, mEnterWifiPasswordTipsTV);
    }
    // getResourceName gives the full package:type/entry name of the stored id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
