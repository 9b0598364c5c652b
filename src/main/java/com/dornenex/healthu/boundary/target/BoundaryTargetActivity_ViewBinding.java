/*
 * Binds BoundaryTargetActivity's annotated fields to views found under a given root view using
 * ButterKnife helpers, and wires the action button to onClickTargetAction through a debouncing
 * click listener. unbind reverses this exactly once by clearing the fields and the button
 * listener.
 */
package com.dornenex.healthu.boundary.target;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dornenex.healthu.R;
import com.dornenex.healthu.boundary.widget.BoundaryStyleListView;
import com.dornenex.healthu.ui.widget.RulerViewWeight;

public class BoundaryTargetActivity_ViewBinding implements Unbinder {
  public BoundaryTargetActivity target;

  public View styleActionView;

  /**
   * Each lookup throws an exception naming the quoted field when its id is missing or the view has
   * a different type.
   */
  @UiThread
  public BoundaryTargetActivity_ViewBinding(final BoundaryTargetActivity target, View source) {
    this.target = target;

    View view;
    target.boundaryStyleListView = Utils.findRequiredViewAsType(source, R.id.boundary_target_id_styles, "field 'boundaryStyleListView'", BoundaryStyleListView.class);
    target.rulerViewWeight = Utils.findRequiredViewAsType(source, R.id.boundary_target_id_ruler, "field 'rulerViewWeight'", RulerViewWeight.class);
    target.mStyleValue = Utils.findRequiredViewAsType(source, R.id.boundary_target_id_style_value, "field 'mStyleValue'", TextView.class);
    target.mStyleUnit = Utils.findRequiredViewAsType(source, R.id.boundary_target_id_style_unit, "field 'mStyleUnit'", TextView.class);
    target.mStyleName = Utils.findRequiredViewAsType(source, R.id.boundary_target_id_style_name, "field 'mStyleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.boundary_target_id_style_action, "field 'mStyleAction' and method 'onClickTargetAction'");
    target.mStyleAction = Utils.castView(view, R.id.boundary_target_id_style_action, "field 'mStyleAction'", Button.class);
    // Kept so that unbind can remove the click listener later.
    styleActionView = view;
    // The debouncing listener filters out rapid repeated clicks before forwarding one to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickTargetAction(clicked);
      }
    });
    target.mLeft = Utils.findRequiredViewAsType(source, R.id.iv_Left, "field 'mLeft'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    BoundaryTargetActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boundaryStyleListView = null;
    target.rulerViewWeight = null;
    target.mStyleValue = null;
    target.mStyleUnit = null;
    target.mStyleName = null;
    target.mStyleAction = null;
    target.mLeft = null;
    target.mTitle = null;

    // Removing the listener stops the button from holding a reference back to the activity.
    styleActionView.setOnClickListener(null);
    styleActionView = null;
  }
}
