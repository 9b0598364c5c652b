/*
 * Binds the body detail screen's back arrow, title, share icon, tab layout and pager to its fields
 * by id, and routes back-arrow clicks to onViewClicked. unbind nulls those fields and detaches the
 * click listener, which is why the back-arrow view is also kept in leftView.
 */
package com.dornenex.healthu.business.home.bodyFatDetail.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dornenex.healthu.R;

public class BodyFatDetailsActivity_ViewBinding implements Unbinder {
  public BodyFatDetailsActivity target;

  public View leftView;

  @UiThread
  public BodyFatDetailsActivity_ViewBinding(final BodyFatDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The arrow is looked up once and then cast, so the same view serves both as the iv_Left field
    // and as the click source.
    view = Utils.findRequiredView(source, R.id.iv_Left, "field 'iv_Left' and method 'onViewClicked'");
    target.iv_Left = Utils.castView(view, R.id.iv_Left, "field 'iv_Left'", ImageView.class);
    leftView = view;
    // ButterKnife's debouncing listener forwards each accepted click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTitleShare = Utils.findRequiredViewAsType(source, R.id.iv_title_share, "field 'ivTitleShare'", ImageView.class);
    target.tl_body_fat_tabs = Utils.findRequiredViewAsType(source, R.id.tl_body_fat_tabs, "field 'tl_body_fat_tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BodyFatDetailsActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_Left = null;
    target.tvTitle = null;
    target.ivTitleShare = null;
    target.tl_body_fat_tabs = null;
    target.viewPager = null;

    // Detaching the listener stops the arrow from keeping a reference to the activity through the
    // anonymous listener.
    leftView.setOnClickListener(null);
    leftView = null;
  }
}
