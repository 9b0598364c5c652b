/*
 * Connects BoundaryActivity's fields and click handlers to the views of an inflated layout, and
 * undoes that in unbind. The constructor looks up each view by id and fails if a required one is
 * missing or has the wrong type. It fills the two eleven-element lists in the position order the
 * activity relies on, and wires the share icon and the save button through debouncing listeners.
 * It also reads the two unit strings from resources, and it keeps the target and both clickable
 * views so that unbind can clear exactly what was set.
 */
package com.dornenex.healthu.boundary;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dornenex.healthu.R;
import com.dornenex.healthu.boundary.widget.BoundaryStyleItemView;

public class BoundaryActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    public BoundaryActivity target;

    /**
     * Kept only so that unbind can remove the listeners installed here.
     */
    public View menuShareView;
    public View bodySaveActionView;

    @UiThread
    public BoundaryActivity_ViewBinding(BoundaryActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // absent or the view has another type, so a layout change fails here rather than as a
        // later null.
        target.mLeft = Utils.findRequiredViewAsType(source, R.id.iv_Left, "field 'mLeft'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        // One lookup serves both the mRight field and the onMenuClick listener, so the description
        // string names both.
        View view = Utils.findRequiredView(source, R.id.iv_title_share, "field 'mRight' and method 'onMenuClick'");
        target.mRight = Utils.castView(view, R.id.iv_title_share, "field 'mRight'", ImageView.class);
        menuShareView = view;
        // DebouncingOnClickListener ignores clicks that arrive before its re-enable post runs, so
        // a quick double tap reaches onMenuClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMenuClick(p0);
            }
        });

        // The save button has no field in the activity; this class keeps it only in
        // bodySaveActionView.
        view = Utils.findRequiredView(source, R.id.boundary_body_id_action, "method 'onBodySaveActionClick'");
        bodySaveActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBodySaveActionClick(p0);
            }
        });

        // The argument order fixes list indices 0 to 10, neck through right shank, and must match
        // mStyleView and the activity's label array. listFilteringNull drops null entries, but the
        // required lookups throw rather than return null.
        target.mLineView = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.boundary_body_ll_id_neck, "field 'mLineView'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.boundary_body_ll_id_shoulder, "field 'mLineView'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.boundary_body_ll_id_bust, "field 'mLineView'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.boundary_body_ll_id_arm_left, "field 'mLineView'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.boundary_body_ll_id_arm_right, "field 'mLineView'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.boundary_body_ll_id_waist, "field 'mLineView'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.boundary_body_ll_id_hipline, "field 'mLineView'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.boundary_body_ll_id_thigh_left, "field 'mLineView'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.boundary_body_ll_id_thigh_right, "field 'mLineView'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.boundary_body_ll_id_shank_left, "field 'mLineView'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.boundary_body_ll_id_shank_right, "field 'mLineView'", ImageView.class));

        // The same eleven positions, in the same order as mLineView.
        target.mStyleView = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.boundary_body_id_neck, "field 'mStyleView'", BoundaryStyleItemView.class),
                Utils.findRequiredViewAsType(source, R.id.boundary_body_id_shoulder, "field 'mStyleView'", BoundaryStyleItemView.class),
                Utils.findRequiredViewAsType(source, R.id.boundary_body_id_bust, "field 'mStyleView'", BoundaryStyleItemView.class),
                Utils.findRequiredViewAsType(source, R.id.boundary_body_id_arm_left, "field 'mStyleView'", BoundaryStyleItemView.class),
                Utils.findRequiredViewAsType(source, R.id.boundary_body_id_arm_right, "field 'mStyleView'", BoundaryStyleItemView.class),
                Utils.findRequiredViewAsType(source, R.id.boundary_body_id_waist, "field 'mStyleView'", BoundaryStyleItemView.class),
                Utils.findRequiredViewAsType(source, R.id.boundary_body_id_hipline, "field 'mStyleView'", BoundaryStyleItemView.class),
                Utils.findRequiredViewAsType(source, R.id.boundary_body_id_thigh_left, "field 'mStyleView'", BoundaryStyleItemView.class),
                Utils.findRequiredViewAsType(source, R.id.boundary_body_id_thigh_right, "field 'mStyleView'", BoundaryStyleItemView.class),
                Utils.findRequiredViewAsType(source, R.id.boundary_body_id_shank_left, "field 'mStyleView'", BoundaryStyleItemView.class),
                Utils.findRequiredViewAsType(source, R.id.boundary_body_id_shank_right, "field 'mStyleView'", BoundaryStyleItemView.class));

        // These strings come from the theme module's R, the same ids the activity's @BindString
        // annotations use.
        Resources res = source.getContext().getResources();

        target.mHeightUnitFtIn = res.getString(com.dornenex.theme.R.string.ft_in);
        target.mHeightUnitCm = res.getString(com.dornenex.theme.R.string.cm);

    }

    @Override
    public void unbind() {
        BoundaryActivity target = this.target;
        // Calling unbind twice throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that the check above catches any later call.
        this.target = null;

        target.mLeft = null;
        target.mTitle = null;
        target.mRight = null;
        target.mLineView = null;
        target.mStyleView = null;

        // Removing the listeners stops these views from holding references to the activity through
        // their click handlers.
        menuShareView.setOnClickListener(null);
        menuShareView = null;

        bodySaveActionView.setOnClickListener(null);
        bodySaveActionView = null;

    }

}
