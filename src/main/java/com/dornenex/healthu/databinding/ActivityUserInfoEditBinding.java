/*
 * Binds the views of the user-info edit layout to typed, final fields, so callers reach them
 * without repeated ID lookups. The static inflate overloads create
 * R.layout.activity_user_info_edit and hand its root to bind. bind looks up every required child
 * by ID in a fixed order and passes them all to the private constructor. It fails fast: the first
 * ID not found ends the lookups and throws a NullPointerException naming that ID, so a binding
 * either holds every view or is never created. getRoot exposes the root for placement in a window
 * or parent.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;
import com.dornenex.healthu.ui.widget.RulerViewAge;
import com.dornenex.healthu.ui.widget.RulerViewWeight;

/**
 * Instances come only from bind, since the constructor is private. Every public field is final and
 * set once, so a binding stays tied to the view tree it was created from.
 */
public final class ActivityUserInfoEditBinding implements ViewBinding {
    /**
     * Root of the inflated tree, kept private and exposed through getRoot as the ViewBinding
     * interface requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivProfileIcon;

    /**
     * Not looked up by ID: bind sets it to the root view itself, so this field and getRoot refer
     * to the same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout llFirst;

    @NonNull
    public final ImageView mBirthDayTipIV;

    @NonNull
    public final TextView mBirthdayTipsTv;

    @NonNull
    public final TextView mBirthdayValueTV;

    @NonNull
    public final ImageView mDeviceHeadIV;

    /**
     * Despite the TV suffix this is an ImageView. Its ID differs from the one for mDeviceHeadTv
     * only in letter case, so the two must not be swapped when editing the layout or this class.
     */
    @NonNull
    public final ImageView mDeviceHeadTV;

    @NonNull
    public final TextView mDeviceHeadTv;

    @NonNull
    public final ConstraintLayout mHeightSelectCL;

    @NonNull
    public final ImageView mHeightTipIV;

    @NonNull
    public final TextView mHeightTipsTv;

    @NonNull
    public final TextView mHeightValueTV;

    @NonNull
    public final View mLine1;

    @NonNull
    public final View mLine2;

    @NonNull
    public final View mLine3;

    @NonNull
    public final TextView mNameTipsTV;

    @NonNull
    public final ToggleButton mSafeTB;

    @NonNull
    public final TextView mSafeTV;

    @NonNull
    public final ConstraintLayout mSpecialModeCL;

    @NonNull
    public final TextView mSpecialModeTV;

    @NonNull
    public final ConstraintLayout mSportModeCL;

    @NonNull
    public final TextView mSportModeTV;

    @NonNull
    public final ConstraintLayout mUserBirthdayCL;

    @NonNull
    public final ConstraintLayout mUserDeviceHead;

    @NonNull
    public final ConstraintLayout mUserHeightCL;

    @NonNull
    public final ConstraintLayout mUserNameCL;

    @NonNull
    public final RadioButton rbProfileFemale;

    @NonNull
    public final RadioButton rbProfileMale;

    @NonNull
    public final RadioGroup rgSelectSex;

    /**
     * Typed as the project's own ruler widget classes, as is rulerWeight. The layout must declare
     * a matching class for these IDs, or the lookup in bind throws ClassCastException.
     */
    @NonNull
    public final RulerViewAge rulerAge;

    @NonNull
    public final RulerViewWeight rulerWeight;

    @NonNull
    public final Switch switchAthleteMode;

    @NonNull
    public final ToggleButton tbRemindTone;

    @NonNull
    public final TextView tvAgeName;

    @NonNull
    public final TextView tvHeightName;

    @NonNull
    public final TextView tvProfileAgeTo;

    /**
     * Typed as EditText despite the tv prefix, so the layout element with ID tv_profile_name must
     * be an EditText or a subclass of it.
     */
    @NonNull
    public final EditText tvProfileName;

    @NonNull
    public final TextView tvProfileTargetWeightTo;

    @NonNull
    public final TextView tvUnit;

    @NonNull
    public final TextView tvUserSave;

    @NonNull
    public final TextView tvWeightName;

    @NonNull
    public final LinearLayout userInfoHeightUnitSwitchView;

