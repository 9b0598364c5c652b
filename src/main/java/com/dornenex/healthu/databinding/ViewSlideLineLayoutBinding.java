/*
 * Binds the view_slide_line_layout layout: a RelativeLayout root holding two LinearLayouts, a
 * LinearProgressView from the app's widget package and an ImageView. The inflate methods produce
 * the root and hand it to bind, which finds the four children in a fixed order and stores them
 * with the root in final fields. A missing child or a root of another type makes bind throw
 * instead of returning a partly filled object.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;
import com.dornenex.healthu.ui.widget.LinearProgressView;

public final class ViewSlideLineLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bmiNameLayout;

  @NonNull
  public final LinearLayout bmiValueLayout;

  @NonNull
  public final LinearProgressView linearProgressView;

  @NonNull
  public final ImageView thumbImage;

  private ViewSlideLineLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bmiNameLayout, @NonNull LinearLayout bmiValueLayout,
      @NonNull LinearProgressView linearProgressView, @NonNull ImageView thumbImage) {
    this.rootView = rootView;
    this.bmiNameLayout = bmiNameLayout;
    this.bmiValueLayout = bmiValueLayout;
    this.linearProgressView = linearProgressView;
    this.thumbImage = thumbImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSlideLineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; addView does the attaching and needs
   * a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ViewSlideLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_slide_line_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is bmiNameLayout, bmiValueLayout, linearProgressView, thumbImage. With the first
   * two present and linearProgressView absent, thumbImage is never searched for, and the message
   * ends with id/linearProgressView.
   */
  @NonNull
  public static ViewSlideLineLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bmiNameLayout;
      LinearLayout bmiNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (bmiNameLayout == null) {
        break missingId;
      }

      id = R.id.bmiValueLayout;
      LinearLayout bmiValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (bmiValueLayout == null) {
        break missingId;
      }

      id = R.id.linearProgressView;
      // The lookup is generic over the target type, so a view with this id but of another class
      // fails with ClassCastException here rather than with the missing-view exception.
      LinearProgressView linearProgressView = ViewBindings.findChildViewById(rootView, id);
      if (linearProgressView == null) {
        break missingId;
      }

      id = R.id.thumbImage;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      return new ViewSlideLineLayoutBinding((RelativeLayout) rootView, bmiNameLayout,
          bmiValueLayout, linearProgressView, thumbImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
