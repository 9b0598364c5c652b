/*
 * Binds the manual screen's back icon, title and WebView by id into the activity's fields, with
 * back-icon clicks sent to onViewClicked through a debouncing listener. unbind clears the fields
 * and detaches the listener, and a second unbind call throws.
 */
package com.dornenex.healthu.business.soofacye;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dornenex.healthu.R;

public class SoofacyeSManualActivity_ViewBinding implements Unbinder {
  public SoofacyeSManualActivity target;

  /**
   * The clicked view is kept separately so its listener can still be removed after target's fields
   * are nulled.
   */
  public View viewIvLeft;

  @UiThread
  public SoofacyeSManualActivity_ViewBinding(final SoofacyeSManualActivity target, View source) {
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
    target.wvSManual = Utils.findRequiredViewAsType(source, R.id.wvSManual, "field 'wvSManual'", WebView.class);
  }

  @Override
  public void unbind() {
    SoofacyeSManualActivity target = this.target;
    // A null target means unbind has already run, so the repeat call fails instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_Left = null;
    target.tvTitle = null;
    target.wvSManual = null;

    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
  }
}
