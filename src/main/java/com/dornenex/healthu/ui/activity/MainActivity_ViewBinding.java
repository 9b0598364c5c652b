/*
 * Butter Knife view binding for MainActivity. The constructor fills fourteen view fields on the
 * activity from the source. It also attaches debouncing listeners on five views that all forward
 * to MainActivity.onViewClicked. unbind nulls those fields and listeners and throws if it is
 * called a second time.
 */
package com.dornenex.healthu.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dornenex.healthu.R;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  /**
   * Clickable views are stored here so unbind can remove their listeners. The two menu layouts
   * have no activity field and are reachable only through these.
   */
  public View viewScaleElectricHint;
  public View viewScale;
  public View viewHalf;
  public View viewMenuSoofacye;
  public View viewMenuNormal;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id, so every id here must exist in
    // MainActivity's layout.
    view = Utils.findRequiredView(source, R.id.tv_scale_electric_hint, "field 'tvScaleElectricHint' and method 'onViewClicked'");
    target.tvScaleElectricHint = Utils.castView(view, R.id.tv_scale_electric_hint, "field 'tvScaleElectricHint'", TextView.class);
    viewScaleElectricHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeContainer = Utils.findRequiredViewAsType(source, R.id.home_container, "field 'homeContainer'", FrameLayout.class);
    target.rbHome = Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'rbHome'", RadioButton.class);
    target.rbCurve = Utils.findRequiredViewAsType(source, R.id.rb_curve, "field 'rbCurve'", RadioButton.class);
    target.rbPersonal = Utils.findRequiredViewAsType(source, R.id.rb_personal, "field 'rbPersonal'", RadioButton.class);
    target.rgBt = Utils.findRequiredViewAsType(source, R.id.rg_bt, "field 'rgBt'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_scale, "field 'ivScale' and method 'onViewClicked'");
    target.ivScale = Utils.castView(view, R.id.iv_scale, "field 'ivScale'", ImageView.class);
    viewScale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.proBar = Utils.findRequiredViewAsType(source, R.id.proBar, "field 'proBar'", ProgressBar.class);
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    // view and mBg are looked up without a type, so they stay plain View fields with no cast.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.view_half, "field 'view_half' and method 'onViewClicked'");
    // view_half needs no cast, so the found view is stored directly and is also kept for listener
    // removal.
    target.view_half = view;
    viewHalf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_soofacye_normal_data_type = Utils.findRequiredViewAsType(source, R.id.tv_soofacye_normal_data_type, "field 'tv_soofacye_normal_data_type'", TextView.class);
    target.tv_soofacye_measure_success_title = Utils.findRequiredViewAsType(source, R.id.tv_soofacye_measure_success_title, "field 'tv_soofacye_measure_success_title'", TextView.class);
    target.mBg = Utils.findRequiredView(source, R.id.mBg, "field 'mBg'");
    // ll_MenuSoofacye and ll_MenuNormal are bound only for clicks; the activity gets no field for
    // them.
    view = Utils.findRequiredView(source, R.id.ll_MenuSoofacye, "method 'onViewClicked'");
    viewMenuSoofacye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_MenuNormal, "method 'onViewClicked'");
    viewMenuNormal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A null target means the bindings were already cleared, so the second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvScaleElectricHint = null;
    target.homeContainer = null;
    target.rbHome = null;
    target.rbCurve = null;
    target.rbPersonal = null;
    target.rgBt = null;
    target.ivScale = null;
    target.proBar = null;
    target.ll_parent = null;
    target.view = null;
    target.view_half = null;
    target.tv_soofacye_normal_data_type = null;
    target.tv_soofacye_measure_success_title = null;
    target.mBg = null;

    // Clearing the listeners drops the anonymous classes that captured target, so the views no
    // longer reach the activity.
    viewScaleElectricHint.setOnClickListener(null);
    viewScaleElectricHint = null;
    viewScale.setOnClickListener(null);
    viewScale = null;
    viewHalf.setOnClickListener(null);
    viewHalf = null;
    viewMenuSoofacye.setOnClickListener(null);
    viewMenuSoofacye = null;
    viewMenuNormal.setOnClickListener(null);
    viewMenuNormal = null;
  }
}
