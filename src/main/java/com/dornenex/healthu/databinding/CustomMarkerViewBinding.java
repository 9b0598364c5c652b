/*
 * Turns the custom_marker_view resource into a typed binding. Its LinearLayout root is exposed
 * twice, through getRoot() and as rlMarkerView, alongside two TextViews. inflate builds the tree
 * and passes its root to bind, which casts the root and then looks up tvContent and tvDate in that
 * order.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

public final class CustomMarkerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rlMarkerView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  private CustomMarkerViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rlMarkerView, @NonNull TextView tvContent, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.rlMarkerView = rlMarkerView;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is done by addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_marker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMarkerViewBinding bind(@NonNull View rootView) {
    // The root view itself is the marker layout.
    LinearLayout rlMarkerView = (LinearLayout) rootView;

    // A missing view breaks out of the block with its ID left in id.
    int id;
    // The root is cast before this block runs. A root that is not a LinearLayout therefore throws
    // ClassCastException before either TextView is searched, not the missing-view exception.
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // rootView and rlMarkerView are the same object, so changes made through getRoot() and
      // through rlMarkerView act on one view.
      return new CustomMarkerViewBinding((LinearLayout) rootView, rlMarkerView, tvContent, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
