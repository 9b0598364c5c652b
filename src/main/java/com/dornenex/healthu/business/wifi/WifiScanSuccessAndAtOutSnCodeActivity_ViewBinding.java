/*
 * Attaches WifiScanSuccessAndAtOutSnCodeActivity to its layout. Each required view is found in
 * source, cast and written into the activity's field, and taps on the back icon and the bind
 * button are forwarded to onViewClicked, which tells them apart by view id. unbind reverses this
 * exactly once.
 */
package com.dornenex.healthu.business.wifi;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dornenex.healthu.R;
import com.dornenex.healthu.ui.widget.VerificationCodeEditText;

public class WifiScanSuccessAndAtOutSnCodeActivity_ViewBinding implements Unbinder {
  public WifiScanSuccessAndAtOutSnCodeActivity target;

  public View viewIvLeft;

  /**
   * Holds the bind button only so unbind can remove its click listener after the activity's own
   * field is cleared.
   */
  public View viewAtBinding;

  @UiThread
  public WifiScanSuccessAndAtOutSnCodeActivity_ViewBinding(
      final WifiScanSuccessAndAtOutSnCodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_Left, "field 'iv_Left' and method 'onViewClicked'");
    target.iv_Left = Utils.castView(view, R.id.iv_Left, "field 'iv_Left'", ImageView.class);
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tvSn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_at_binding, "field 'btAtBinding' and method 'onViewClicked'");
    target.btAtBinding = Utils.castView(view, R.id.bt_at_binding, "field 'btAtBinding'", Button.class);
    viewAtBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llWifiScanSuccess = Utils.findRequiredViewAsType(source, R.id.ll_wifi_scan_success, "field 'llWifiScanSuccess'", LinearLayout.class);
    // The cast checks for VerificationCodeEditText, so a layout with a different view class at
    // this id fails here instead of inside the activity.
    target.etAtOutSn = Utils.findRequiredViewAsType(source, R.id.et_at_out_sn, "field 'etAtOutSn'", VerificationCodeEditText.class);
    target.llOutSnCode = Utils.findRequiredViewAsType(source, R.id.ll_out_sn_code, "field 'llOutSnCode'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WifiScanSuccessAndAtOutSnCodeActivity target = this.target;
    // target becomes null on the first call, so a second call throws instead of working on views
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_Left = null;
    target.tvTitle = null;
    target.tvSn = null;
    target.btAtBinding = null;
    target.llWifiScanSuccess = null;
    target.etAtOutSn = null;
    target.llOutSnCode = null;

    // The anonymous listeners capture target; removing them through the saved views stops those
    // views from keeping the activity reachable.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewAtBinding.setOnClickListener(null);
    viewAtBinding = null;
  }
}
