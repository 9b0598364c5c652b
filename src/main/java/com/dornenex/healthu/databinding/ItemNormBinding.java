/*
 * Binds the item_norm layout, a LinearLayout root with title, unit and value views, to typed
 * fields; the value view is the app's TextViewCustomNum rather than a plain TextView. inflate
 * creates the root unattached, optionally adds it to the parent, and passes it to bind. bind
 * resolves the three children in order and throws, naming the first missing ID.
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
import com.dornenex.healthu.ui.widget.TextViewCustomNum;

public final class ItemNormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView normItemIdTitle;

  @NonNull
  public final TextView normItemIdUnit;

  @NonNull
  public final TextViewCustomNum normItemIdValue;

  private ItemNormBinding(@NonNull LinearLayout rootView, @NonNull TextView normItemIdTitle,
      @NonNull TextView normItemIdUnit, @NonNull TextViewCustomNum normItemIdValue) {
    this.rootView = rootView;
    this.normItemIdTitle = normItemIdTitle;
    this.normItemIdUnit = normItemIdUnit;
    this.normItemIdValue = normItemIdValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is always told not to attach, so that it returns the item root itself. Adding the
    // root to the parent afterwards needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_norm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNormBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.norm_item_id_title;
      TextView normItemIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (normItemIdTitle == null) {
        break missingId;
      }

      id = R.id.norm_item_id_unit;
      TextView normItemIdUnit = ViewBindings.findChildViewById(rootView, id);
      if (normItemIdUnit == null) {
        break missingId;
      }

      id = R.id.norm_item_id_value;
      // findChildViewById returns the found view typed to the assignment target. A view with this
      // ID that is not a TextViewCustomNum therefore fails here with ClassCastException instead of
      // the missing-view message.
      TextViewCustomNum normItemIdValue = ViewBindings.findChildViewById(rootView, id);
      if (normItemIdValue == null) {
        break missingId;
      }

      return new ItemNormBinding((LinearLayout) rootView, normItemIdTitle, normItemIdUnit,
          normItemIdValue);
    }
    // For instance, if norm_item_id_unit is missing, id was last set to that ID, so its full
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
