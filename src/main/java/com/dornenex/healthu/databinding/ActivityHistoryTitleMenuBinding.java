/*
 * Binds R.layout.activity_history_title_menu, exposing three TextViews and a LinearLayout root.
 * bind finds the three text views by id in order and throws on the first one missing.
 * weightHistoryTitleMenuLayout is the root itself, so it and rootView are one object.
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

public final class ActivityHistoryTitleMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView weightHistoryIdAllData;

  @NonNull
  public final TextView weightHistoryIdCurrentData;

  @NonNull
  public final TextView weightHistoryIdCurrentMonthData;

  /**
   * Always the same instance as rootView; it is taken by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout weightHistoryTitleMenuLayout;

  private ActivityHistoryTitleMenuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView weightHistoryIdAllData, @NonNull TextView weightHistoryIdCurrentData,
      @NonNull TextView weightHistoryIdCurrentMonthData,
      @NonNull LinearLayout weightHistoryTitleMenuLayout) {
    this.rootView = rootView;
    this.weightHistoryIdAllData = weightHistoryIdAllData;
    this.weightHistoryIdCurrentData = weightHistoryIdCurrentData;
    this.weightHistoryIdCurrentMonthData = weightHistoryIdCurrentMonthData;
    this.weightHistoryTitleMenuLayout = weightHistoryTitleMenuLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryTitleMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryTitleMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only contributes layout params and bind gets the
    // layout's own root. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_history_title_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryTitleMenuBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Example: if weight_history_id_current_month_data is missing, the all-data and current-data
    // lookups succeed, id is left at that third id, and the exception names it.
    missingId: {
      id = R.id.weight_history_id_all_data;
      TextView weightHistoryIdAllData = ViewBindings.findChildViewById(rootView, id);
      if (weightHistoryIdAllData == null) {
        break missingId;
      }

      id = R.id.weight_history_id_current_data;
      TextView weightHistoryIdCurrentData = ViewBindings.findChildViewById(rootView, id);
      if (weightHistoryIdCurrentData == null) {
        break missingId;
      }

      id = R.id.weight_history_id_current_month_data;
      TextView weightHistoryIdCurrentMonthData = ViewBindings.findChildViewById(rootView, id);
      if (weightHistoryIdCurrentMonthData == null) {
        break missingId;
      }

      // Cast to LinearLayout after all three lookups; a root of another type throws
      // ClassCastException here instead of the missing-view error.
      LinearLayout weightHistoryTitleMenuLayout = (LinearLayout) rootView;

      return new ActivityHistoryTitleMenuBinding((LinearLayout) rootView, weightHistoryIdAllData,
          weightHistoryIdCurrentData, weightHistoryIdCurrentMonthData,
          weightHistoryTitleMenuLayout);
    }
    // getResourceName turns the int id left by the break into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
