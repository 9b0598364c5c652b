/*
 * Inflates the activity_device_network_fail_layout layout, or wraps a view built from it, and
 * exposes its LinearLayout root and three TextViews found by id. Both inflate overloads route
 * through bind, which alone calls the private constructor and throws a NullPointerException naming
 * the first id it cannot find.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

public final class ActivityDeviceNetworkFailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mAgainSetting;

  @NonNull
  public final TextView mCancelNetworkTV;

  @NonNull
  public final TextView mNetworkFailTipsTV;

  /**
   * The three TextView parameters share a type, so their order must match the call in bind or
   * fields would be swapped without a compile error.
   */
  private ActivityDeviceNetworkFailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mAgainSetting, @NonNull TextView mCancelNetworkTV,
      @NonNull TextView mNetworkFailTipsTV) {
    this.rootView = rootView;
    this.mAgainSetting = mAgainSetting;
    this.mCancelNetworkTV = mCancelNetworkTV;
    this.mNetworkFailTipsTV = mNetworkFailTipsTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceNetworkFailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceNetworkFailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result the inflated layout rather than parent; attaching is done
    // next and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_device_network_fail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceNetworkFailLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Views are checked in the order mAgainSetting, mCancelNetworkTV, mNetworkFailTipsTV; if the
      // first two are both absent, only mAgainSetting's id is reported.
      id = R.id.mAgainSetting;
      TextView mAgainSetting = ViewBindings.findChildViewById(rootView, id);
      if (mAgainSetting == null) {
        break missingId;
      }

      id = R.id.mCancelNetworkTV;
      TextView mCancelNetworkTV = ViewBindings.findChildViewById(rootView, id);
      if (mCancelNetworkTV == null) {
        break missingId;
      }

      id = R.id.mNetworkFailTipsTV;
      TextView mNetworkFailTipsTV = ViewBindings.findChildViewById(rootView, id);
      if (mNetworkFailTipsTV == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even though all
      // three children were found.
      return new ActivityDeviceNetworkFailLayoutBinding((LinearLayout) rootView, mAgainSetting,
          mCancelNetworkTV, mNetworkFailTipsTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
