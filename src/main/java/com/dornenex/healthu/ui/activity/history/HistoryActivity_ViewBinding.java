/*
 * Attaches a HistoryActivity to its layout. The constructor finds each required view under source
 * and assigns it to the activity's field. The back arrow and both share icons get one shared click
 * listener, which hands the tapped view to onViewClicked so it can branch on the id. unbind()
 * undoes this once.
 */
package com.dornenex.healthu.ui.activity.history;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dornenex.healthu.R;
import com.dornenex.healthu.business.curve.weight.view.WeightHistoryTitleMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of HistoryActivity onto its fields and wires the three title icons to
 * onViewClicked, as ButterKnife's generated bindings do.
 */
public class HistoryActivity_ViewBinding implements Unbinder {
  private HistoryActivity activity;

  /**
   * The three clickable views are kept here so that unbind() can remove their listeners.
   */
  private View ivLeft;

  private View ivTitleShare;

  private View ivTitleShareLeft;

  @UiThread
  public HistoryActivity_ViewBinding(final HistoryActivity activity, View source) {
    this.activity = activity;

    // One listener object serves all three icons; only the view argument tells them apart.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    };
    // The view is kept untyped for the listener and cast for the field. A missing id or a wrong
    // type throws with the quoted description.
    ivLeft = Utils.findRequiredView(source, R.id.iv_Left, "field 'iv_Left' and method 'onViewClicked'");
    activity.iv_Left = Utils.castView(ivLeft, R.id.iv_Left, "field 'iv_Left'", ImageView.class);
    ivLeft.setOnClickListener(click);
    ivTitleShare = Utils.findRequiredView(source, R.id.iv_title_share, "field 'iv_title_share' and method 'onViewClicked'");
    activity.iv_title_share = Utils.castView(ivTitleShare, R.id.iv_title_share, "field 'iv_title_share'", ImageView.class);
    ivTitleShare.setOnClickListener(click);
    ivTitleShareLeft = Utils.findRequiredView(source, R.id.iv_title_share_left, "field 'iv_title_share_left' and method 'onViewClicked'");
    activity.iv_title_share_left = Utils.castView(ivTitleShareLeft, R.id.iv_title_share_left, "field 'iv_title_share_left'", ImageView.class);
    ivTitleShareLeft.setOnClickListener(click);
    // The views from here on are assigned only and get no listener.
    activity.mTitleMenu = Utils.findRequiredViewAsType(source, R.id.weight_history_id_title_menu, "field 'mTitleMenu'", WeightHistoryTitleMenu.class);
    activity.expandableListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'expandableListView'", ExpandableListView.class);
    activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    activity.refreshHistoricData = Utils.findRequiredViewAsType(source, R.id.refreshHistoricData, "field 'refreshHistoricData'", SmartRefreshLayout.class);
    activity.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryActivity activity = this.activity;
    // A second unbind throws instead of running again.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.iv_Left = null;
    activity.iv_title_share = null;
    activity.iv_title_share_left = null;
    activity.mTitleMenu = null;
    activity.expandableListView = null;
    activity.tvTitle = null;
    activity.refreshHistoricData = null;
    activity.tvNoData = null;

    // Removing the listeners releases the shared listener, which refers to the activity.
    ivLeft.setOnClickListener(null);
    ivLeft = null;
    ivTitleShare.setOnClickListener(null);
    ivTitleShare = null;
    ivTitleShareLeft.setOnClickListener(null);
    ivTitleShareLeft = null;
  }
}
