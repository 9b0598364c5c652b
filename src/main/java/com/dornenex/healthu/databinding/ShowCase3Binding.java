/*
 * Wraps the show_case3 layout, whose root is a LinearLayout holding two TextViews, and gives typed
 * access to them. Callers either inflate through one of the inflate methods, which both end in
 * bind, or pass an already inflated view straight to bind. bind fills every field once through the
 * private constructor, so the object keeps fixed references and never looks views up again.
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

public final class ShowCase3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fancy3IdOk;

  @NonNull
  public final TextView fancy3IdText;

  private ShowCase3Binding(@NonNull LinearLayout rootView, @NonNull TextView fancy3IdOk,
      @NonNull TextView fancy3IdText) {
    this.rootView = rootView;
    this.fancy3IdOk = fancy3IdOk;
    this.fancy3IdText = fancy3IdText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from any
   * container.
   */
  @NonNull
  public static ShowCase3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only for layout params, and attaching is left to addView;
   * when attachToParent is true the parent must not be null, or addView throws.
   */
  @NonNull
  public static ShowCase3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.show_case3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up fancy_3_id_ok, then fancy_3_id_text. If fancy_3_id_ok is found but fancy_3_id_text is
   * not, id still holds R.id.fancy_3_id_text when the block ends, so the message names that view.
   * The root must be a LinearLayout or the cast throws.
   */
  @NonNull
  public static ShowCase3Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.fancy_3_id_ok;
      TextView fancy3IdOk = ViewBindings.findChildViewById(rootView, id);
      if (fancy3IdOk == null) {
        break missingId;
      }

      id = R.id.fancy_3_id_text;
      TextView fancy3IdText = ViewBindings.findChildViewById(rootView, id);
      if (fancy3IdText == null) {
        break missingId;
      }

      return new ShowCase3Binding((LinearLayout) rootView, fancy3IdOk, fancy3IdText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
