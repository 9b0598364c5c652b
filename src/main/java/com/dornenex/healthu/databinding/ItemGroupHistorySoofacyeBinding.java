/*
 * Collects the views of the item_group_history_soofacye layout into seventeen public fields; one
 * of them, rlItemGroupHistory, is the RelativeLayout root itself. Callers either inflate the
 * layout or hand an existing view tree to bind, and both paths go through the same checks in bind.
 * bind looks up sixteen IDs one after another, and the first miss ends the search with a
 * NullPointerException naming it. Only a complete set reaches the private constructor, so every
 * field of a returned binding is set.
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

@SuppressWarnings("all")
public final class ItemGroupHistorySoofacyeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemGroupIdDelete;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final LinearLayout llItemGroup;

  @NonNull
  public final LinearLayout lyHistoryDate;

  @NonNull
  public final LinearLayout lyItemRound;

  /**
   * Refers to the root view, the same object held in rootView.
   */
  @NonNull
  public final RelativeLayout rlItemGroupHistory;

  @NonNull
  public final TextView tvHistoryData;

  @NonNull
  public final TextView tvHistoryTitle;

  @NonNull
  public final TextView tvHistoryWeight;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vFirstLine;

  @NonNull
  public final View vPointDate;

  @NonNull
  public final View vSecondLine;

  @NonNull
  public final View viewItemGroup1;

  @NonNull
  public final View viewItemGroup2;

  @NonNull
  public final View viewItemGroup3;

  /**
   * Stores each argument unchanged. The arguments are positional and several share a type, so
   * swapping two TextView or View arguments in a call would compile but bind the wrong views.
   */
  private ItemGroupHistorySoofacyeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemGroupIdDelete, @NonNull ImageView ivDown,
      @NonNull LinearLayout llItemGroup, @NonNull LinearLayout lyHistoryDate,
      @NonNull LinearLayout lyItemRound, @NonNull RelativeLayout rlItemGroupHistory,
      @NonNull TextView tvHistoryData, @NonNull TextView tvHistoryTitle,
      @NonNull TextView tvHistoryWeight, @NonNull TextView tvItemTitle, @NonNull TextView tvTime,
      @NonNull View vFirstLine, @NonNull View vPointDate, @NonNull View vSecondLine,
      @NonNull View viewItemGroup1, @NonNull View viewItemGroup2, @NonNull View viewItemGroup3) {
    this.rootView = rootView;
    this.itemGroupIdDelete = itemGroupIdDelete;
    this.ivDown = ivDown;
    this.llItemGroup = llItemGroup;
    this.lyHistoryDate = lyHistoryDate;
    this.lyItemRound = lyItemRound;
    this.rlItemGroupHistory = rlItemGroupHistory;
    this.tvHistoryData = tvHistoryData;
    this.tvHistoryTitle = tvHistoryTitle;
    this.tvHistoryWeight = tvHistoryWeight;
    this.tvItemTitle = tvItemTitle;
    this.tvTime = tvTime;
    this.vFirstLine = vFirstLine;
    this.vPointDate = vPointDate;
    this.vSecondLine = vSecondLine;
    this.viewItemGroup1 = viewItemGroup1;
    this.viewItemGroup2 = viewItemGroup2;
    this.viewItemGroup3 = viewItemGroup3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's parent-dependent layout attributes are not turned
   * into layout parameters, and the view is not attached.
   */
  @NonNull
  public static ItemGroupHistorySoofacyeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupHistorySoofacyeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters during inflation. The view is attached by
    // addView only when attachToParent is true, so the parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_group_history_soofacye, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupHistorySoofacyeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message on a miss.
    int id;
    missingId: {
      // Lookups run in declaration order, from item_group_id_delete through view_item_group_3. If,
      // for example, both ivDown and tv_time are absent, only ivDown is reported, because the
      // block is left at the first null.
      id = R.id.item_group_id_delete;
      ImageView itemGroupIdDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupIdDelete == null) {
        break missingId;
      }

      id = R.id.ivDown;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.ll_item_group;
      LinearLayout llItemGroup = ViewBindings.findChildViewById(rootView, id);
      if (llItemGroup == null) {
        break missingId;
      }

      id = R.id.lyHistoryDate;
      LinearLayout lyHistoryDate = ViewBindings.findChildViewById(rootView, id);
      if (lyHistoryDate == null) {
        break missingId;
      }

      id = R.id.lyItemRound;
      LinearLayout lyItemRound = ViewBindings.findChildViewById(rootView, id);
      if (lyItemRound == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after the five
      // preceding lookups have succeeded and before tv_history_data is searched.
      RelativeLayout rlItemGroupHistory = (RelativeLayout) rootView;

      id = R.id.tv_history_data;
      TextView tvHistoryData = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryData == null) {
        break missingId;
      }

      id = R.id.tv_historyTitle;
      TextView tvHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_history_Weight;
      TextView tvHistoryWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryWeight == null) {
        break missingId;
      }

      id = R.id.tvItemTitle;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The six entries from vFirstLine onward are typed as plain View, so any view class with
      // these IDs passes without a cast.
      id = R.id.vFirstLine;
      View vFirstLine = ViewBindings.findChildViewById(rootView, id);
      if (vFirstLine == null) {
        break missingId;
      }

      id = R.id.vPointDate;
      View vPointDate = ViewBindings.findChildViewById(rootView, id);
      if (vPointDate == null) {
        break missingId;
      }

      id = R.id.vSecondLine;
      View vSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (vSecondLine == null) {
        break missingId;
      }

      id = R.id.view_item_group_1;
      View viewItemGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (viewItemGroup1 == null) {
        break missingId;
      }

      id = R.id.view_item_group_2;
      View viewItemGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (viewItemGroup2 == null) {
        break missingId;
      }

      id = R.id.view_item_group_3;
      View viewItemGroup3 = ViewBindings.findChildViewById(rootView, id);
      if (viewItemGroup3 == null) {
        break missingId;
      }

      // All seventeen views are non-null here, and the constructor receives the root twice: once
      // as rootView and once as rlItemGroupHistory.
      return new ItemGroupHistorySoofacyeBinding((RelativeLayout) rootView, itemGroupIdDelete,
          ivDown, llItemGroup, lyHistoryDate, lyItemRound, rlItemGroupHistory, tvHistoryData,
          tvHistoryTitle, tvHistoryWeight, tvItemTitle, tvTime, vFirstLine, vPointDate,
          vSecondLine, viewItemGroup1, viewItemGroup2, viewItemGroup3);
    }
    // For example, a missing tv_time gives "Missing required view with ID:
    // com.dornenex.healthu:id/tv_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
