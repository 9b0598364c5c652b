/*
 * Collects the Wi-Fi name and password that a scale will be set up with, after checking the
 * phone's current Wi-Fi. Startup, resume, the network callback and the broadcast receiver all call
 * checkWifiTimer. Its check then fills the read-only name field, sets the is2_4G and
 * isContainsEmoji flags, locks or unlocks the password field and restarts the blinking hint. Next
 * goes through startWifiBindStartActivity, which gates on login, a known device and Wi-Fi being
 * on. startConfigWifi then validates the password, and startNextStep hands SSID, password and
 * either the serial or the MAC to the next screen. EventBus messages close the page on a
 * WifiAdaptSuccessBean with code 5003 or on a failure action string.
 */
package com.dornenex.healthu.business.wifi;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.dornenex.healthu.base.BaseActivity;
import com.dornenex.healthu.business.device.BindNewDeviceActivity;
import com.dornenex.healthu.entity.WifiAdaptSuccessBean;
import com.dornenex.healthu.ui.activity.LoginActivity;
import com.dornenex.theme.R;
import com.norveto.ppscale.util.ByteUtil;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.EmojiChecker;
import unnamed.ThemeManager;
import unnamed.DialogConfirmListener;
import unnamed.DeviceDataUtil;
import unnamed.DeviceInfoStore;
import unnamed.DialogUtils;
import unnamed.Logger2;
import unnamed.ActivityNavigator;
import unnamed.UserPrefs;
import unnamed.NetworkUtils;
import unnamed.EventBusManager;
import unnamed.BindTypeStore;
import unnamed.DialogCancelListener;
import unnamed.ToastUtil;
import unnamed.ConfirmDialog;

public class WifiConfigActivity extends BaseActivity {
    /**
     * Answers the queries for connection state, SSID and band. It is created in initData, and
     * checkWifiIs2_4G creates it again if it is still null.
     */
    private DeviceDataUtil mWifiUtil;
    private Context context;
    private Context appContext;

    /**
     * MAC of the scale, read from the launch intent. It is used to look up the device and is
     * passed on in hotspot mode. If the extra is missing it becomes null, and
     * startWifiBindStartActivity then does nothing for a logged-in user.
     */
    public String address = "";

    private EditText etWifiName;

    private EditText etWifiKey;
    private TextView tvHint, tvOthers, tvNext;
    private ImageView ivShowPassword;
    /**
     * Starts true, so the first setKeyStatus run after the field is unlocked shows the password as
     * plain text. Each eye tap flips it.
     */
    private boolean flagShowPassword = true;

    /**
     * Set by checkWifiIs2_4G and refreshed by HintHandler on each tick. is2_4G holds the negation
     * of mWifiUtil.is24GHz(). Either flag being true locks the password field and keeps the hint
     * blinking, and is2_4G true makes startConfigWifi do nothing.
     */
    private boolean isContainsEmoji;
    private boolean is2_4G = false;

    /**
     * Same value as the what field that initTimer's task sends and HintHandler checks. onDestroy
     * removes pending messages with it.
     */
    private static final int MSG_START_HINT = 0x01;
    private Timer spHintTimer; // 提示开始
    private TimerTask spHintTimerTask;
    /**
     * Static so the TimerTask can reach it. Each initView replaces it and onDestroy sets it to
     * null, after which the task's null check stops sending.
     */
    private static HintHandler mHandler;
    /**
     * Scale serial from the launch intent, forwarded only in adapt mode 0. Being static, it
     * outlives this activity and is overwritten by the next launch.
     */
    public static String sn = "";

    private ConnectivityManager connManager;
    private ConnectivityManager.NetworkCallback mNetworkCallback;


    @Override
    public int getLayoutId() {
        return com.dornenex.healthu.R.layout.activity_wifi_config;
    }

