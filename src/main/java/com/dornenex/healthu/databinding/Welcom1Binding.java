/*
 * Binds the single required image view of R.layout.welcom_1 to ivWel1, with the root LinearLayout
 * returned by getRoot. Either inflate overload inflates without attaching, adds the root to parent
 * only when asked, then hands it to bind. bind throws NullPointerException naming iv_wel_1 if that
 * view is absent.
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

public final class Welcom1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWel1;

  private Welcom1Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivWel1) {
    this.rootView = rootView;
    this.ivWel1 = ivWel1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Welcom1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Welcom1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps attaching under this method's control, so a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.welcom_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Welcom1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_wel_1;
      ImageView ivWel1 = ViewBindings.findChildViewById(rootView, id);
      if (ivWel1 == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown instead of the missing-id message.
      return new Welcom1Binding((LinearLayout) rootView, ivWel1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
