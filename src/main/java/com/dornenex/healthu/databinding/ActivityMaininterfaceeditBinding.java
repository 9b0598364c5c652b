/*
 * Holds typed references to the views of the activity_maininterfaceedit layout, including a
 * swipe-capable list from the com.yanzhenjie.recyclerview library. inflate produces the tree and
 * bind requires five ids under a LinearLayout root, throwing with the first missing id's name.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityMaininterfaceeditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  /**
   * Must be declared in the layout as SwipeRecyclerView or a subclass. Otherwise the typed
   * assignment in bind throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final SwipeRecyclerView rcvBinding;

  @NonNull
  public final TextView tvTabEt;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vItemBottom;

  private ActivityMaininterfaceeditBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLeft, @NonNull SwipeRecyclerView rcvBinding, @NonNull TextView tvTabEt,
      @NonNull TextView tvTitle, @NonNull View vItemBottom) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.rcvBinding = rcvBinding;
    this.tvTabEt = tvTabEt;
    this.tvTitle = tvTitle;
    this.vItemBottom = vItemBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaininterfaceeditBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaininterfaceeditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches manually if asked. This keeps the returned root equal to
    // the layout's own root, so bind can cast it to LinearLayout.
    View root = inflater.inflate(R.layout.activity_maininterfaceedit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaininterfaceeditBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    // Lookups run in the order iv_Left, rcv_binding, tv_tab_et, tv_title, vItemBottom. The first
    // null among them stops the block with id still set to it.
    missingId: {
      id = R.id.iv_Left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.rcv_binding;
      SwipeRecyclerView rcvBinding = ViewBindings.findChildViewById(rootView, id);
      if (rcvBinding == null) {
        break missingId;
      }

      id = R.id.tv_tab_et;
      TextView tvTabEt = ViewBindings.findChildViewById(rootView, id);
      if (tvTabEt == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vItemBottom;
      View vItemBottom = ViewBindings.findChildViewById(rootView, id);
      if (vItemBottom == null) {
        break missingId;
      }

      // Every one of the five references is non-null here.
      return new ActivityMaininterfaceeditBinding((LinearLayout) rootView, ivLeft, rcvBinding,
          tvTabEt, tvTitle, vItemBottom);
    }
    // The name comes from the resources of the root view's context. An id unknown to them raises
    // Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
