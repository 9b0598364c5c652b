/*
 * Fills FitbitActivity's title bar views and its ToggleButton from a source view and sends
 * debounced taps on iv_Left to onClick. Every lookup is required, so a missing or wrongly typed
 * view fails in the constructor. unbind clears the fields and the back listener, and a second call
 * throws.
 */
package com.dornenex.healthu.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dornenex.healthu.R;

public class FitbitActivity_ViewBinding implements Unbinder {
  public FitbitActivity target;

  /**
   * Saved so unbind can detach the listener after target.iv_Left has been nulled.
   */
  public View ivLeftView;

  @UiThread
  public FitbitActivity_ViewBinding(FitbitActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_Left, "field 'iv_Left' and method 'onClick'");
    target.iv_Left = Utils.castView(view, R.id.iv_Left, "field 'iv_Left'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The target's onClick takes no view, so the tapped view is dropped here.
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTitleShare = Utils.findRequiredViewAsType(source, R.id.iv_title_share, "field 'ivTitleShare'", ImageView.class);
    target.tbGoolefit = Utils.findRequiredViewAsType(source, R.id.tb_goolefit, "field 'tbGoolefit'", ToggleButton.class);
  }

  @Override
  public void unbind() {
    FitbitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_Left = null;
    target.tvTitle = null;
    target.ivTitleShare = null;
    target.tbGoolefit = null;

    // The listener is removed through the saved reference, because target.iv_Left is already null.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
