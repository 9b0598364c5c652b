/*
 * Assigns FamilyActivity_2's RecyclerView and parent layout from the inflated layout and clears
 * both on unbind, throwing if unbind is called twice.
 */
package com.dornenex.healthu.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dornenex.healthu.R;

public class FamilyActivity_2_ViewBinding implements Unbinder {
    public FamilyActivity_2 target;

    @UiThread
    public FamilyActivity_2_ViewBinding(FamilyActivity_2 target, View source) {
        this.target = target;

        target.familyRcv2 = Utils.findRequiredViewAsType(source, R.id.family_rcv_2, "field 'familyRcv2'", RecyclerView.class);
        target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FamilyActivity_2 target = this.target;
        // A null target means unbind already ran, so a repeat call fails instead of clearing the
        // fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.familyRcv2 = null;
            target.llParent = null;
        }
    }
}
