/*
 * Binds the new-device screen: a LinearLayout root, a frame under the manual-record id, a
 * CircleTextProgressbar, two image views and a text view. bind looks up five children by id in
 * turn, while llBindFirst is taken straight from the root, so six fields are filled but only five
 * lookups can fail.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;
import com.dornenex.healthu.view.CircleTextProgressbar;

public final class ActivityBindNewDevicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bindDeviceIdManualRecord;

  /**
   * Unlike the other fields, this one has a type from the app's own view package, so the layout
   * element must be that class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final CircleTextProgressbar customCountDownView;

  @NonNull
  public final ImageView ivScanAnime;

  @NonNull
  public final ImageView ivWeightBottom;

  @NonNull
  public final LinearLayout llBindFirst;

  @NonNull
  public final TextView tvScanContext;

  private ActivityBindNewDevicesBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bindDeviceIdManualRecord,
      @NonNull CircleTextProgressbar customCountDownView, @NonNull ImageView ivScanAnime,
      @NonNull ImageView ivWeightBottom, @NonNull LinearLayout llBindFirst,
      @NonNull TextView tvScanContext) {
    this.rootView = rootView;
    this.bindDeviceIdManualRecord = bindDeviceIdManualRecord;
    this.customCountDownView = customCountDownView;
    this.ivScanAnime = ivScanAnime;
    this.ivWeightBottom = ivWeightBottom;
    this.llBindFirst = llBindFirst;
    this.tvScanContext = tvScanContext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindNewDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindNewDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bind_new_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindNewDevicesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bind_device_id_manual_record;
      FrameLayout bindDeviceIdManualRecord = ViewBindings.findChildViewById(rootView, id);
      if (bindDeviceIdManualRecord == null) {
        break missingId;
      }

      id = R.id.customCountDownView;
      CircleTextProgressbar customCountDownView = ViewBindings.findChildViewById(rootView, id);
      if (customCountDownView == null) {
        break missingId;
      }

      id = R.id.iv_scan_anime;
      ImageView ivScanAnime = ViewBindings.findChildViewById(rootView, id);
      if (ivScanAnime == null) {
        break missingId;
      }

      // Lookups run in field order, so if both iv_weight_bottom and tv_scan_context are absent,
      // only iv_weight_bottom is reported.
      id = R.id.iv_weight_bottom;
      ImageView ivWeightBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivWeightBottom == null) {
        break missingId;
      }

      // The root layout itself carries the ll_bind_first id
      LinearLayout llBindFirst = (LinearLayout) rootView;

      id = R.id.tv_scan_context;
      TextView tvScanContext = ViewBindings.findChildViewById(rootView, id);
      if (tvScanContext == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as llBindFirst, so getRoot() and
      // llBindFirst return the same object; since llBindFirst needs no search, it can never be the
      // reason bind throws.
      return new ActivityBindNewDevicesBinding((LinearLayout) rootView,
          bindDeviceIdManualRecord, customCountDownView, ivScanAnime, ivWeightBottom, llBindFirst,
          tvScanContext);
    }
    // id holds whichever of the five searched ids was absent, never ll_bind_first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
