/*
 * Butter Knife binding that looks up the three title bar views in the given source view and
 * assigns them to the activity's fields. findRequiredViewAsType fails if a view is missing or has
 * another type. unbind clears those fields and may run only once.
 */
package com.dornenex.healthu.baby.trend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dornenex.healthu.R;

public class BabyTrendActivity_ViewBinding implements Unbinder {
  public BabyTrendActivity target;

  @UiThread
  public BabyTrendActivity_ViewBinding(BabyTrendActivity target, View source) {
    this.target = target;

    target.mLeft = Utils.findRequiredViewAsType(source, R.id.iv_Left, "field 'mLeft'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.iv_title_share, "field 'mRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    BabyTrendActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeft = null;
    target.mTitle = null;
    target.mRight = null;
  }
}
