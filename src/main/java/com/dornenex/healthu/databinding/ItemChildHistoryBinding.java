/*
 * Exposes the children of the item_child_history layout, a RelativeLayout root holding an icon, an
 * inner LinearLayout, three TextViews and two plain Views, as typed public fields. inflate creates
 * the view tree and forwards it to bind. bind resolves the seven children by ID in sequence and
 * stops at the first missing one with a NullPointerException naming it; otherwise it passes
 * everything to the private constructor. The fields rootView and rlHistoryParentView end up as the
 * same object.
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

@SuppressWarnings("all")
public final class ItemChildHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout layoutItem;

  /**
   * Same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final RelativeLayout rlHistoryParentView;

  @NonNull
  public final TextView tvBMI;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMeasure;

  @NonNull
  public final View vItemBottom;

  @NonNull
  public final View viewItemChild;

  private ItemChildHistoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout layoutItem, @NonNull RelativeLayout rlHistoryParentView,
      @NonNull TextView tvBMI, @NonNull TextView tvCount, @NonNull TextView tvMeasure,
      @NonNull View vItemBottom, @NonNull View viewItemChild) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.layoutItem = layoutItem;
    this.rlHistoryParentView = rlHistoryParentView;
    this.tvBMI = tvBMI;
    this.tvCount = tvCount;
    this.tvMeasure = tvMeasure;
    this.vItemBottom = vItemBottom;
    this.viewItemChild = viewItemChild;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_child_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildHistoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message on a miss.
    int id;
    missingId: {
      id = R.id.iv_Icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layout_item;
      LinearLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so this view is taken from the root by a
      // cast and needs no null check. Its place between the lookups does not change the order in
      // which missing IDs are reported.
      RelativeLayout rlHistoryParentView = (RelativeLayout) rootView;

      id = R.id.tv_BMI;
      TextView tvBMI = ViewBindings.findChildViewById(rootView, id);
      if (tvBMI == null) {
        break missingId;
      }

      id = R.id.tv_Count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_Measure;
      TextView tvMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasure == null) {
        break missingId;
      }

      // vItemBottom and viewItemChild are typed as plain View, so any view class at those IDs is
      // accepted without a cast.
      id = R.id.vItemBottom;
      View vItemBottom = ViewBindings.findChildViewById(rootView, id);
      if (vItemBottom == null) {
        break missingId;
      }

      id = R.id.view_item_child;
      View viewItemChild = ViewBindings.findChildViewById(rootView, id);
      if (viewItemChild == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout has already thrown ClassCastException at the earlier
      // cast, before tv_BMI was searched, so this second cast cannot fail.
      return new ItemChildHistoryBinding((RelativeLayout) rootView, ivIcon, layoutItem,
          rlHistoryParentView, tvBMI, tvCount, tvMeasure, vItemBottom, viewItemChild);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
