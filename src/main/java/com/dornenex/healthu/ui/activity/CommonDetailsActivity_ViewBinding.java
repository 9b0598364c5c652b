/*
 * Butter Knife binding for CommonDetailsActivity. The constructor finds the four views in source,
 * stores them in the activity's fields, and routes clicks on the back image to onClick through a
 * debouncing listener. unbind reverses this and may run only once.
 */
package com.dornenex.healthu.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dornenex.healthu.R;

public class CommonDetailsActivity_ViewBinding implements Unbinder {
  public CommonDetailsActivity target;

  public View ivLeftView;

  @UiThread
  public CommonDetailsActivity_ViewBinding(final CommonDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvCommonDetails = Utils.findRequiredViewAsType(source, R.id.tv_commonDetails, "field 'tvCommonDetails'", TextView.class);
    // The raw view is kept in ivLeftView so that unbind can still remove the click listener after
    // the activity's field has been cleared.
    view = Utils.findRequiredView(source, R.id.iv_Left, "field 'iv_Left' and method 'onClick'");
    target.iv_Left = Utils.castView(view, R.id.iv_Left, "field 'iv_Left'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvCommonDetails1 = Utils.findRequiredViewAsType(source, R.id.tv_commonDetails_1, "field 'tvCommonDetails1'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    CommonDetailsActivity target = this.target;
    // A second unbind throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommonDetails = null;
    target.iv_Left = null;
    target.tvCommonDetails1 = null;
    target.webView = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
