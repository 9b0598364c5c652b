/*
 * Binds the dialog_net_loading layout: a LinearLayout root holding an ImageView and a TextView.
 * Both inflate overloads end in bind, which resolves the two children in order and returns a
 * binding whose final fields reference them. The R.id.tvHint constant is the same one
 * DialogLoadingBinding resolves, but each binding looks it up in its own inflated tree.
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

public final class DialogNetLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNetLoadingGif;

  @NonNull
  public final TextView tvHint;

  private DialogNetLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNetLoadingGif, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.ivNetLoadingGif = ivNetLoadingGif;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNetLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach. The returned root has no parent until the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNetLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false; the root is added by hand afterwards. A null parent with
    // attachToParent true makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_net_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNetLoadingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // With both children absent, the message names ivNetLoadingGif, since it is checked before
      // tvHint.
      id = R.id.ivNetLoadingGif;
      ImageView ivNetLoadingGif = ViewBindings.findChildViewById(rootView, id);
      if (ivNetLoadingGif == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException here.
      return new DialogNetLoadingBinding((LinearLayout) rootView, ivNetLoadingGif, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
