/*
 * Binds the historical-data screen layout to typed fields, so callers reach its sixteen views
 * without repeated lookups. The inflate overloads build the view tree from
 * R.layout.activity_historical_data and hand its root to bind. bind resolves each view by id in a
 * fixed order and passes them all to the private constructor. A binding either holds every view or
 * is never created, because bind throws as soon as one id cannot be found.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.dornenex.healthu.R;
import com.dornenex.healthu.business.curve.weight.view.WeightHistoryTitleMenu;
import com.dornenex.healthu.ui.widget.TextViewCustomNum;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityHistoricalDataBinding implements ViewBinding {
  /**
   * Root of the inflated layout, cast to LinearLayout in bind, so the layout's top element must be
   * a LinearLayout or a subclass of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarLayout historyIdCalendarLayout;

  @NonNull
  public final CalendarView historyIdCalendarView;

  @NonNull
  public final ConstraintLayout historyIdHeadLayout;

  @NonNull
  public final TextView historyIdTitleDate;

  @NonNull
  public final ImageView historyIdTitleIcon;

  @NonNull
  public final ImageView historyIdUpDownIcon;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RelativeLayout lyBottom;

  @NonNull
  public final LinearLayout lyCompareData;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final SmartRefreshLayout refreshHistoricData;

  /**
   * Typed as LinearLayout, so the view carrying the tvNotData id must be a LinearLayout. Otherwise
   * the typed local in bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout tvNotData;

  @NonNull
  public final TextView tvStartCompare;

  @NonNull
  public final TextViewCustomNum weightHistoryCompareItemIdSelectNum;

  @NonNull
  public final HorizontalScrollView weightHistoryCompareItemScroll;

  @NonNull
  public final WeightHistoryTitleMenu weightHistoryIdTitleMenu;

  private ActivityHistoricalDataBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarLayout historyIdCalendarLayout, @NonNull CalendarView historyIdCalendarView,
      @NonNull ConstraintLayout historyIdHeadLayout, @NonNull TextView historyIdTitleDate,
      @NonNull ImageView historyIdTitleIcon, @NonNull ImageView historyIdUpDownIcon,
      @NonNull RecyclerView listView, @NonNull RelativeLayout lyBottom,
      @NonNull LinearLayout lyCompareData, @NonNull NestedScrollView nestedScrollView,
      @NonNull SmartRefreshLayout refreshHistoricData, @NonNull LinearLayout tvNotData,
      @NonNull TextView tvStartCompare,
      @NonNull TextViewCustomNum weightHistoryCompareItemIdSelectNum,
      @NonNull HorizontalScrollView weightHistoryCompareItemScroll,
      @NonNull WeightHistoryTitleMenu weightHistoryIdTitleMenu) {
    this.rootView = rootView;
    this.historyIdCalendarLayout = historyIdCalendarLayout;
    this.historyIdCalendarView = historyIdCalendarView;
    this.historyIdHeadLayout = historyIdHeadLayout;
    this.historyIdTitleDate = historyIdTitleDate;
    this.historyIdTitleIcon = historyIdTitleIcon;
    this.historyIdUpDownIcon = historyIdUpDownIcon;
    this.listView = listView;
    this.lyBottom = lyBottom;
    this.lyCompareData = lyCompareData;
    this.nestedScrollView = nestedScrollView;
    this.refreshHistoricData = refreshHistoricData;
    this.tvNotData = tvNotData;
    this.tvStartCompare = tvStartCompare;
    this.weightHistoryCompareItemIdSelectNum = weightHistoryCompareItemIdSelectNum;
    this.weightHistoryCompareItemScroll = weightHistoryCompareItemScroll;
    this.weightHistoryIdTitleMenu = weightHistoryIdTitleMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was handed to bind; every bound field is found beneath it.
    return rootView;
  }

  @NonNull
  public static ActivityHistoricalDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's own layout_ attributes get no parent to be applied
    // against; use the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoricalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and inflate
    // returns the layout's own root rather than the parent; bind needs that root, and attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_historical_data, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoricalDataBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Example: if history_id_title_date is absent, the three lookups before it succeed, id still
    // holds R.id.history_id_title_date at the break, and the message names that resource. The
    // return at the end of the block runs only when all sixteen lookups succeed.
    missingId: {
      id = R.id.history_id_calendarLayout;
      // findChildViewById searches the views below rootView, not rootView itself, and yields null
      // rather than throwing when the id is absent.
      CalendarLayout historyIdCalendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyIdCalendarLayout == null) {
        break missingId;
      }

      id = R.id.history_id_calendarView;
      CalendarView historyIdCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (historyIdCalendarView == null) {
        break missingId;
      }

      id = R.id.history_id_head_layout;
      ConstraintLayout historyIdHeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyIdHeadLayout == null) {
        break missingId;
      }

      id = R.id.history_id_title_date;
      TextView historyIdTitleDate = ViewBindings.findChildViewById(rootView, id);
      if (historyIdTitleDate == null) {
        break missingId;
      }

      id = R.id.history_id_title_icon;
      ImageView historyIdTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (historyIdTitleIcon == null) {
        break missingId;
      }

      id = R.id.history_id_up_down_icon;
      ImageView historyIdUpDownIcon = ViewBindings.findChildViewById(rootView, id);
      if (historyIdUpDownIcon == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.lyBottom;
      RelativeLayout lyBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyBottom == null) {
        break missingId;
      }

      id = R.id.lyCompareData;
      LinearLayout lyCompareData = ViewBindings.findChildViewById(rootView, id);
      if (lyCompareData == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.refreshHistoricData;
      SmartRefreshLayout refreshHistoricData = ViewBindings.findChildViewById(rootView, id);
      if (refreshHistoricData == null) {
        break missingId;
      }

      id = R.id.tvNotData;
      LinearLayout tvNotData = ViewBindings.findChildViewById(rootView, id);
      if (tvNotData == null) {
        break missingId;
      }

      id = R.id.tvStartCompare;
      TextView tvStartCompare = ViewBindings.findChildViewById(rootView, id);
      if (tvStartCompare == null) {
        break missingId;
      }

      id = R.id.weight_history_compare_item_id_select_num;
      TextViewCustomNum weightHistoryCompareItemIdSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (weightHistoryCompareItemIdSelectNum == null) {
        break missingId;
      }

      id = R.id.weight_history_compare_item_scroll;
      HorizontalScrollView weightHistoryCompareItemScroll = ViewBindings.findChildViewById(rootView, id);
      if (weightHistoryCompareItemScroll == null) {
        break missingId;
      }

      id = R.id.weight_history_id_title_menu;
      WeightHistoryTitleMenu weightHistoryIdTitleMenu = ViewBindings.findChildViewById(rootView, id);
      if (weightHistoryIdTitleMenu == null) {
        break missingId;
      }

      // The root cast runs only after all lookups succeed, so a missing view is reported before a
      // wrong root type, which throws ClassCastException here.
      return new ActivityHistoricalDataBinding((LinearLayout) rootView, historyIdCalendarLayout,
          historyIdCalendarView, historyIdHeadLayout, historyIdTitleDate, historyIdTitleIcon,
          historyIdUpDownIcon, listView, lyBottom, lyCompareData, nestedScrollView,
          refreshHistoricData, tvNotData, tvStartCompare, weightHistoryCompareItemIdSelectNum,
          weightHistoryCompareItemScroll, weightHistoryIdTitleMenu);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
