/*
 * Wires the item_home_rcv layout to typed fields, including the custom HomePagerDrinkView,
 * HomePagerOtherView and TextViewCustomNum children. The two inflate overloads differ only in
 * whether a parent is given; both end in bind, which resolves the ten ids in turn. The first id
 * that resolves to nothing stops bind and is named in a NullPointerException, so a binding object
 * exists only when every field has a view. getRoot returns the LinearLayout that bind was called
 * with.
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
import com.dornenex.healthu.business.home.view.HomePagerDrinkView;
import com.dornenex.healthu.business.home.view.HomePagerOtherView;
import com.dornenex.healthu.ui.widget.TextViewCustomNum;

@SuppressWarnings("unused")
public final class ItemHomeRcvBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayout before storing it here, so a layout whose root is
   * another type fails at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HomePagerDrinkView drinkView;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivLevelType;

  @NonNull
  public final LinearLayout llDefault;

  @NonNull
  public final HomePagerOtherView otherView;

  @NonNull
  public final TextView tvCompare;

  @NonNull
  public final ImageView tvCompareCover;

  @NonNull
  public final TextViewCustomNum tvFatKey;

  @NonNull
  public final TextView tvFatName;

  @NonNull
  public final TextView tvFatUnit;

  private ItemHomeRcvBinding(@NonNull LinearLayout rootView, @NonNull HomePagerDrinkView drinkView,
      @NonNull ImageView ivLevel, @NonNull ImageView ivLevelType, @NonNull LinearLayout llDefault,
      @NonNull HomePagerOtherView otherView, @NonNull TextView tvCompare,
      @NonNull ImageView tvCompareCover, @NonNull TextViewCustomNum tvFatKey,
      @NonNull TextView tvFatName, @NonNull TextView tvFatUnit) {
    this.rootView = rootView;
    this.drinkView = drinkView;
    this.ivLevel = ivLevel;
    this.ivLevelType = ivLevelType;
    this.llDefault = llDefault;
    this.otherView = otherView;
    this.tvCompare = tvCompare;
    this.tvCompareCover = tvCompareCover;
    this.tvFatKey = tvFatKey;
    this.tvFatName = tvFatName;
    this.tvFatUnit = tvFatUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRcvBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the result has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRcvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root, not the parent, is what lets bind search the right tree; when
    // attachToParent is true the parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_home_rcv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRcvBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the exception can name the missing view.
    int id;
    // The label gives every failed lookup one shared exit, where id still holds the id that
    // failed.
    missingId: {
      id = R.id.drinkView;
      // The local's declared type is the generic type findChildViewById returns; a view with this
      // id but a different class fails with a ClassCastException on assignment instead of being
      // treated as missing.
      HomePagerDrinkView drinkView = ViewBindings.findChildViewById(rootView, id);
      if (drinkView == null) {
        break missingId;
      }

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

      id = R.id.ll_default;
      LinearLayout llDefault = ViewBindings.findChildViewById(rootView, id);
      if (llDefault == null) {
        break missingId;
      }

      id = R.id.otherView;
      HomePagerOtherView otherView = ViewBindings.findChildViewById(rootView, id);
      if (otherView == null) {
        break missingId;
      }

      id = R.id.tv_compare;
      TextView tvCompare = ViewBindings.findChildViewById(rootView, id);
      if (tvCompare == null) {
        break missingId;
      }

      id = R.id.tv_compare_cover;
      ImageView tvCompareCover = ViewBindings.findChildViewById(rootView, id);
      if (tvCompareCover == null) {
        break missingId;
      }

      id = R.id.tv_fat_key;
      TextViewCustomNum tvFatKey = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only after all ten lookups return non-null; the argument order must match the
      // constructor's parameters, since several share a type and a swap would still compile.
      return new ItemHomeRcvBinding((LinearLayout) rootView, drinkView, ivLevel, ivLevelType,
          llDefault, otherView, tvCompare, tvCompareCover, tvFatKey, tvFatName, tvFatUnit);
    }
    // For example, if every view but tv_fat_unit is present, the thrown message ends with that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
