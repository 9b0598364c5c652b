/*
 * Provides typed access to the activity_wifi_unlight_and_ficking layout: a logo, two linear
 * layouts and two text views under a RelativeLayout root. Instances come only from bind, which
 * inflate calls after creating the view tree. bind resolves the five children in order and builds
 * the binding once all are found. A missing child stops construction with a NullPointerException
 * naming its resource ID, so callers can read every field without null checks.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

public final class ActivityWifiUnlightAndFickingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final LinearLayout llWifiStatus;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvRetry;

  /**
   * Private, so a binding with any null field cannot be created outside bind.
   */
  private ActivityWifiUnlightAndFickingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLogo, @NonNull LinearLayout llService,
      @NonNull LinearLayout llWifiStatus, @NonNull TextView tvModel, @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.llService = llService;
    this.llWifiStatus = llWifiStatus;
    this.tvModel = tvModel;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiUnlightAndFickingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiUnlightAndFickingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wifi_unlight_and_ficking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The view handed to bind is the layout's own root, never the parent, because the inflater was
    // told not to attach.
    return bind(root);
  }

  @NonNull
  public static ActivityWifiUnlightAndFickingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup so that, on a break, it identifies the view that was not
    // found.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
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

      id = R.id.tv_model;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      // All five lookups succeeded here; the cast requires the layout root to be a RelativeLayout.
      return new ActivityWifiUnlightAndFickingBinding((RelativeLayout) rootView, ivLogo, llService,
          llWifiStatus, tvModel, tvRetry);
    }
    // Example: with tv_model missing, the first three lookups pass and id is R.id.tv_model when
    // the break fires. tv_retry is never checked, and the message ends in ":id/tv_model".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
