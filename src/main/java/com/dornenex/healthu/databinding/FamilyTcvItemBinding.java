/*
 * Holds typed references to the views of the family_tcv_item layout. Both inflate methods build
 * the tree and pass its root to bind, which finds five children by id and hands them, with the
 * root, to the private constructor. bind can also be called on its own for a tree inflated
 * elsewhere.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

public final class FamilyTcvItemBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to RelativeLayout, so a root of any other type makes
   * bind throw ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFamilyIcon;

  @NonNull
  public final ImageView ivRcvFamilyItem;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final RelativeLayout rlFamilyRcvItem;

  @NonNull
  public final TextView tvFamilyName;

  private FamilyTcvItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivFamilyIcon,
      @NonNull ImageView ivRcvFamilyItem, @NonNull ImageView ivSex,
      @NonNull RelativeLayout rlFamilyRcvItem, @NonNull TextView tvFamilyName) {
    this.rootView = rootView;
    this.ivFamilyIcon = ivFamilyIcon;
    this.ivRcvFamilyItem = ivRcvFamilyItem;
    this.ivSex = ivSex;
    this.rlFamilyRcvItem = rlFamilyRcvItem;
    this.tvFamilyName = tvFamilyName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyTcvItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyTcvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than the parent, and addView
    // below does any attaching; when attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.family_tcv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyTcvItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first view not
    // found; for example, a tree without iv_sex runs three lookups, breaks with id equal to
    // R.id.iv_sex, and skips the last two.
    missingId: {
      id = R.id.iv_family_icon;
      ImageView ivFamilyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyIcon == null) {
        break missingId;
      }

      id = R.id.iv_rcv_family_item;
      ImageView ivRcvFamilyItem = ViewBindings.findChildViewById(rootView, id);
      if (ivRcvFamilyItem == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.rl_family_rcv_item;
      RelativeLayout rlFamilyRcvItem = ViewBindings.findChildViewById(rootView, id);
      if (rlFamilyRcvItem == null) {
        break missingId;
      }

      id = R.id.tv_family_Name;
      TextView tvFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyName == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view, so no field of the result is null.
      return new FamilyTcvItemBinding((RelativeLayout) rootView, ivFamilyIcon, ivRcvFamilyItem,
          ivSex, rlFamilyRcvItem, tvFamilyName);
    }
    // Gives a full name such as "com.dornenex.healthu:id/iv_sex" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
