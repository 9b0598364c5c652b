/*
 * Binds the dialog_floating_comfirm layout: a RelativeLayout root with a close image, a
 * RecyclerView, an OK text and a plain View. Both inflate overloads delegate to bind. bind
 * resolves the four children in order and stops at the first absent one. bind sets no adapter on
 * the RecyclerView, so whoever shows the dialog must supply one before any member rows appear.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

public final class DialogFloatingComfirmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rcvMembers;

  @NonNull
  public final TextView tvOK;

  /**
   * Typed only as View, so callers get no widget-specific methods. It is still required: if it is
   * absent, bind fails like it would for any other child.
   */
  @NonNull
  public final View viewBottom;

  private DialogFloatingComfirmBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rcvMembers, @NonNull TextView tvOK, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rcvMembers = rcvMembers;
    this.tvOK = tvOK;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFloatingComfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach. The caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFloatingComfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false; the root is added by hand afterwards. A null parent with
    // attachToParent true makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_floating_comfirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFloatingComfirmBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // If both ivClose and viewBottom are absent, the error names ivClose, because it is checked
      // first.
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

      id = R.id.tvOK;
      TextView tvOK = ViewBindings.findChildViewById(rootView, id);
      if (tvOK == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root. Any other root type throws a ClassCastException
      // after all lookups succeed.
      return new DialogFloatingComfirmBinding((RelativeLayout) rootView, ivClose, rcvMembers, tvOK,
          viewBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
