/*
 * Holds typed references to the check box and two text views of the item_adore_rcv2 layout, whose
 * root is a RelativeLayout. Callers either inflate the layout through one of the inflate methods
 * or pass an already inflated view to bind, and both routes end in bind. bind finds each child by
 * ID and hands them to the private constructor. A missing child ends the lookup with a
 * NullPointerException naming that ID, so a returned binding always has every field set.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

@SuppressWarnings("all")
public final class ItemAdoreRcv2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbAdore;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvUnit;

  private ItemAdoreRcv2Binding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbAdore,
      @NonNull TextView tvDate, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.cbAdore = cbAdore;
    this.tvDate = tvDate;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdoreRcv2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdoreRcv2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attachToParent false, so the parent only supplies layout
    // parameters. Attaching is done separately below, which requires parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_adore_rcv2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdoreRcv2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message on a miss.
    int id;
    missingId: {
      id = R.id.cb_adore;
      CheckBox cbAdore = ViewBindings.findChildViewById(rootView, id);
      if (cbAdore == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      return new ItemAdoreRcv2Binding((RelativeLayout) rootView, cbAdore, tvDate, tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
