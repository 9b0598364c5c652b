/*
 * Binds BoundaryRecordActivity's views by id: the constructor looks up each required view, casts
 * it into the activity's field and attaches debounced click handlers for the title icon and the
 * action button. unbind reverses this once, nulling the fields and detaching both listeners; a
 * second call throws.
 */
package com.dornenex.healthu.boundary.record;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dornenex.healthu.R;

public class BoundaryRecordActivity_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind, which is how a second unbind is detected.
     */
    public BoundaryRecordActivity target;

    /**
     * Kept only so unbind can remove their click listeners.
     */
    public View rightView;
    public View recordActionView;

    @UiThread
    public BoundaryRecordActivity_ViewBinding(BoundaryRecordActivity target, View source) {
        this.target = target;

        // The required lookups throw, with the description string in the message, when the id is
        // missing or the view has the wrong type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.boundary_record_id_content, "field 'recyclerView'", RecyclerView.class);

        target.mLeft = Utils.findRequiredViewAsType(source, R.id.iv_Left, "field 'mLeft'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.iv_title_share, "field 'mRight' and method 'onRightClick'");
        target.mRight = Utils.castView(view, R.id.iv_title_share, "field 'mRight'", ImageView.class);
        rightView = view;
        // The debouncing listener drops a repeat tap that comes right after the first one, then
        // routes the click to onRightClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRightClick(v);
            }
        });
        View action = Utils.findRequiredView(source, R.id.boundary_record_id_action, "field 'mRecordAction' and method 'onDeleteClick'");
        target.mRecordAction = Utils.castView(action, R.id.boundary_record_id_action,"field 'mRecordAction'",Button.class);
        recordActionView = action;
        action.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDeleteClick(v);
            }
        });


        target.mNoData = Utils.findRequiredViewAsType(source, R.id.boundary_record_id_NoData, "field 'mNoData'", TextView.class);
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.boundary_record_id_layout, "field 'mLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BoundaryRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared first so the guard above rejects any later call.
        this.target = null;

        target.recyclerView = null;
        target.mLeft = null;
        target.mTitle = null;
        target.mRight = null;

        target.mRecordAction = null;

        target.mNoData = null;
        target.mLayout = null;

        rightView.setOnClickListener(null);
        rightView = null;

        recordActionView.setOnClickListener(null);
        recordActionView = null;
    }
}
