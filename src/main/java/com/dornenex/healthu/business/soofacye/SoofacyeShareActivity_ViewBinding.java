/*
 * Binds the share screen's views to SoofacyeShareActivity fields and wires two click targets, the
 * back arrow (iv_Left) and the save text (tvSave), to the same onViewClicked method through
 * debouncing listeners, which switches on the clicked view's id. The constructor must run after
 * the layout is inflated, because each required lookup throws if its view id is missing from the
 * layout or has a different view type. unbind reverses the constructor: it nulls every bound
 * field, detaches both click listeners and clears the stored views and target.
 */
package com.dornenex.healthu.business.soofacye;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dornenex.healthu.R;

public class SoofacyeShareActivity_ViewBinding implements Unbinder {
  public SoofacyeShareActivity target;

  /**
   * Stored views for the two click targets, kept only so unbind can remove their listeners.
   */
  public View ivLeftView;

  public View tvSaveView;

  @UiThread
  public SoofacyeShareActivity_ViewBinding(final SoofacyeShareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView plus castView is used where the view also needs a listener; plain fields
    // use findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.iv_Left, "field 'iv_Left' and method 'onViewClicked'");
    target.iv_Left = Utils.castView(view, R.id.iv_Left, "field 'iv_Left'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The debouncing listener drops taps that come right after another, so a quick double tap
        // on back or save runs onViewClicked once.
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.ivUserHead, "field 'ivUserHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tvGender, "field 'tvGender'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tvHeight, "field 'tvHeight'", TextView.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    target.tvStandTime = Utils.findRequiredViewAsType(source, R.id.tvStandTime, "field 'tvStandTime'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tvRank, "field 'tvRank'", TextView.class);
    target.lyRankFragment = Utils.findRequiredViewAsType(source, R.id.lyRankFragment, "field 'lyRankFragment'", LinearLayout.class);
    target.ivIndicator = Utils.findRequiredViewAsType(source, R.id.ivIndicator, "field 'ivIndicator'", ImageView.class);
    target.tvRankPoint1 = Utils.findRequiredViewAsType(source, R.id.tvRankPoint1, "field 'tvRankPoint1'", TextView.class);
    target.tvRankPoint2 = Utils.findRequiredViewAsType(source, R.id.tvRankPoint2, "field 'tvRankPoint2'", TextView.class);
    target.tvRankPoint3 = Utils.findRequiredViewAsType(source, R.id.tvRankPoint3, "field 'tvRankPoint3'", TextView.class);
    target.tvRankPoint4 = Utils.findRequiredViewAsType(source, R.id.tvRankPoint4, "field 'tvRankPoint4'", TextView.class);
    // The save text shares onViewClicked with the back arrow; the activity tells them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // svContent is the view the activity later draws into a bitmap when saving, so it must be
    // bound before any save tap.
    target.svContent = Utils.findRequiredViewAsType(source, R.id.svContent, "field 'svContent'", ScrollView.class);
    target.ll_ShareUser = Utils.findRequiredViewAsType(source, R.id.ll_ShareUser, "field 'll_ShareUser'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SoofacyeShareActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_Left = null;
    target.tvTitle = null;
    target.ivUserHead = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvGender = null;
    target.tvAge = null;
    target.tvHeight = null;
    target.tv_unit = null;
    target.tvStandTime = null;
    target.tvScore = null;
    target.tvRank = null;
    target.lyRankFragment = null;
    target.ivIndicator = null;
    target.tvRankPoint1 = null;
    target.tvRankPoint2 = null;
    target.tvRankPoint3 = null;
    target.tvRankPoint4 = null;
    target.tvSave = null;
    target.svContent = null;
    target.ll_ShareUser = null;

    // Both listeners are removed so the views no longer hold a reference to the activity through
    // the anonymous listeners.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
