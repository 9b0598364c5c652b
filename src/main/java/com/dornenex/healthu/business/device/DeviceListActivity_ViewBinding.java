/*
 * Binds the device-list screen's views into a DeviceListActivity and later releases them. The
 * constructor finds and casts each required view into the activity's fields and sends clicks on
 * the back icon and the bottom bar to onViewClicked. unbind undoes this once, nulling the fields
 * and removing both listeners.
 */
package com.dornenex.healthu.business.device;

import android.view.View;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DeviceListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that is how a repeated unbind is detected.
   */
  public DeviceListActivity target;

  /**
   * Kept so unbind can detach the click listeners after the activity's fields are cleared.
   */
  public View ivLeftView;

  public View llBottomView;

  @UiThread
  public DeviceListActivity_ViewBinding(DeviceListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, if this id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_Left, "field 'iv_Left' and method 'onViewClicked'");
    target.iv_Left = Utils.castView(view, R.id.iv_Left, "field 'iv_Left'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener lets a quick double tap reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTitleShare = Utils.findRequiredViewAsType(source, R.id.iv_title_share, "field 'ivTitleShare'", ImageView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.tvAddDevice = Utils.findRequiredViewAsType(source, R.id.tv_add_device, "field 'tvAddDevice'", TextView.class);
    target.rcvBinding = Utils.findRequiredViewAsType(source, R.id.rcv_binding, "field 'rcvBinding'", RecyclerView.class);
    target.srlBinding = Utils.findRequiredViewAsType(source, R.id.srl_binding, "field 'srlBinding'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.llBottom, "field 'llBottom' and method 'onViewClicked'");
    target.llBottom = Utils.castView(view, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    llBottomView = view;
    // Both click targets share onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceListActivity target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_Left = null;
    target.tvTitle = null;
    target.ivTitleShare = null;
    target.layoutTitle = null;
    target.tvAddDevice = null;
    target.rcvBinding = null;
    target.srlBinding = null;
    target.llBottom = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    llBottomView.setOnClickListener(null);
    llBottomView = null;
  }
}
