/*
 * Binds the drink-suggestion screen's title text and back arrow to its fields by looking each one
 * up by id in the source view and casting it, and clears both fields again on unbind.
 */
package com.dornenex.healthu.business.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dornenex.healthu.R;

public class HomeDrinkSuggestActivity_ViewBinding implements Unbinder {
  public HomeDrinkSuggestActivity target;

  @UiThread
  public HomeDrinkSuggestActivity_ViewBinding(HomeDrinkSuggestActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mLeft = Utils.findRequiredViewAsType(source, R.id.iv_Left, "field 'mLeft'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeDrinkSuggestActivity target = this.target;
    // A second unbind finds target already null and throws, so the bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mLeft = null;
  }
}
