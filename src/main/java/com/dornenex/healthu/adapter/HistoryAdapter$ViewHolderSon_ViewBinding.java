/*
 * Connects HistoryAdapter.ViewHolderSon to the views of one inflated child row and later releases
 * them. The constructor finds each of the seven views by id in source and stores it on the holder,
 * with ButterKnife throwing if a view is missing or, for the typed lookups, of another class.
 * unbind then drops the holder and nulls every field, and a second call throws.
 */
package com.dornenex.healthu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dornenex.healthu.R;

public class HistoryAdapter$ViewHolderSon_ViewBinding implements Unbinder {
  public HistoryAdapter.ViewHolderSon target;

  @UiThread
  public HistoryAdapter$ViewHolderSon_ViewBinding(HistoryAdapter.ViewHolderSon target, View source) {
    this.target = target;

    target.viewItemChild = Utils.findRequiredView(source, R.id.view_item_child, "field 'viewItemChild'");
    target.iv_Icon = Utils.findRequiredViewAsType(source, R.id.iv_Icon, "field 'iv_Icon'", ImageView.class);
    target.tvBMI = Utils.findRequiredViewAsType(source, R.id.tv_BMI, "field 'tvBMI'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_Count, "field 'tvCount'", TextView.class);
    target.tvMeasure = Utils.findRequiredViewAsType(source, R.id.tv_Measure, "field 'tvMeasure'", TextView.class);
    target.layout_item = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'layout_item'", LinearLayout.class);
    target.vItemBottom = Utils.findRequiredView(source, R.id.vItemBottom, "field 'vItemBottom'");
  }

  @Override
  public void unbind() {
    HistoryAdapter.ViewHolderSon target = this.target;
    // Clearing this.target before the fields is what makes a repeated unbind fail here instead of
    // quietly nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewItemChild = null;
    target.iv_Icon = null;
    target.tvBMI = null;
    target.tvCount = null;
    target.tvMeasure = null;
    target.layout_item = null;
    target.vItemBottom = null;
  }
}
