/*
 * Binds BabyRecordActivity's title bar, record list and empty-state text from a source view by id
 * using ButterKnife, and clears those fields on unbind. Only fields are bound here, with no click
 * listeners; the back button's listener is set in the activity itself.
 */
package com.dornenex.healthu.baby.record;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dornenex.healthu.R;

public class BabyRecordActivity_ViewBinding implements Unbinder {
  public BabyRecordActivity target;

  @UiThread
  public BabyRecordActivity_ViewBinding(BabyRecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not of the given type.
    target.mLeft = Utils.findRequiredViewAsType(source, R.id.iv_Left, "field 'mLeft'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.baby_record_id_content, "field 'recyclerView'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.baby_record_id_NoData, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    BabyRecordActivity target = this.target;
    // The null check makes a second unbind throw rather than clear the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeft = null;
    target.mTitle = null;
    target.recyclerView = null;
    target.tvNoData = null;
  }
}
