/*
 * Binds the settings screen's views to fields of a SettingActivity and sends clicks from many rows
 * and controls to that activity's single onClick method, then undoes all of it in unbind. The
 * constructor looks up each view id inside the source view. It stores the typed view in the
 * activity's field and, for clickable views, keeps the view in a field of this binding and
 * attaches a debouncing listener that forwards to target.onClick. unbind is meant to be called
 * once, after the constructor; it clears the activity's fields and detaches every listener the
 * constructor attached.
 */
package com.dornenex.healthu.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dornenex.healthu.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this binding fills; it is set to null by unbind, and that null is how
     * a second unbind call is detected.
     */
    public SettingActivity target;
    /**
     * This field and the view fields below hold the views that received a click listener, so
     * unbind can remove those listeners later; they are separate from the activity's own fields.
     */
    public View viewPersonalName;
    public View viewPersonalLogIn;
    public View viewLogOut;
    public View viewSwitching;
    public View viewPersonalIcon;
    public View viewSamsungHealth;
    public View viewBack;
    public View viewModify;
    public View viewSyncQuestion;
    public View viewTargetWeight;
    public View viewProblemEmail;
    public View viewBinding;
    public View viewFamily;
    public View viewGoogleFit;
    public View viewFitBit;
    public View viewPrivacy;
    public View viewPersonal;
    public View viewAbout;
    public View viewLanguage;
    public View viewThemeColor;
    public View viewMainInterfaceEdit;
    public View viewPrivacyUser;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;

        View view;
        // The description string is only used in the exception message when the view is missing;
        // it lists both the field and the method because this view serves both.
        view = Utils.findRequiredView(source, R.id.tv_personal_name, "field 'tvPersonalName' and method 'onClick'");
        // The cast step checks the found view against TextView and throws, naming the field, if
        // the layout declares a different view type under this id.
        target.tvPersonalName = Utils.castView(view, R.id.tv_personal_name, "field 'tvPersonalName'", TextView.class);
        this.viewPersonalName = view;
        // The debouncing listener ignores further clicks until the main thread re-enables it, so a
        // rapid double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this constructor calls the same onClick, so the activity has
                // to tell the source apart by v.getId(); a new clickable row needs a matching case
                // there.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_personal_log_in, "field 'tvPersonalLogIn' and method 'onClick'");
        target.tvPersonalLogIn = Utils.castView(view, R.id.tv_personal_log_in, "field 'tvPersonalLogIn'", TextView.class);
        this.viewPersonalLogIn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_log_out, "field 'tvLogOut' and method 'onClick'");
        target.tvLogOut = Utils.castView(view, R.id.tv_log_out, "field 'tvLogOut'", TextView.class);
        this.viewLogOut = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_3_switching, "field 'll3Switching' and method 'onClick'");
        // This row is bound as a ConstraintLayout and is clickable as a whole; the toggle inside
        // it is bound separately below without a listener.
        target.ll3Switching = Utils.castView(view, R.id.ll_3_switching, "field 'll3Switching'", ConstraintLayout.class);
        this.viewSwitching = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_personal_icon, "field 'ivPersonalIcon' and method 'onClick'");
        target.ivPersonalIcon = Utils.castView(view, R.id.iv_personal_icon, "field 'ivPersonalIcon'", ImageView.class);
        this.viewPersonalIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // From here, views that only need a field use findRequiredViewAsType, which does the
        // lookup and the type check in one call and attaches no listener.
        target.tbSwitching = Utils.findRequiredViewAsType(source, R.id.tb_switching, "field 'tbSwitching'", ToggleButton.class);
        target.lyRemindTone = Utils.findRequiredViewAsType(source, R.id.lyRemindTone, "field 'lyRemindTone'", ConstraintLayout.class);
        target.tbRemindTone = Utils.findRequiredViewAsType(source, R.id.tbRemindTone, "field 'tbRemindTone'", ToggleButton.class);
        target.tvGooleFit = Utils.findRequiredViewAsType(source, R.id.tv_goole_fit, "field 'tvGooleFit'", TextView.class);
        target.tvFitBit = Utils.findRequiredViewAsType(source, R.id.tv_fit_bit, "field 'tvFitBit'", TextView.class);
        target.tvPersonalLogInGed = Utils.findRequiredViewAsType(source, R.id.tv_personal_log_in_ged, "field 'tvPersonalLogInGed'", TextView.class);
        // This row is bound to a field and also gets a click listener, like the views above the
        // plain field assignments.
        view = Utils.findRequiredView(source, R.id.ll_samsung_health, "field 'llSamsungHealth' and method 'onClick'");
        target.llSamsungHealth = Utils.castView(view, R.id.ll_samsung_health, "field 'llSamsungHealth'", ConstraintLayout.class);
        this.viewSamsungHealth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvSamsungHealth = Utils.findRequiredViewAsType(source, R.id.tv_samsung_health, "field 'tvSamsungHealth'", TextView.class);
        // The back arrow goes to the same onClick as the settings rows, so that handler is also
        // where leaving the screen is handled.
        view = Utils.findRequiredView(source, R.id.mBackIV, "field 'mBackIV' and method 'onClick'");
        target.mBackIV = Utils.castView(view, R.id.mBackIV, "field 'mBackIV'", ImageView.class);
        this.viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mModifyTV, "field 'mModifyTV' and method 'onClick'");
        target.mModifyTV = Utils.castView(view, R.id.mModifyTV, "field 'mModifyTV'", TextView.class);
        this.viewModify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These text views are bound only so the activity can set or read their text; none of them
        // receives clicks through this binding.
        target.tv_binding = Utils.findRequiredViewAsType(source, R.id.tv_binding, "field 'tv_binding'", TextView.class);
        target.tv_switching = Utils.findRequiredViewAsType(source, R.id.tv_switching, "field 'tv_switching'", TextView.class);
        target.tv_family = Utils.findRequiredViewAsType(source, R.id.tv_family, "field 'tv_family'", TextView.class);
        target.tv_RemindTone = Utils.findRequiredViewAsType(source, R.id.tv_RemindTone, "field 'tv_RemindTone'", TextView.class);
        target.tv_language = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'tv_language'", TextView.class);
        target.tv_themeColor = Utils.findRequiredViewAsType(source, R.id.tv_themeColor, "field 'tv_themeColor'", TextView.class);
        target.tv_mainInterfaceEdit = Utils.findRequiredViewAsType(source, R.id.tv_mainInterfaceEdit, "field 'tv_mainInterfaceEdit'", TextView.class);
        target.tv_privacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tv_privacy'", TextView.class);
        target.tv_problem_email = Utils.findRequiredViewAsType(source, R.id.tv_problem_email, "field 'tv_problem_email'", TextView.class);
        target.tv_FAQ = Utils.findRequiredViewAsType(source, R.id.tv_FAQ, "field 'tv_FAQ'", TextView.class);
        target.tv_about = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tv_about'", TextView.class);
        // The id and the field name differ here (iv_personal_sync_question versus mSyncQuestion);
        // the id decides which view is found, the field name only appears in error messages.
        view = Utils.findRequiredView(source, R.id.iv_personal_sync_question, "field 'mSyncQuestion' and method 'onClick'");
        target.mSyncQuestion = Utils.castView(view, R.id.iv_personal_sync_question, "field 'mSyncQuestion'", ImageView.class);
        this.viewSyncQuestion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_1_target_weight, "field 'll_1_target_weight' and method 'onClick'");
        target.ll_1_target_weight = Utils.castView(view, R.id.ll_1_target_weight, "field 'll_1_target_weight'", ConstraintLayout.class);
        this.viewTargetWeight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These value labels sit inside clickable rows; tapping them reaches onClick through their
        // parent row, not through a listener of their own.
        target.mTargetWeightValueTV = Utils.findRequiredViewAsType(source, R.id.mTargetWeightValueTV, "field 'mTargetWeightValueTV'", TextView.class);
        target.mBindingDevicesNumberTV = Utils.findRequiredViewAsType(source, R.id.mBindingDevicesNumberTV, "field 'mBindingDevicesNumberTV'", TextView.class);
        target.mUnitValueTV = Utils.findRequiredViewAsType(source, R.id.mUnitValueTV, "field 'mUnitValueTV'", TextView.class);
        target.mFamilyNumberTV = Utils.findRequiredViewAsType(source, R.id.mFamilyNumberTV, "field 'mFamilyNumberTV'", TextView.class);
        target.mLanguageTV = Utils.findRequiredViewAsType(source, R.id.mLanguageTV, "field 'mLanguageTV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_8_problem_email, "field 'll_8_problem_email' and method 'onClick'");
        target.ll_8_problem_email = Utils.castView(view, R.id.ll_8_problem_email, "field 'll_8_problem_email'", ConstraintLayout.class);
        this.viewProblemEmail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // From here on, each row is looked up only to attach a click listener; the activity gets
        // no field for it, so code that needs the row itself has to find it by id.
        view = Utils.findRequiredView(source, R.id.ll_2_binding, "method 'onClick'");
        this.viewBinding = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_4_family, "method 'onClick'");
        this.viewFamily = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_5_goole_fit, "method 'onClick'");
        this.viewGoogleFit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_6_fit_bit, "method 'onClick'");
        this.viewFitBit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_7_privacy, "method 'onClick'");
        this.viewPrivacy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_9_personal, "method 'onClick'");
        this.viewPersonal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_10_about, "method 'onClick'");
        this.viewAbout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_language, "method 'onClick'");
        this.viewLanguage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_themeColor, "method 'onClick'");
        this.viewThemeColor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mainInterfaceEdit, "method 'onClick'");
        this.viewMainInterfaceEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This row is looked up only to get a listener, like the ones above; unbind detaches it as
        // well.
        view = Utils.findRequiredView(source, R.id.ll_7_privacy_user, "method 'onClick'");
        this.viewPrivacyUser = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Releases everything the constructor set up, so the activity and its views can be collected
     * after the screen is destroyed; call it once from the activity's teardown.
     */
    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // A second call finds target already null and throws, so repeated teardown paths must not
        // both call unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means that if a later step fails, a repeated call still reports
        // the bindings as cleared instead of running again.
        this.target = null;
        // Each activity field set by the constructor is nulled here, including the ones that also
        // had listeners; adding a bound field in the constructor needs a matching line in this
        // list.
        target.tvPersonalName = null;
        target.tvPersonalLogIn = null;
        target.tvLogOut = null;
        target.ll3Switching = null;
        target.ivPersonalIcon = null;
        target.tbSwitching = null;
        target.lyRemindTone = null;
        target.tbRemindTone = null;
        target.tvGooleFit = null;
        target.tvFitBit = null;
        target.tvPersonalLogInGed = null;
        target.llSamsungHealth = null;
        target.tvSamsungHealth = null;
        target.mBackIV = null;
        target.tvTitle = null;
        target.mModifyTV = null;
        target.tv_binding = null;
        target.tv_switching = null;
        target.tv_family = null;
        target.tv_RemindTone = null;
        target.tv_language = null;
        target.tv_themeColor = null;
        target.tv_mainInterfaceEdit = null;
        target.tv_privacy = null;
        target.tv_problem_email = null;
        target.tv_FAQ = null;
        target.tv_about = null;
        target.mSyncQuestion = null;
        target.ll_1_target_weight = null;
        target.mTargetWeightValueTV = null;
        target.mBindingDevicesNumberTV = null;
        target.mUnitValueTV = null;
        target.mFamilyNumberTV = null;
        target.mLanguageTV = null;
        target.ll_8_problem_email = null;
        // Each anonymous listener captured target, so a view holding its listener would keep the
        // activity reachable; setting the listener to null breaks that link before the reference
        // in this binding is dropped.
        this.viewPersonalName.setOnClickListener(null);
        this.viewPersonalName = null;
        this.viewPersonalLogIn.setOnClickListener(null);
        this.viewPersonalLogIn = null;
        this.viewLogOut.setOnClickListener(null);
        this.viewLogOut = null;
        this.viewSwitching.setOnClickListener(null);
        this.viewSwitching = null;
        this.viewPersonalIcon.setOnClickListener(null);
        this.viewPersonalIcon = null;
        this.viewSamsungHealth.setOnClickListener(null);
        this.viewSamsungHealth = null;
        this.viewBack.setOnClickListener(null);
        this.viewBack = null;
        this.viewModify.setOnClickListener(null);
        this.viewModify = null;
        this.viewSyncQuestion.setOnClickListener(null);
        this.viewSyncQuestion = null;
        this.viewTargetWeight.setOnClickListener(null);
        this.viewTargetWeight = null;
        this.viewProblemEmail.setOnClickListener(null);
        this.viewProblemEmail = null;
        // Views bound only for clicks have no activity field, so removing the listener and
        // dropping this reference is all the cleanup they need.
        this.viewBinding.setOnClickListener(null);
        this.viewBinding = null;
        this.viewFamily.setOnClickListener(null);
        this.viewFamily = null;
        this.viewGoogleFit.setOnClickListener(null);
        this.viewGoogleFit = null;
        this.viewFitBit.setOnClickListener(null);
        this.viewFitBit = null;
        this.viewPrivacy.setOnClickListener(null);
        this.viewPrivacy = null;
        this.viewPersonal.setOnClickListener(null);
        this.viewPersonal = null;
        this.viewAbout.setOnClickListener(null);
        this.viewAbout = null;
        this.viewLanguage.setOnClickListener(null);
        this.viewLanguage = null;
        this.viewThemeColor.setOnClickListener(null);
        this.viewThemeColor = null;
        this.viewMainInterfaceEdit.setOnClickListener(null);
        this.viewMainInterfaceEdit = null;
        this.viewPrivacyUser.setOnClickListener(null);
        this.viewPrivacyUser = null;
    }
}
