/*
 * Binds a BabyHoldActivity's views to its fields for ButterKnife. The constructor finds five
 * content views and two toolbar views in the source view by id, casts each to its widget class and
 * assigns it to the matching field. unbind nulls those same fields and drops the target. Each
 * binding may be unbound only once, because a second call finds target already cleared and throws.
 */
package com.dornenex.healthu.baby.hold;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dornenex.healthu.R;

public class BabyHoldActivity_ViewBinding implements Unbinder {
  public BabyHoldActivity target;

  @UiThread
  public BabyHoldActivity_ViewBinding(BabyHoldActivity target, View source) {
    this.target = target;

    // The quoted field name goes into the error raised when a required view is missing or has
    // another class.
    target.mHoldTitle = Utils.findRequiredViewAsType(source, R.id.baby_hold_id_title, "field 'mHoldTitle'", TextView.class);
    target.mHoldContent = Utils.findRequiredViewAsType(source, R.id.baby_hold_id_content, "field 'mHoldContent'", TextView.class);
    target.mHoldCover = Utils.findRequiredViewAsType(source, R.id.baby_hold_id_style, "field 'mHoldCover'", ImageView.class);
    target.mHoldValue = Utils.findRequiredViewAsType(source, R.id.baby_hold_id_value, "field 'mHoldValue'", TextView.class);
    target.mHoldUnit = Utils.findRequiredViewAsType(source, R.id.baby_hold_id_unit, "field 'mHoldUnit'", TextView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_Left, "field 'mToolbarLeft'", ImageView.class);
  }

  @Override
  public void unbind() {
    BabyHoldActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHoldTitle = null;
    target.mHoldContent = null;
    target.mHoldCover = null;
    target.mHoldValue = null;
    target.mHoldUnit = null;
    target.mToolbarTitle = null;
    target.mToolbarLeft = null;
  }
}
