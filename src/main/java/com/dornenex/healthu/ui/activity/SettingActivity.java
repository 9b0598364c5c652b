/*
 * Settings screen: it shows the account header, the target weight, the bound-device and family
 * counts, the unit and language labels and the integration states, and each row tap opens its own
 * screen. initView, initEvent and initData override hooks of the base activity. onResume calls
 * initData again, together with the label and theme refresh, so values changed on child screens
 * appear when the user returns. Unit-toggle changes and app-wide string events arrive through the
 * event bus, which initView registers once. Logout clears the third-party records, user data, the
 * database, the authorization flags and the image caches, then opens LoginActivity.
 */
package com.dornenex.healthu.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.dornenex.healthu.R;
import com.dornenex.healthu.application.MyApplication;
import com.dornenex.healthu.base.BaseActivity;
import com.dornenex.healthu.business.device.DeviceListActivity;
import com.dornenex.healthu.business.mine.subActivity.themeColor.activity.ThemeColorActivity;
import com.dornenex.healthu.business.wifi.WifiFaqSelectActivity;
import com.dornenex.healthu.entity.ThirdPartyBindListBean;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ThemeManager;
import unnamed.ChannelUtils;
import unnamed.ImageLoader;
import unnamed.DeviceInfoStore;
import unnamed.AppUtils;
import unnamed.DialogUtils;
import unnamed.FileShareHelper;
import unnamed.LoadingDialogManager;
import unnamed.ActivityNavigator;
import unnamed.UserPrefs;
import unnamed.EventBusManager;
import unnamed.UserCache;
import unnamed.DatabaseHolder;
import unnamed.PrefsUtils;
import unnamed.LinkedInSessionManager;
import unnamed.LinkedInScope;
import unnamed.ToastUtil;

/**
 * Implements OnCheckedChangeListener only for the weight-unit toggle; the tone toggle gets its own
 * anonymous listener in initEvent.
 */
