/*
 * Binds the togglebutton layout, a LinearLayout root holding one ToggleButton named tbGoolefit.
 * The inflate methods read the layout and pass its root to bind, which stores both references in
 * final fields.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

public final class TogglebuttonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToggleButton tbGoolefit;

  private TogglebuttonBinding(@NonNull LinearLayout rootView, @NonNull ToggleButton tbGoolefit) {
    this.rootView = rootView;
    this.tbGoolefit = tbGoolefit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument inflate with a null parent, so the root is built without
   * layout params from any container.
   */
  @NonNull
  public static TogglebuttonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws at addView; with false, a given parent only
   * supplies layout params to the inflater.
   */
  @NonNull
  public static TogglebuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.togglebutton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TogglebuttonBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // There is one required child, so the exception, if thrown, always names tb_goolefit; a root
    // that is not a LinearLayout fails the cast instead.
    missingId: {
      id = R.id.tb_goolefit;
      ToggleButton tbGoolefit = ViewBindings.findChildViewById(rootView, id);
      if (tbGoolefit == null) {
        break missingId;
      }

      return new TogglebuttonBinding((LinearLayout) rootView, tbGoolefit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
