/*
 * Binds item_lauguage_list: a LinearLayout root with a FrameLayout held in llItem, a TextView in
 * tvName and an ImageView in tvUnAndbiding. inflate builds the tree, then bind looks up the three
 * ids in order and throws a NullPointerException naming the first one absent. The private
 * constructor is reached only through bind, so every public field refers to a view.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

@SuppressWarnings("unused")
public final class ItemLauguageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout llItem;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView tvUnAndbiding;

  private ItemLauguageListBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout llItem,
      @NonNull TextView tvName, @NonNull ImageView tvUnAndbiding) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.tvName = tvName;
    this.tvUnAndbiding = tvUnAndbiding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLauguageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLauguageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so root is the layout's own root; when attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.item_lauguage_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLauguageListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the exception can name the missing view.
    int id;
    // Each id is set before its lookup, so a break leaves the failing id for the message below.
    missingId: {
      id = R.id.ll_item;
      // llItem is declared as a FrameLayout, so a view with this id of another class throws a
      // ClassCastException on assignment.
      FrameLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tv_Name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_unAndbiding;
      ImageView tvUnAndbiding = ViewBindings.findChildViewById(rootView, id);
      if (tvUnAndbiding == null) {
        break missingId;
      }

      // Reached only when all three lookups return views; the root cast requires a LinearLayout.
      return new ItemLauguageListBinding((LinearLayout) rootView, llItem, tvName, tvUnAndbiding);
    }
    // If tv_Name is absent, ll_item has already been found and the message names tv_Name's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
