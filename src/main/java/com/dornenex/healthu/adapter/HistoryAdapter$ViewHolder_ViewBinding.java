/*
 * Connects HistoryAdapter.ViewHolder to the views of one inflated group row and releases them
 * again. The constructor looks up all thirteen views by id in source and writes them into the
 * holder's fields, with ButterKnife throwing if an id is absent or a typed view has another class.
 * unbind may run at most once: it detaches the holder, nulls each field and throws if the binding
 * was already cleared.
 */
package com.dornenex.healthu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dornenex.healthu.R;

public class HistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  public HistoryAdapter.ViewHolder target;

  @UiThread
  public HistoryAdapter$ViewHolder_ViewBinding(HistoryAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ll_item_group = Utils.findRequiredViewAsType(source, R.id.ll_item_group, "field 'll_item_group'", LinearLayout.class);
    target.rlItemGroupHistory = Utils.findRequiredViewAsType(source, R.id.rlItemGroupHistory, "field 'rlItemGroupHistory'", RelativeLayout.class);
    target.tvHistoryData = Utils.findRequiredViewAsType(source, R.id.tv_history_data, "field 'tvHistoryData'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvHistoryWeight = Utils.findRequiredViewAsType(source, R.id.tv_history_Weight, "field 'tvHistoryWeight'", TextView.class);
    target.tvHistoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_historyTitle, "field 'tvHistoryTitle'", TextView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.ivDown, "field 'ivDown'", ImageView.class);
    // The delete icon is the one field whose id, item_group_id_delete, does not match its field
    // name, so renaming either side must keep this pairing.
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.item_group_id_delete, "field 'ivDelete'", ImageView.class);
    // These three views are fetched as plain View with no cast, so any widget class under these
    // ids is accepted.
    target.vFirstLine = Utils.findRequiredView(source, R.id.vFirstLine, "field 'vFirstLine'");
    target.vPointDate = Utils.findRequiredView(source, R.id.vPointDate, "field 'vPointDate'");
    target.vSecondLine = Utils.findRequiredView(source, R.id.vSecondLine, "field 'vSecondLine'");
    target.lyItemRound = Utils.findRequiredViewAsType(source, R.id.lyItemRound, "field 'lyItemRound'", LinearLayout.class);
    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tvItemTitle, "field 'tvItemTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran; this guard makes a second call fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_item_group = null;
    target.rlItemGroupHistory = null;
    target.tvHistoryData = null;
    target.tvTime = null;
    target.tvHistoryWeight = null;
    target.tvHistoryTitle = null;
    target.ivDown = null;
    target.ivDelete = null;
    target.vFirstLine = null;
    target.vPointDate = null;
    target.vSecondLine = null;
    target.lyItemRound = null;
    target.tvItemTitle = null;
  }
}