public class SettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Stays visible whether or not the user is logged in: onResume fills it with the account name,
     * or with the not-logged-in text.
     */
    @BindView(R.id.tv_personal_log_in_ged)
    TextView tvPersonalLogInGed;
    /**
     * Open/close labels for the integration rows, set in onResume from two pref flags and one
     * settingManager flag.
     */
    @BindView(R.id.tv_goole_fit)
    TextView tvGooleFit;
    @BindView(R.id.tv_fit_bit)
    TextView tvFitBit;
    @BindView(R.id.tv_samsung_health)
    TextView tvSamsungHealth;
    Unbinder unbinder;


    /**
     * Dismisses the shared loading dialog singleton; onDestroy calls it, and so does
     * ActivityHandler for each result code it handles.
     */
    @Override
    public void closeLoadingDialog() {
        LoadingDialogManager.getInstance().dismiss();
    }

    /**
     * Created in a field initializer, so it binds to the thread that builds the activity. It holds
     * the activity only through a weak reference.
     */
    private ActivityHandler handler = new ActivityHandler(this);

    /**
     * The back icon and the language-refresh event both leave through here, so every exit plays
     * the same push-left transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * Rebuilds every displayed value from settingManager and the local stores. onResume calls it
     * on each return, so each step must be safe to repeat.
     */
    @Override
    public void initData() {

        // Index 0 shows the toggle as checked. The listener is detached while the stored state is
        // applied, so onCheckedChanged fires only for user changes.
        tbSwitching.setOnCheckedChangeListener(null);
        if (settingManager.getWeightUnitIndex() == 0) {
            tbSwitching.setChecked(true);
        } else {
            tbSwitching.setChecked(false);
        }
        tbSwitching.setOnCheckedChangeListener(this);

        // Mode 1 shows the tone-reminder row and loads its stored switch; any other mode hides the
        // row.
        if (MyApplication.sMode == 1) {
            lyRemindTone.setVisibility(View.VISIBLE);
            if (settingManager.getToneReminderSwitch()) {
                tbRemindTone.setChecked(true);
            } else {
                tbRemindTone.setChecked(false);
            }
        } else {
            lyRemindTone.setVisibility(View.GONE);
        }
        //Target Weight
        targetWeight();

        showDevicesNubmber();
        showUnit();//Show unit
        showPeopleNumber();
        // The language label comes straight from settings; initData does no lookup or formatting
        // of its own.
        String string = settingManager.getLanguageName();
        mLanguageTV.setText(string);

        //Fit Bit授权时间
        Long expires_in = (Long) PrefsUtils.get(this, "expires_in", 0L);
        if (expires_in != 0) {
            long now = System.currentTimeMillis();
            if (now >= expires_in) {
                PrefsUtils.put(getApplication(), "fit_bit_isChecked", false);
            }
        }
    }

    /**
     * Attaches the toggle listeners; initData also detaches the unit listener and reattaches it
     * around its own setChecked.
     */
    @Override
    public void initEvent() {
        tbSwitching.setOnCheckedChangeListener(this);

        // Attached only in mode 1, which matches the row being visible only then. Each change
        // saves the toggle state first and then reports ST51.
        if (MyApplication.sMode == 1) {
            tbRemindTone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    convertToneReminder();
                    clickEventCallBack("ST51");
                }
            });
        }
    }

    /**
     * Stores thisActivity for the Intents built in onClick, registers for bus events at most once,
     * and sets row visibility from the device locale and the build channel.
     */
    @Override
    public void initView() {
        thisActivity = this;
        // The isRegistered check keeps a repeated initView from registering the same subscriber a
        // second time.
        if (!EventBusManager.getDefault().isRegistered(this)) {
            EventBusManager.getDefault().register(this);
        }
        Configuration config = getResources().getConfiguration();
        String lang = config.locale.getLanguage();
        // A Japanese locale hides the unit-conversion row, which also removes the route to
        // UnitSwitchActivity.
        if (lang.equals("ja")) {
            ll3Switching.setVisibility(View.GONE);
        }
        tvTitle.setText(com.dornenex.theme.R.string.my);
        mBackIV.setVisibility(View.VISIBLE);
        // This row is found by id here because it has no @BindView, and it must exist before the
        // locale check below sets its visibility.
        ll_7_privacy_user = (ConstraintLayout) findViewById(R.id.ll_7_privacy_user);
        Locale currentLocale = getResources().getConfiguration().locale;
        String language = currentLocale.getLanguage();
        // Shows the user-agreement row only for Chinese outside TW and HK: zh-CN shows it, while
        // zh-TW, zh-HK and en-US hide it. Because contains is used, any country code that includes
        // TW or HK also hides it.
        if (language.contains("zh")) {
            String country = currentLocale.getCountry();
            if (!country.contains("TW") && !country.contains("HK")) {
                ll_7_privacy_user.setVisibility(View.VISIBLE);
            } else {
                ll_7_privacy_user.setVisibility(View.GONE);
            }
        } else {
            ll_7_privacy_user.setVisibility(View.GONE);
        }

        // Only the "google" channel shows the contact row. Putting the literal first means a null
        // channel compares false instead of throwing.
        String SMCid = ChannelUtils.getChannel(context);

        if ("google".equals(SMCid)) {
            ll_8_problem_email.setVisibility(View.VISIBLE);
        } else {
            ll_8_problem_email.setVisibility(View.GONE);
        }
    }

    /**
     * 第三方联动绑定列表
     */
    private String userOpenId;
    private String userNickName;
    private boolean accessTokenValid;
    private Gson gson;
    private LinkedInSessionManager liSessionManager;
    /**
     * Cached binding records; during logout the clear methods blank them and save them back as
     * JSON through gson.
     */
    private ThirdPartyBindListBean.ObjBean linkedinObjBean;
    private ThirdPartyBindListBean.ObjBean facebookObjBean;
    /**
     * Set in initView and nulled in onDestroy; the Intents in onClick that use it depend on
     * initView having run.
     */
    private Activity thisActivity;

    /**
     * Does not save a unit and ignores isChecked. It only posts WEIGHT_UNIT_SWITCH, so onEvent
     * sets the toggle from the stored index, and then it reports ST48.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        EventBusManager.getDefault().post("WEIGHT_UNIT_SWITCH");
        clickEventCallBack("ST48");
    }

    /**
     * Butter Knife routes every listed id to this method. Most cases open one screen with the
     * push-left transition, and most of them also report a click code.
     */
    @OnClick({R.id.tv_personal_log_in, R.id.ll_1_target_weight, R.id.ll_2_binding, R.id.ll_3_switching,
            R.id.ll_4_family, R.id.ll_5_goole_fit, R.id.ll_6_fit_bit, R.id.tv_log_out,
            R.id.ll_7_privacy, R.id.ll_7_privacy_user, R.id.ll_8_problem_email, R.id.ll_9_personal,
            R.id.ll_10_about, R.id.iv_personal_sync_question,
            R.id.mBackIV, R.id.ll_language, R.id.ll_mainInterfaceEdit, R.id.ll_themeColor,
            R.id.ll_samsung_health, R.id.mModifyTV, R.id.iv_personal_icon, R.id.tv_personal_name})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_personal_sync_question:
                Intent question = new Intent(this, QuestionSyncActivity.class);
                startActivity(question);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.tv_personal_log_in:
                // Sets the static MainActivity flag before opening login, as logoutStart does, and
                // passes 1 under PERSON_LOGIN_TO_MAIN.
                MainActivity.flagOfflineModeBindNewDevice = true;
                Intent intent = new Intent(thisActivity, LoginActivity.class);
                intent.putExtra("PERSON_LOGIN_TO_MAIN", 1);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                clickEventCallBack("ST36");
                break;
            case R.id.ll_language:
                Intent language = new Intent(this, LanguageListActivity.class);
                startActivity(language);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                clickEventCallBack("ST54");
                break;
            case R.id.ll_mainInterfaceEdit:
                ActivityNavigator.startActivity(this, MainInterfaceEditActivity.class, false);
                clickEventCallBack("ST55");
                break;
            case R.id.ll_themeColor:
                ActivityNavigator.startActivity(this, ThemeColorActivity.class, false);
                clickEventCallBack("ST62");
                break;
            case R.id.mModifyTV://Modify Information
                Intent intentModify = new Intent(thisActivity, UserInfoEditActivity.class);
                intentModify.putExtra("UPDATE_ADD_DELETE_USER", 3);
                startActivity(intentModify);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                clickEventCallBack("ST37");
                break;
            case R.id.mBackIV:
                finish();
                break;
            case R.id.ll_1_target_weight:
                Intent i = new Intent(this, TargetWeightActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.ll_2_binding:
                Intent intentToDevices = new Intent(thisActivity, DeviceListActivity.class);
                startActivity(intentToDevices);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                clickEventCallBack("ST39");
                break;
            case R.id.ll_3_switching:
                Intent intentUnit = new Intent(thisActivity, UnitSwitchActivity.class);
                startActivity(intentUnit);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.ll_4_family:
                Intent intentFamily = new Intent(thisActivity, FamilyActivity.class);
                intentFamily.putExtra("colorTag", 1);
                startActivity(intentFamily);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                clickEventCallBack("ST49");
                break;
            case R.id.ll_5_goole_fit:
                Intent intentGooleFit = new Intent(thisActivity, GoogleFitActivity.class);
                startActivity(intentGooleFit);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                clickEventCallBack("ST52");
                break;
            case R.id.ll_6_fit_bit:
                Intent intentFitBit = new Intent(thisActivity, FitbitActivity.class);
                startActivity(intentFitBit);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                clickEventCallBack("ST53");
                break;
            case R.id.tv_log_out:
                // Logout runs only on confirmation, and the dialog is dismissed either way. ST61
                // is reported at tap time, before the user answers.
                showDialog(getString(com.dornenex.theme.R.string.isLoginOut), new DialogUtils.ConfirmCallback() {
                    @Override
                    public void onResult(Dialog dialog, boolean istrue) {
                        if (istrue) {
                            logoutStart();
                        }
                        dialog.dismiss();
                    }
                });
                clickEventCallBack("ST61");
                break;

            case R.id.ll_samsung_health:
                Intent samsung = new Intent(this, SamsungActivity.class);
                startActivity(samsung);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.ll_7_privacy_user:
                // This row and ll_7_privacy open the same screen and differ only in isUserAgree,
                // true here and false there; both report ST56.
                Intent intentUser = new Intent(this, PrivacyActivity.class);
                intentUser.putExtra("isUserAgree", true);
                startActivity(intentUser);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                clickEventCallBack("ST56");
                break;
            case R.id.ll_7_privacy:
                Intent intent1 = new Intent(this, PrivacyActivity.class);
                intent1.putExtra("isUserAgree", false);
                startActivity(intent1);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                clickEventCallBack("ST56");
                break;
            case R.id.ll_8_problem_email:
                // A Chinese app language opens the in-app feedback screen; any other language
                // composes an email whose body comes from AppUtils.getFeedbackContent.
                String language1 = AppUtils.getLanguage(context);
                if (language1.equals("zh")) {
                    FeedbackAPI.openFeedbackActivity();
                } else {
                    FileShareHelper.sendEmail(this, "support@mail.example", AppUtils.getFeedbackContent(this));
                }
                clickEventCallBack("ST57");
                break;
            case R.id.ll_9_personal:
                // Reuses the intent local declared in the log-in case, which works because all
                // cases share one switch scope and it is assigned here before use. Mode 1 opens
                // WifiFaqSelectActivity, and other modes open CommonIssueActivity.
                if (MyApplication.sMode == 1) {
                    intent = new Intent(this, WifiFaqSelectActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(this, CommonIssueActivity.class);
                    startActivity(intent);
                }
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                clickEventCallBack("ST58");
                break;
            case R.id.ll_10_about:
                Intent intentAbout = new Intent(this, AboutActivity.class);
                startActivity(intentAbout);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                clickEventCallBack("ST59");
                break;
        }
    }

    /**
     * Dismisses the loading dialog before super so the shared dialog is not left showing, then
     * drops the thisActivity reference.
     */
    @Override
    public void onDestroy() {
        closeLoadingDialog();

        thisActivity = null;
        super.onDestroy();
    }

    /**
     * Receives plain string events on the main thread. Each known string returns after its branch,
     * and unknown strings fall through with no effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String entity) {

        // Sets the toggle from the stored index with its listener still attached. If the state
        // changes, onCheckedChanged posts the event again, and on the next pass the toggle already
        // matches, so nothing changes and the chain stops.
        if (entity.equals("WEIGHT_UNIT_SWITCH")) {
            if (settingManager.getWeightUnitIndex() == 0) {
                tbSwitching.setChecked(true);
            } else {
                tbSwitching.setChecked(false);
            }
            return;
        }

        // Accepted and ignored, so a test-server change does not touch this screen.
        if (entity.equals("EVENT_STRING_TEST_SERVER_CHANGE")) {
            return;
        }

        // Closes the screen; its labels are set only in initLanguage on resume, so they would not
        // follow the new language in place.
        if (entity.equals("EVENT_REFRESH_LANGUAGE")) {
            finish();
            return;
        }
        // Runs the full logout, which also opens LoginActivity from here.
        if (entity.equals("LOGOUT_ACCOUNT_FROM_DESTROY")) {
            // 退出账号，且回收内存后，通知LoginActivity退出账号
            logoutStart();
        }
    }


    /**
     * Labels and theme are applied before initData and the header, so language and theme changes
     * made on child screens show on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        initLanguage();//init language
        initTheme();
        initData();
        //judge login status
        if (settingManager.isLogin()) {//judge login status
            tvPersonalLogIn.setVisibility(View.INVISIBLE);
            tvPersonalLogInGed.setVisibility(View.VISIBLE);
            tvPersonalLogInGed.setText(UserPrefs.getInstance().getAccountName());
            tvLogOut.setVisibility(View.VISIBLE);
        } else {
            tvPersonalLogIn.setVisibility(View.VISIBLE);
            tvLogOut.setVisibility(View.GONE);
            tvPersonalLogInGed.setText(com.dornenex.theme.R.string.no_login);
            tvPersonalLogInGed.setVisibility(View.VISIBLE);
        }
        //update photo
        String photoUrl = settingManager.getHeadImageUrl(); // 头像URL
        int sex = settingManager.getSex(); // 性别

        // With no URL, the gender default is loaded: sex 1 gives the male image and any other
        // value the female image, with placeholder and error fixed to male. With a URL, that same
        // gender default serves as both placeholder and error image.
        if (TextUtils.isEmpty(photoUrl)) {
            ImageLoader.with(this.context).loadResource(sex == 1 ? com.dornenex.theme.R.mipmap.family_img_avatar_male : com.dornenex.theme.R.mipmap.family_img_avatar_female).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(com.dornenex.theme.R.mipmap.family_img_avatar_male).error(com.dornenex.theme.R.mipmap.family_img_avatar_male).into(ivPersonalIcon);
        } else {
            ImageLoader.with(this.context).loadUrl(photoUrl).placeholder(sex == 1 ? com.dornenex.theme.R.mipmap.family_img_avatar_male : com.dornenex.theme.R.mipmap.family_img_avatar_female).diskCacheStrategy(DiskCacheStrategy.SOURCE).error(sex == 1 ? com.dornenex.theme.R.mipmap.family_img_avatar_male : com.dornenex.theme.R.mipmap.family_img_avatar_female).into(ivPersonalIcon);
        }

        //update nickname
        String nickname = settingManager.getNickName();//get nickname
        // An empty nickname leaves the current text, so the layout default stays until a nickname
        // is stored.
        if (!TextUtils.isEmpty(nickname)) {
            tvPersonalName.setText(nickname);
        }

        //Fitbit and Google Fit authorization flags
        Boolean isChecked = (Boolean) PrefsUtils.get(context, "fit_bit_isChecked", false);
        boolean isChecked1 = (boolean) PrefsUtils.get(context, "isChecked", false);

        if (isChecked1) {
            tvGooleFit.setText(com.dornenex.theme.R.string.open);
        } else {
            tvGooleFit.setText(com.dornenex.theme.R.string.close);
        }
        //Fitbit authorization

        if (isChecked) {
            tvFitBit.setText(com.dornenex.theme.R.string.open);
        } else {
            tvFitBit.setText(com.dornenex.theme.R.string.close);
        }
        //Samsung Health Authorization status
        boolean status = settingManager.isSamsungHealthAuthorized();
        if (status) {
            tvSamsungHealth.setText(com.dornenex.theme.R.string.open);
        } else {
            tvSamsungHealth.setText(com.dornenex.theme.R.string.close);
        }
    }

    @Override
    public void showLoadingDialog(String message) {
        // Shows the shared loading dialog singleton with this screen's context and the given
        // message.
        LoadingDialogManager.getInstance().show(context, message);
    }


    /**
     * Handler 处理返回结果
     */
    public class ActivityHandler extends Handler {
        /**
         * A raw WeakReference; handleMessage casts get() back to SettingActivity and returns early
         * once the activity has been collected.
         */
        public WeakReference activityRef;

        public ActivityHandler(SettingActivity act) {
            this.activityRef = new WeakReference(act);
        }

        @Override
        public void handleMessage(Message msg) {
            SettingActivity activity = (SettingActivity) this.activityRef.get();
            if (activity == null) {
                return;
            }
            // -1 only closes the loading dialog; 2 and 3 also toast auth-failed or auth-cancelled;
            // any other code is ignored.
            switch (msg.what) {
                case -1:
                    activity.closeLoadingDialog();
                    return;
                case 2:
                    activity.closeLoadingDialog();
                    ToastUtil.show(activity.context, activity.getString(com.dornenex.theme.R.string.authFail));
                    return;
                case 3:
                    activity.closeLoadingDialog();
                    ToastUtil.show(activity.context, activity.getString(com.dornenex.theme.R.string.authCancel));
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Asks LinkedInScope.build for both PROFILE_SCOPE and SHARE_SCOPE together.
     */
    private static LinkedInScope buildScope() {
        return LinkedInScope.build(LinkedInScope.PROFILE_SCOPE, LinkedInScope.SHARE_SCOPE);
    }

    private void refresh3rdBindStatus() {
    }

    /**
     * Called first in logoutStart, before settingManager.clearUserData, so it handles both the
     * linkedin and the facebook records.
     */
    private void clear3rdBindStatus() {
        clearLinkedInBindStatus();
        clearFacebookBindStatus();
    }

    /**
     * Empties the open id and nickname on the cached facebook record and stores it back as JSON,
     * so the binding reads as blank rather than removed.
     */
    private void clearFacebookBindStatus() {
        if (linkedinObjBean != null) {
            facebookObjBean.setOpenId("");
            facebookObjBean.setNickName("");
            String objJson = gson.toJson(facebookObjBean);
            settingManager.setThirdPartyFacebook(objJson);
            refresh3rdBindStatus();
        }
    }

    /**
     * Same steps as the facebook path, applied to the linkedin record and its own settingManager
     * key.
     */
    private void clearLinkedInBindStatus() {
        if (linkedinObjBean != null) {
            linkedinObjBean.setOpenId("");
            linkedinObjBean.setNickName("");
            String objJson = gson.toJson(linkedinObjBean);
            settingManager.setThirdPartyLinkedin(objJson);
            refresh3rdBindStatus();
        }
    }

    /**
     * Saves the toggle state read at call time rather than the listener's argument; the two agree
     * when the listener calls it.
     */
    private void convertToneReminder() {
        if (tbRemindTone.isChecked()) {
            settingManager.setToneReminderSwitch(true);
        } else {
            settingManager.setToneReminderSwitch(false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    /**
     * Writes the count directly before the localized device-list word with no space, for example 3
     * plus that string. A null list leaves the old text in place.
     */
    private void showDevicesNubmber() {
        //Binding Devices Count
        List deviceListList = DeviceInfoStore.getBoundDevices();
        if (deviceListList != null) {
            String format = String.format("%d%s", deviceListList.size(), getString(com.dornenex.theme.R.string.device_list));
            mBindingDevicesNumberTV.setText(format);
        }
    }

    /**
     * Only a non-empty list updates the text, so 4 members shows "4", while zero or null leaves
     * the previous or layout text.
     */
    private void showPeopleNumber() {
        //Family members
        List familyInfoList = UserCache.getInstance().getUserList();

        if (familyInfoList != null && familyInfoList.size() > 0) {
            mFamilyNumberTV.setText(String.format("%d", familyInfoList.size()));
        }
    }

    /**
     * Joins the two labels with an ideographic comma, so kg and cm would show as kg、cm.
     */
    private void showUnit() {
        //Weighing units, height units
        String weightUnit = settingManager.getWeightUnitLabel();
        String heightUnit = settingManager.getHeightUnitLabel();
        mUnitValueTV.setText(weightUnit + "、" + heightUnit);
    }

    /**
     * A stored 0 means no target: it shows "--" plus the unit text, for example --kg. Any other
     * value is formatted by AppUtils.formatWeight using the current unit settings.
     */
    private void targetWeight() {
        //Target Weight
        double targ = settingManager.getTargetWeight();

        if (targ == 0) {
            String string = AppUtils.getWeightUnitText(settingManager);
            mTargetWeightValueTV.setText("--" + string);
        } else {
            String weightText = AppUtils.formatWeight(settingManager, targ);

            mTargetWeightValueTV.setText(weightText);
        }
    }

    @BindView(R.id.tv_log_out)
    TextView tvLogOut;
    @BindView(R.id.mModifyTV)
    TextView mModifyTV;
    @BindView(R.id.iv_personal_icon)
    ImageView ivPersonalIcon;
    @BindView(R.id.tv_personal_name)
    TextView tvPersonalName;
    @BindView(R.id.tv_personal_log_in)
    TextView tvPersonalLogIn;
    @BindView(R.id.ll_1_target_weight)
    ConstraintLayout ll_1_target_weight;
    @BindView(R.id.mTargetWeightValueTV)
    TextView mTargetWeightValueTV;
    @BindView(R.id.mBindingDevicesNumberTV)
    TextView mBindingDevicesNumberTV;
    @BindView(R.id.mUnitValueTV)
    TextView mUnitValueTV;
    @BindView(R.id.mFamilyNumberTV)
    TextView mFamilyNumberTV;
    @BindView(R.id.mLanguageTV)
    TextView mLanguageTV;
    @BindView(R.id.tb_switching)
    ToggleButton tbSwitching;
    @BindView(R.id.ll_3_switching)
    ConstraintLayout ll3Switching;
    @BindView(R.id.lyRemindTone)
    ConstraintLayout lyRemindTone;
    @BindView(R.id.tbRemindTone)
    ToggleButton tbRemindTone;
    @BindView(R.id.ll_samsung_health)
    ConstraintLayout llSamsungHealth;
    @BindView(R.id.ll_8_problem_email)
    ConstraintLayout ll_8_problem_email;
    @BindView(R.id.mBackIV)
    ImageView mBackIV;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_binding)
    TextView tv_binding;
    @BindView(R.id.tv_RemindTone)
    TextView tv_RemindTone;
    @BindView(R.id.tv_switching)
    TextView tv_switching;
    @BindView(R.id.tv_family)
    TextView tv_family;
    @BindView(R.id.tv_language)
    TextView tv_language;
    @BindView(R.id.tv_themeColor)
    TextView tv_themeColor;
    @BindView(R.id.tv_mainInterfaceEdit)
    TextView tv_mainInterfaceEdit;
    @BindView(R.id.tv_privacy)
    TextView tv_privacy;
    ConstraintLayout ll_7_privacy_user;
    @BindView(R.id.tv_problem_email)
    TextView tv_problem_email;
    @BindView(R.id.tv_FAQ)
    TextView tv_FAQ;
    @BindView(R.id.tv_about)
    TextView tv_about;
    @BindView(R.id.iv_personal_sync_question)
    ImageView mSyncQuestion;

    /**
     * Resets every static row label from resources on each resume, so the labels follow a language
     * change without the views being recreated.
     */
    private void initLanguage() {
        mModifyTV.setText(com.dornenex.theme.R.string.personInfo);
        tv_binding.setText(com.dornenex.theme.R.string.deviceBinding);
        tv_switching.setText(com.dornenex.theme.R.string.unitConvert);
        tv_family.setText(com.dornenex.theme.R.string.family_);
        tv_RemindTone.setText(com.dornenex.theme.R.string.tone_reminder);
        tv_language.setText(com.dornenex.theme.R.string.Language);
        tv_themeColor.setText(com.dornenex.theme.R.string.Theme_color);
        tv_mainInterfaceEdit.setText(com.dornenex.theme.R.string.Main_interface_editing);
        tv_privacy.setText(com.dornenex.theme.R.string.privacy_);
        tv_problem_email.setText(com.dornenex.theme.R.string.contactDeveloper);
        tv_FAQ.setText(com.dornenex.theme.R.string.commonIssue);
        tv_about.setText(com.dornenex.theme.R.string.aboutHealthU);
        tvLogOut.setText(com.dornenex.theme.R.string.loginOut);
        tvPersonalLogIn.setText(com.dornenex.theme.R.string.login_);
    }

    /**
     * Reapplied on every resume, so a theme chosen in ThemeColorActivity colors the log-out button
     * and both toggles when the user returns.
     */
    private void initTheme() {
        ThemeManager.getInstance(context).applyButtonTheme(tvLogOut);
        ThemeManager.getInstance(context).applyAccentTheme(tvPersonalLogIn, tbSwitching, tbRemindTone);
    }

    /**
     * The third-party records are blanked first, while their cached beans still exist; then the
     * user data, the database and both authorization flags are cleared.
     */
    private void logoutStart() {
        clear3rdBindStatus();//清除第三方绑定信息
        settingManager.clearUserData();

        DatabaseHolder.getInstance().clearAll();

        //Reset Fitbit and Google Fit authorization flags
        PrefsUtils.put(context, "fit_bit_isChecked", false);
        PrefsUtils.put(context, "isChecked", false);
        //Memory recycling
        new Thread(new Runnable() {
            @Override
            public void run() {
                ImageLoader.get(context).clearDiskCache();
            }
        }).start();
        ImageLoader.get(this.context).clearMemory();

        // Passes PARAMS_LOGIN 2 and LOGOUT_FROM_MY_FRAGMENT_TO_MAIN 1 and sets the offline-bind
        // flag; this screen is not finished here.
        Intent intent = new Intent(this, LoginActivity.class);
        MainActivity.flagOfflineModeBindNewDevice = true;
        intent.putExtra("PARAMS_LOGIN", 2);
        intent.putExtra("LOGOUT_FROM_MY_FRAGMENT_TO_MAIN", 1);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
