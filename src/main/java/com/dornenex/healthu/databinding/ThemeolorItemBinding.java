/*
 * Binds the themeolor_item layout: a LinearLayout root holding one ImageView, ivThemeColor. Both
 * inflate methods end in bind, and bind fills the two final fields once, so the view references
 * never change afterward.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

public final class ThemeolorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivThemeColor;

  private ThemeolorItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivThemeColor) {
    this.rootView = rootView;
    this.ivThemeColor = ivThemeColor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeolorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater give the root layout params from it, while attaching is left
   * to the addView call; attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static ThemeolorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.themeolor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeolorItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // There is only one lookup, so any missing-view failure names ivThemeColor; on the success
    // path the cast also requires the root to be a LinearLayout.
    missingId: {
      id = R.id.ivThemeColor;
      ImageView ivThemeColor = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeColor == null) {
        break missingId;
      }

      return new ThemeolorItemBinding((LinearLayout) rootView, ivThemeColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
