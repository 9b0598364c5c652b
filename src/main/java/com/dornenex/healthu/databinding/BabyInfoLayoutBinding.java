/*
 * Binds the baby_info_layout tree, a LinearLayout root with thirteen required children: an action
 * button, an avatar image, a name EditText and several LinearLayout rows, each with a TextView
 * holding its value. Both inflate overloads inflate the layout and hand the root to bind. bind
 * resolves every child by id and returns a holder only when all are present; the first missing one
 * aborts with a NullPointerException naming it. Fields are final and set once, so the holder
 * always points at the views found at bind time.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

public final class BabyInfoLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button babyInfoIdAction;

    @NonNull
    public final ImageView babyInfoIdAvatar;

    /**
     * Birthday, gender, height, weight and expected weight each have a LinearLayout row field and
     * a separate TextView value field, so a row and its text are two references.
     */
    @NonNull
    public final LinearLayout babyInfoIdBirthday;

    @NonNull
    public final TextView babyInfoIdBirthdayValue;

    @NonNull
    public final LinearLayout babyInfoIdGender;

    @NonNull
    public final TextView babyInfoIdGenderValue;

    @NonNull
    public final LinearLayout babyInfoIdHeight;

    @NonNull
    public final TextView babyInfoIdHeightValue;

    /**
     * The name has no row container among these fields; its value is the editable view itself.
     */
    @NonNull
    public final EditText babyInfoIdNameValue;

    @NonNull
    public final LinearLayout babyInfoIdWeight;

    @NonNull
    public final LinearLayout babyInfoIdWeightExpected;

    @NonNull
    public final TextView babyInfoIdWeightExpectedValue;

    @NonNull
    public final TextView babyInfoIdWeightValue;

    private BabyInfoLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button babyInfoIdAction,
            @NonNull ImageView babyInfoIdAvatar, @NonNull LinearLayout babyInfoIdBirthday,
            @NonNull TextView babyInfoIdBirthdayValue, @NonNull LinearLayout babyInfoIdGender,
            @NonNull TextView babyInfoIdGenderValue, @NonNull LinearLayout babyInfoIdHeight,
            @NonNull TextView babyInfoIdHeightValue, @NonNull EditText babyInfoIdNameValue,
            @NonNull LinearLayout babyInfoIdWeight, @NonNull LinearLayout babyInfoIdWeightExpected,
            @NonNull TextView babyInfoIdWeightExpectedValue, @NonNull TextView babyInfoIdWeightValue) {
        this.rootView = rootView;
        this.babyInfoIdAction = babyInfoIdAction;
        this.babyInfoIdAvatar = babyInfoIdAvatar;
        this.babyInfoIdBirthday = babyInfoIdBirthday;
        this.babyInfoIdBirthdayValue = babyInfoIdBirthdayValue;
        this.babyInfoIdGender = babyInfoIdGender;
        this.babyInfoIdGenderValue = babyInfoIdGenderValue;
        this.babyInfoIdHeight = babyInfoIdHeight;
        this.babyInfoIdHeightValue = babyInfoIdHeightValue;
        this.babyInfoIdNameValue = babyInfoIdNameValue;
        this.babyInfoIdWeight = babyInfoIdWeight;
        this.babyInfoIdWeightExpected = babyInfoIdWeightExpected;
        this.babyInfoIdWeightExpectedValue = babyInfoIdWeightExpectedValue;
        this.babyInfoIdWeightValue = babyInfoIdWeightValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BabyInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, leaving the root detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BabyInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only for layout params with attach false, so the
        // returned view is the layout root that bind expects. It is added to parent afterwards
        // when attachToParent is true, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.baby_info_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BabyInfoLayoutBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block and is reported by its resource name.
        int id;
        // The thirteen ids are checked in alphabetical order of their names, from action to
        // weight_value, and the search stops at the first one not found.
        missingId: {
            id = R.id.baby_info_id_action;
            Button babyInfoIdAction = ViewBindings.findChildViewById(rootView, id);
            if (babyInfoIdAction == null) {
                break missingId;
            }

            id = R.id.baby_info_id_avatar;
            ImageView babyInfoIdAvatar = ViewBindings.findChildViewById(rootView, id);
            if (babyInfoIdAvatar == null) {
                break missingId;
            }

            id = R.id.baby_info_id_birthday;
            // The root and several children are all LinearLayouts; only the id tells them apart,
            // so this lookup gets the birthday row, not the root.
            LinearLayout babyInfoIdBirthday = ViewBindings.findChildViewById(rootView, id);
            if (babyInfoIdBirthday == null) {
                break missingId;
            }

            id = R.id.baby_info_id_birthday_value;
            TextView babyInfoIdBirthdayValue = ViewBindings.findChildViewById(rootView, id);
            if (babyInfoIdBirthdayValue == null) {
                break missingId;
            }

            id = R.id.baby_info_id_gender;
            LinearLayout babyInfoIdGender = ViewBindings.findChildViewById(rootView, id);
            if (babyInfoIdGender == null) {
                break missingId;
            }

            id = R.id.baby_info_id_gender_value;
            TextView babyInfoIdGenderValue = ViewBindings.findChildViewById(rootView, id);
            if (babyInfoIdGenderValue == null) {
                break missingId;
            }

            id = R.id.baby_info_id_height;
            LinearLayout babyInfoIdHeight = ViewBindings.findChildViewById(rootView, id);
            if (babyInfoIdHeight == null) {
                break missingId;
            }

            id = R.id.baby_info_id_height_value;
            TextView babyInfoIdHeightValue = ViewBindings.findChildViewById(rootView, id);
            if (babyInfoIdHeightValue == null) {
                break missingId;
            }

            id = R.id.baby_info_id_name_value;
            // This id must belong to an EditText or a subclass; a plain TextView here would fail
            // the assignment with ClassCastException.
            EditText babyInfoIdNameValue = ViewBindings.findChildViewById(rootView, id);
            if (babyInfoIdNameValue == null) {
                break missingId;
            }

            id = R.id.baby_info_id_weight;
            LinearLayout babyInfoIdWeight = ViewBindings.findChildViewById(rootView, id);
            if (babyInfoIdWeight == null) {
                break missingId;
            }

            id = R.id.baby_info_id_weight_expected;
            LinearLayout babyInfoIdWeightExpected = ViewBindings.findChildViewById(rootView, id);
            if (babyInfoIdWeightExpected == null) {
                break missingId;
            }

            id = R.id.baby_info_id_weight_expected_value;
            TextView babyInfoIdWeightExpectedValue = ViewBindings.findChildViewById(rootView, id);
            if (babyInfoIdWeightExpectedValue == null) {
                break missingId;
            }

            id = R.id.baby_info_id_weight_value;
            TextView babyInfoIdWeightValue = ViewBindings.findChildViewById(rootView, id);
            if (babyInfoIdWeightValue == null) {
                break missingId;
            }

            // Seven TextViews and five LinearLayouts pass through here and, besides the root, four
            // of the rows, the pairing rests on argument order alone. Swapping two of the same
            // type still compiles but binds the wrong views.
            return new BabyInfoLayoutBinding((LinearLayout) rootView, babyInfoIdAction,
                    babyInfoIdAvatar, babyInfoIdBirthday, babyInfoIdBirthdayValue,
                    babyInfoIdGender, babyInfoIdGenderValue, babyInfoIdHeight, babyInfoIdHeightValue,
                    babyInfoIdNameValue, babyInfoIdWeight, babyInfoIdWeightExpected,
                    babyInfoIdWeightExpectedValue, babyInfoIdWeightValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, if the gender value text and the weight row are both absent, the search
        // stops at baby_info_id_gender_value, earlier alphabetically, and the message ends with
        // package:id/baby_info_id_gender_value.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
