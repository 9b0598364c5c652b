/*
 * Binds views from an inflated layout onto fields of PkListDataActivity and sends clicks from four
 * image views to the activity's onViewClicked. The constructor looks up each view by id with
 * ButterKnife's Utils, which throws if a required view is missing or has the wrong type. It
 * assigns each view to the matching activity field. For the four clickable views it also keeps the
 * View in a field of this class, so the listener can be removed later. unbind reverses all of
 * this: it clears the activity fields, detaches the four listeners and drops every reference, and
 * it may run only once per binding.
 */
package com.dornenex.healthu.ui.activity.history;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dornenex.healthu.R;
import com.dornenex.healthu.business.curve.weight.view.WeightHistoryTitleMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PkListDataActivity_ViewBinding implements Unbinder {
  /**
   * Target of the bindings, kept so unbind can reach its fields; set to null by unbind, which is
   * how a second unbind call is detected.
   */
  public PkListDataActivity activity;

  /**
   * The four View fields hold only the views that got click listeners, so unbind can detach them
   * after the activity fields are cleared.
   */
  public View ivLeft;

  public View ivTitleShare;

  public View ivTitleShareLeft;

  public View upDownIcon;

  /**
   * source is the root view that must contain every id below; any missing one makes the
   * constructor throw, so the layout and these ids must change together.
   */
  @UiThread
  public PkListDataActivity_ViewBinding(final PkListDataActivity activity, View source) {
    this.activity = activity;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_Left, "field 'iv_Left' and method 'onViewClicked'");
    activity.iv_Left = Utils.castView(view, R.id.iv_Left, "field 'iv_Left'", ImageView.class);
    ivLeft = view;
    // A debouncing listener drops a click that arrives while a previous debounced click is still
    // being handled, so rapid taps do not run onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four clickable views call the same onViewClicked, so the activity has to tell them
        // apart by v's id.
        activity.onViewClicked(v);
      }});
    activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    activity.lyCompareData = Utils.findRequiredViewAsType(source, R.id.lyCompareData, "field 'lyCompareData'", LinearLayout.class);
    activity.mHScollView = Utils.findRequiredViewAsType(source, R.id.weight_history_compare_item_scroll, "field 'mHScollView'", HorizontalScrollView.class);
    activity.tvStartCompare = Utils.findRequiredViewAsType(source, R.id.tvStartCompare, "field 'tvStartCompare'", TextView.class);
    activity.mSelectNum = Utils.findRequiredViewAsType(source, R.id.weight_history_compare_item_id_select_num, "field 'mSelectNum'", TextView.class);
    activity.lyBottom = Utils.findRequiredViewAsType(source, R.id.lyBottom, "field 'lyBottom'", RelativeLayout.class);
    activity.refreshHistoricData = Utils.findRequiredViewAsType(source, R.id.refreshHistoricData, "field 'refreshHistoricData'", SmartRefreshLayout.class);
    activity.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    activity.tvNotData = Utils.findRequiredViewAsType(source, R.id.tvNotData, "field 'tvNotData'", LinearLayout.class);
    activity.title_date = Utils.findRequiredViewAsType(source, R.id.history_id_title_date, "field 'title_date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_share, "field 'iv_title_share' and method 'onViewClicked'");
    activity.iv_title_share = Utils.castView(view, R.id.iv_title_share, "field 'iv_title_share'", ImageView.class);
    ivTitleShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }});
    view = Utils.findRequiredView(source, R.id.iv_title_share_left, "field 'iv_title_share_left' and method 'onViewClicked'");
    activity.iv_title_share_left = Utils.castView(view, R.id.iv_title_share_left, "field 'iv_title_share_left'", ImageView.class);
    ivTitleShareLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }});
    activity.mTitleMenu = Utils.findRequiredViewAsType(source, R.id.weight_history_id_title_menu, "field 'mTitleMenu'", WeightHistoryTitleMenu.class);
    view = Utils.findRequiredView(source, R.id.history_id_up_down_icon, "field 'up_down_icon' and method 'onViewClicked'");
    activity.up_down_icon = Utils.castView(view, R.id.history_id_up_down_icon, "field 'up_down_icon'", ImageView.class);
    upDownIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }});
  }

  @Override
  public void unbind() {
    PkListDataActivity activity = this.activity;
    // A second unbind call, or one after the activity reference is gone, fails here instead of
    // running setOnClickListener on null views.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.iv_Left = null;
    activity.tvTitle = null;
    activity.lyCompareData = null;
    activity.mHScollView = null;
    activity.tvStartCompare = null;
    activity.mSelectNum = null;
    activity.lyBottom = null;
    activity.refreshHistoricData = null;
    activity.listView = null;
    activity.tvNotData = null;
    activity.title_date = null;
    activity.iv_title_share = null;
    activity.iv_title_share_left = null;
    activity.mTitleMenu = null;
    activity.up_down_icon = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes after unbind.
    ivLeft.setOnClickListener(null);
    ivLeft = null;
    ivTitleShare.setOnClickListener(null);
    ivTitleShare = null;
    ivTitleShareLeft.setOnClickListener(null);
    ivTitleShareLeft = null;
    upDownIcon.setOnClickListener(null);
    upDownIcon = null;
  }
}
