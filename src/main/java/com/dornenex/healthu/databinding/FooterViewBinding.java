/*
 * Holds typed references to the footer_view tree, with the same fields and lookups as
 * FooterView2Binding. bind searches only for iv_userAdd and reuses the root as llAdd, so llAdd and
 * getRoot() are one object.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

public final class FooterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserAdd;

  @NonNull
  public final LinearLayout llAdd;

  private FooterViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUserAdd,
      @NonNull LinearLayout llAdd) {
    this.rootView = rootView;
    this.ivUserAdd = ivUserAdd;
    this.llAdd = llAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added by addView below, not by inflate, so the returned root is the layout's
    // own; a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.iv_userAdd;
      ImageView ivUserAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAdd == null) {
        break missingId;
      }

      // llAdd needs no search since it is the root; a root that is not a LinearLayout fails this
      // cast with ClassCastException.
      LinearLayout llAdd = (LinearLayout) rootView;

      return new FooterViewBinding((LinearLayout) rootView, ivUserAdd, llAdd);
    }
    // Only iv_userAdd can be missing here, so id always holds that value when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
