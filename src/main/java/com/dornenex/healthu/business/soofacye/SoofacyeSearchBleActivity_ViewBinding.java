/*
 * Binds the search screen's views to SoofacyeSearchBleActivity fields and routes taps on the back
 * arrow to onViewClicked through a debouncing click listener. The constructor has to run after the
 * layout is inflated, because each required lookup throws if its view id is missing. unbind clears
 * every bound field and the back arrow's listener.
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

public class SoofacyeSearchBleActivity_ViewBinding implements Unbinder {
  public SoofacyeSearchBleActivity target;

  public View ivLeftView;

  @UiThread
  public SoofacyeSearchBleActivity_ViewBinding(final SoofacyeSearchBleActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_Left, "field 'iv_Left' and method 'onViewClicked'");
    target.iv_Left = Utils.castView(view, R.id.iv_Left, "field 'iv_Left'", ImageView.class);
    // Kept so unbind can detach the click listener from the same view.
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTimeLeft = Utils.findRequiredViewAsType(source, R.id.tvTimeLeft, "field 'tvTimeLeft'", TextView.class);
    target.ivStepOnScale = Utils.findRequiredViewAsType(source, R.id.ivStepOnScale, "field 'ivStepOnScale'", ImageView.class);
    target.gifvPoints = Utils.findRequiredViewAsType(source, R.id.gifvPoints, "field 'gifvPoints'", ImageView.class);
  }

  @Override
  public void unbind() {
    SoofacyeSearchBleActivity target = this.target;
    // A second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_Left = null;
    target.tvTitle = null;
    target.tvTimeLeft = null;
    target.ivStepOnScale = null;
    target.gifvPoints = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
