/*
 * Binds the activity_wifi_ble_config_failure layout, whose root must be a LinearLayout, and
 * exposes five named children: a message TextView, two LinearLayouts and two TextViews under
 * tv_cancel and tv_retry. inflate builds the tree from the layout resource and passes it to bind,
 * and bind can also be given an existing tree. Lookups run in a fixed order and stop at the first
 * view that is absent, so a binding is only ever built with all five views present.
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

public final class ActivityWifiBleConfigFailureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView configWifiFailIdMsg;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final LinearLayout llWifiStatus;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvRetry;

  private ActivityWifiBleConfigFailureBinding(@NonNull LinearLayout rootView,
      @NonNull TextView configWifiFailIdMsg, @NonNull LinearLayout llService,
      @NonNull LinearLayout llWifiStatus, @NonNull TextView tvCancel, @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.configWifiFailIdMsg = configWifiFailIdMsg;
    this.llService = llService;
    this.llWifiStatus = llWifiStatus;
    this.tvCancel = tvCancel;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiBleConfigFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiBleConfigFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wifi_ble_config_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiBleConfigFailureBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // If ll_service is absent, the first lookup succeeds, id is set to R.id.ll_service, that
    // lookup returns null, and control jumps past the block with id still holding that value.
    // tv_cancel and tv_retry are never searched, so the error names only ll_service even if they
    // are missing too.
    missingId: {
      id = R.id.config_wifi_fail_id_msg;
      TextView configWifiFailIdMsg = ViewBindings.findChildViewById(rootView, id);
      if (configWifiFailIdMsg == null) {
        break missingId;
      }

      id = R.id.ll_service;
      LinearLayout llService = ViewBindings.findChildViewById(rootView, id);
      if (llService == null) {
        break missingId;
      }

      id = R.id.ll_wifi_status;
      LinearLayout llWifiStatus = ViewBindings.findChildViewById(rootView, id);
      if (llWifiStatus == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a LinearLayout fails
      // here with a ClassCastException instead of the missing-view error.
      return new ActivityWifiBleConfigFailureBinding((LinearLayout) rootView, configWifiFailIdMsg,
          llService, llWifiStatus, tvCancel, tvRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
