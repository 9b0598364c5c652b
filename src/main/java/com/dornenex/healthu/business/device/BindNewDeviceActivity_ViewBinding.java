/*
 * Binds the views of the device-binding screen into a BindNewDeviceActivity and later releases
 * them. The constructor finds each required view in source, casts it, stores it in the activity's
 * fields and hooks the three clickable ones to the activity's onClicked. unbind undoes all of this
 * once, nulling the fields and removing the listeners.
 */
package com.dornenex.healthu.business.device;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dornenex.healthu.R;
import com.dornenex.healthu.view.CircleTextProgressbar;

public class BindNewDeviceActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; null afterwards is how a second unbind is
   * detected.
   */
  public BindNewDeviceActivity target;

  /**
   * The three clickable views are also kept here, so unbind can still detach their listeners after
   * the activity's own fields have been nulled.
   */
  public View ivLeftView;

  public View tvTabEtView;

  public View manualRecordView;

  @UiThread
  public BindNewDeviceActivity_ViewBinding(BindNewDeviceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, and the description string
    // names the field and method in that error, so a layout that drops the id fails when binding,
    // not on first click.
    view = Utils.findRequiredView(source, R.id.iv_Left, "field 'iv_Left' and method 'onClicked'");
    target.iv_Left = Utils.castView(view, R.id.iv_Left, "field 'iv_Left'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap reaches onClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
    // This view, iv_Left and the manual-record view all call the same onClicked, which has to tell
    // them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_tab_et, "field 'tv_tab_et' and method 'onClicked'");
    target.tv_tab_et = Utils.castView(view, R.id.tv_tab_et, "field 'tv_tab_et'", TextView.class);
    tvTabEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTitleShare = Utils.findRequiredViewAsType(source, R.id.iv_title_share, "field 'ivTitleShare'", ImageView.class);
    target.ivScanAnim = Utils.findRequiredViewAsType(source, R.id.iv_scan_anime, "field 'ivScanAnim'", ImageView.class);
    target.tvScanContext = Utils.findRequiredViewAsType(source, R.id.tv_scan_context, "field 'tvScanContext'", TextView.class);
    target.customCountDownView = Utils.findRequiredViewAsType(source, R.id.customCountDownView, "field 'customCountDownView'", CircleTextProgressbar.class);
    view = Utils.findRequiredView(source, R.id.bind_device_id_manual_record, "field 'mManualRecordView' and method 'onClicked'");
    target.mManualRecordView = Utils.castView(view, R.id.bind_device_id_manual_record, "field 'mManualRecordView'", FrameLayout.class);
    manualRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
    // Bound with findRequiredView and no cast, so this field only gets a plain View.
    target.iv_weight_bottom = Utils.findRequiredView(source, R.id.iv_weight_bottom, "field 'iv_weight_bottom'");
  }

  @Override
  public void unbind() {
    BindNewDeviceActivity target = this.target;
    // A second call throws instead of doing nothing, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_Left = null;
    target.tv_tab_et = null;
    target.tvTitle = null;
    target.ivTitleShare = null;
    target.ivScanAnim = null;
    target.tvScanContext = null;
    target.customCountDownView = null;
    target.mManualRecordView = null;
    target.iv_weight_bottom = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvTabEtView.setOnClickListener(null);
    tvTabEtView = null;
    manualRecordView.setOnClickListener(null);
    manualRecordView = null;
  }
}