    @NonNull
    public final LinearLayout userInfoWeightUnitSwitchView;

    @NonNull
    public final TextView weightUnit;

    /**
     * Only bind calls this, after checking that each argument is non-null. The parameter order
     * must match the argument order in bind exactly: many parameters share a type, so a swap would
     * still compile but would store the wrong view in a field.
     */
    private ActivityUserInfoEditBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivProfileIcon, @NonNull ConstraintLayout llFirst,
            @NonNull ImageView mBirthDayTipIV, @NonNull TextView mBirthdayTipsTv,
            @NonNull TextView mBirthdayValueTV, @NonNull ImageView mDeviceHeadIV,
            @NonNull ImageView mDeviceHeadTV, @NonNull TextView mDeviceHeadTv,
            @NonNull ConstraintLayout mHeightSelectCL, @NonNull ImageView mHeightTipIV,
            @NonNull TextView mHeightTipsTv, @NonNull TextView mHeightValueTV, @NonNull View mLine1,
            @NonNull View mLine2, @NonNull View mLine3, @NonNull TextView mNameTipsTV,
            @NonNull ToggleButton mSafeTB, @NonNull TextView mSafeTV,
            @NonNull ConstraintLayout mSpecialModeCL, @NonNull TextView mSpecialModeTV,
            @NonNull ConstraintLayout mSportModeCL, @NonNull TextView mSportModeTV,
            @NonNull ConstraintLayout mUserBirthdayCL, @NonNull ConstraintLayout mUserDeviceHead,
            @NonNull ConstraintLayout mUserHeightCL, @NonNull ConstraintLayout mUserNameCL,
            @NonNull RadioButton rbProfileFemale, @NonNull RadioButton rbProfileMale,
            @NonNull RadioGroup rgSelectSex, @NonNull RulerViewAge rulerAge,
            @NonNull RulerViewWeight rulerWeight, @NonNull Switch switchAthleteMode,
            @NonNull ToggleButton tbRemindTone, @NonNull TextView tvAgeName,
            @NonNull TextView tvHeightName, @NonNull TextView tvProfileAgeTo,
            @NonNull EditText tvProfileName, @NonNull TextView tvProfileTargetWeightTo,
            @NonNull TextView tvUnit, @NonNull TextView tvUserSave, @NonNull TextView tvWeightName,
            @NonNull LinearLayout userInfoHeightUnitSwitchView,
            @NonNull LinearLayout userInfoWeightUnitSwitchView, @NonNull TextView weightUnit) {
        this.rootView = rootView;
        this.ivProfileIcon = ivProfileIcon;
        this.llFirst = llFirst;
        this.mBirthDayTipIV = mBirthDayTipIV;
        this.mBirthdayTipsTv = mBirthdayTipsTv;
        this.mBirthdayValueTV = mBirthdayValueTV;
        this.mDeviceHeadIV = mDeviceHeadIV;
        this.mDeviceHeadTV = mDeviceHeadTV;
        this.mDeviceHeadTv = mDeviceHeadTv;
        this.mHeightSelectCL = mHeightSelectCL;
        this.mHeightTipIV = mHeightTipIV;
        this.mHeightTipsTv = mHeightTipsTv;
        this.mHeightValueTV = mHeightValueTV;
        this.mLine1 = mLine1;
        this.mLine2 = mLine2;
        this.mLine3 = mLine3;
        this.mNameTipsTV = mNameTipsTV;
        this.mSafeTB = mSafeTB;
        this.mSafeTV = mSafeTV;
        this.mSpecialModeCL = mSpecialModeCL;
        this.mSpecialModeTV = mSpecialModeTV;
        this.mSportModeCL = mSportModeCL;
        this.mSportModeTV = mSportModeTV;
        this.mUserBirthdayCL = mUserBirthdayCL;
        this.mUserDeviceHead = mUserDeviceHead;
        this.mUserHeightCL = mUserHeightCL;
        this.mUserNameCL = mUserNameCL;
        this.rbProfileFemale = rbProfileFemale;
        this.rbProfileMale = rbProfileMale;
        this.rgSelectSex = rgSelectSex;
        this.rulerAge = rulerAge;
        this.rulerWeight = rulerWeight;
        this.switchAthleteMode = switchAthleteMode;
        this.tbRemindTone = tbRemindTone;
        this.tvAgeName = tvAgeName;
        this.tvHeightName = tvHeightName;
        this.tvProfileAgeTo = tvProfileAgeTo;
        this.tvProfileName = tvProfileName;
        this.tvProfileTargetWeightTo = tvProfileTargetWeightTo;
        this.tvUnit = tvUnit;
        this.tvUserSave = tvUserSave;
        this.tvWeightName = tvWeightName;
        this.userInfoHeightUnitSwitchView = userInfoHeightUnitSwitchView;
        this.userInfoWeightUnitSwitchView = userInfoWeightUnitSwitchView;
        this.weightUnit = weightUnit;
    }

    /**
     * Returns the same object bind received as a View, narrowed by the cast in bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the returned root carries no layout params
     * from a parent until it is added somewhere.
     */
    @NonNull
    public static ActivityUserInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot always false, so the parent only supplies layout params, then
     * adds the root itself when attachToParent is true. In that case parent must be non-null,
     * because addView is called on it. The result always passes through bind, so a layout missing
     * a required ID fails here too.
     */
    @NonNull
    public static ActivityUserInfoEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_user_info_edit, parent, false);
        if (attachToParent) {
            // Adding after inflation keeps the layout params generated from this parent, so the
            // root keeps the sizes the layout declared for it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserInfoEditBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the ID whose
        // lookup just failed. Each step assigns it before its lookup.
        int id;
        // Labeled block used as a forward jump: any break skips the constructor call and lands on
        // the error path below, while a full pass returns from inside the block.
        missingId: {
            id = R.id.iv_profile_icon;
            // findChildViewById searches the views below rootView, not rootView itself, and
            // returns null when none has the ID. The generic result is cast to the declared type,
            // so a view of the wrong class throws ClassCastException rather than taking the
            // missing-ID path.
            ImageView ivProfileIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivProfileIcon == null) {
                break missingId;
            }
            // No lookup here: llFirst is the root itself. rootView must be a ConstraintLayout, or
            // this cast throws ClassCastException before any later ID is checked.
            ConstraintLayout llFirst = (ConstraintLayout) rootView;

            // Lookups run in this fixed order, so when several IDs are absent only the first in
            // the sequence is reported. For example, if both mLine2 and tvUnit are missing, the
            // exception names mLine2.
            id = R.id.mBirthDayTipIV;
            ImageView mBirthDayTipIV = ViewBindings.findChildViewById(rootView, id);
            if (mBirthDayTipIV == null) {
                break missingId;
            }

            id = R.id.mBirthdayTipsTv;
            TextView mBirthdayTipsTv = ViewBindings.findChildViewById(rootView, id);
            if (mBirthdayTipsTv == null) {
                break missingId;
            }

            id = R.id.mBirthdayValueTV;
            TextView mBirthdayValueTV = ViewBindings.findChildViewById(rootView, id);
            if (mBirthdayValueTV == null) {
                break missingId;
            }

            id = R.id.mDeviceHeadIV;
            ImageView mDeviceHeadIV = ViewBindings.findChildViewById(rootView, id);
            if (mDeviceHeadIV == null) {
                break missingId;
            }

            id = R.id.mDeviceHeadTV;
            ImageView mDeviceHeadTV = ViewBindings.findChildViewById(rootView, id);
            if (mDeviceHeadTV == null) {
                break missingId;
            }

            // R.id.mDeviceHeadTv is a separate ID from R.id.mDeviceHeadTV above, and here the view
            // must be a TextView rather than an ImageView.
            id = R.id.mDeviceHeadTv;
            TextView mDeviceHeadTv = ViewBindings.findChildViewById(rootView, id);
            if (mDeviceHeadTv == null) {
                break missingId;
            }

            id = R.id.mHeightSelectCL;
            ConstraintLayout mHeightSelectCL = ViewBindings.findChildViewById(rootView, id);
            if (mHeightSelectCL == null) {
                break missingId;
            }

            id = R.id.mHeightTipIV;
            ImageView mHeightTipIV = ViewBindings.findChildViewById(rootView, id);
            if (mHeightTipIV == null) {
                break missingId;
            }

            id = R.id.mHeightTipsTv;
            TextView mHeightTipsTv = ViewBindings.findChildViewById(rootView, id);
            if (mHeightTipsTv == null) {
                break missingId;
            }

            id = R.id.mHeightValueTV;
            TextView mHeightValueTV = ViewBindings.findChildViewById(rootView, id);
            if (mHeightValueTV == null) {
                break missingId;
            }

            // mLine1 through mLine3 are typed as plain View, so any view class in the layout
            // satisfies these lookups; only a missing ID fails.
            id = R.id.mLine1;
            View mLine1 = ViewBindings.findChildViewById(rootView, id);
            if (mLine1 == null) {
                break missingId;
            }

            id = R.id.mLine2;
            View mLine2 = ViewBindings.findChildViewById(rootView, id);
            if (mLine2 == null) {
                break missingId;
            }

            id = R.id.mLine3;
            View mLine3 = ViewBindings.findChildViewById(rootView, id);
            if (mLine3 == null) {
                break missingId;
            }

            id = R.id.mNameTipsTV;
            TextView mNameTipsTV = ViewBindings.findChildViewById(rootView, id);
            if (mNameTipsTV == null) {
                break missingId;
            }

            id = R.id.mSafeTB;
            ToggleButton mSafeTB = ViewBindings.findChildViewById(rootView, id);
            if (mSafeTB == null) {
                break missingId;
            }

            id = R.id.mSafeTV;
            TextView mSafeTV = ViewBindings.findChildViewById(rootView, id);
            if (mSafeTV == null) {
                break missingId;
            }

            id = R.id.mSpecialModeCL;
            ConstraintLayout mSpecialModeCL = ViewBindings.findChildViewById(rootView, id);
            if (mSpecialModeCL == null) {
                break missingId;
            }

            id = R.id.mSpecialModeTV;
            TextView mSpecialModeTV = ViewBindings.findChildViewById(rootView, id);
            if (mSpecialModeTV == null) {
                break missingId;
            }

            id = R.id.mSportModeCL;
            ConstraintLayout mSportModeCL = ViewBindings.findChildViewById(rootView, id);
            if (mSportModeCL == null) {
                break missingId;
            }

            id = R.id.mSportModeTV;
            TextView mSportModeTV = ViewBindings.findChildViewById(rootView, id);
            if (mSportModeTV == null) {
                break missingId;
            }

            id = R.id.mUserBirthdayCL;
            ConstraintLayout mUserBirthdayCL = ViewBindings.findChildViewById(rootView, id);
            if (mUserBirthdayCL == null) {
                break missingId;
            }

            id = R.id.mUserDeviceHead;
            ConstraintLayout mUserDeviceHead = ViewBindings.findChildViewById(rootView, id);
            if (mUserDeviceHead == null) {
                break missingId;
            }

            id = R.id.mUserHeightCL;
            ConstraintLayout mUserHeightCL = ViewBindings.findChildViewById(rootView, id);
            if (mUserHeightCL == null) {
                break missingId;
            }

            id = R.id.mUserNameCL;
            ConstraintLayout mUserNameCL = ViewBindings.findChildViewById(rootView, id);
            if (mUserNameCL == null) {
                break missingId;
            }

            id = R.id.rb_profile_female;
            RadioButton rbProfileFemale = ViewBindings.findChildViewById(rootView, id);
            if (rbProfileFemale == null) {
                break missingId;
            }

            id = R.id.rb_profile_male;
            RadioButton rbProfileMale = ViewBindings.findChildViewById(rootView, id);
            if (rbProfileMale == null) {
                break missingId;
            }

            // The group and the two radio buttons are looked up independently, and bind does not
            // check that the buttons sit inside this group.
            id = R.id.rg_SelectSex;
            RadioGroup rgSelectSex = ViewBindings.findChildViewById(rootView, id);
            if (rgSelectSex == null) {
                break missingId;
            }

            id = R.id.ruler_age;
            RulerViewAge rulerAge = ViewBindings.findChildViewById(rootView, id);
            if (rulerAge == null) {
                break missingId;
            }

            id = R.id.ruler_weight;
            RulerViewWeight rulerWeight = ViewBindings.findChildViewById(rootView, id);
            if (rulerWeight == null) {
                break missingId;
            }

            id = R.id.switch_AthleteMode;
            Switch switchAthleteMode = ViewBindings.findChildViewById(rootView, id);
            if (switchAthleteMode == null) {
                break missingId;
            }

            id = R.id.tbRemindTone;
            ToggleButton tbRemindTone = ViewBindings.findChildViewById(rootView, id);
            if (tbRemindTone == null) {
                break missingId;
            }

            id = R.id.tv_age_name;
            TextView tvAgeName = ViewBindings.findChildViewById(rootView, id);
            if (tvAgeName == null) {
                break missingId;
            }

            id = R.id.tv_height_name;
            TextView tvHeightName = ViewBindings.findChildViewById(rootView, id);
            if (tvHeightName == null) {
                break missingId;
            }

            id = R.id.tv_profile_age_to;
            TextView tvProfileAgeTo = ViewBindings.findChildViewById(rootView, id);
            if (tvProfileAgeTo == null) {
                break missingId;
            }

            id = R.id.tv_profile_name;
            EditText tvProfileName = ViewBindings.findChildViewById(rootView, id);
            if (tvProfileName == null) {
                break missingId;
            }

            id = R.id.tv_profile_target_weight_to;
            TextView tvProfileTargetWeightTo = ViewBindings.findChildViewById(rootView, id);
            if (tvProfileTargetWeightTo == null) {
                break missingId;
            }

            id = R.id.tvUnit;
            TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }

            id = R.id.tv_user_save;
            TextView tvUserSave = ViewBindings.findChildViewById(rootView, id);
            if (tvUserSave == null) {
                break missingId;
            }

            id = R.id.tv_weight_name;
            TextView tvWeightName = ViewBindings.findChildViewById(rootView, id);
            if (tvWeightName == null) {
                break missingId;
            }

            id = R.id.user_info_height_unit_switch_view;
            LinearLayout userInfoHeightUnitSwitchView = ViewBindings.findChildViewById(rootView, id);
            if (userInfoHeightUnitSwitchView == null) {
                break missingId;
            }

            id = R.id.user_info_weight_unit_switch_view;
            LinearLayout userInfoWeightUnitSwitchView = ViewBindings.findChildViewById(rootView, id);
            if (userInfoWeightUnitSwitchView == null) {
                break missingId;
            }

            id = R.id.weightUnit;
            TextView weightUnit = ViewBindings.findChildViewById(rootView, id);
            if (weightUnit == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. rootView is cast again here for the
            // private root field; this is the same cast that produced llFirst, so both refer to
            // one object.
            return new ActivityUserInfoEditBinding((ConstraintLayout) rootView, ivProfileIcon,
                    llFirst, mBirthDayTipIV, mBirthdayTipsTv, mBirthdayValueTV, mDeviceHeadIV,
                    mDeviceHeadTV, mDeviceHeadTv, mHeightSelectCL, mHeightTipIV, mHeightTipsTv,
                    mHeightValueTV, mLine1, mLine2, mLine3, mNameTipsTV, mSafeTB, mSafeTV,
                    mSpecialModeCL, mSpecialModeTV, mSportModeCL, mSportModeTV, mUserBirthdayCL,
                    mUserDeviceHead, mUserHeightCL, mUserNameCL, rbProfileFemale, rbProfileMale,
                    rgSelectSex, rulerAge, rulerWeight, switchAthleteMode, tbRemindTone, tvAgeName,
                    tvHeightName, tvProfileAgeTo, tvProfileName, tvProfileTargetWeightTo, tvUnit,
                    tvUserSave, tvWeightName, userInfoHeightUnitSwitchView,
                    userInfoWeightUnitSwitchView, weightUnit);
        }
        // Reached only through a break, with id holding the failing ID. getResourceName turns it
        // into its package:type/entry form, for example a name ending in id/weightUnit, and a
        // NullPointerException carrying that name is thrown instead of returning a partial
        // binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
