/*
 * Binds R.layout.activity_hrlloviewpage, exposing a ViewPager, an ImageView, a TextView, two
 * layouts and the root. bind looks up five views by id and throws on the first one missing.
 * rlFirst is taken from the root itself rather than by lookup.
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

public final class ActivityHrlloviewpageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivVpGarden;

  @NonNull
  public final LinearLayout llPoint;

  /**
   * Same object as rootView; bind assigns the cast root here instead of searching for it.
   */
  @NonNull
  public final RelativeLayout rlFirst;

  @NonNull
  public final RelativeLayout rlPoint;

  @NonNull
  public final TextView tvVpBtn;

  @NonNull
  public final ViewPager vpWelcome;

  private ActivityHrlloviewpageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivVpGarden, @NonNull LinearLayout llPoint,
      @NonNull RelativeLayout rlFirst, @NonNull RelativeLayout rlPoint, @NonNull TextView tvVpBtn,
      @NonNull ViewPager vpWelcome) {
    this.rootView = rootView;
    this.ivVpGarden = ivVpGarden;
    this.llPoint = llPoint;
    this.rlFirst = rlFirst;
    this.rlPoint = rlPoint;
    this.tvVpBtn = tvVpBtn;
    this.vpWelcome = vpWelcome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHrlloviewpageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHrlloviewpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root for bind. The parent only
    // supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_hrlloviewpage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHrlloviewpageBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Lookups run iv_vp_garden, ll_point, rl_point, tv_vp_btn, vp_Welcome. If rl_point is missing,
    // id holds R.id.rl_point at the break and the root cast has already run.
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

      // The cast sits between lookups. A missing iv_vp_garden or ll_point is reported first. A
      // root that is not a RelativeLayout throws ClassCastException here, before rl_point and
      // later ids are checked.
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

      id = R.id.vp_Welcome;
      ViewPager vpWelcome = ViewBindings.findChildViewById(rootView, id);
      if (vpWelcome == null) {
        break missingId;
      }

      return new ActivityHrlloviewpageBinding((RelativeLayout) rootView, ivVpGarden, llPoint,
          rlFirst, rlPoint, tvVpBtn, vpWelcome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
