/*
 * Inflates or wraps the activity_wifi_newer_guide layout and exposes its image, point containers,
 * button text and ViewPager as typed fields. Both inflate overloads end in bind. bind looks up
 * each required child by ID in a fixed order and calls the private constructor only after all are
 * found, so an instance either holds every view or is never made. The root RelativeLayout is also
 * stored as rlFirst, so that field and getRoot() return the same object.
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
import androidx.viewpager.widget.ViewPager;

import com.dornenex.healthu.R;

public final class ActivityWifiNewerGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivVpGarden;

  @NonNull
  public final LinearLayout llPoint;

  /**
   * Always the same object as rootView, because bind casts the root instead of looking this ID up.
   */
  @NonNull
  public final RelativeLayout rlFirst;

  @NonNull
  public final RelativeLayout rlPoint;

  @NonNull
  public final TextView tvVpBtn;

  /**
   * Required like the other children: bind throws when the vpGuide ID is absent, so this field is
   * never null in a built binding.
   */
  @NonNull
  public final ViewPager vpGuide;

  private ActivityWifiNewerGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivVpGarden, @NonNull LinearLayout llPoint,
      @NonNull RelativeLayout rlFirst, @NonNull RelativeLayout rlPoint,
      @NonNull TextView tvVpBtn, @NonNull ViewPager vpGuide) {
    this.rootView = rootView;
    this.ivVpGarden = ivVpGarden;
    this.llPoint = llPoint;
    this.rlFirst = rlFirst;
    this.rlPoint = rlPoint;
    this.tvVpBtn = tvVpBtn;
    this.vpGuide = vpGuide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiNewerGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiNewerGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false keeps it from
    // adding the view. The add happens below only on request, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_wifi_newer_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiNewerGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the last lookup tried, so after a break it names the missing view.
    // The first missing ID in this order is the one reported.
    missingId: {
      id = R.id.iv_vp_garden;
      ImageView ivVpGarden = ViewBindings.findChildViewById(rootView, id);
      if (ivVpGarden == null) {
        break missingId;
      }

      id = R.id.ll_point;
      LinearLayout llPoint = ViewBindings.findChildViewById(rootView, id);
      if (llPoint == null) {
        break missingId;
      }

      // Taken from the root with a cast rather than a lookup, so id is left unchanged, and a root
      // that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rlFirst = (RelativeLayout) rootView;

      id = R.id.rl_point;
      RelativeLayout rlPoint = ViewBindings.findChildViewById(rootView, id);
      if (rlPoint == null) {
        break missingId;
      }

      id = R.id.tv_vp_btn;
      TextView tvVpBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvVpBtn == null) {
        break missingId;
      }

      id = R.id.vpGuide;
      ViewPager vpGuide = ViewBindings.findChildViewById(rootView, id);
      if (vpGuide == null) {
        break missingId;
      }

      return new ActivityWifiNewerGuideBinding((RelativeLayout) rootView, ivVpGarden, llPoint,
          rlFirst, rlPoint, tvVpBtn, vpGuide);
    }
    // getResourceName turns the numeric ID back into a name. If tv_vp_btn were absent, the message
    // would end in the package name followed by ":id/tv_vp_btn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
