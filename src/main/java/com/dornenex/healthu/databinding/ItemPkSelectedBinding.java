/*
 * Binds the item_pk_selected layout to typed fields for date and time TextViews, a date
 * LinearLayout and a delete ImageView; its RelativeLayout root is also exposed as rlyPkSelected.
 * The inflate overloads inflate the layout unattached, optionally add it to the parent and pass
 * the root to bind. bind finds the four children in order and throws on the first missing ID.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

public final class ItemPkSelectedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; both are set from the root passed to bind.
   */
  @NonNull
  public final RelativeLayout rlyPkSelected;

  @NonNull
  public final TextView weightCompareItemIdDate;

  @NonNull
  public final LinearLayout weightCompareItemIdDateLayout;

  @NonNull
  public final ImageView weightCompareItemIdDelete;

  @NonNull
  public final TextView weightCompareItemIdTime;

  private ItemPkSelectedBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlyPkSelected, @NonNull TextView weightCompareItemIdDate,
      @NonNull LinearLayout weightCompareItemIdDateLayout,
      @NonNull ImageView weightCompareItemIdDelete, @NonNull TextView weightCompareItemIdTime) {
    this.rootView = rootView;
    this.rlyPkSelected = rlyPkSelected;
    this.weightCompareItemIdDate = weightCompareItemIdDate;
    this.weightCompareItemIdDateLayout = weightCompareItemIdDateLayout;
    this.weightCompareItemIdDelete = weightCompareItemIdDelete;
    this.weightCompareItemIdTime = weightCompareItemIdTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPkSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPkSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the item root. When attachToParent is true, addView is called
    // next, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_pk_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPkSelectedBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the first missing view can be reported by name.
    int id;
    missingId: {
      // Taken from the root before any lookup and without setting id, so this step can never
      // produce the missing-view message. A root that is not a RelativeLayout throws
      // ClassCastException here instead.
      RelativeLayout rlyPkSelected = (RelativeLayout) rootView;

      id = R.id.weight_compare_item_id_date;
      TextView weightCompareItemIdDate = ViewBindings.findChildViewById(rootView, id);
      if (weightCompareItemIdDate == null) {
        break missingId;
      }

      id = R.id.weight_compare_item_id_date_layout;
      LinearLayout weightCompareItemIdDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (weightCompareItemIdDateLayout == null) {
        break missingId;
      }

      id = R.id.weight_compare_item_id_delete;
      ImageView weightCompareItemIdDelete = ViewBindings.findChildViewById(rootView, id);
      if (weightCompareItemIdDelete == null) {
        break missingId;
      }

      id = R.id.weight_compare_item_id_time;
      TextView weightCompareItemIdTime = ViewBindings.findChildViewById(rootView, id);
      if (weightCompareItemIdTime == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, so getRoot() and rlyPkSelected return
      // the same view.
      return new ItemPkSelectedBinding((RelativeLayout) rootView, rlyPkSelected,
          weightCompareItemIdDate, weightCompareItemIdDateLayout, weightCompareItemIdDelete,
          weightCompareItemIdTime);
    }
    // Example: with the date and date layout present but the delete image absent, id is
    // R.id.weight_compare_item_id_delete, and that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
