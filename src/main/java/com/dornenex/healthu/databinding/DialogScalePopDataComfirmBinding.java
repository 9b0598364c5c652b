/*
 * Binds the dialog_scale_pop_data_comfirm layout: a RelativeLayout root with a close image and a
 * RecyclerView. inflate creates the tree and bind resolves both children. It uses the same ivClose
 * and rcvMembers ID constants as DialogFloatingComfirmBinding, but it requires no tvOK or
 * viewBottom. So a tree that binds here may still fail in that class.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

public final class DialogScalePopDataComfirmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rcvMembers;

  private DialogScalePopDataComfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull RecyclerView rcvMembers) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rcvMembers = rcvMembers;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScalePopDataComfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach. The caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScalePopDataComfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false; the root is added by hand afterwards. A null parent with
    // attachToParent true makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_scale_pop_data_comfirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScalePopDataComfirmBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // With both children absent, the message names ivClose, since it is checked before
      // rcvMembers.
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rcvMembers;
      RecyclerView rcvMembers = ViewBindings.findChildViewById(rootView, id);
      if (rcvMembers == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws a ClassCastException here.
      return new DialogScalePopDataComfirmBinding((RelativeLayout) rootView, ivClose, rcvMembers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
