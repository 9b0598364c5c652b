/*
 * Binds the profile edit layout to UserInfoEditActivity. Each bound field is filled from source by
 * id and checked against its expected type. Six views get debounced click listeners that all
 * forward to the single onViewClicked handler, and the tapped view is passed along so the handler
 * can tell them apart. The binder keeps its own reference to each clickable view so that unbind
 * can detach those listeners after nulling every field on target. Construction must run on the UI
 * thread, after a layout with all these ids is in place, because every lookup is required and
 * throws if its id is missing.
 */
package com.dornenex.healthu.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dornenex.healthu.R;
import com.dornenex.healthu.ui.widget.CustormRulerView;
import com.dornenex.healthu.ui.widget.RulerViewAge;
import com.dornenex.healthu.ui.widget.RulerViewWeight;

public class UserInfoEditActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind. Null afterwards, which is what makes a second unbind throw.
     */
    public UserInfoEditActivity target;

    /**
     * One reference per view that has a listener: iv_Left, tv_tab_et, tv_tab_et_to,
     * iv_profile_icon, tv_user_save and mUserDeviceHead. These match the six
     * setOnClickListener(null) calls in unbind, so adding a click target means updating both
     * places.
     */
    public View ivLeftView;
    public View tabEtView;
    public View tabEtToView;
    public View profileIconView;
    public View userSaveView;
    public View userDeviceHeadView;

    @UiThread
    public UserInfoEditActivity_ViewBinding(final UserInfoEditActivity target, View source) {
        this.target = target;

        View view;
        // A view that is both a field and a click target is fetched once with findRequiredView and
        // type-checked with castView. That same instance then gets the listener, so the field and
        // the clickable view cannot differ.
        view = Utils.findRequiredView(source, R.id.iv_Left, "field 'iv_Left' and method 'onViewClicked'");
        target.iv_Left = (ImageView) Utils.castView(view, R.id.iv_Left, "field 'iv_Left'", ImageView.class);
        ivLeftView = view;
        // The debouncing listener drops clicks that arrive before it re-enables itself, so a rapid
        // double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Field-only views use findRequiredViewAsType, which finds and casts in one step and
        // throws if the id is missing or the view is of another class.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivTitleShare = Utils.findRequiredViewAsType(source, R.id.iv_title_share, "field 'ivTitleShare'", ImageView.class);
        // Both tab views and the back button share onViewClicked. The handler receives the tapped
        // view as p0, and that is its only way to distinguish them.
        view = Utils.findRequiredView(source, R.id.tv_tab_et, "field 'tv_tab_et' and method 'onViewClicked'");
        target.tv_tab_et = (TextView) Utils.castView(view, R.id.tv_tab_et, "field 'tv_tab_et'", TextView.class);
        tabEtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tab_et_to, "field 'tvTabEtTo' and method 'onViewClicked'");
        target.tvTabEtTo = (TextView) Utils.castView(view, R.id.tv_tab_et_to, "field 'tvTabEtTo'", TextView.class);
        tabEtToView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_profile_icon, "field 'ivProfileIcon' and method 'onViewClicked'");
        target.ivProfileIcon = (ImageView) Utils.castView(view, R.id.iv_profile_icon, "field 'ivProfileIcon'", ImageView.class);
        profileIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvProfileName is cast to EditText, so the activity's field must accept an EditText
        // whatever its name implies.
        target.tvProfileName = Utils.findRequiredViewAsType(source, R.id.tv_profile_name, "field 'tvProfileName'", EditText.class);
        target.tvProfileHeightTo = Utils.findRequiredViewAsType(source, R.id.tv_profile_heigh_to, "field 'tvProfileHeightTo'", TextView.class);
        // The three ruler widgets (height, weight and age) are cast to their own custom classes. A
        // layout that puts a different class under these ids fails at bind time, not later.
        target.rulerHeight = Utils.findRequiredViewAsType(source, R.id.ruler_height, "field 'rulerHeight'", CustormRulerView.class);
        target.tvProfileAgeTo = Utils.findRequiredViewAsType(source, R.id.tv_profile_age_to, "field 'tvProfileAgeTo'", TextView.class);
        target.tvProfileTargetWeightTo = Utils.findRequiredViewAsType(source, R.id.tv_profile_target_weight_to, "field 'tvProfileTargetWeightTo'", TextView.class);
        target.rulerWeight = Utils.findRequiredViewAsType(source, R.id.ruler_weight, "field 'rulerWeight'", RulerViewWeight.class);
        // The id tv_user_save is bound to the field tvProgileSave. The field name must match the
        // activity's declaration exactly as spelled.
        view = Utils.findRequiredView(source, R.id.tv_user_save, "field 'tvProgileSave' and method 'onViewClicked'");
        target.tvProgileSave = (TextView) Utils.castView(view, R.id.tv_user_save, "field 'tvProgileSave'", TextView.class);
        userSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rulerAge = Utils.findRequiredViewAsType(source, R.id.ruler_age, "field 'rulerAge'", RulerViewAge.class);
        // The two radio buttons and their RadioGroup are bound as separate fields. Any
        // checked-state logic lives in the activity, not in this binder.
        target.rbProfileMale = Utils.findRequiredViewAsType(source, R.id.rb_profile_male, "field 'rbProfileMale'", RadioButton.class);
        target.rbProfileFemale = Utils.findRequiredViewAsType(source, R.id.rb_profile_female, "field 'rbProfileFemale'", RadioButton.class);
        target.rgSelectSex = Utils.findRequiredViewAsType(source, R.id.rg_SelectSex, "field 'rgSelectSex'", RadioGroup.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'tvUnit'", TextView.class);
        target.tvUnitValue = Utils.findRequiredViewAsType(source, R.id.tvUnitValue, "field 'tvUnitValue'", TextView.class);
        target.weightUnit = Utils.findRequiredViewAsType(source, R.id.weightUnit, "field 'weightUnit'", TextView.class);
        target.mDeviceHeadTV = Utils.findRequiredViewAsType(source, R.id.mDeviceHeadTV, "field 'mDeviceHeadTV'", ImageView.class);
        target.heightUnit = Utils.findRequiredViewAsType(source, R.id.heightUnit, "field 'heightUnit'", TextView.class);
        // weightUnitSwitchView is bound as a LinearLayout and the height, birthday and
        // special-mode rows as ConstraintLayouts. None of these containers gets a listener here,
        // so any taps on them are handled elsewhere.
        target.weightUnitSwitchView = Utils.findRequiredViewAsType(source, R.id.user_info_weight_unit_switch_view, "field 'weightUnitSwitchView'", LinearLayout.class);
        target.mHeightSelectCL = Utils.findRequiredViewAsType(source, R.id.mHeightSelectCL, "field 'mHeightSelectCL'", ConstraintLayout.class);
        target.mUserHeightCL = Utils.findRequiredViewAsType(source, R.id.mUserHeightCL, "field 'mUserHeightCL'", ConstraintLayout.class);
        target.mHeightSelectTV = Utils.findRequiredViewAsType(source, R.id.mHeightSelectTV, "field 'mHeightSelectTV'", TextView.class);
        target.mHeightValueTV = Utils.findRequiredViewAsType(source, R.id.mHeightValueTV, "field 'mHeightValueTV'", TextView.class);
        target.mUserBirthdayCL = Utils.findRequiredViewAsType(source, R.id.mUserBirthdayCL, "field 'mUserBirthdayCL'", ConstraintLayout.class);
        target.mBirthdayValueTV = Utils.findRequiredViewAsType(source, R.id.mBirthdayValueTV, "field 'mBirthdayValueTV'", TextView.class);
        target.mSpecialModeCL = Utils.findRequiredViewAsType(source, R.id.mSpecialModeCL, "field 'mSpecialModeCL'", ConstraintLayout.class);
        target.switch_AthleteMode = Utils.findRequiredViewAsType(source, R.id.switch_AthleteMode, "field 'switch_AthleteMode'", Switch.class);
        // mUserDeviceHead is bound only as a click target with no field. Its sole reference is
        // userDeviceHeadView, which unbind uses to detach the listener.
        view = Utils.findRequiredView(source, R.id.mUserDeviceHead, "method 'onViewClicked'");
        userDeviceHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading target into a local and nulling the field before any other work makes a repeated
        // unbind throw IllegalStateException instead of running twice.
        UserInfoEditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is nulled here, including the listener-bearing
        // ones. A field added to the constructor needs a matching line in this block.
        target.iv_Left = null;
        target.tvTitle = null;
        target.ivTitleShare = null;
        target.tv_tab_et = null;
        target.tvTabEtTo = null;
        target.ivProfileIcon = null;
        target.tvProfileName = null;
        target.tvProfileHeightTo = null;
        target.rulerHeight = null;
        target.tvProfileAgeTo = null;
        target.tvProfileTargetWeightTo = null;
        target.rulerWeight = null;
        target.tvProgileSave = null;
        target.rulerAge = null;
        target.rbProfileMale = null;
        target.rbProfileFemale = null;
        target.rgSelectSex = null;
        target.tvUnit = null;
        target.tvUnitValue = null;
        target.weightUnit = null;
        target.mDeviceHeadTV = null;
        target.heightUnit = null;
        target.weightUnitSwitchView = null;
        target.mHeightSelectCL = null;
        target.mUserHeightCL = null;
        target.mHeightSelectTV = null;
        target.mHeightValueTV = null;
        target.mUserBirthdayCL = null;
        target.mBirthdayValueTV = null;
        target.mSpecialModeCL = null;
        target.switch_AthleteMode = null;

        // Listeners are removed through the binder's own references because target's fields are
        // already null at this point.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        tabEtView.setOnClickListener(null);
        tabEtView = null;
        tabEtToView.setOnClickListener(null);
        tabEtToView = null;
        profileIconView.setOnClickListener(null);
        profileIconView = null;
        userSaveView.setOnClickListener(null);
        userSaveView = null;
        userDeviceHeadView.setOnClickListener(null);
        userDeviceHeadView = null;
    }
}
