/*
 * Maps the activity_wifi_status layout to typed fields: a logo image, three linear layouts and an
 * included title bar, all under a RelativeLayout root. inflate inflates the layout and delegates
 * to bind. bind resolves the children one by one inside a labeled block, then either returns a
 * complete binding or falls through to throw for the ID that failed. The title is resolved last
 * and wrapped in a TitleBarBinding.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

public final class ActivityWifiStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivWifiLogo;

  @NonNull
  public final LinearLayout llCallService;

  @NonNull
  public final LinearLayout llHint;

  @NonNull
  public final LinearLayout llScanCode;

  /**
   * A nested binding built from the included title view.
   */
  @NonNull
  public final TitleBarBinding title;

  private ActivityWifiStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivWifiLogo, @NonNull LinearLayout llCallService,
      @NonNull LinearLayout llHint, @NonNull LinearLayout llScanCode,
      @NonNull TitleBarBinding title) {
    this.rootView = rootView;
    this.ivWifiLogo = ivWifiLogo;
    this.llCallService = llCallService;
    this.llHint = llHint;
    this.llScanCode = llScanCode;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with a null parent and attachToParent false; attaching
    // getRoot() is then up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wifi_status, parent, false);
    // Attaching afterwards, instead of passing true to the inflater, keeps root as the inflated
    // layout, because LayoutInflater returns the parent when it attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path, with id still
    // naming the view that was not found.
    missingId: {
      id = R.id.iv_wifi_logo;
      ImageView ivWifiLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivWifiLogo == null) {
        break missingId;
      }

      id = R.id.ll_call_service;
      LinearLayout llCallService = ViewBindings.findChildViewById(rootView, id);
      if (llCallService == null) {
        break missingId;
      }

      id = R.id.ll_hint;
      LinearLayout llHint = ViewBindings.findChildViewById(rootView, id);
      if (llHint == null) {
        break missingId;
      }

      id = R.id.ll_scan_code;
      LinearLayout llScanCode = ViewBindings.findChildViewById(rootView, id);
      if (llScanCode == null) {
        break missingId;
      }

      // Reusing id for the title lookup means a missing title is reported as R.id.title, before
      // TitleBarBinding.bind is reached.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleBarBinding binding_title = TitleBarBinding.bind(title);

      return new ActivityWifiStatusBinding((RelativeLayout) rootView, ivWifiLogo, llCallService,
          llHint, llScanCode, binding_title);
    }
    // Example: if ll_hint is absent, iv_wifi_logo and ll_call_service are found and id is
    // R.id.ll_hint at the break. The message then ends in ":id/ll_hint", and ll_scan_code and
    // title are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
