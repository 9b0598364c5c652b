/*
 * Fills GoogleFitActivity's title bar, the LinearLayout used as its button and that button's
 * TextView, and sends debounced taps on iv_Left to onViewClicked. tbGoolefit is fetched as a
 * LinearLayout, so the layout must declare that id as one or the typed lookup fails. unbind nulls
 * all five fields, detaches the back listener and throws if called again.
 */
package com.dornenex.healthu.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dornenex.healthu.R;

public class GoogleFitActivity_ViewBinding implements Unbinder {
  public GoogleFitActivity target;

  /**
   * Saved so unbind can detach the listener after target.iv_Left has been nulled.
   */
  public View ivLeftView;

  @UiThread
  public GoogleFitActivity_ViewBinding(GoogleFitActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_Left, "field 'iv_Left' and method 'onViewClicked'");
    target.iv_Left = Utils.castView(view, R.id.iv_Left, "field 'iv_Left'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Only the back arrow is wired here; the activity attaches its own listener to tb_goolefit
        // in initEvent.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTitleShare = Utils.findRequiredViewAsType(source, R.id.iv_title_share, "field 'ivTitleShare'", ImageView.class);
    target.tbGoolefit = Utils.findRequiredViewAsType(source, R.id.tb_goolefit, "field 'tbGoolefit'", LinearLayout.class);
    target.tbGoolefitText = Utils.findRequiredViewAsType(source, R.id.tb_goolefit_textview, "field 'tbGoolefitText'", TextView.class);
  }

  @Override
  public void unbind() {
    GoogleFitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_Left = null;
    target.tvTitle = null;
    target.ivTitleShare = null;
    target.tbGoolefit = null;
    target.tbGoolefitText = null;

    // The listener is removed through the saved reference, because target.iv_Left is already null.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
