/*
 * Binds the body details layout: a LinearLayout root holding a TabLayout and a ViewPager, resolved
 * by bind in that order. Either both are found and a holder is returned, or the first absent one
 * is named in a NullPointerException.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dornenex.healthu.R;

public final class ActivityBodyDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tlBodyFatTabs;

  @NonNull
  public final ViewPager viewPager;

  private ActivityBodyDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tlBodyFatTabs, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tlBodyFatTabs = tlBodyFatTabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBodyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBodyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_body_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBodyDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tl_body_fat_tabs;
      // TabLayout comes from the Material Components library; the view with this id must be a
      // TabLayout or subclass for the assignment to succeed.
      TabLayout tlBodyFatTabs = ViewBindings.findChildViewById(rootView, id);
      if (tlBodyFatTabs == null) {
        break missingId;
      }

      // Reached only after the tab layout was found, so an error naming viewPager means the tabs
      // exist but the pager does not.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityBodyDetailsBinding((LinearLayout) rootView, tlBodyFatTabs, viewPager);
    }
    // If the root is not a ViewGroup, no child can be found and the first id, tl_body_fat_tabs, is
    // the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
