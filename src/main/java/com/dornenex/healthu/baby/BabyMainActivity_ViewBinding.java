/*
 * Connects a BabyMainActivity to its inflated layout. The constructor looks up eleven views and
 * stores them into the activity's fields. It also attaches click handlers to four views and keeps
 * those four so unbind can detach them. The constructor must run before the activity touches any
 * bound field. unbind reverses the binding once, and a second call fails.
 */
package com.dornenex.healthu.baby;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dornenex.healthu.R;
import com.dornenex.healthu.ui.widget.SlideLineBarView;

public class BabyMainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  public BabyMainActivity target;

  /**
   * Held only so unbind can remove its click listener; the same view also fills
   * mBabyMainScaleView.
   */
  public View scaleView;

  public View switchAccountView;

  public View settingView;

  public View trendView;

  @UiThread
  public BabyMainActivity_ViewBinding(BabyMainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so a layout
    // change fails here at bind time with the field named in the message.
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.baby_main_id_avatar, "field 'mAvatar'", ImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.baby_main_id_name, "field 'mUserName'", TextView.class);
    target.mValueInt = Utils.findRequiredViewAsType(source, R.id.baby_main_id_value_int, "field 'mValueInt'", TextView.class);
    target.mValueFloat = Utils.findRequiredViewAsType(source, R.id.baby_main_id_value_float, "field 'mValueFloat'", TextView.class);
    target.mValueUnit = Utils.findRequiredViewAsType(source, R.id.baby_main_id_unit, "field 'mValueUnit'", TextView.class);
    target.mBmiValue = Utils.findRequiredViewAsType(source, R.id.baby_main_id_bmi, "field 'mBmiValue'", TextView.class);
    target.mBmiValueStyle = Utils.findRequiredViewAsType(source, R.id.baby_main_id_bmi_style, "field 'mBmiValueStyle'", TextView.class);
    target.mCurrentWeight = Utils.findRequiredViewAsType(source, R.id.baby_main_id_current, "field 'mCurrentWeight'", TextView.class);
    target.mCompareWeight = Utils.findRequiredViewAsType(source, R.id.baby_main_id_compare, "field 'mCompareWeight'", TextView.class);
    target.mSlideLineBarView = Utils.findRequiredViewAsType(source, R.id.baby_main_id_slide_bmi, "field 'mSlideLineBarView'", SlideLineBarView.class);
    // Looked up once and used twice: cast into the activity field and given the handler that calls
    // onClickScale.
    view = Utils.findRequiredView(source, R.id.baby_main_id_scale, "field 'mBabyMainScaleView' and method 'onClickScale'");
    target.mBabyMainScaleView = Utils.castView(view, R.id.baby_main_id_scale, "field 'mBabyMainScaleView'", ImageView.class);
    scaleView = view;
    // The debouncing listener ignores further clicks until the current one has been handled and
    // the main thread has moved on, so a quick double tap reaches onClickScale once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickScale(p0);
      }
    });
    // This view and the next two have no field in the activity; they are found only to receive
    // click handlers.
    view = Utils.findRequiredView(source, R.id.baby_main_id_switch, "method 'onClickSwitchBabyAccount'");
    switchAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSwitchBabyAccount(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baby_main_id_setting, "method 'onClickSetting'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSetting(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baby_main_id_trend, "method 'onClickTrend'");
    trendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTrend(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BabyMainActivity target = this.target;
    // Because target is cleared right after this check, a second call reaches the throw instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatar = null;
    target.mUserName = null;
    target.mValueInt = null;
    target.mValueFloat = null;
    target.mValueUnit = null;
    target.mBmiValue = null;
    target.mBmiValueStyle = null;
    target.mCurrentWeight = null;
    target.mCompareWeight = null;
    target.mSlideLineBarView = null;
    target.mBabyMainScaleView = null;

    // Removing the listeners drops the anonymous handlers that hold the activity, so views that
    // outlive it no longer keep it reachable through them.
    scaleView.setOnClickListener(null);
    scaleView = null;
    switchAccountView.setOnClickListener(null);
    switchAccountView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    trendView.setOnClickListener(null);
    trendView = null;
  }
}
