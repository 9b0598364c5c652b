/*
 * Binds the measuring screen's views by id into its package-visible fields and sends back-icon
 * clicks to onViewClicked through a debouncing listener. unbind clears those fields and detaches
 * the listener; calling unbind a second time throws because target is already null.
 */
package com.dornenex.healthu.business.soofacye;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dornenex.healthu.R;

public class SoofacyeMeasuringActivity_ViewBinding implements Unbinder {
  public SoofacyeMeasuringActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity's field is cleared.
   */
  public View viewIvLeft;

  @UiThread
  public SoofacyeMeasuringActivity_ViewBinding(final SoofacyeMeasuringActivity target, View source) {
    this.target = target;

    View view;
    // The same view fills iv_Left and receives the click listener, so a missing id fails once with
    // a message naming both uses.
    view = Utils.findRequiredView(source, R.id.iv_Left, "field 'iv_Left' and method 'onViewClicked'");
    target.iv_Left = Utils.castView(view, R.id.iv_Left, "field 'iv_Left'", ImageView.class);
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_ksce_bg_top = Utils.findRequiredViewAsType(source, R.id.iv_ksce_bg_top, "field 'iv_ksce_bg_top'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMeasureTime = Utils.findRequiredViewAsType(source, R.id.tvMeasureTime, "field 'tvMeasureTime'", TextView.class);
  }

  @Override
  public void unbind() {
    SoofacyeMeasuringActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_Left = null;
    target.iv_ksce_bg_top = null;
    target.tvTitle = null;
    target.tvMeasureTime = null;

    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
  }
}
