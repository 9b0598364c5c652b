/*
 * Binds the baby_hold_activity tree, a LinearLayout root with five required children: two plain
 * TextViews, an ImageView and two TextViewCustomNum views. Callers get an instance from either
 * inflate overload or directly from bind on an existing view. bind resolves each child by id in a
 * fixed order and returns the holder only after all five are found; otherwise it throws a
 * NullPointerException naming the first missing id.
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
import com.dornenex.healthu.ui.widget.TextViewCustomNum;

public final class BabyHoldActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView babyHoldIdContent;

    @NonNull
    public final ImageView babyHoldIdStyle;

    @NonNull
    public final TextView babyHoldIdTitle;

    @NonNull
    public final TextViewCustomNum babyHoldIdUnit;

    @NonNull
    public final TextViewCustomNum babyHoldIdValue;

    private BabyHoldActivityBinding(@NonNull LinearLayout rootView,
            @NonNull TextView babyHoldIdContent, @NonNull ImageView babyHoldIdStyle,
            @NonNull TextView babyHoldIdTitle, @NonNull TextViewCustomNum babyHoldIdUnit,
            @NonNull TextViewCustomNum babyHoldIdValue) {
        this.rootView = rootView;
        this.babyHoldIdContent = babyHoldIdContent;
        this.babyHoldIdStyle = babyHoldIdStyle;
        this.babyHoldIdTitle = babyHoldIdTitle;
        this.babyHoldIdUnit = babyHoldIdUnit;
        this.babyHoldIdValue = babyHoldIdValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BabyHoldActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, giving a detached root without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BabyHoldActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only for layout params and returns the layout root; attaching
        // afterwards means bind always sees that root, not the parent. A true attachToParent with
        // a null parent cannot work.
        View root = inflater.inflate(R.layout.baby_hold_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BabyHoldActivityBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block and is reported by its resource name.
        int id;
        // Children are checked as content, style, title, unit, value. If several are missing, only
        // the earliest in that order is reported.
        missingId: {
            id = R.id.baby_hold_id_content;
            TextView babyHoldIdContent = ViewBindings.findChildViewById(rootView, id);
            if (babyHoldIdContent == null) {
                break missingId;
            }

            id = R.id.baby_hold_id_style;
            ImageView babyHoldIdStyle = ViewBindings.findChildViewById(rootView, id);
            if (babyHoldIdStyle == null) {
                break missingId;
            }

            id = R.id.baby_hold_id_title;
            TextView babyHoldIdTitle = ViewBindings.findChildViewById(rootView, id);
            if (babyHoldIdTitle == null) {
                break missingId;
            }

            id = R.id.baby_hold_id_unit;
            TextViewCustomNum babyHoldIdUnit = ViewBindings.findChildViewById(rootView, id);
            if (babyHoldIdUnit == null) {
                break missingId;
            }

            id = R.id.baby_hold_id_value;
            TextViewCustomNum babyHoldIdValue = ViewBindings.findChildViewById(rootView, id);
            if (babyHoldIdValue == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order; the two TextViewCustomNum
            // views share a type, so swapping unit and value would still compile but bind the
            // wrong views.
            return new BabyHoldActivityBinding((LinearLayout) rootView, babyHoldIdContent,
                    babyHoldIdStyle, babyHoldIdTitle, babyHoldIdUnit, babyHoldIdValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, a tree lacking both baby_hold_id_title and baby_hold_id_value stops at
        // title, so the message ends with package:id/baby_hold_id_title.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
