/*
 * Connects a BodyFatDetailFragment to its inflated layout. The constructor fills twenty view
 * fields from source by id. These are the header icon, name and value, the description, the range
 * bar, the status and tips texts, the two containers and nine ImageTextView cells. No listeners
 * are set, so unbind() only has to null the same fields. The binding holds the fragment from
 * construction until unbind.
 */
package com.dornenex.healthu.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dornenex.healthu.R;
import com.dornenex.healthu.ui.widget.SlideLineBarView;
import com.dornenex.healthu.view.ImageTextView;

/**
 * Binds BodyFatDetailFragment's header, range bar, status and tips texts and the nine cells of the
 * body type grid to views found under source. unbind() reverses every assignment made here.
 */
public class BodyFatDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which treats null as a sign that it has already
   * run.
   */
  public BodyFatDetailFragment target;

  @UiThread
  public BodyFatDetailFragment_ViewBinding(BodyFatDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from source, so fragment_bodyfat_detail
    // must contain every view below, the body type grid included.
    target.ivBodyIcon = Utils.findRequiredViewAsType(source, R.id.ivBodyIcon, "field 'ivBodyIcon'", ImageView.class);
    target.tvBodyName = Utils.findRequiredViewAsType(source, R.id.tvBodyName, "field 'tvBodyName'", TextView.class);
    target.tvBodyValue = Utils.findRequiredViewAsType(source, R.id.tvBodyValue, "field 'tvBodyValue'", TextView.class);
    target.tv_describe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tv_describe'", TextView.class);
    // findRequiredViewAsType also throws when the view under this id is not a SlideLineBarView.
    target.slideLineBarView = Utils.findRequiredViewAsType(source, R.id.slideLineBarView, "field 'slideLineBarView'", SlideLineBarView.class);
    target.tv_measure_status = Utils.findRequiredViewAsType(source, R.id.tv_measure_status, "field 'tv_measure_status'", TextView.class);
    target.tv_measure_describe = Utils.findRequiredViewAsType(source, R.id.tv_measure_describe, "field 'tv_measure_describe'", TextView.class);
    target.tv_coups = Utils.findRequiredViewAsType(source, R.id.tv_coups, "field 'tv_coups'", TextView.class);
    target.tv_bestWays = Utils.findRequiredViewAsType(source, R.id.tv_bestWays, "field 'tv_bestWays'", TextView.class);
    // ll_BodyType and ll_Grid are bound as plain LinearLayouts. The nine cells below are looked up
    // by their own ids, not through ll_Grid.
    target.ll_BodyType = Utils.findRequiredViewAsType(source, R.id.ll_BodyType, "field 'll_BodyType'", LinearLayout.class);
    target.ll_Grid = Utils.findRequiredViewAsType(source, R.id.ll_Grid, "field 'll_Grid'", LinearLayout.class);
    // The field imageTextTypeN maps to the id imageTextTypeN for N from 1 to 9. A new cell needs a
    // line here and a matching null in unbind.
    target.imageTextType1 = Utils.findRequiredViewAsType(source, R.id.imageTextType1, "field 'imageTextType1'", ImageTextView.class);
    target.imageTextType2 = Utils.findRequiredViewAsType(source, R.id.imageTextType2, "field 'imageTextType2'", ImageTextView.class);
    target.imageTextType3 = Utils.findRequiredViewAsType(source, R.id.imageTextType3, "field 'imageTextType3'", ImageTextView.class);
    target.imageTextType4 = Utils.findRequiredViewAsType(source, R.id.imageTextType4, "field 'imageTextType4'", ImageTextView.class);
    target.imageTextType5 = Utils.findRequiredViewAsType(source, R.id.imageTextType5, "field 'imageTextType5'", ImageTextView.class);
    target.imageTextType6 = Utils.findRequiredViewAsType(source, R.id.imageTextType6, "field 'imageTextType6'", ImageTextView.class);
    target.imageTextType7 = Utils.findRequiredViewAsType(source, R.id.imageTextType7, "field 'imageTextType7'", ImageTextView.class);
    target.imageTextType8 = Utils.findRequiredViewAsType(source, R.id.imageTextType8, "field 'imageTextType8'", ImageTextView.class);
    target.imageTextType9 = Utils.findRequiredViewAsType(source, R.id.imageTextType9, "field 'imageTextType9'", ImageTextView.class);
  }

  @Override
  public void unbind() {
    BodyFatDetailFragment target = this.target;
    // A second unbind throws. Otherwise the target is dropped first, then every field is set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound above is cleared here in the same order. A field added to the constructor
    // and left out here would keep its view after unbind.
    target.ivBodyIcon = null;
    target.tvBodyName = null;
    target.tvBodyValue = null;
    target.tv_describe = null;
    target.slideLineBarView = null;
    target.tv_measure_status = null;
    target.tv_measure_describe = null;
    target.tv_coups = null;
    target.tv_bestWays = null;
    target.ll_BodyType = null;
    target.ll_Grid = null;
    // The nine cells are nulled one by one, as in the constructor; no array or loop covers them.
    target.imageTextType1 = null;
    target.imageTextType2 = null;
    target.imageTextType3 = null;
    target.imageTextType4 = null;
    target.imageTextType5 = null;
    target.imageTextType6 = null;
    target.imageTextType7 = null;
    target.imageTextType8 = null;
    target.imageTextType9 = null;
  }
}
