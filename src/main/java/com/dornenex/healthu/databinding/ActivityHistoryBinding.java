/*
 * Binds R.layout.activity_history to five typed views plus its root. inflate builds the tree and
 * passes it to bind. bind looks up four views by id and throws on the first one missing. The fifth
 * field, weightHistoryLayout, is not looked up; it is the root itself.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;
import com.dornenex.healthu.business.curve.weight.view.WeightHistoryTitleMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExpandableListView list;

  @NonNull
  public final SmartRefreshLayout refreshHistoricData;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final WeightHistoryTitleMenu weightHistoryIdTitleMenu;

  /**
   * Same object as rootView: bind assigns the cast root to both, so the two fields always refer to
   * one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout weightHistoryLayout;

  private ActivityHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpandableListView list, @NonNull SmartRefreshLayout refreshHistoricData,
      @NonNull TextView tvNoData, @NonNull WeightHistoryTitleMenu weightHistoryIdTitleMenu,
      @NonNull RelativeLayout weightHistoryLayout) {
    this.rootView = rootView;
    this.list = list;
    this.refreshHistoricData = refreshHistoricData;
    this.tvNoData = tvNoData;
    this.weightHistoryIdTitleMenu = weightHistoryIdTitleMenu;
    this.weightHistoryLayout = weightHistoryLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params and bind receives the
    // layout's own root. The attach below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Ids are checked in the order list, refreshHistoricData, tvNoData,
    // weight_history_id_title_menu. If tvNoData is absent, id holds R.id.tvNoData at the break and
    // the message names it.
    missingId: {
      id = R.id.list;
      ExpandableListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.refreshHistoricData;
      SmartRefreshLayout refreshHistoricData = ViewBindings.findChildViewById(rootView, id);
      if (refreshHistoricData == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.weight_history_id_title_menu;
      WeightHistoryTitleMenu weightHistoryIdTitleMenu = ViewBindings.findChildViewById(rootView, id);
      if (weightHistoryIdTitleMenu == null) {
        break missingId;
      }

      // No lookup here: the field is the root view itself. The cast throws ClassCastException if
      // the root is not a RelativeLayout, but only after all four lookups succeed.
      RelativeLayout weightHistoryLayout = (RelativeLayout) rootView;

      return new ActivityHistoryBinding((RelativeLayout) rootView, list, refreshHistoricData,
          tvNoData, weightHistoryIdTitleMenu, weightHistoryLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
