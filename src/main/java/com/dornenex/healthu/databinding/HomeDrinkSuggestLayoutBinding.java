/*
 * Binds home_drink_suggest_layout, which has no required child views. bind only checks the root
 * and casts it, so the holder offers nothing beyond getRoot.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dornenex.healthu.R;

public final class HomeDrinkSuggestLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HomeDrinkSuggestLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDrinkSuggestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDrinkSuggestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_drink_suggest_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDrinkSuggestLayoutBinding bind(@NonNull View rootView) {
    // There are no child lookups that would dereference rootView, so null is rejected explicitly.
    // Without this check, a null would pass the cast and produce a binding whose @NonNull root is
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any View that is not a LinearLayout throws ClassCastException here.
    return new HomeDrinkSuggestLayoutBinding((LinearLayout) rootView);
  }
}
