/*
 * Login screen. initView reads the launch extras to decide whether the back icon shows and where a
 * successful login leads. Every bound click goes through onViewClicked. The login button checks
 * the network, the email and password rules and the agreement box, may ask for confirmation, then
 * shows a loading dialog and calls login. The login callback clears the local database, stores the
 * account and user list, and then returns RESULT_OK to the caller, opens MainActivity, or only
 * finishes. mEmail and mPassword are shared by onViewClicked, checkInfo and the dialog callback,
 * so onViewClicked must refresh them before the others read them.
 */
package com.dornenex.healthu.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dornenex.android.db.bean.UserInfo;
import com.dornenex.healthu.R;
import com.dornenex.healthu.base.BaseActivity;
import com.dornenex.healthu.entity.UserLoginBean;

import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.ActivityStack;
import unnamed.ApiClient;
import unnamed.AppUtils;
import unnamed.BaseStringFormatter;
import unnamed.DatabaseHolder;
import unnamed.DialogUtils;
import unnamed.FileShareHelper;
import unnamed.HttpResponse;
import unnamed.JsonParser;
import unnamed.LinkTextUtils;
import unnamed.Logger2;
import unnamed.NetworkUtils;
import unnamed.ThemeManager;
import unnamed.ToastUtil;
import unnamed.UserCache;
import unnamed.ValidationUtils;

