/*
 * Wraps an inflated item_maininterfaceedit layout, whose root is a RelativeLayout, and exposes its
 * child views as typed final fields. Both inflate overloads inflate the layout unattached and hand
 * the root to bind. bind looks up each child by ID, stops at the first one missing and throws with
 * that ID's resource name. A binding is therefore built only once every required view has been
 * found, so callers can use the fields without null checks.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

public final class ItemMaininterfaceeditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivReduce;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llMenuNormal;

  /**
   * This is not a separate child: bind fills it with the same RelativeLayout object as the root,
   * so it and getRoot() refer to one view.
   */
  @NonNull
  public final RelativeLayout mItemRL;

  @NonNull
  public final TextView tvDisplayed;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vItemBottom;

  private ItemMaininterfaceeditBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivReduce, @NonNull LinearLayout layoutItem, @NonNull LinearLayout ll,
      @NonNull LinearLayout llMenuNormal, @NonNull RelativeLayout mItemRL,
      @NonNull TextView tvDisplayed, @NonNull TextView tvName, @NonNull View vItemBottom) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivReduce = ivReduce;
    this.layoutItem = layoutItem;
    this.ll = ll;
    this.llMenuNormal = llMenuNormal;
    this.mItemRL = mItemRL;
    this.tvDisplayed = tvDisplayed;
    this.tvName = tvName;
    this.vItemBottom = vItemBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaininterfaceeditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaininterfaceeditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asks to attach, so the returned view
    // is the layout's own root rather than the parent, which is what bind must search under; the
    // parent still supplies layout params. Attaching is then done by addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_maininterfaceedit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaininterfaceeditBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_Icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_reduce;
      ImageView ivReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivReduce == null) {
        break missingId;
      }

      id = R.id.layout_item;
      LinearLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_MenuNormal;
      LinearLayout llMenuNormal = ViewBindings.findChildViewById(rootView, id);
      if (llMenuNormal == null) {
        break missingId;
      }

      // The root itself is taken as this view, so no lookup or ID update happens here. If the root
      // is not a RelativeLayout, the cast throws ClassCastException rather than the missing-view
      // exception.
      RelativeLayout mItemRL = (RelativeLayout) rootView;

      id = R.id.tv_Displayed;
      TextView tvDisplayed = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayed == null) {
        break missingId;
      }

      id = R.id.tv_Name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vItemBottom;
      View vItemBottom = ViewBindings.findChildViewById(rootView, id);
      if (vItemBottom == null) {
        break missingId;
      }

      return new ItemMaininterfaceeditBinding((RelativeLayout) rootView, ivIcon, ivReduce,
          layoutItem, ll, llMenuNormal, mItemRL, tvDisplayed, tvName, vItemBottom);
    }
    // Reached only through a break, so id holds the ID assigned just before the failed lookup. For
    // example, if iv_reduce is absent after ivIcon was found, id was last set to R.id.iv_reduce
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
