/*
 * Launch screen that waits briefly, settles which API base URL to use, then sends the user on to
 * the privacy agreement, onboarding, profile setup, login or main screen based on stored
 * preferences. initView posts gotoNextPage after a delay. gotoNextPage sets a fallback URL when
 * offline or fetches URLs online, and both paths end in gotoNextPageConfirm, which picks the next
 * screen. Agreement screens are started for a result with request code 16, and onActivityResult
 * records consent and runs gotoNextPage again, or handles refusal.
 */
package com.dornenex.healthu.ui.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dornenex.healthu.R;
import com.dornenex.healthu.api.LfApiExtends;
import com.dornenex.healthu.application.MyApplication;
import com.dornenex.healthu.base.BaseActivity;

import java.util.Locale;
import java.util.UUID;

import unnamed.ChannelUtils;
import unnamed.ChannelConfig;
import unnamed.ServerUrls;
import unnamed.AppUtils;
import unnamed.ChannelCheck;
import unnamed.Logger2;
import unnamed.UserPrefs;
import unnamed.NetworkUtils;
import unnamed.ActivityStack;

public class SplashActivity extends BaseActivity {

    /**
     * When there is no network, the base URL is chosen from the channel: only the one hard-coded
     * channel name gets the first host, and every other value, including null, gets the second.
     */
    private void gotoNextPage() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            final String strChannel = ChannelUtils.getChannel(context);
            if ("google".equals(strChannel)) {
                ServerUrls.apiBaseUrl = "https://api.scale-global.example";
            } else {
                ServerUrls.apiBaseUrl = "https://api.scale-cn.example";
            }
            gotoNextPageConfirm();
        } else {
            // When online, routing waits for the URL fetch, so gotoNextPageConfirm runs only from
            // its finish callback.
            LfApiExtends.fetchDynamicUrls(this, true, new LfApiExtends.FinishCallback() {
                @Override
                public void onFinished() {
                    gotoNextPageConfirm();
                }
            });
        }
    }

    /**
     * The checks run in a fixed order: agreement first, then no uid and not arriving from login,
     * then the first edit after registering, then login versus main. Any exception is only
     * printed, which leaves the splash screen showing.
     */
    private void gotoNextPageConfirm() {
        try {
            UserPrefs userPrefs = UserPrefs.getInstance(this);
            String strLanguage = userPrefs.getLanguage();
            new StringBuilder().append("当前语言").append(strLanguage);
            // An empty stored language leaves the current locale unchanged.
            if (!TextUtils.isEmpty(strLanguage)) {
                AppUtils.setAppLanguage(this, strLanguage);
            }
            MyApplication.sMode = 1;
            // A logged-out user has the scale device type reset to 0 before routing.
            if (!userPrefs.getLoginStatus()) {
                userPrefs.setScaleDeviceType(0);
            }
            if (!userPrefs.getAgreeProtocol()) {
                Locale locale = getResources().getConfiguration().locale;
                // A Chinese-language locale whose country is neither TW nor HK gets one of two
                // Chinese agreement screens, picked by the channel flags; all other locales get
                // the general agreement screen. These screens are started by class name, and the
                // splash stays open to receive their result.
                if (locale.getLanguage().contains("zh") && !locale.getCountry().contains("TW") && !locale.getCountry().contains("HK")) {
                    if (ChannelConfig.instance.isEnabled() || ChannelCheck.isOtherChannel()) {
                        Intent intent1 = new Intent();
                        intent1.setComponent(new ComponentName(getPackageName(), "com.dornenex.protocol.LoginPrivateAgreementXiaomiActivity"));
                        intent1.putExtra("ChannelName", ChannelUtils.getChannel(this));
                        // Request code 16 must match the check in onActivityResult, or the
                        // agreement result is ignored.
                        startActivityForResult(intent1, 16);
                    } else {
                        Intent intent2 = new Intent();
                        intent2.setComponent(new ComponentName(getPackageName(), "com.dornenex.protocol.PrivateAgreementZHActivity"));
                        intent2.putExtra("ChannelName", ChannelUtils.getChannel(this));
                        startActivityForResult(intent2, 16);
                    }
                } else {
                    Intent intent1 = new Intent();
                    intent1.setComponent(new ComponentName(getPackageName(), "com.dornenex.protocol.PrivacyAgreementActivity"));
                    startActivityForResult(intent1, 16);
                }
            } else if (TextUtils.isEmpty(userPrefs.getUid()) && !userPrefs.getFromLogin()) {
                // On first launch the intro screen opens; otherwise the profile editor opens with
                // the new-user flags. In both cases the splash then finishes.
                if (userPrefs.isFirstLaunch()) {
                    startActivity(new Intent(this, HelloVideoPageActivity.class));
                } else {
                    userPrefs.setBindDevicePageFirst(true);
                    Intent intent1 = new Intent(this, UserInfoEditActivity.class);
                    intent1.putExtra("UPDATE_ADD_DELETE_USER", 1);
                    intent1.putExtra("FLAG_ADD_NEW_FIRST_LAUNCH", 1);
                    startActivity(intent1);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
                finish();
            } else if (userPrefs.getFirstEditAfterRegister()) {
                userPrefs.setBindDevicePageFirst(true);
                Intent intent1 = new Intent(this, UserInfoEditActivity.class);
                intent1.putExtra("UPDATE_ADD_DELETE_USER", 1);
                intent1.putExtra("FLAG_ADD_NEW_FIRST_LAUNCH", 1);
                intent1.putExtra("isNoUserInfo", true);
                intent1.putExtra("LoginFlag", true);
                startActivity(intent1);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                finish();
            } else {
                // The login screen opens only when the user is both logged out and has no main
                // user id; for example, a logged-out user whose main user id is still stored goes
                // straight to the main screen.
                if (!userPrefs.getLoginStatus() && TextUtils.isEmpty(userPrefs.getMainUserId())) {
                    Intent intent1 = new Intent(this, LoginActivity.class);
                    intent1.putExtra("PARAMS_LOGIN", 0);
                    intent1.putExtra("PARAMS_SPLASH", true);
                    startActivity(intent1);
                } else {
                    Intent intent1 = new Intent(this, MainActivity.class);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent1);
                }
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        // The 300 ms delay uses the base class's handler, so routing starts only after the splash
        // layout has been shown.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                gotoNextPage();
            }
        }, 300);
    }

    @Override
    public void initData() {
        clickEventCallBack("ST01");
        if (MyApplication.sMode == 1) {
            // The app prefix id is created once, as a random UUID, and then kept in preferences;
            // later launches find it set and leave it alone.
            if (TextUtils.isEmpty(UserPrefs.getInstance().getAppPrefixId())) {
                String strPrefixId = UUID.randomUUID().toString();
                UserPrefs.getInstance().setAppPrefixId(strPrefixId);
                Logger2.log("HelloViewPageActivity.java->initEvent(): strPrefixId=" + strPrefixId);
            }
        }
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void startSocket(boolean isTest) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the agreement screens use request code 16, so any other result is ignored here.
        if (requestCode == 16) {
            if (resultCode == Activity.RESULT_OK) {
                // Storing consent means the next gotoNextPageConfirm skips the agreement branch.
                // Channel and feedback setup run here, after the user has agreed.
                settingManager.setAgreeProtocol(true);
                ChannelUtils.initChannel(getApplicationContext());
                MyApplication application = (MyApplication) getApplication();
                if (application != null) {
                    application.initFeedback();
                }

                gotoNextPage();
            } else {
                // On refusal with no channel, gotoNextPage runs again and, since consent is still
                // unset, shows the agreement screen once more. With the one hard-coded channel
                // name the app closes every activity; with any other channel the login screen
                // opens instead.
                if (ChannelUtils.getChannel(this) != null) {
                    if (ChannelUtils.getChannel(this).equals("google")) {
                        finish();
                        ActivityStack.getInstance().finishAll();
                    } else {
                        Intent mIntent = new Intent(this, LoginActivity.class);
                        mIntent.putExtra("PARAMS_LOGIN", 0);
                        mIntent.putExtra("PARAMS_SPLASH", true);
                        startActivity(mIntent);
                        finish();
                    }
                } else {
                    gotoNextPage();
                }
            }
        }
    }
}
