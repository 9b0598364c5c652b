/*
 * Wraps R.layout.welcom_3, exposing its root LinearLayout through getRoot and its one required
 * image view as ivWel3. Inflation and binding are split: inflate creates the tree and optionally
 * attaches it, and bind checks that iv_wel_3 exists. bind throws NullPointerException with that
 * id's resource name when it does not.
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

public final class Welcom3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWel3;

  private Welcom3Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivWel3) {
    this.rootView = rootView;
    this.ivWel3 = ivWel3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Welcom3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Welcom3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With false the root is not attached yet; attachToParent true with a null parent then fails
    // at addView with NullPointerException.
    View root = inflater.inflate(R.layout.welcom_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Welcom3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_wel_3;
      ImageView ivWel3 = ViewBindings.findChildViewById(rootView, id);
      if (ivWel3 == null) {
        break missingId;
      }

      // Reached only after ivWel3 was found; the cast still needs a LinearLayout root or throws
      // ClassCastException.
      return new Welcom3Binding((LinearLayout) rootView, ivWel3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
