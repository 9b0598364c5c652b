/*
 * Binds the activity_wifi_activate_hotspot layout, a RelativeLayout root with two images and four
 * text views, to public final fields. inflate creates the tree and passes it to bind. bind checks
 * the six children one by one in declaration order and stops at the first that is absent. The
 * holder is built only when all six are found, so every field is non-null for the life of the
 * binding.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

public final class ActivityWifiActivateHotspotBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gifActivate3Times;

  @NonNull
  public final ImageView gifActivate3TimesFoot;

  @NonNull
  public final TextView tvActivateText;

  @NonNull
  public final TextView tvActivateTextSub;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvNext;

  /**
   * Private so every instance comes through bind, which has already checked each argument for
   * null.
   */
  private ActivityWifiActivateHotspotBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView gifActivate3Times, @NonNull ImageView gifActivate3TimesFoot,
      @NonNull TextView tvActivateText, @NonNull TextView tvActivateTextSub,
      @NonNull TextView tvConfirm, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.gifActivate3Times = gifActivate3Times;
    this.gifActivate3TimesFoot = gifActivate3TimesFoot;
    this.tvActivateText = tvActivateText;
    this.tvActivateTextSub = tvActivateTextSub;
    this.tvConfirm = tvConfirm;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiActivateHotspotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiActivateHotspotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wifi_activate_hotspot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiActivateHotspotBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each step below overwrites id before its lookup, so when a break leaves the block, id names
    // the view that failed. For example, if the first four views are found and tvConfirm is not,
    // the message reports tvConfirm's id.
    missingId: {
      id = R.id.gifActivate3Times;
      ImageView gifActivate3Times = ViewBindings.findChildViewById(rootView, id);
      if (gifActivate3Times == null) {
        break missingId;
      }

      id = R.id.gifActivate3TimesFoot;
      ImageView gifActivate3TimesFoot = ViewBindings.findChildViewById(rootView, id);
      if (gifActivate3TimesFoot == null) {
        break missingId;
      }

      id = R.id.tvActivateText;
      TextView tvActivateText = ViewBindings.findChildViewById(rootView, id);
      if (tvActivateText == null) {
        break missingId;
      }

      id = R.id.tvActivateTextSub;
      TextView tvActivateTextSub = ViewBindings.findChildViewById(rootView, id);
      if (tvActivateTextSub == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      return new ActivityWifiActivateHotspotBinding((RelativeLayout) rootView, gifActivate3Times,
          gifActivate3TimesFoot, tvActivateText, tvActivateTextSub, tvConfirm, tvNext);
    }
    // getResourceName turns the numeric id into its full resource name for the message. This runs
    // only after a break, since a successful pass returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
