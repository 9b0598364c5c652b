/*
 * Gives typed access to the record_item_header layout, whose LinearLayout root holds one TextView
 * found by id. bind does that single lookup and throws if it fails. Otherwise it returns a binding
 * in which the root appears both as rootView and as recordItemHeaderLayout.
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

public final class RecordItemHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemHeaderIdCalendar;

  /**
   * Same object as rootView, filled by a cast of the root and not by an id lookup.
   */
  @NonNull
  public final LinearLayout recordItemHeaderLayout;

  private RecordItemHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemHeaderIdCalendar, @NonNull LinearLayout recordItemHeaderLayout) {
    this.rootView = rootView;
    this.itemHeaderIdCalendar = itemHeaderIdCalendar;
    this.recordItemHeaderLayout = recordItemHeaderLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; addView below needs it to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.record_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordItemHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This is the only lookup, so item_header_id_calendar is the only id the error message can
      // ever name.
      id = R.id.item_header_id_calendar;
      TextView itemHeaderIdCalendar = ViewBindings.findChildViewById(rootView, id);
      if (itemHeaderIdCalendar == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a missing TextView is reported before a root of the
      // wrong type would throw ClassCastException.
      LinearLayout recordItemHeaderLayout = (LinearLayout) rootView;
      return new RecordItemHeaderBinding((LinearLayout) rootView, itemHeaderIdCalendar,
          recordItemHeaderLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
