/*
 * Binds activity_googlefit: a LinearLayout root holding the LinearLayout tbGoolefit and the
 * TextView tbGoolefitTextview. The inflate overloads pass the inflated root to bind. bind looks up
 * the two ids in order and throws a NullPointerException naming the first one missing. Otherwise
 * it builds the binding.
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

public final class ActivityGooglefitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tbGoolefit;

  @NonNull
  public final TextView tbGoolefitTextview;

  /**
   * Private, so both references are guaranteed by bind to be found before construction.
   */
  private ActivityGooglefitBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tbGoolefit, @NonNull TextView tbGoolefitTextview) {
    this.rootView = rootView;
    this.tbGoolefit = tbGoolefit;
    this.tbGoolefitTextview = tbGoolefitTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGooglefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGooglefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned; attaching with a null parent would fail
    // at addView.
    View root = inflater.inflate(R.layout.activity_googlefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGooglefitBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      id = R.id.tb_goolefit;
      // Checked first, so if both views were absent the message names tb_goolefit.
      LinearLayout tbGoolefit = ViewBindings.findChildViewById(rootView, id);
      if (tbGoolefit == null) {
        break missingId;
      }

      id = R.id.tb_goolefit_textview;
      // Reached only after tbGoolefit was found; id now holds this view's id for the error path.
      TextView tbGoolefitTextview = ViewBindings.findChildViewById(rootView, id);
      if (tbGoolefitTextview == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a different root type throws ClassCastException.
      return new ActivityGooglefitBinding((LinearLayout) rootView, tbGoolefit, tbGoolefitTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
