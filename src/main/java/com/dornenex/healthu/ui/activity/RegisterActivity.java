/*
 * Runs one screen for two email flows, picked by intent extras: creating an account (plain, or
 * binding an email to a third-party login) and resetting a forgotten password. Setup reads the
 * mode flags and the third-party bundle, shows or hides rows to match, and registers the activity
 * on the event bus. Every click first re-reads the input fields into the m* fields. The confirm
 * button then checks network, email, passwords and the agreement flag before calling exactly one
 * of userPwdRepair, user3rdRegister or userRegister. Each server reply is parsed into a
 * ComMsgCode, where code 200 means success and other codes map to specific messages.
 */
package com.dornenex.healthu.ui.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.dornenex.android.db.bean.DeviceInfo;
import com.dornenex.healthu.R;
import com.dornenex.healthu.application.MyApplication;
import com.dornenex.healthu.base.BaseActivity;
import com.dornenex.healthu.business.wifi.WifiBindStartActivity;
import com.dornenex.healthu.entity.ComMsgCode;
import com.dornenex.healthu.entity.DeviceInfoEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityNavigator;
import unnamed.ApiClient;
import unnamed.AppUtils;
import unnamed.BaseResponseCallback;
import unnamed.CountDownTimerUtils;
import unnamed.DatabaseHolder;
import unnamed.DeviceInfoStore;
import unnamed.EventBusManager;
import unnamed.HttpResponse;
import unnamed.JsonParser;
import unnamed.LinkTextUtils;
import unnamed.Logger2;
import unnamed.PrefsUtils;
import unnamed.ThemeManager;
import unnamed.UserCache;
import unnamed.UserPrefs;
import unnamed.ActivityStack;
import unnamed.NetworkUtils;
import unnamed.ToastUtil;
import unnamed.ValidationUtils;

/**
 * The activity is itself the listener only for the agreement checkbox cbLogin, set in initEvent;
 * the two password-visibility checkboxes get their own anonymous listeners.
 */
