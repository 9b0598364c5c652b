/*
 * Inflates or binds the adapter_body_data_item_layout view tree and keeps typed references to its
 * root ConstraintLayout, two ImageViews and three TextViews, so callers can skip repeated id
 * lookups. Both inflate overloads end in bind. bind is the only caller of the private constructor,
 * so every instance has all references set. bind checks the children in a fixed order and throws
 * on the first one it cannot find. The root also serves as mItemCL, so getRoot and mItemCL return
 * the same object.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

public final class AdapterBodyDataItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivLevelType;

  @NonNull
  public final ConstraintLayout mItemCL;

  @NonNull
  public final TextView tvFatKey;

  @NonNull
  public final TextView tvFatName;

  @NonNull
  public final TextView tvFatUnit;

  private AdapterBodyDataItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLevel, @NonNull ImageView ivLevelType,
      @NonNull ConstraintLayout mItemCL, @NonNull TextView tvFatKey, @NonNull TextView tvFatName,
      @NonNull TextView tvFatUnit) {
    this.rootView = rootView;
    this.ivLevel = ivLevel;
    this.ivLevelType = ivLevelType;
    this.mItemCL = mItemCL;
    this.tvFatKey = tvFatKey;
    this.tvFatName = tvFatName;
    this.tvFatUnit = tvFatUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBodyDataItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBodyDataItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater take layout params from the
    // parent without adding the view, so bind always receives the layout's own root. When
    // attachToParent is true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.adapter_body_data_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBodyDataItemLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_level_type;
      ImageView ivLevelType = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelType == null) {
        break missingId;
      }

      // mItemCL is the root itself, not a child, so no id is set here. A root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      ConstraintLayout mItemCL = (ConstraintLayout) rootView;

      id = R.id.tv_fat_key;
      TextView tvFatKey = ViewBindings.findChildViewById(rootView, id);
      if (tvFatKey == null) {
        break missingId;
      }

      id = R.id.tv_fat_name;
      TextView tvFatName = ViewBindings.findChildViewById(rootView, id);
      if (tvFatName == null) {
        break missingId;
      }

      id = R.id.tv_fat_unit;
      TextView tvFatUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvFatUnit == null) {
        break missingId;
      }

      return new AdapterBodyDataItemLayoutBinding((ConstraintLayout) rootView, ivLevel,
          ivLevelType, mItemCL, tvFatKey, tvFatName, tvFatUnit);
    }
    // id still holds the last id tried, so only the first missing view is named. If tv_fat_key and
    // tv_fat_unit are both absent, the message names tv_fat_key in getResourceName's
    // package:id/tv_fat_key form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
