/*
 * Binds R.layout.activity_lauguagelist to its LinearLayout root, a RecyclerView and a plain View.
 * bind looks both up by id, rcv_binding first, and throws naming the first one it cannot find.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

public final class ActivityLauguagelistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvBinding;

  /**
   * Typed as plain View, so any view class carrying the vItemBottom id binds without a cast
   * failure.
   */
  @NonNull
  public final View vItemBottom;

  private ActivityLauguagelistBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvBinding, @NonNull View vItemBottom) {
    this.rootView = rootView;
    this.rcvBinding = rcvBinding;
    this.vItemBottom = vItemBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLauguagelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLauguagelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout's own root; the parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_lauguagelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLauguagelistBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // If rcv_binding is absent, id stays at R.id.rcv_binding, vItemBottom is never searched, and
      // the exception names rcv_binding.
      id = R.id.rcv_binding;
      RecyclerView rcvBinding = ViewBindings.findChildViewById(rootView, id);
      if (rcvBinding == null) {
        break missingId;
      }

      id = R.id.vItemBottom;
      View vItemBottom = ViewBindings.findChildViewById(rootView, id);
      if (vItemBottom == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityLauguagelistBinding((LinearLayout) rootView, rcvBinding, vItemBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