public class RegisterActivity extends BaseActivity implements CheckBox.OnCheckedChangeListener {
    @BindView(R.id.rg_et_email)
    EditText rgEtEmail;
    @BindView(R.id.rg_et_verification)
    EditText rgEtVerification;
    @BindView(R.id.rg_et_confirmPassword)
    EditText rgEtConfirmPassword;
    @BindView(R.id.rg_et_upPassword)
    EditText rgEtUpPassword;
    @BindView(R.id.tv_rg_send)
    TextView tvRgSend;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.cb_login)
    CheckBox cbLogin;
    @BindView(R.id.tv_Deal)
    TextView tvDeal;
    @BindView(R.id.iv_title_share)
    ImageView ivTitleShare;
    @BindView(R.id.iv_Left)
    ImageView iv_Left;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.llText)
    LinearLayout llText;
    @BindView(R.id.llLaw)
    LinearLayout llLaw;
    @BindView(R.id.ll_sendMessageCode)
    LinearLayout ll_sendMessageCode;
    @BindView(R.id.mCbShowPsw)
    CheckBox mCbShowPsw;
    @BindView(R.id.mCbShowPsw1)
    CheckBox mCbShowPsw1;
    /**
     * Agreement accepted. Confirm refuses to proceed while this is false; recovery mode forces it
     * to true because the agreement rows are hidden there.
     */
    private boolean isChecked;
    /**
     * onClick fills these four fields with trimmed text, but checkPwd then overwrites the code and
     * both passwords with untrimmed text, so requests send the email trimmed and the rest as
     * typed.
     */
    private String mEmail;
    private String mVerifyCode;
    private String mConfirmPassword;
    private String mPassword;
    /**
     * Created lazily on the first successful code send and reused for every later send.
     */
    private CountDownTimerUtils mCountDownTimerUtils;//发送验证码的倒计时
    private boolean isRepairPwd = false;//判断是否为找回密码
    private Bundle mLogin3rdBundle;//第三方登录传递过来的数据，如果为null则按普通注册处理，如果不为null则绑定邮箱并注册
    /**
     * Set in onClick just before user3rdRegister, and read back in that call's success callback,
     * so the stored uid matches the one sent to the server.
     */
    private String uuid3rdRegisterLogin;

    // 用来记录用户是否从用户的设置Fragment退出登录界面登录界面用户点击注册跳转到注册界面，在注册界面成功注册并登录成功后跳转到主界面
    private int flagLogoutFromMyFragment = 0;

    // 用来记录用户是否从WIFI绑定体重秤流程进入本界面
    private boolean flagWifiScaleTypeLogin = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initData() {

        flagLogoutFromMyFragment = getIntent().getIntExtra("LOGOUT_FROM_MY_FRAGMENT_TO_MAIN", 0);

        // A non-null bundle switches confirm to the third-party binding request and prefills its
        // email; a missing "Email" key prefills an empty string.
        mLogin3rdBundle = getIntent().getBundleExtra("thirdLoginInfo");
        if (mLogin3rdBundle != null) {
            String title = getResources().getString(com.dornenex.theme.R.string.bind_email_prmot);
            tvTitle.setText(title);
            String email = mLogin3rdBundle.getString("Email", "");
            rgEtEmail.setText(email);
        }
    }

    @Override
    public void initEvent() {
        cbLogin.setOnCheckedChangeListener(this);

        mCbShowPsw.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Swaps the field between visible and masked password text as the box toggles.
                rgEtUpPassword.setInputType(isChecked ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                // Puts the caret back at the end of the text after the input type changes.
                rgEtUpPassword.setSelection(rgEtUpPassword.getText().length());
            }
        });

        mCbShowPsw1.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                rgEtConfirmPassword.setInputType(isChecked ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                rgEtConfirmPassword.setSelection(rgEtConfirmPassword.getText().length());
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void initView() {
        // The guard means the activity is registered only once, even if this method runs again.
        if (!EventBusManager.getDefault().isRegistered(this)) {
            EventBusManager.getDefault().register(this);
        }
        ivTitleShare.setVisibility(View.GONE);
        iv_Left.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);

        // Japanese shows only the second privacy string; every other language shows both strings
        // joined.
        if (AppUtils.getLanguage(RegisterActivity.this).equals("ja")) {
            tvDeal.setText(getString(com.dornenex.theme.R.string.privacy_to_));
        } else {
            tvDeal.setText(getString(com.dornenex.theme.R.string.privacy_to) + getString(com.dornenex.theme.R.string.privacy_to_));
        }


        //判断系统语言
        if (AppUtils.getLanguage(context).equals("zh")) {
            // For Chinese, the text set just above is replaced by a prebuilt sequence;
            // LinkMovementMethod is needed for its links to respond to taps.
            CharSequence sequence;
            sequence = LinkTextUtils.getPrivacyText(this);
            tvDeal.setText(sequence);
            tvDeal.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            // Outside Chinese, links are applied to whatever text the language branch above
            // produced.
            LinkTextUtils.setPrivacyLinks(tvDeal.getText().toString().trim(), this, tvDeal);
        }


        //判断跳转Activity模式
        isRepairPwd = getIntent().getBooleanExtra("PARAMS_REPAIR_PASSWORD", false);
        flagWifiScaleTypeLogin = getIntent().getBooleanExtra("FLAG_WIFI_SCALE_TYPE_LOGIN", false);
        if (isRepairPwd) {
            rgEtUpPassword.setHint(com.dornenex.theme.R.string.newPassword);
            llLaw.setVisibility(View.GONE);
            llText.setVisibility(View.GONE);
            ll_sendMessageCode.setVisibility(View.VISIBLE);
            isChecked = true;
        } else {
            ll_sendMessageCode.setVisibility(View.GONE);
        }

        //注册或找回密码的标题
        if (getIntent().getIntExtra("PARAMS_LOGIN", 0) == 1) {
            tvTitle.setText(getString(com.dornenex.theme.R.string.rg_title));
        } else {
            tvTitle.setText(getString(com.dornenex.theme.R.string.fp_title));
        }

        ThemeManager.getInstance(context).applyConfirmStyle(tvConfirm);
        ThemeManager.getInstance(context).applySendStyle(tvRgSend);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Tracks the agreement box only; confirm reads this value.
        this.isChecked = isChecked;
    }

    @OnClick({R.id.tv_rg_send, R.id.tv_confirm, R.id.iv_Left, R.id.tv_Deal})
    @TargetApi(Build.VERSION_CODES.N)
    public void onClick(View view) {
        // All four inputs are read on every click, whichever view was tapped.
        mEmail = rgEtEmail.getText().toString().trim();
        mVerifyCode = rgEtVerification.getText().toString().trim();
        mConfirmPassword = rgEtConfirmPassword.getText().toString().trim();
        mPassword = rgEtUpPassword.getText().toString().trim();
        switch (view.getId()) {
            case R.id.iv_Left:
                // Stores "0" under login_model_key before navigating back.
                PrefsUtils.put(getApplication(), "login_model_key", "0");
                ActivityNavigator.goBack(this);
                break;
            case R.id.tv_rg_send:
                //判断是否发送邮箱验证码
                Logger2.log("****发送验证码****");
                // Sending a code needs only a valid email. msgCode "1" asks for a recovery code
                // and "0" for a registration code. The loading dialog shown here is closed in the
                // request callbacks.
                if (checkEmail()) {
                    showLoadingDialog(getString(com.dornenex.theme.R.string.sending));
                    if (isRepairPwd) {//找回密码
                        sendVerificationCode(mEmail, "1");
                    } else {
                        sendVerificationCode(mEmail, "0");
                    }
                }
                break;
            case R.id.tv_confirm:
                // Checks run in a fixed order: network, email, passwords, agreement. The first
                // failure shows its own message and returns before any request is made.
                if (!NetworkUtils.isConnected(this)) {
                    ToastUtil.showToast(this, com.dornenex.theme.R.string.netError);
                    return;
                }
                if (!checkEmail()) {
                    return;
                }
                if (!checkPwd()) {
                    return;
                }
                if (!isChecked) {//没有选择协议
                    ToastUtil.showToast(this, com.dornenex.theme.R.string.privacy_select);
                    return;
                }
                if (isRepairPwd) {//找回密码
                    userPwdRepair(mEmail, mVerifyCode, mPassword, mConfirmPassword);
                } else {
                    if (mLogin3rdBundle != null) { // 第三方登录绑定邮箱注册
                        // Reuses the stored uid if one exists, otherwise a fresh random UUID.
                        // Keeping it in a field lets the success callback persist the same value.
                        uuid3rdRegisterLogin = TextUtils.isEmpty(settingManager.getUid()) ? UUID.randomUUID().toString() : settingManager.getUid();
                        Map<String, String> map = new HashMap<>();
                        map.put("uid", uuid3rdRegisterLogin);
                        map.put("email", mEmail);
                        map.put("password", mPassword);
                        map.put("emailCode", mVerifyCode);
                        map.put("openId", mLogin3rdBundle.getString("openId"));
                        map.put("nickName", mLogin3rdBundle.getString("nickName"));
                        map.put("thirdType", mLogin3rdBundle.getString("thirdType"));
                        user3rdRegister(map);
                    } else {
                        userRegister(mEmail, mPassword, mVerifyCode);
                    }
                }
                // Fires after the request has been started on every confirm path that passed all
                // checks, whatever the server later answers.
                clickEventCallBack("ST18");
                break;
            case R.id.tv_Deal:
                Intent intent = new Intent(this, PrivacyActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 判断Email输入状况
     */
    private boolean checkEmail() {
        // Re-reads and trims the field so the check does not depend on onClick. An empty email and
        // a malformed email each set their own error on the field.
        mEmail = rgEtEmail.getText().toString().trim();
        if (TextUtils.isEmpty(mEmail)) {
            rgEtEmail.setError(getString(com.dornenex.theme.R.string.emailNotEmpty));
            return false;
        } else if (!ValidationUtils.isEmail(mEmail)) {
            rgEtEmail.setError(getString(com.dornenex.theme.R.string.emailNotValid));
            return false;
        } else {
            return true;
        }
    }

    /**
     * 判断验证码和密码输入状况
     */
    private boolean checkPwd() {
        // The code is required only in recovery mode. In registration mode an empty code passes
        // this check and is sent as is.
        mVerifyCode = rgEtVerification.getText().toString();
        if (isRepairPwd) {
            //找回密码，判断是否输入验证码
            if (TextUtils.isEmpty(mVerifyCode)) {
                rgEtVerification.setError(getString(com.dornenex.theme.R.string.vCodeNotEmpty));
                return false;
            }
        }
        //判断新密码输入状况
        mPassword = rgEtUpPassword.getText().toString();
        if (!ValidationUtils.checkPassword(mPassword, this)) {
            return false;
        }
        //判断确认密码是否输入
        mConfirmPassword = rgEtConfirmPassword.getText().toString();
        if (!ValidationUtils.checkConfirmPassword(mConfirmPassword, this)) {
            return false;
        }
        //两次密码输入不相同
        if (!mConfirmPassword.equals(mPassword)) {
            ToastUtil.showToast(this, com.dornenex.theme.R.string.pwdNotAgree);
            return false;
        }
        return true;
    }

    /**
     * 将本地未上传(flag=0)的设备以注册使用的uid和email提交到服务器，成功后标记为已上传
     */
    private void saveOfflineDevice(final String uid, final String email) {
        // Nothing to upload when the store is empty or returns null.
        final List<DeviceInfo> list = DeviceInfoStore.queryAll();
        if (null == list || list.isEmpty()) {
            return;
        }

        final List<DeviceInfo> list2 = new ArrayList<>();
        List<DeviceInfoEntity> deviceList = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            // Only rows with flag 0 are resent. list2 keeps those same rows so the success
            // callback can update them, and deviceList holds the upload payload stamped with the
            // new account's uid and email.
            if (list.get(i).getFlag() == 0) {//默认是失败的
                DeviceInfo deviceInfo = list.get(i);
                list2.add(deviceInfo);
                DeviceInfoEntity deviceInfoEntity = new DeviceInfoEntity();
                deviceInfoEntity.setUid(uid);
                deviceInfoEntity.setEmail(email);
                deviceInfoEntity.setName(deviceInfo.getName());
                deviceInfoEntity.setCreateTime(deviceInfo.getCreateTime());
                deviceInfoEntity.setScaleType(deviceInfo.getScaleType());
                deviceInfoEntity.setAddress(deviceInfo.getAddress());
                // In mode 1, sn and ssid are sent as null and tweId as 0.
                if (MyApplication.sMode == 1) {
                    deviceInfoEntity.setSn(null);
                    deviceInfoEntity.setSsid(null);
                    deviceInfoEntity.setTweId(0L);
                }
                deviceList.add(deviceInfoEntity);
            }
        }
        String infoList = MyApplication.getGson().toJson(deviceList);
        // If no row had flag 0, the payload serialises to "[]" and no request is made.
        if (!TextUtils.isEmpty(infoList) && !infoList.equals("[]")) {
            ApiClient.getInstance().uploadDevices(infoList, new BaseResponseCallback() {

                @Override
                public void onSuccess(HttpResponse result) {
                    ComMsgCode comMsgCode = (ComMsgCode) JsonParser.fromJson((String) result.getBody(), ComMsgCode.class);
                    // Only code 200 marks the rows as uploaded (flag 1), with the email read from
                    // settingManager at callback time. On any other reply they keep flag 0 and a
                    // later call selects them again.
                    if (comMsgCode.getCode() == 200) {
                        // 重新提交失败标记为成功
                        for (int i = 0; i < list2.size(); i++) {
                            list2.get(i).setFlag(1);
                            list2.get(i).setEmail(settingManager.getEmail());
                        }
                        DeviceInfoStore.updateAll(list2);
                    }
                }
            });
        }
    }

    /**
     * 用户注册
     */
    private void userRegister(final String email, final String password, String emailCode) {
        showLoadingDialog(getString(com.dornenex.theme.R.string.registering));
        // Reuses the stored uid, otherwise generates one. The same value is passed to
        // saveOfflineDevice and, when no users exist yet, stored as both uid and current uid.
        final String uuid = TextUtils.isEmpty(settingManager.getUid()) ? UUID.randomUUID().toString() : settingManager.getUid();
        ApiClient.getInstance().register(uuid, email, password, emailCode, this, new BaseResponseCallback() {
            @Override
            public void onSuccess(HttpResponse result) {
                closeLoadingDialog();
                ComMsgCode mComMsgCode = (ComMsgCode) JsonParser.fromJson((String) result.getBody(), ComMsgCode.class);
                if (mComMsgCode.getCode() == 200) {
                    // Clears DatabaseHolder before anything else is written when the user came
                    // here after logging out (flag value 1).
                    if (flagLogoutFromMyFragment == 1) {
                        DatabaseHolder.getInstance().clear();
                    }

                    //第一次离线模式绑定设备需要把之前的缓存设备入库保存，并且uid要保持一致
                    if (MyApplication.sMode == 1 && MainActivity.flagOfflineModeBindNewDevice) {
                        saveOfflineDevice(uuid, email);
                    }

                    ToastUtil.showMessage(getApplication(), getString(com.dornenex.theme.R.string.signInSuccess));
                    settingManager.setEmail(email);
                    settingManager.setPassword(password);


                    // With zero users, stores the uid, marks first launch, opens
                    // UserInfoEditActivity to add a profile and closes LoginActivity.
                    if (UserCache.getInstance().getUserCount() == 0L) {//当前没有用户,跳转到添加用户界面
                        settingManager.setUid(uuid);
                        settingManager.setCurrentUid(uuid);

                        settingManager.setFirstLaunch(true);
                        Intent intent = new Intent(RegisterActivity.this, UserInfoEditActivity.class);
                        intent.putExtra("UPDATE_ADD_DELETE_USER", 1);
                        intent.putExtra("FLAG_ADD_NEW_FIRST_LAUNCH", 1);
                        intent.putExtra("isNoUserInfo", true);
                        intent.putExtra("LoginFlag", true);
                        intent.putExtra("FLAG_REGISTER_NEW_USER", true);

                        if (flagLogoutFromMyFragment == 1) {
                            intent.putExtra("LOGOUT_FROM_MY_FRAGMENT_TO_REGISTER_TO_MAIN", 1);
                        }

                        startActivity(intent);
                        ActivityStack.getInstance().finishActivity(LoginActivity.class);

                    } else {//当前已有用户
                        settingManager.setLoggedIn(true);
                        // In the wifi-scale flow, RESULT_OK goes back to the caller and
                        // LoginActivity stays open; otherwise LoginActivity is closed. In both
                        // cases this screen finishes below.
                        if (flagWifiScaleTypeLogin) {
                            setResult(RESULT_OK);
                        } else {
                            ActivityStack.getInstance().finishActivity(LoginActivity.class);
                        }
                    }

                    finish();
                } else if (mComMsgCode.getCode() == 4001) {//该邮箱已被注册
                    ToastUtil.showMessage(RegisterActivity.this, getString(com.dornenex.theme.R.string.emailIsRegister));
                } else if (mComMsgCode.getCode() == 4034) {//输入的邮箱格式有误
                    ToastUtil.showMessage(RegisterActivity.this, getString(com.dornenex.theme.R.string.mailboxFormatError));
                } else {
                    ToastUtil.showMessage(getApplication(), getString(com.dornenex.theme.R.string.signInFail));
                }
            }

            @Override
            public void onError(HttpResponse response) {
                closeLoadingDialog();
                ToastUtil.showMessage(getApplication(), getString(com.dornenex.theme.R.string.signInFail));
            }
        });
    }

    /**
     * 第三方登录注册
     */
    private void user3rdRegister(Map<String, String> data) {
        showLoadingDialog(getString(com.dornenex.theme.R.string.registering));
        ApiClient.getInstance().thirdPartyRegister(this, data, new BaseResponseCallback() {
            @Override
            public void onSuccess(HttpResponse result) {
                closeLoadingDialog();
                // Each outcome is chosen by the code in the reply body: 200 completes the binding,
                // 4037 reports a wrong verification code, 4045 and 4046 both report an existing
                // binding, and anything else shows the generic failure.
                ComMsgCode mComMsgCode = (ComMsgCode) JsonParser.fromJson((String) result.getBody(), ComMsgCode.class);
                switch (mComMsgCode.getCode()) {
                    //Success
                    case 200:
                        // Wipes locally stored settings first, then writes the uid from onClick
                        // and the email and password from the fields.
                        settingManager.clear();//清空手机本地保存
                        settingManager.setUid(uuid3rdRegisterLogin);
                        ToastUtil.showMessage(getApplication(), getString(com.dornenex.theme.R.string.signInSuccess));

                        settingManager.setEmail(mEmail);
                        settingManager.setPassword(mPassword);

                        // Unlike plain registration, LoginActivity is closed in both branches and
                        // no result is set. With existing users in the wifi-scale flow,
                        // WifiBindStartActivity is opened instead.
                        if (UserCache.getInstance().getUserCount() == 0L) {//当前没有用户,跳转到添加用户界面
                            settingManager.setUid(uuid3rdRegisterLogin);
                            settingManager.setCurrentUid(uuid3rdRegisterLogin);

                            settingManager.setFirstLaunch(true);
                            Intent intent = new Intent(RegisterActivity.this, UserInfoEditActivity.class);
                            intent.putExtra("UPDATE_ADD_DELETE_USER", 1);
                            intent.putExtra("FLAG_ADD_NEW_FIRST_LAUNCH", 1);
                            intent.putExtra("isNoUserInfo", true);
                            intent.putExtra("LoginFlag", true);
                            intent.putExtra("FLAG_REGISTER_NEW_USER", true);
                            startActivity(intent);
                        } else {//当前已有用户，WIFI秤流程则跳转到WIFI绑定界面
                            settingManager.setLoggedIn(true);
                            if (flagWifiScaleTypeLogin) {
                                Intent intent = new Intent(getApplicationContext(), WifiBindStartActivity.class);
                                startActivity(intent);
                            }
                        }
                        ActivityStack.getInstance().finishActivity(LoginActivity.class);

                        finish();
                        break;
                    case 4037://验证码错误
                        ToastUtil.showMessage(getApplication(), getString(com.dornenex.theme.R.string.signCodeError));
                        break;
                    case 4045://已被绑定
                    case 4046:
                        ToastUtil.showMessage(getApplication(), getString(com.dornenex.theme.R.string.bound_already));
                        break;
                    default:
                        ToastUtil.showMessage(getApplication(), getString(com.dornenex.theme.R.string.signInFail));
                        break;
                }
            }

            @Override
            public void onError(HttpResponse response) {
                super.onError(response);
                closeLoadingDialog();
                ToastUtil.showMessage(getApplication(), getString(com.dornenex.theme.R.string.signInFail));
            }
        });
    }


    /**
     * 修改密码
     */
    private void userPwdRepair(String email, String emailCode, String password, String passwordConfirm) {
        showLoadingDialog(getString(com.dornenex.theme.R.string.updating));
        ApiClient.getInstance().resetPassword(email, emailCode, password, passwordConfirm, this, new BaseResponseCallback() {
            @Override
            public void onSuccess(HttpResponse result) {
                closeLoadingDialog();
                // A null parse result is treated as a failed reset.
                ComMsgCode bean = MyApplication.getGson().fromJson(((String) result.getBody()).toString(), ComMsgCode.class);
                if (bean == null) {
                    ToastUtil.showToast(RegisterActivity.this, com.dornenex.theme.R.string.passwordRepairFail);
                    return;
                }

                // 200 finishes the screen, 4037 asks for the correct code, and any other code
                // reports failure.
                if (bean.getCode() == 200) {
                    ToastUtil.showToast(RegisterActivity.this, com.dornenex.theme.R.string.passwordRepairSuccess);
                    finish();
                } else if (bean.getCode() == 4037) {
                    ToastUtil.showToast(RegisterActivity.this, com.dornenex.theme.R.string.inputCorrectVerifyCode);
                } else {
                    ToastUtil.showToast(RegisterActivity.this, com.dornenex.theme.R.string.passwordRepairFail);
                }
            }

            @Override
            public void onError(HttpResponse response) {
                super.onError(response);
                closeLoadingDialog();
                ToastUtil.showToast(RegisterActivity.this, com.dornenex.theme.R.string.passwordRepairFail);
            }
        });
    }

    /**
     * 发送验证码
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void sendVerificationCode(String email, String msgCode) {
        Logger2.log("****发送验证码***mEmail-->" + email + "***msgCode-->" + msgCode);
        // The verification email uses the language stored in UserPrefs.
        ApiClient.getInstance().sendEmailCode(email, msgCode, UserPrefs.getInstance(this).getLanguage(), this, new BaseResponseCallback() {
            @Override
            public void onSuccess(HttpResponse result) {
                closeLoadingDialog();
                ComMsgCode comMsgCode = MyApplication.getGson().fromJson(((String) result.getBody()).toString(), ComMsgCode.class);
                Logger2.log("****comMsgCode-->" + comMsgCode);

                // On success the timer runs on the send button for 60000 ms in 1000 ms steps, 60
                // ticks in all, and restarts on each later success.
                if (comMsgCode.getCode() == 200) {
                    if (mCountDownTimerUtils == null) {
                        mCountDownTimerUtils = new CountDownTimerUtils(RegisterActivity.this, tvRgSend, 60000L, 1000L);
                    }
                    mCountDownTimerUtils.start();
                    ToastUtil.showMessage(RegisterActivity.this, getString(com.dornenex.theme.R.string.sendSuccess));
                } else if (isRepairPwd) {//找回密码,提醒用户邮箱未注册  4029 邮箱未注册
                    if (comMsgCode.getCode() == 4029) {
                        ToastUtil.showMessage(RegisterActivity.this, getString(com.dornenex.theme.R.string.emailNotRegister));
                    } else if (comMsgCode.getCode() == 4010) {
                        ToastUtil.showMessage(RegisterActivity.this, getString(com.dornenex.theme.R.string.messageDeliveryFailed));
                    } else if (comMsgCode.getCode() == 4034) {//输入的邮箱格式有误
                        ToastUtil.showMessage(RegisterActivity.this, getString(com.dornenex.theme.R.string.mailboxFormatError));
                    } else {
                        ToastUtil.showMessage(RegisterActivity.this, getString(com.dornenex.theme.R.string.messageDeliveryFailed));
                    }
                } else {//注册,提醒用户邮箱已经注册
                    if (comMsgCode.getCode() == 4001) {
                        ToastUtil.showMessage(RegisterActivity.this, getString(com.dornenex.theme.R.string.emailIsRegister));
                    } else if (comMsgCode.getCode() == 4010) {
                        ToastUtil.showMessage(RegisterActivity.this, getString(com.dornenex.theme.R.string.messageDeliveryFailed));
                    } else if (comMsgCode.getCode() == 4034) {//输入的邮箱格式有误
                        ToastUtil.showMessage(RegisterActivity.this, getString(com.dornenex.theme.R.string.mailboxFormatError));
                    } else {
                        ToastUtil.showMessage(RegisterActivity.this, getString(com.dornenex.theme.R.string.messageDeliveryFailed));
                    }
                }
            }

            @Override
            public void onError(HttpResponse response) {
                super.onError(response);
                // Logs the message of the exception carried by the failed response, then closes
                // the dialog and shows the network error.
                Logger2.log("****response-->" + response.getException().getMessage());
                closeLoadingDialog();
                ToastUtil.showToast(RegisterActivity.this, com.dornenex.theme.R.string.netError);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base class tears the activity down, matching the registration
        // made during setup.
        EventBusManager.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread for every posted String; only the exact string
     * "EVENT_STRING_LAUNCH_SUCCESS" closes this screen, and any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if (event.equals("EVENT_STRING_LAUNCH_SUCCESS")) {
            finish();
        }
    }


}
