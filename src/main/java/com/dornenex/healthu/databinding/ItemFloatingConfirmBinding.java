/*
 * Gives typed access to the item_floating_confirm layout: an image, a text view, and the
 * LinearLayout root, which is also exposed as lyItem. Layouts enter through inflate or directly
 * through bind. bind looks up ivUserImg and then tvUser, and builds the binding only when both
 * exist; otherwise it throws a NullPointerException that names the missing ID.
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

@SuppressWarnings("all")
public final class ItemFloatingConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserImg;

  /**
   * Same object as rootView, so lyItem and getRoot() return one view.
   */
  @NonNull
  public final LinearLayout lyItem;

  @NonNull
  public final TextView tvUser;

  private ItemFloatingConfirmBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUserImg,
      @NonNull LinearLayout lyItem, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.ivUserImg = ivUserImg;
    this.lyItem = lyItem;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFloatingConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFloatingConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_floating_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFloatingConfirmBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message on a miss.
    int id;
    missingId: {
      id = R.id.ivUserImg;
      ImageView ivUserImg = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImg == null) {
        break missingId;
      }

      // Taken by casting the root rather than by lookup, since findChildViewById searches only the
      // root's descendants. A root that is not a LinearLayout throws ClassCastException here,
      // after ivUserImg has been found.
      LinearLayout lyItem = (LinearLayout) rootView;

      id = R.id.tvUser;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      return new ItemFloatingConfirmBinding((LinearLayout) rootView, ivUserImg, lyItem, tvUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
