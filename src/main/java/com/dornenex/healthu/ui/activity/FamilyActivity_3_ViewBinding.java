/*
 * Fills FamilyActivity_3's RecyclerView and llParent from a source view and clears them in unbind.
 * Both lookups are required, so a layout without either id, or with the wrong view type, fails
 * here in the constructor.
 */
package com.dornenex.healthu.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dornenex.healthu.R;

public class FamilyActivity_3_ViewBinding implements Unbinder {
  public FamilyActivity_3 target;

  @UiThread
  public FamilyActivity_3_ViewBinding(FamilyActivity_3 target, View source) {
    this.target = target;

    target.familyRcv2 = Utils.findRequiredViewAsType(source, R.id.family_rcv_2, "field 'familyRcv2'", RecyclerView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FamilyActivity_3 target = this.target;
    // The first unbind nulls target, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.familyRcv2 = null;
    target.llParent = null;
  }
}
