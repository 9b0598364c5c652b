/*
 * Connects WifiScanCodeActivity to its layout. The constructor looks up each required view in
 * source by id and stores it in the activity's fields, and it sends taps on the back icon and on
 * the out-SN-code button to the activity's onViewClicked. unbind undoes all of this exactly once.
 */
package com.dornenex.healthu.business.wifi;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.dornenex.healthu.R;

public class WifiScanCodeActivity_ViewBinding implements Unbinder {
  public WifiScanCodeActivity target;

  public View viewIvLeft;

  public View viewOutSnCode;

  @UiThread
  public WifiScanCodeActivity_ViewBinding(final WifiScanCodeActivity target, View source) {
    this.target = target;

    View view;
    // The description string is what findRequiredView reports if the layout has no view with this
    // id, so a missing id fails at bind time instead of surfacing later as a null field.
    view = Utils.findRequiredView(source, R.id.iv_Left, "field 'iv_Left' and method 'onViewClicked'");
    target.iv_Left = Utils.castView(view, R.id.iv_Left, "field 'iv_Left'", ImageView.class);
    viewIvLeft = view;
    // Taps pass through DebouncingOnClickListener, which filters rapid repeats before they reach
    // onViewClicked; the tapped view is passed along so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.wifiZxingCode = Utils.findRequiredViewAsType(source, R.id.wifi_zxing_code, "field 'wifiZxingCode'", ZXingView.class);
    view = Utils.findRequiredView(source, R.id.wifi_bt_out_sn_code, "field 'wifiBtOutSnCode' and method 'onViewClicked'");
    target.wifiBtOutSnCode = Utils.castView(view, R.id.wifi_bt_out_sn_code, "field 'wifiBtOutSnCode'", Button.class);
    viewOutSnCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cbLight = Utils.findRequiredViewAsType(source, R.id.cb_light, "field 'cbLight'", CheckBox.class);
  }

  @Override
  public void unbind() {
    WifiScanCodeActivity target = this.target;
    // The first unbind sets target to null just below, so any second call ends here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_Left = null;
    target.tvTitle = null;
    target.wifiZxingCode = null;
    target.wifiBtOutSnCode = null;
    target.cbLight = null;

    // The views were saved in fields only so their listeners can be detached here; the anonymous
    // listeners capture target, so leaving them would keep the activity reachable from the views.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewOutSnCode.setOnClickListener(null);
    viewOutSnCode = null;
  }
}