    /**
     * Receives the once-per-second tick from spHintTimerTask on the main thread and makes the hint
     * blink. The activity is held through a WeakReference, so a queued message does not hold a
     * strong reference to a finished screen.
     */
    public static class HintHandler extends Handler {
        public final WeakReference activityRef;

        public HintHandler(WifiConfigActivity activity) {
            activityRef = new WeakReference(activity);
        }

        public void handleMessage(Message message) {
            WifiConfigActivity activity = (WifiConfigActivity) this.activityRef.get();
            if (activity != null && message.what == 1 && activity.tvHint != null) {
                // Re-reads band and SSID on every tick, so the warning follows network changes,
                // and the 5G text wins when both flags are set. Visibility 4 is INVISIBLE and 0 is
                // VISIBLE, so the hint toggles each tick: shown at 100 ms, hidden at 1.1 s, shown
                // at 2.1 s.
                if (activity.is2_4G || activity.isContainsEmoji) {
                    activity.is2_4G = !activity.mWifiUtil.is24GHz();
                    activity.isContainsEmoji = EmojiChecker.containsEmoji(activity.mWifiUtil.getSsid());
                    if (activity.is2_4G) {
                        activity.tvHint.setText(R.string.wifi_config_5g_hint);
                    } else if (activity.isContainsEmoji) {
                        activity.tvHint.setText(R.string.wifi_config_emoji_hint);
                    }
                    if (activity.tvHint.getVisibility() == 4) {
                        activity.tvHint.setVisibility(0);
                    } else {
                        activity.tvHint.setVisibility(4);
                    }
                } else {
                    // Once neither flag holds, the hint is hidden on every tick, though the timer
                    // keeps running until stopped.
                    activity.tvHint.setVisibility(4);
                }
            }
        }
    }

    /**
     * Stores start type 2 and picks the next screen by the stored adapt mode. Mode 0 opens
     * WifiScaleAdaptNetActivity with the serial; any other mode opens WifiActivateHotspotActivity
     * with the MAC. Both get the SSID and password exactly as typed, because startConfigWifi has
     * already checked them.
     */
    private void startNextStep() {
        int startType = 2;
        BindTypeStore.setStartType(startType);
        if (BindTypeStore.getAdaptMode() == 0) {
            Intent intent = new Intent(appContext, WifiScaleAdaptNetActivity.class);
            intent.putExtra("KEY_MATCH_SSID", etWifiName.getText().toString());
            intent.putExtra("KEY_MATCH_PASSWORD", etWifiKey.getText().toString());
            intent.putExtra("KEY_WIFI_SCALE_SN_CODE", sn);
            ActivityUtils.startActivity(intent, com.dornenex.healthu.R.anim.push_left_out_al, com.dornenex.healthu.R.anim.push_bottom_out);
        } else {
            Intent intent = new Intent(appContext, WifiActivateHotspotActivity.class);
            intent.putExtra("KEY_MATCH_SSID", etWifiName.getText().toString());
            intent.putExtra("KEY_MATCH_PASSWORD", etWifiKey.getText().toString());
            intent.putExtra("KEY_WIFI_SCALE_MAC_ADDRESS", address);
            ActivityUtils.startActivity(intent, com.dornenex.healthu.R.anim.push_left_out_al, com.dornenex.healthu.R.anim.push_bottom_out);
        }
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        // Uses the context field that initView assigns. The first Wi-Fi check runs 800 ms after
        // this.
        mWifiUtil = DeviceDataUtil.getInstance(context);
        checkWifiTimer();
    }

