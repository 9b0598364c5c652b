/*
 * Binds the baby_info_dialog_layout tree: a LinearLayout root holding cancel and confirm images, a
 * RulerViewWeight, and title, unit and value texts. Construction runs only through bind, reached
 * from either inflate overload or called on an already inflated view. bind finds all six children
 * by id, in order, before building the holder. A missing child ends the search and raises a
 * NullPointerException carrying that child's resource name, so a returned instance never has an
 * empty field.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;
import com.dornenex.healthu.ui.widget.RulerViewWeight;

public final class BabyInfoDialogLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView babyInfoIdDialogCancel;

    @NonNull
    public final ImageView babyInfoIdDialogConfirm;

    @NonNull
    public final RulerViewWeight babyInfoIdDialogRuler;

    @NonNull
    public final TextView babyInfoIdDialogTitle;

    @NonNull
    public final TextView babyInfoIdDialogUnit;

    @NonNull
    public final TextView babyInfoIdDialogValue;

    private BabyInfoDialogLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView babyInfoIdDialogCancel, @NonNull ImageView babyInfoIdDialogConfirm,
            @NonNull RulerViewWeight babyInfoIdDialogRuler, @NonNull TextView babyInfoIdDialogTitle,
            @NonNull TextView babyInfoIdDialogUnit, @NonNull TextView babyInfoIdDialogValue) {
        this.rootView = rootView;
        this.babyInfoIdDialogCancel = babyInfoIdDialogCancel;
        this.babyInfoIdDialogConfirm = babyInfoIdDialogConfirm;
        this.babyInfoIdDialogRuler = babyInfoIdDialogRuler;
        this.babyInfoIdDialogTitle = babyInfoIdDialogTitle;
        this.babyInfoIdDialogUnit = babyInfoIdDialogUnit;
        this.babyInfoIdDialogValue = babyInfoIdDialogValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BabyInfoDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no container to give the root layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BabyInfoDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false in the inflater call so it returns the dialog's root even when a
        // parent is given, while still using that parent for layout params. The root is then added
        // to parent only on request, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.baby_info_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BabyInfoDialogLayoutBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block and is reported by its resource name.
        int id;
        // Lookups run cancel, confirm, ruler, title, unit, value; the first absent one decides the
        // reported id.
        missingId: {
            id = R.id.baby_info_id_dialog_cancel;
            ImageView babyInfoIdDialogCancel = ViewBindings.findChildViewById(rootView, id);
            if (babyInfoIdDialogCancel == null) {
                break missingId;
            }

            id = R.id.baby_info_id_dialog_confirm;
            ImageView babyInfoIdDialogConfirm = ViewBindings.findChildViewById(rootView, id);
            if (babyInfoIdDialogConfirm == null) {
                break missingId;
            }

            id = R.id.baby_info_id_dialog_ruler;
            // The lookup result is typed as RulerViewWeight; if the view with this id has another
            // class, the assignment fails with ClassCastException instead of a null check.
            RulerViewWeight babyInfoIdDialogRuler = ViewBindings.findChildViewById(rootView, id);
            if (babyInfoIdDialogRuler == null) {
                break missingId;
            }

            id = R.id.baby_info_id_dialog_title;
            TextView babyInfoIdDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (babyInfoIdDialogTitle == null) {
                break missingId;
            }

            id = R.id.baby_info_id_dialog_unit;
            TextView babyInfoIdDialogUnit = ViewBindings.findChildViewById(rootView, id);
            if (babyInfoIdDialogUnit == null) {
                break missingId;
            }

            id = R.id.baby_info_id_dialog_value;
            TextView babyInfoIdDialogValue = ViewBindings.findChildViewById(rootView, id);
            if (babyInfoIdDialogValue == null) {
                break missingId;
            }

            // Title, unit and value are all TextViews and cancel and confirm are both ImageViews,
            // so only argument order keeps each field on its own view; a swap still compiles.
            return new BabyInfoDialogLayoutBinding((LinearLayout) rootView, babyInfoIdDialogCancel,
                    babyInfoIdDialogConfirm, babyInfoIdDialogRuler, babyInfoIdDialogTitle,
                    babyInfoIdDialogUnit, babyInfoIdDialogValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For instance, if baby_info_id_dialog_unit and baby_info_id_dialog_value are both absent,
        // the search stops at unit and the message ends with package:id/baby_info_id_dialog_unit.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
