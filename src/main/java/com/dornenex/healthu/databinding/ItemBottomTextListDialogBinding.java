/*
 * Binds the single TextView of the item_bottom_text_list_dialog layout, whose root is a
 * LinearLayout, so a list row can be inflated or bound and its text view reached directly. With
 * only one child to check, bind needs no labelled block. It tests the one lookup and throws a
 * NullPointerException naming dialog_item_tv when that view is absent.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

@SuppressWarnings("all")
public final class ItemBottomTextListDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogItemTv;

  private ItemBottomTextListDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogItemTv) {
    this.rootView = rootView;
    this.dialogItemTv = dialogItemTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomTextListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomTextListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so inflation can compute layout parameters; the root is attached by
    // addView afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_bottom_text_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomTextListDialogBinding bind(@NonNull View rootView) {
    TextView dialogItemTv = ViewBindings.findChildViewById(rootView, R.id.dialog_item_tv);
    if (dialogItemTv == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.dialog_item_tv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemBottomTextListDialogBinding((LinearLayout) rootView, dialogItemTv);
  }
}
