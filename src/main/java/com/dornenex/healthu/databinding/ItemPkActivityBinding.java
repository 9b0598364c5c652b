/*
 * Binds the item_pk_activity layout, a LinearLayout root, to typed fields for a level image, a
 * default LinearLayout, a name TextView and two TextViewCustomNum values. Both inflate overloads
 * inflate unattached and then call bind, which looks the five children up in a fixed order. The
 * first one not found ends the lookup and becomes the ID named in the thrown NullPointerException.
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
import com.dornenex.healthu.ui.widget.TextViewCustomNum;

public final class ItemPkActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLevelType;

  @NonNull
  public final LinearLayout llDefault;

  @NonNull
  public final TextViewCustomNum tvFatName;

  @NonNull
  public final TextViewCustomNum tvFatName2;

  @NonNull
  public final TextView tvName;

  private ItemPkActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLevelType,
      @NonNull LinearLayout llDefault, @NonNull TextViewCustomNum tvFatName,
      @NonNull TextViewCustomNum tvFatName2, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivLevelType = ivLevelType;
    this.llDefault = llDefault;
    this.tvFatName = tvFatName;
    this.tvFatName2 = tvFatName2;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPkActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPkActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the item root, so bind can search under it. When
    // attachToParent is true, the root is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_pk_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPkActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the first missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first miss, so only one missing ID is reported
    // even if several are absent.
    missingId: {
      id = R.id.iv_level_type;
      ImageView ivLevelType = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelType == null) {
        break missingId;
      }

      id = R.id.ll_default;
      LinearLayout llDefault = ViewBindings.findChildViewById(rootView, id);
      if (llDefault == null) {
        break missingId;
      }

      id = R.id.tv_fat_name;
      TextViewCustomNum tvFatName = ViewBindings.findChildViewById(rootView, id);
      if (tvFatName == null) {
        break missingId;
      }

      id = R.id.tv_fat_name2;
      TextViewCustomNum tvFatName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFatName2 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Only reached after all five views were found; the root is cast to LinearLayout, matching
      // the getRoot type.
      return new ItemPkActivityBinding((LinearLayout) rootView, ivLevelType, llDefault, tvFatName,
          tvFatName2, tvName);
    }
    // getResourceName turns the stored int into its full name. For example, if tv_fat_name2 is
    // missing after the first three lookups succeeded, the message ends with that ID's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