    @Override
    public void initView() {
        // The guard keeps this subscriber from being registered twice on EventBus.
        if (!EventBusManager.getInstance().isRegistered(this)) {
            EventBusManager.getInstance().register(this);
        }
        context = this;
        appContext = getApplicationContext();

        Intent intent = getIntent();
        // Either extra may be absent, leaving sn or address null.
        sn = intent.getStringExtra("KEY_WIFI_SCALE_SN_CODE");
        address = intent.getStringExtra("KEY_WIFI_SCALE_MAC_ADDRESS");
        mHandler = new HintHandler(this);
        // Creates a timer and task up front so stopSplashHint and stopTimer find fields to cancel;
        // nothing is scheduled yet.
        initTimer();
        TextView textView = (TextView) findViewById(com.dornenex.healthu.R.id.tv_loginBack);
        if (textView != null) {
            textView.setVisibility(0);
            textView.setText("");
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityUtils.finishActivity(WifiConfigActivity.this, com.dornenex.healthu.R.anim.push_left_out_al, com.dornenex.healthu.R.anim.push_bottom_out);
                }
            });
        }

        // The network callback registered here is unregistered in onDestroy through
        // mNetworkCallback.
        initBroadCast();

        tvHint = (TextView) findViewById(com.dornenex.healthu.R.id.tvHint);
        if (tvHint != null) {
            tvHint.setVisibility(4);
        }
        etWifiName = (EditText) findViewById(com.dornenex.healthu.R.id.etWifiName);
        if (etWifiName != null) {
            etWifiName.setText("");
            // A null key listener makes the name field read-only; its text comes only from the
            // connected SSID.
            etWifiName.setKeyListener(null);
        }

        ivShowPassword = (ImageView) findViewById(com.dornenex.healthu.R.id.ivShowPassword);
        etWifiKey = (EditText) findViewById(com.dornenex.healthu.R.id.etWifiKey);

        if (ivShowPassword != null && etWifiKey != null) {
            flagShowPassword = true;
            ivShowPassword.setImageResource(com.dornenex.healthu.R.mipmap.xzwifi_ic_undisplay);
            ivShowPassword.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The eye toggle only works while mWifiUtil.is24GHz() is true, which is when
                    // is2_4G is false.
                    if (mWifiUtil.is24GHz()) {
                        flagShowPassword = !flagShowPassword;
                        setKeyStatus();
                    }
                }
            });
        }
        tvOthers = (TextView) findViewById(com.dornenex.healthu.R.id.tvOthers);
        if (tvOthers != null) {
            tvOthers.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showOpenWiFiDialog();
                }
            });
        }

        tvNext = findViewById(com.dornenex.healthu.R.id.tvNext);
        ThemeManager.getInstance(context).applyTheme(tvNext);
        if (tvNext != null) {
            tvNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startWifiBindStartActivity();
                }
            });
        }
    }

    /**
     * The NetworkRequest keeps the builder defaults with no transport added, so onAvailable is not
     * limited to Wi-Fi networks.
     */
    private void initBroadCast() {
        // 创建网络请求
        connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkRequest request = new NetworkRequest.Builder()
                .build();

        // 绑定网络连接请求
        connManager.registerNetworkCallback(request, getmNetworkCallback());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 8161 is the request code showOpenWiFiDialog uses for the system Wi-Fi settings.
        // Returning with anything other than RESULT_CANCELED (0) retries the Next flow. Request
        // code 1 is the login screen from showLoginDialog, which is retried only on RESULT_OK.
        if (requestCode == 8161) {
            if (resultCode == 0) {
                return;
            }
            startWifiBindStartActivity();
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            startWifiBindStartActivity();
        }
    }

    /**
     * Applies flagShowPassword: true shows the text with the open-eye icon, false masks it. Either
     * way the cursor is put after the last character.
     */
    private void setKeyStatus() {
        if (flagShowPassword) {
            ivShowPassword.setImageResource(com.dornenex.healthu.R.mipmap.xzwifi_ic_display);
            etWifiKey.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            etWifiKey.setSelection(etWifiKey.getText().toString().length());
        } else {
            ivShowPassword.setImageResource(com.dornenex.healthu.R.mipmap.xzwifi_ic_undisplay);
            etWifiKey.setTransformationMethod(PasswordTransformationMethod.getInstance());
            etWifiKey.setSelection(etWifiKey.getText().toString().length());
        }
    }

    /**
     * After confirmation, opens LoginActivity for request code 1 with extras marking a Wi-Fi scale
     * login. onActivityResult re-runs startWifiBindStartActivity when it returns RESULT_OK.
     */
    private void showLoginDialog() {
        String msg = getString(R.string.select_device_type_next_confirm);
       showDialog(msg, new DialogUtils.ConfirmCallback() {
            @Override
            public void onResult(Dialog dialog, boolean z) {
                if (z) {
                    Intent intent = new Intent(appContext, LoginActivity.class);
                    intent.putExtra("PARAMS_LOGIN", 0);
                    intent.putExtra("LOGIN_FLAG_FIRST", true);
                    intent.putExtra("FLAG_WIFI_SCALE_TYPE_LOGIN", true);
                    ActivityNavigator.startForResult(WifiConfigActivity.this, LoginActivity.class, intent, 1, false);
                }
            }
        });
    }

    /**
     * On confirm, opens the system Wi-Fi settings for result. Coming back re-enters
     * onActivityResult with request code 8161.
     */
    private void showOpenWiFiDialog() {
        String msg = getResources().getString(R.string.wifi_config_other_hint);
        showDialog(msg, new DialogUtils.ConfirmCallback() {
            @Override
            public void onResult(Dialog dialog, boolean z) {
                if (z) {
                    Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                    startActivityForResult(intent, 8161);
                }
            }
        });
    }

    /**
     * When not connected, returns false with a toast and leaves the flags and password field
     * unchanged. Otherwise the password stays locked unless both is2_4G and containsEmoji are
     * false. For example, is24GHz() true with a plain SSID gives is2_4G false and an editable
     * field. The returned value is is2_4G.
     */
    private boolean checkWifiIs2_4G() {
        if (mWifiUtil == null) {
            mWifiUtil = DeviceDataUtil.getInstance(this);
        }
        Logger2.info("dev_ isWifiConnect = " + mWifiUtil.isWifiConnected());
        if (!mWifiUtil.isWifiConnected()) {
            ToastUtil.show(this, getString(R.string.wifi_config_disconnected));
            return false;
        }
        String ssid = mWifiUtil.getSsid();
        if (ssid != null && etWifiName != null) {
            etWifiName.setText(ssid);
        }
        boolean lockPassword = true;
        this.is2_4G = !mWifiUtil.is24GHz();
        boolean containsEmoji = EmojiChecker.containsEmoji(ssid);
        this.isContainsEmoji = containsEmoji;
        // Restarts the blink on every check; HintHandler itself hides the hint when no flag is
        // set.
        showSplashHint();

        if (!is2_4G) {
            if (!containsEmoji) {
                lockPassword = false;
            }
        }
        verifyPwdStatus(lockPassword);
        return this.is2_4G;
    }

    /**
     * Each call makes a new Timer that fires once after 800 ms and switches to the UI thread,
     * because checkWifiIs2_4G touches views. Several triggers close together therefore run several
     * checks.
     */
    private void checkWifiTimer() {
        Timer wifiTimer = new Timer();
        wifiTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        checkWifiIs2_4G();
                    }
                });
            }
        }, 800);
    }

    /**
     * Called on pause. Cancels the blink timer, hides the hint and re-enables the password field
     * even if it was locked. The check scheduled on resume locks it again when needed.
     */
    private void stopSplashHint() {
        if (this.spHintTimer != null) {
            this.spHintTimer.cancel();
            this.spHintTimer = null;
        }
        tvHint.setVisibility(4);
        etWifiKey.setEnabled(true);

    }

    /**
     * Unlike stopSplashHint, this also cancels the task and leaves the views alone.
     */
    private void stopTimer() {
        if (this.spHintTimer != null) {
            this.spHintTimer.cancel();
            this.spHintTimer = null;
        }
        if (this.spHintTimerTask != null) {
            this.spHintTimerTask.cancel();
            this.spHintTimerTask = null;
        }
    }

    /**
     * initTimer builds a fresh task because a java.util.TimerTask that was already scheduled or
     * cancelled cannot be scheduled again. The first tick comes after 100 ms, then one every 1000
     * ms.
     */
    private void showSplashHint() {
        stopTimer();
        initTimer();
        this.spHintTimer.schedule(this.spHintTimerTask, 100, 1000);
    }

    /**
     * Does nothing while is2_4G is true. An empty password asks for confirmation and proceeds on
     * confirm. Otherwise the password must have at least 8 characters after trimming, and its hex
     * form at most 128 characters. For example, " abcdefg " trims to 7 characters and is rejected
     * with a toast.
     */
    private void startConfigWifi() {

        if (!this.is2_4G) {
            String password = etWifiKey.getText().toString();

            if (password.isEmpty()) {
                ConfirmDialog.create(this.context, getString(R.string.wifi_config_next_hint), getString(R.string.family_cancel), new DialogCancelListener() {
                    @Override
                    public void onCancel(String str) {
                    }
                }, getString(R.string.confirm), new DialogConfirmListener() {
                    @Override
                    public void onConfirm(String str) {
                        startNextStep();
                    }
                }).show();
                return;
            } else {
                String hexString = ByteUtil.stringToHexString(password);
                int length = hexString.length();
                if (password.trim().length() < 8) {
                    ToastUtil.show(this, getString(R.string.pwd6));
                    return;
                } else if (length > 128) {
                    ToastUtil.show(this, getString(R.string.the_password_length));
                    return;
                }

            }

            startNextStep();
        }
    }

    /**
     * The task only posts message 1 to mHandler; all view work happens in HintHandler on the main
     * thread. It reads mHandler on each run, so once onDestroy nulls it the ticks do nothing.
     */
    private void initTimer() {
        this.spHintTimer = new Timer();
        this.spHintTimerTask = new TimerTask() {
            public void run() {
                if (mHandler != null) {
                    Message obtainMessage = mHandler.obtainMessage();
                    obtainMessage.what = 1;
                    mHandler.sendMessage(obtainMessage);
                }
            }
        };

    }

    /**
     * Locked means the field is disabled, unfocusable and shows no cursor. Unlocked re-enables it
     * with a web-password input type, then setKeyStatus reapplies the show/hide state.
     */
    private void verifyPwdStatus(boolean isHide) {
        if (this.etWifiKey != null) {
            if (isHide) {
                etWifiKey.setInputType(InputType.TYPE_DATETIME_VARIATION_NORMAL);
                etWifiKey.setEnabled(false);
                etWifiKey.setFocusable(false);
                etWifiKey.setCursorVisible(false);
                etWifiKey.setFocusableInTouchMode(false);
            } else {
                etWifiKey.setFocusableInTouchMode(true);
                etWifiKey.setCursorVisible(true);
                etWifiKey.setFocusable(true);
                etWifiKey.setEnabled(true);
                etWifiKey.setInputType(InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD);
                setKeyStatus();
            }
        }
    }


    /**
     * Gates for Next, in order. Not logged in opens the login dialog, and a null address does
     * nothing. An unknown device for this MAC shows a toast and opens BindNewDeviceActivity with
     * FLAG_ACTIVITY_CLEAR_TOP. Wi-Fi off opens the settings dialog; only when all pass does
     * startConfigWifi run.
     */
    public void startWifiBindStartActivity() {
        if (UserPrefs.getInstance().isLoggedIn()) {
            if (address != null) {
                if (DeviceInfoStore.getInstance().getDeviceByMac(this.address) != null) {
                    if (NetworkUtils.isWifiEnabled(this.context)) {
                        startConfigWifi();
                    } else {
                        showOpenWiFiDialog();
                    }
                } else {
                    ToastUtil.show(this, getString(R.string.soofacye_search_ble_hint) + getString(R.string.binging_device));
                    Intent intent = new Intent(this.context, BindNewDeviceActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }



        } else {
            this.showLoginDialog();
        }
    }

    BroadcastReceiver wifiChangeBroadCast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                // A missing state extra defaults to 0, which is WIFI_STATE_DISABLING and is
                // ignored like ENABLING. Only the enabled and disabled states, and a network state
                // of CONNECTED, schedule a check.
                int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
                switch (wifiState) {
                    case WifiManager.WIFI_STATE_ENABLED:
                        WifiConfigActivity.this.checkWifiTimer();
                        break;
                    case WifiManager.WIFI_STATE_ENABLING:
                        break;
                    case WifiManager.WIFI_STATE_DISABLING:
                        break;
                    case WifiManager.WIFI_STATE_DISABLED:
                        WifiConfigActivity.this.checkWifiTimer();
                        break;
                }
            } else if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                Parcelable parcelable = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (parcelable != null) {
                    NetworkInfo networkInfo = (NetworkInfo) parcelable;
                    NetworkInfo.State state = networkInfo.getState();
                    if (state == NetworkInfo.State.CONNECTED) {
                        WifiConfigActivity.this.checkWifiTimer();
                    }
                }
            }
        } //end onReceive
    };

    @Override
    public void onDestroy() {
        // Teardown runs in this order: EventBus, blink timer, handler queue, then network
        // listener, all before super.onDestroy.
        EventBusManager.getInstance().unregister(this);
        if (spHintTimer != null) {
            spHintTimer.cancel();
            spHintTimer = null;
        }

        if (mHandler != null) {
            mHandler.removeMessages(MSG_START_HINT);
            mHandler.removeCallbacks(null);
            // 移除队列中的所有回调和messages
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        // With connManager set, the network callback is unregistered; otherwise the receiver is.
        // Any exception is printed so super.onDestroy still runs.
        try {
            if (connManager != null) {
                if (mNetworkCallback != null) {
                    connManager.unregisterNetworkCallback(mNetworkCallback);
                }
            }
            else if (wifiChangeBroadCast != null) {
                unregisterReceiver(wifiChangeBroadCast);
                wifiChangeBroadCast= null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }


    /**
     * Delivered on the main thread. Closes this screen only for beans whose code is 5003; other
     * codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WifiAdaptSuccessBean bean) {
        if (bean != null && bean.getCode() == 5003) {
            Logger2.debug("onEvent(WifiAdaptSuccessBean successBean): successBean=" + bean.toString());
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String action) {
        // Null or empty strings are ignored, and only the exact action below closes the page.
        if (action != null && !action.isEmpty()) {
            Logger2.debug("onEvent(): action=" + action);
            if (action.equals("EVENT_STRING_ADAPTING_FAILED_TO_CLOSE")) {
                // 配网失败，关闭当前页面
                finish();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        stopSplashHint();

    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        Logger2.info("dev_  onPostResume");
        // Every resume, including a return from Wi-Fi settings or login, schedules a fresh check.
        // That check also restarts the hint that onPause stopped.
        checkWifiTimer();

    }

    @Override
    public void onResume() {
        super.onResume();
        Logger2.info("dev_  onResume");
    }

    /**
     * Builds a new callback on each call and keeps it in mNetworkCallback, which onDestroy
     * unregisters. Only onAvailable schedules a check; the other two callbacks just log.
     */
    public ConnectivityManager.NetworkCallback getmNetworkCallback() {
        mNetworkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                // 连接wifi
                Logger2.info("dev_ onAvailable ");
                WifiConfigActivity.this.checkWifiTimer();
            }

            @Override
            public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
                Logger2.info("dev_ onCapabilitiesChanged ");
            }

            @Override
            public void onLost(Network network) {
                Logger2.info("dev_ onLost ");
            }
        };

        return mNetworkCallback;
    }
}
