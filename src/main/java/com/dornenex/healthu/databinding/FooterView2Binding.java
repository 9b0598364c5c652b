/*
 * Holds typed references to the footer_view_2 view tree. inflate builds the tree, and bind
 * searches for only one child, iv_userAdd. llAdd is set to the root itself, so llAdd and getRoot()
 * return the same LinearLayout.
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

public final class FooterView2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserAdd;

  @NonNull
  public final LinearLayout llAdd;

  private FooterView2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivUserAdd,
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
  public static FooterView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by inflate, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.footer_view_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterView2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.iv_userAdd;
      ImageView ivUserAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAdd == null) {
        break missingId;
      }

      // No lookup is made for llAdd because it is the root itself; only the cast can fail here,
      // with ClassCastException when the root is not a LinearLayout.
      LinearLayout llAdd = (LinearLayout) rootView;

      return new FooterView2Binding((LinearLayout) rootView, ivUserAdd, llAdd);
    }
    // Reached only when iv_userAdd was not found, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
