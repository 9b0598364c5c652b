/*
 * Binds the activity_wifi_data_claim layout, rooted at a RelativeLayout, to a RecyclerView, two
 * Buttons, a LinearLayout and a TextView. inflate builds the view tree from that layout and
 * forwards it to bind, and bind also accepts a tree built elsewhere. bind finds each child by id
 * in a fixed order and creates the binding only after all five are found. Otherwise it throws,
 * naming the first id that had no view.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

public final class ActivityWifiDataClaimBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView dataRecyclerView;

  @NonNull
  public final Button ivIgnore;

  @NonNull
  public final Button ivMine;

  @NonNull
  public final LinearLayout lyBottomBar;

  @NonNull
  public final TextView tvDataCount;

  private ActivityWifiDataClaimBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView dataRecyclerView, @NonNull Button ivIgnore, @NonNull Button ivMine,
      @NonNull LinearLayout lyBottomBar, @NonNull TextView tvDataCount) {
    this.rootView = rootView;
    this.dataRecyclerView = dataRecyclerView;
    this.ivIgnore = ivIgnore;
    this.ivMine = ivMine;
    this.lyBottomBar = lyBottomBar;
    this.tvDataCount = tvDataCount;
  }

  /**
   * Returns the RelativeLayout that bind received, typed more narrowly than the View declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiDataClaimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiDataClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wifi_data_claim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiDataClaimBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // If lyBottomBar is absent, for example, the first three lookups succeed, id becomes
    // R.id.lyBottomBar, and the null result breaks out here, so tvDataCount is never looked up.
    // The message then names lyBottomBar.
    missingId: {
      id = R.id.dataRecyclerView;
      RecyclerView dataRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dataRecyclerView == null) {
        break missingId;
      }

      id = R.id.ivIgnore;
      Button ivIgnore = ViewBindings.findChildViewById(rootView, id);
      if (ivIgnore == null) {
        break missingId;
      }

      id = R.id.ivMine;
      Button ivMine = ViewBindings.findChildViewById(rootView, id);
      if (ivMine == null) {
        break missingId;
      }

      id = R.id.lyBottomBar;
      LinearLayout lyBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (lyBottomBar == null) {
        break missingId;
      }

      id = R.id.tvDataCount;
      TextView tvDataCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDataCount == null) {
        break missingId;
      }

      // The cast happens only once every lookup has passed, so a root of any other type fails here
      // with a ClassCastException.
      return new ActivityWifiDataClaimBinding((RelativeLayout) rootView, dataRecyclerView, ivIgnore,
          ivMine, lyBottomBar, tvDataCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