public class LoginActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Comes from the PERSON_LOGIN_TO_MAIN extra. Value 1 forces the back icon visible and sets
     * MainActivity.flagPerson2Main after a successful login.
     */
    private int flagPerson2Main = 0;
    /**
     * Comes from the PARAMS_LOGIN extra and defaults to 0. After login, 0 or 2 opens MainActivity
     * and any other value only finishes. A value of 2 also hides the back icon.
     */
    private int fromFlag;
    /**
     * Comes from FLAG_ADD_NEW_FIRST_LAUNCH. Value 1 hides the back icon, unless flagPerson2Main is
     * 1, because that check runs later in initView.
     */
    private int firstLaunchFlag = 0;
    /**
     * Comes from LOGOUT_FROM_MY_FRAGMENT_TO_MAIN. Value 1 makes the system back close every
     * activity on the stack. It is also handed to MainActivity after login and forwarded to
     * registration.
     */
    private int flagLogoutFromMyFragment = 0;

    @BindView(R.id.iv_Left)
    ImageView iv_Left;
    @BindView(R.id.login_et_email)
    EditText loginEtEmail;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_login_btn)
    TextView tvLoginBtn;
    @BindView(R.id.tv_amendPwd)
    TextView tvAmendPwd;

    @BindView(R.id.mCbShowPsw)
    CheckBox mCbShowPsw;

    /**
     * Trimmed input copied by onViewClicked on every click. checkInfo and login read these fields,
     * not the views.
     */
    private String mEmail;
    private String mPassword;

    private Context context;
    @BindView(R.id.cb_login)
    CheckBox cbLogin;

    @BindView(R.id.tv_Deal)
    TextView tvDeal;

    /**
     * Comes from FLAG_WIFI_SCALE_TYPE_LOGIN. When true, a successful login returns RESULT_OK to
     * the caller instead of opening MainActivity, and the flag is passed on to registration.
     */
    private boolean flagWifiScaleTypeLogin = false;

    /**
     * Re-reads the email from its field but takes the password from mPassword, so the answer is
     * current only after onViewClicked has stored it. It stops at the first failing rule in this
     * order: empty email, bad email format, password rules. Only the two email failures show a
     * toast here.
     */
    private boolean checkInfo() {
        mEmail = loginEtEmail.getText().toString().trim();
        if (TextUtils.isEmpty(mEmail)) {
            ToastUtil.showToast(this, com.dornenex.theme.R.string.emailNotEmpty);
            return false;
        }

        if (!ValidationUtils.isValidEmail(mEmail)) {
            ToastUtil.showToast(this, com.dornenex.theme.R.string.emailNotValid);
            return false;
        }

        if (!ValidationUtils.validatePassword(mPassword, this)) {
            return false;
        }
        return true;
    }

    /**
     * Sends the credentials through ApiClient. Both callbacks close the loading dialog that the
     * caller opened before this call. Only a body code of 200 counts as success; any other code
     * shows a login-failure toast and leaves the screen open.
     */
    private void login(final String email, final String password) {

        ApiClient.getInstance().login(email, password, this, new BaseStringFormatter() {
            @Override
            public void onSuccess(HttpResponse response) {
                String resp = (String) response.getBody();
                UserLoginBean mUserLoginBean = JsonParser.parse(resp, UserLoginBean.class);

                if (mUserLoginBean.getCode() == 200) {

                    //清除数据库的数据
                    DatabaseHolder.getInstance().clear();

                    // Login state and credentials are written before loadUserInfo, which then
                    // stores this account's uid and users.
                    settingManager.setLoggedIn(true);
                    ToastUtil.showMessage(LoginActivity.this, getString(com.dornenex.theme.R.string.loginSuccess));
                    settingManager.setAccount(email);
                    settingManager.setPassword(password);
                    //加载用户信息
                    loadUserInfo(mUserLoginBean);
                    //一次登录成功的标识
                    settingManager.setLoginFirst(false);
                    // There are three outcomes. A scale-type login returns RESULT_OK and goes
                    // back. A fromFlag of 0 or 2 starts MainActivity. Any other fromFlag skips
                    // navigation and only reaches the finish below.
                    if (flagWifiScaleTypeLogin) {
                        setResult(Activity.RESULT_OK);
                        ActivityNavigator.goBack(LoginActivity.this);
                    } else {
                        if (fromFlag == 0 || fromFlag == 2) {
                            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                            // These are static fields on MainActivity, assigned directly rather
                            // than passed as intent extras. They are set before startActivity.
                            if (flagPerson2Main == 1) {
                                MainActivity.flagPerson2Main = true;
                            }
                            if (flagLogoutFromMyFragment == 1) {
                                MainActivity.flagLogoutFromMyFragment = 1;
                            }
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        }
                    }

                    // Reached on every success path, so this screen closes whether it returned a
                    // result, opened MainActivity, or did neither.
                    finish();

                } else {
                    ToastUtil.showToast(LoginActivity.this, com.dornenex.theme.R.string.loginFail);
                }
                closeLoadingDialog();
            }

            @Override
            public void onFailure(HttpResponse response) {
                Logger2.logInfo("net  code = " + response.getCode() + response.getMessage());
                ToastUtil.showToast(LoginActivity.this, com.dornenex.theme.R.string.netError);
                closeLoadingDialog();
            }
        });
    }

    /**
     * Called from onBackPressed. It records ST06 when the FLAG_HEELO_PAGER_TO_USER_INFO_EDIT extra
     * is 1. When flagLogoutFromMyFragment is 1, it also closes every activity on the stack before
     * finishing. The back icon never comes here, so finishAll happens only for the system back.
     */
    @Override
    public void handleBackPressed() {

        if (getIntent().getIntExtra("FLAG_HEELO_PAGER_TO_USER_INFO_EDIT", -1) == 1) {
            clickEventCallBack("ST06");
        }

        if (flagLogoutFromMyFragment == 1) {
            //直接退出APP
            ActivityStack.getInstance().finishAll();
        }
        finish();
    }


    /**
     * Looks the box up by id only if binding has not filled the field. Toggling it swaps the
     * password field between visible and hidden text input. The cursor is put back at the end each
     * time, because changing the input type can move it.
     */
    @Override
    public void initEvent() {
        /*设置是否显示密码*/
        if (mCbShowPsw == null) {
            mCbShowPsw = (CheckBox) findViewById(R.id.mCbShowPsw);
        }
        mCbShowPsw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {//如果选中，显示密码
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    etPassword.setSelection(etPassword.getText().length());
                } else {//否则隐藏密码
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    etPassword.setSelection(etPassword.getText().length());
                }
            }
        });


    }

    /**
     * The back icon's visibility is set by a chain of overrides in which the last matching rule
     * wins. Guest mode or PARAMS_SPLASH hides it, PARAMS_LOGIN 2 hides it,
     * FLAG_ADD_NEW_FIRST_LAUNCH 1 hides it, and PERSON_LOGIN_TO_MAIN 1 shows it again. For
     * example, a first-launch intent that also carries PERSON_LOGIN_TO_MAIN 1 ends with the icon
     * visible.
     */
    @Override
    public void initView() {
        iv_Left.setVisibility(View.VISIBLE);

        flagPerson2Main = getIntent().getIntExtra("PERSON_LOGIN_TO_MAIN", 0);
        flagLogoutFromMyFragment = getIntent().getIntExtra("LOGOUT_FROM_MY_FRAGMENT_TO_MAIN", 0);
        flagWifiScaleTypeLogin = getIntent().getBooleanExtra("FLAG_WIFI_SCALE_TYPE_LOGIN", false);

        ThemeManager.get(this).applyTheme(tvLoginBtn);

        // 左侧图标
        if (settingManager.isGuestMode() || getIntent().getBooleanExtra("PARAMS_SPLASH", false)) {
            // 游客模式 隐藏左侧图标
            iv_Left.setVisibility(View.GONE);
        } else {
            // 非游客  左侧为返回按钮
            iv_Left.setVisibility(View.VISIBLE);
        }

        fromFlag = getIntent().getIntExtra("PARAMS_LOGIN", 0);
        if (fromFlag == 2) {
            iv_Left.setVisibility(View.GONE);
        }

        //第一启动进入的界面
        firstLaunchFlag = getIntent().getIntExtra("FLAG_ADD_NEW_FIRST_LAUNCH", 0);
        if (firstLaunchFlag == 1) {
            iv_Left.setVisibility(View.GONE);
        }

        if (flagPerson2Main == 1) {
            iv_Left.setVisibility(View.VISIBLE);
        }

        /**
         * 服务与隐私政策
         */
        context = getBaseContext();
        // The agreement text is built in two steps. Outside Japanese, two strings are joined;
        // Japanese uses only the second. Then a language code of zh replaces the text with
        // LinkTextUtils.createLinkText and enables link clicks. Any other language passes the text
        // just set to setLinkText.
        if (!AppUtils.getLanguageCode(LoginActivity.this).equals("ja")) {
            String string1 = getString(com.dornenex.theme.R.string.privacy_to);
            String string2 = getString(com.dornenex.theme.R.string.privacy_to_);
            tvDeal.setText(string1 + string2);
        } else {
            String string2 = getString(com.dornenex.theme.R.string.privacy_to_);
            tvDeal.setText(string2);
        }

        String code = AppUtils.getLanguageCode(context);
        if (code.equals("zh")) {
            CharSequence stringSpan = LinkTextUtils.createLinkText(LoginActivity.this);
            tvDeal.setText(stringSpan);
            tvDeal.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            LinkTextUtils.setLinkText(tvDeal.getText().toString().trim(), LoginActivity.this, tvDeal);
        }

        // The activity registers itself as the listener, but its onCheckedChanged does nothing.
        // The box state is therefore read only when login is pressed.
        if (cbLogin == null) {
            cbLogin = (CheckBox) findViewById(R.id.cb_login);
        }
        cbLogin.setOnCheckedChangeListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * 保存用户信息
     */
    public void loadUserInfo(UserLoginBean user) {
        // A null user or null obj leaves everything untouched. The father entry becomes the main
        // user: its uid is stored as the account uid, its fields go into settingManager, and it is
        // saved in UserCache. The son list is then saved as further users.
        if (user != null) {
            UserLoginBean.ObjBean obj = user.getObj();
            if (obj != null) {
                UserLoginBean.ObjBean.FatherBean father = obj.getFather();
                UserInfo mainUser = AppUtils.toUserInfo(father);
                settingManager.setUid(father.getUid());
                // 保存用户信息
                AppUtils.applyUserInfo(settingManager, mainUser);
                UserCache.getInstance().saveUser(mainUser);
                // 保存用户信息
                List<UserLoginBean.ObjBean.SonBean> son = obj.getSon();
                List<UserInfo> userInfos = AppUtils.toUserInfoList(son);
                UserCache.getInstance().saveUsers(userInfos);

                //当前账户的第一个用户
                List<UserInfo> usersCache = UserCache.getInstance().getUsers();
                // The current user becomes whichever user UserCache lists first after both saves.
                // If that list is null or empty, the stored current user id is left as it was.
                if (usersCache != null && !usersCache.isEmpty()) {
                    settingManager.setCurrentUserId(usersCache.get(0).getUid());
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the one the register click uses. An OK result from registration is
        // passed on to this screen's caller, and the screen goes back, the same outcome as a
        // scale-type login.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            ActivityNavigator.goBack(this);
        }
    }

    @Override
    public void onBackPressed() {
        handleBackPressed();
    }

    /**
     * Every click first copies the trimmed email and password into the shared fields. Those
     * fields, not the views, feed checkInfo and login, including the delayed login in the
     * confirmation callback.
     */
    @OnClick({R.id.iv_Left, R.id.tv_login_btn, R.id.ll_regist, R.id.tv_amendPwd, R.id.tv_Deal, R.id.iv_contact_Developer})
    public void onViewClicked(View view) {
        mEmail = loginEtEmail.getText().toString().trim();
        mPassword = etPassword.getText().toString().trim();
        switch (view.getId()) {
            case R.id.iv_contact_Developer:
                // Opens an email to a fixed address and passes the phone details from
                // AppUtils.getPhoneInfo.
                FileShareHelper.sendEmail(this, "info@vendor.example", AppUtils.getPhoneInfo(context));

                clickEventCallBack("ST10");
                break;
            case R.id.iv_Left:
                // Goes back through ActivityNavigator, not handleBackPressed, so it never triggers
                // finishAll. ST06 is still recorded when the edit extra is 1.
                ActivityNavigator.goBack(this);

                if (getIntent().getIntExtra("FLAG_HEELO_PAGER_TO_USER_INFO_EDIT", -1) == 1) {
                    clickEventCallBack("ST06");
                }
                break;

            // Opens registration for a result with request code 1, which onActivityResult handles.
            // The intent carries PARAMS_LOGIN 1 and the scale flag. When flagLogoutFromMyFragment
            // is 1, MainActivity.flagPerson2Main is set first, and ST04 is recorded only if the
            // edit extra is also 1. Otherwise ST04 is always recorded.
            case R.id.ll_regist://注册
                Intent intent = new Intent(this, RegisterActivity.class);
                intent.putExtra("PARAMS_LOGIN", 1);

                if (flagLogoutFromMyFragment == 1) {
                    MainActivity.flagPerson2Main = true;
                    intent.putExtra("LOGOUT_FROM_MY_FRAGMENT_TO_MAIN", 1);
                } else {
                    clickEventCallBack("ST04");
                }

                intent.putExtra("FLAG_WIFI_SCALE_TYPE_LOGIN", flagWifiScaleTypeLogin);
                ActivityNavigator.navigateForResult(this, RegisterActivity.class, intent, 1, false);

                if (flagLogoutFromMyFragment == 1 && getIntent().getIntExtra("FLAG_HEELO_PAGER_TO_USER_INFO_EDIT", -1) == 1) {
                    clickEventCallBack("ST04");
                }

                break;
            case R.id.tv_Deal://服务与隐私政策
                Intent loginIntent = new Intent(this, PrivacyActivity.class);
                startActivity(loginIntent);

                break;
            case R.id.tv_amendPwd:

                // Reuses RegisterActivity with PARAMS_REPAIR_PASSWORD set to true, started without
                // waiting for a result.
                Intent amendPwdIntent = new Intent(this, RegisterActivity.class);
                amendPwdIntent.putExtra("PARAMS_REPAIR_PASSWORD", true);
                startActivity(amendPwdIntent);

                clickEventCallBack("ST09");
                break;
            case R.id.tv_login_btn:
                // The checks run in order, and each failure shows a toast and returns: network,
                // then checkInfo, then the agreement box.
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    ToastUtil.showToast(this, com.dornenex.theme.R.string.netError);
                    return;
                }
                if (!checkInfo())
                    return;

                cbLogin = (CheckBox) findViewById(R.id.cb_login);
                if (!cbLogin.isChecked()) {
                    ToastUtil.showToast(this, com.dornenex.theme.R.string.privacy_select);
                    return;
                }

                // The confirmation dialog appears unless the account is remembered or the
                // LOGIN_FLAG_FIRST extra is true. Declining only dismisses the dialog. In both
                // branches the loading dialog is shown before login, because login's callbacks
                // close it.
                if (!settingManager.isRemembered() && !getIntent().getBooleanExtra("LOGIN_FLAG_FIRST", false)) {
                    showDialog(getString(com.dornenex.theme.R.string.loginWarn), new DialogUtils.ConfirmCallback() {
                        @Override
                        public void onResult(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                showLoadingDialog(getString(com.dornenex.theme.R.string.loginIng));
                                login(mEmail, mPassword);
                            }
                            dialog.dismiss();
                        }
                    });
                } else {
                    showLoadingDialog(getString(com.dornenex.theme.R.string.loginIng));
                    login(mEmail, mPassword);
                }

                // ST05 is recorded when the request starts or the dialog opens, before any login
                // result arrives.
                if (getIntent().getIntExtra("FLAG_HEELO_PAGER_TO_USER_INFO_EDIT", -1) == 1) {
                    clickEventCallBack("ST05");
                }

                break;
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }
}
