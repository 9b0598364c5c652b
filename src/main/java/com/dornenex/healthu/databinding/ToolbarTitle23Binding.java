/*
 * Binds the toolbar_title23 layout, whose root is a FrameLayout holding an androidx Toolbar, two
 * TextViews and a ProgressBar. Inflation ends in bind, which resolves app_toolbar,
 * app_toolbar_menu, app_toolbar_progress and app_toolbar_title in that order and stops at the
 * first that is missing. appToolbarLayout is not searched for: it is the root itself, so it and
 * getRoot() are the same FrameLayout.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

public final class ToolbarTitle23Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Toolbar appToolbar;

  @NonNull
  public final FrameLayout appToolbarLayout;

  @NonNull
  public final TextView appToolbarMenu;

  @NonNull
  public final ProgressBar appToolbarProgress;

  @NonNull
  public final TextView appToolbarTitle;

  /**
   * rootView and appToolbarLayout receive the same object from bind.
   */
  private ToolbarTitle23Binding(@NonNull FrameLayout rootView, @NonNull Toolbar appToolbar,
      @NonNull FrameLayout appToolbarLayout, @NonNull TextView appToolbarMenu,
      @NonNull ProgressBar appToolbarProgress, @NonNull TextView appToolbarTitle) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.appToolbarLayout = appToolbarLayout;
    this.appToolbarMenu = appToolbarMenu;
    this.appToolbarProgress = appToolbarProgress;
    this.appToolbarTitle = appToolbarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTitle23Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is left to addView rather than the inflater; a null parent with attachToParent true
   * throws there.
   */
  @NonNull
  public static ToolbarTitle23Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_title23, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarTitle23Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.app_toolbar;
      Toolbar appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      // The root is cast once app_toolbar is found; a root of another type throws
      // ClassCastException here, before the menu, progress and title lookups.
      FrameLayout appToolbarLayout = (FrameLayout) rootView;

      id = R.id.app_toolbar_menu;
      TextView appToolbarMenu = ViewBindings.findChildViewById(rootView, id);
      if (appToolbarMenu == null) {
        break missingId;
      }

      id = R.id.app_toolbar_progress;
      ProgressBar appToolbarProgress = ViewBindings.findChildViewById(rootView, id);
      if (appToolbarProgress == null) {
        break missingId;
      }

      // If the toolbar, menu and progress views are found but app_toolbar_title is not, id still
      // holds R.id.app_toolbar_title when the block breaks, and the message ends with
      // id/app_toolbar_title.
      id = R.id.app_toolbar_title;
      TextView appToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (appToolbarTitle == null) {
        break missingId;
      }

      return new ToolbarTitle23Binding((FrameLayout) rootView, appToolbar, appToolbarLayout,
          appToolbarMenu, appToolbarProgress, appToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
