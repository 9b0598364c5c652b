/*
 * Shows a 60-second countdown while a Wi-Fi scale is being joined to the network, and uses device
 * callbacks, bus events and the countdown to decide between success, failure and timeout. initView
 * reads the bind type plus the target SSID, password and serial into static fields. onResume
 * installs the device config callback for type 2 and starts the countdown; onPause stops both.
 * Each tick runs updateDigitalAnimate on the UI thread: it shows the seconds, polls the scale
 * state on every third value once the callback reports success, and opens the failure screen when
 * the count reaches 1. Screen on, off and unlock events pause and resume the countdown.
 */
package com.dornenex.healthu.business.device.network;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dornenex.device.DeviceManager;
import com.dornenex.device.OnDeviceConfigWifiStatusInterface;
import com.dornenex.healthu.R;
import com.dornenex.healthu.base.BaseActivity;
import com.dornenex.healthu.business.wifi.WifiActivateHotspotActivity;
import com.dornenex.healthu.business.wifi.WifiStatusNetWokeErrorActivity;
import com.dornenex.healthu.business.wifi.WifiBleConfigFailureActivity;
import com.dornenex.healthu.entity.WifiAdaptSuccessBean;
import com.dornenex.healthu.view.CircleTextProgressbar;
import com.norveto.ppscale.util.Logger;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityNavigator;
import unnamed.BindTypeStore;
import unnamed.DeviceDataUtil;
import unnamed.EventBusManager;
import unnamed.Logger2;
import unnamed.NetworkUtils;
import unnamed.ScreenStateListener;
import unnamed.ThemeManager;
import unnamed.ToastUtil;
import unnamed.WifiConfigManager;

public class WifiAdaptingTorreActivity extends BaseActivity {
    private static final String TAG = "WifiAdaptingActivity";
    private static final int MSG_SMART_SUCCESS_XH = 4;

    private static final int MSG_RECV_OK = 1;
    private static final int MSG_RECV_FAILED = 2;
    /**
     * Passed as the listener's what id in startTimer, so updateDigitalAnimate writes the seconds
     * text for ticks tagged with this value.
     */
    private static final int MSG_STEP_PROGRESS = 2;//进度条更新

    /**
     * Countdown length in milliseconds, given to setTimeMillis.
     */
    private static final int MAX_ADAPTING_DURATION = 60000;

    private static final int AP_STATE_START = 0x00;

    private static final int AP_STATE_QUERYING = 0x01;

    private static final int AP_STATE_QUERY_SUCCESS = 0x02;

    private static final int AP_STATE_QUERY_FAILED = 0x03;

    /**
     * Starts at AP_STATE_START (0) and moves to QUERYING on config success. Only QUERYING starts
     * polling, and a 5003 event moves QUERYING to QUERY_SUCCESS.
     */
    private int apAdaptingState  ;

    private static boolean isError;

    private Context context;
    private CircleTextProgressbar ctProgressBar;
    /**
     * Public and static, so these keep the values last read in initView across instances; each is
     * null when its extra is absent.
     */
    public static String ssid = "";
    public static String passWord = "";
    public static String address = "";
    private WifiConfigManager manager;

    /**
     * Bind type copied from BindTypeStore in initView: 0 turns on the network check during ticks,
     * and 2 makes onResume install the config callback.
     */
    private int matchType = 0;
    /**
     * Written only by NetworkChangeReceiver and used only in log output.
     */
    private String wifiName;

    private ScreenStateListener screenListener;
    private NetworkChangeReceiver networkChangeReceiver;
    private IntentFilter intentFilter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi_adapting;
    }

    @Override
    public void initView() {
        if( !EventBusManager.getDefault().isRegistered(this) ) {
            EventBusManager.getDefault().register(this);
        }

        context = this;
        matchType = BindTypeStore.getBindType();
        passWord = getIntent().getStringExtra("KEY_MATCH_PASSWORD");
        ssid = getIntent().getStringExtra("KEY_MATCH_SSID");
        address = getIntent().getStringExtra("KEY_WIFI_SCALE_SN_CODE");
        Logger2.info("ssid = " + ssid +" sn = " + address);
        TextView tvLoginBack = (TextView) findViewById(R.id.tv_loginBack);
        if( tvLoginBack != null) {
            tvLoginBack.setVisibility(View.VISIBLE);
            tvLoginBack.setText("");
            tvLoginBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }

        ctProgressBar = (CircleTextProgressbar) findViewById(R.id.ctProgressBar);
        ctProgressBar.setProgressColor(context.getResources().getColor( ThemeManager.getInstance(context).getThemeColor() ));
        ctProgressBar.setTextColor(context.getResources().getColor( ThemeManager.getInstance(context).getThemeColor() ));

        initRecerver();
        // onResume starts the countdown, and installs the config callback for bind type 2.

        //屏幕事件
        initScreenListener();
    }

    @Override
    public void initData() {
        // manager serves the failure report, the timeout report and the polling query.
        manager = new WifiConfigManager(context);
        Logger2.verbose("###initData(): matchType=" + matchType);
    }

    @Override
    public void initEvent() {
    }

    /**
     * 屏幕事件处理
     */
    private void initScreenListener() {
        screenListener = new ScreenStateListener(context);
        screenListener.register(new ScreenStateListener.ScreenStateCallback() {
            //屏幕亮起
            @Override
            public void onScreenOn() {
                Logger2.verbose("###onScreenOn()");
                // If the screen turns on while the lock screen is up, the countdown stays stopped;
                // onUserPresent resumes it after unlock.
                KeyguardManager keyguardManager = (KeyguardManager)context.getSystemService(Context.KEYGUARD_SERVICE);
                boolean flag = keyguardManager.inKeyguardRestrictedInputMode();
                if (flag) {
                    //锁屏中，不恢复计时

                } else {
                    resumeTimer();
                }
            }

            //屏幕熄灭
            @Override
            public void onScreenOff() {
                Logger2.verbose("###onScreenOff()");
                pauseTimer();
            }

            //屏幕解锁
            @Override
            public void onUserPresent() {
                Logger2.verbose("###onUserPresent()");
                resumeTimer();
            }
        });
    }

    private void pauseTimer() {
        // stopTimer nulls ctProgressBar, so after a pause the bar is looked up again here. It then
        // gets background_blue instead of the theme color set in initView.
        if( ctProgressBar == null ) {
            ctProgressBar = (CircleTextProgressbar) findViewById(R.id.ctProgressBar);
            ctProgressBar.setProgressColor(context.getResources().getColor(R.color.background_blue));
        }

        if( ctProgressBar != null ) {
            Logger2.verbose("###pauseTimer()");
            ctProgressBar.stop();
        }
    }

    private void resumeTimer() {
        if( ctProgressBar == null ) {
            ctProgressBar = (CircleTextProgressbar) findViewById(R.id.ctProgressBar);
            ctProgressBar.setProgressColor(context.getResources().getColor(R.color.background_blue));
        }

        if( ctProgressBar != null ) {
            Logger2.verbose("###resumeTimer()");
            startTimer();
        }
    }

    /**
     * 秤断网失败
     */
    private void startNetWokeError() {
        // Stops the countdown first so no more ticks run while the error screen opens.
        stopTimer();
        Intent intent = new Intent(context, WifiStatusNetWokeErrorActivity.class);
        // Passes the same bind type, SSID, password and serial on to
        // WifiStatusNetWokeErrorActivity.
        intent.putExtra("KEY_MATCH_TYPE", matchType);
        intent.putExtra("KEY_MATCH_SSID", ssid);
        intent.putExtra("KEY_MATCH_PASSWORD", passWord);
        intent.putExtra("KEY_WIFI_SCALE_SN_CODE", address);
        startActivity(intent);
        finish();
    }

    /**
     * Wifi 秤连接回调
     */
    private void startWBConnect() {
        DeviceManager.getInstance().setDeviceConfigWifiStatusInterface(new OnDeviceConfigWifiStatusInterface() {
            @Override
            public void onConfigResultSuccess(String s) {
                Logger.d("xxxxxxxxxxxx-配网成功");
                // This is the only place that moves the state to QUERYING, which starts polling in
                // updateDigitalAnimate.
                apAdaptingState = AP_STATE_QUERYING;
            }

            @Override
            public void onConfigResultFail(String s) {
                Logger.e("xxxxxxxxxxxx-配网失败");
                // Reports the failure with the device's message, then opens the failure screen and
                // closes this one.
                manager.reportConfigResult(true, address, ssid, s);
                Intent intent = new Intent(context, WifiBleConfigFailureActivity.class);
                intent.putExtra(WifiBleConfigFailureActivity.errorMsg, s);
                intent.putExtra("KEY_WIFI_SCALE_SN_CODE", address);
                intent.putExtra("KEY_WIFI_SCALE_SSID", ssid);
                startActivity(intent);
                finish();
            }
        });
    }

    private void exitConfigWifi() {
        // Called from onPause. onResume installs the callback again for bind type 2.
        DeviceManager.getInstance().setDeviceConfigWifiStatusInterface(null);
    }

    public CircleTextProgressbar.OnCountdownProgressListener progressListener = new CircleTextProgressbar.OnCountdownProgressListener() {
        @Override
        public void onProgress(int what, int progress) {
            // For bind type 0 the network is checked on every progress value divisible by 5, such
            // as 55, 50 and 45. A lost connection opens the error screen, and that tick is not
            // drawn.
            if( matchType == 0 ) {
                if( progress % 5 == 0 ) {
                    if( !NetworkUtils.isNetworkConnected(context) ) {
                        //秤断网
                        startNetWokeError();
                        return;
                    }
                }
            }
            // Drawing and navigation in updateDigitalAnimate are posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updateDigitalAnimate(what, progress);
                }
            });
        }
    };



    private void updateDigitalAnimate(int what, int progress) {
        Logger2.verbose("###updateDigitalAnimate(): progress=" + progress
                + " apAdaptingState=" + apAdaptingState);
        if(what==MSG_STEP_PROGRESS){
            if (ctProgressBar != null) {
                if( ctProgressBar != null) {
                    ctProgressBar.setText(progress + "s");
                }
            }
        }

        // At progress 1 or 0 the timeout is reported and the screen is stopped and finished.
        // DeviceNetWorkFailActivity opens only if the bar still exists, and the rest of the method
        // still runs for that tick.
        if (progress <= 1) {
            if (ctProgressBar != null) {
                manager.reportConfigResult(true, address, ssid, "");
                startActivity(new Intent(context, DeviceNetWorkFailActivity.class));
            }
            stopTimer();
            finish();
        }

        Logger2.info("###------------ wifiName = " + wifiName +
                "  sn = " + address +
                " apAdaptingState = " + apAdaptingState +
                " matchType = " + matchType +
                " Build.VERSION.SDK_INT = " + Build.VERSION.SDK_INT);

        /*
         * AP模式 每 3秒查询一次 AP秤是否添加成功
         */
        if (progress % 3 == 0 && apAdaptingState == AP_STATE_QUERYING) {
            Logger2.info("###------------ AP progress%3 = " + progress);
            queryWifiInfo();
        }
    }


    @Override
    public void onDestroy() {
        // Releases what setup created: the receiver and bus registration from initView, the device
        // callback, the countdown, pending handler messages, and last the screen listener.
        unregisterReceiver(networkChangeReceiver);
        EventBusManager.getDefault().unregister(this);
        DeviceManager.getInstance().setDeviceConfigWifiStatusInterface(null);
        stopTimer();
        // The handler's queue is cleared before the reference is nulled, so no queued message runs
        // after destroy.
        if(mHandler!=null) {
            mHandler.removeMessages(MSG_SMART_SUCCESS_XH);
            mHandler.removeMessages(MSG_RECV_OK);
            mHandler.removeMessages(MSG_STEP_PROGRESS);
            mHandler.removeMessages(5002);
            mHandler.removeCallbacks(null);
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }

        //销毁屏幕事件监听
        screenListener.unregister();
        super.onDestroy();
    }

    /**
     * Empty subscriber for the abstract EventMessage type declared at the end of this class.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage msg) {
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WifiAdaptSuccessBean successBean) {
        if (null != successBean) {
            if (successBean.getCode() == 5003) {
                Logger2.debug("onEvent(WifiAdaptSuccessBean successBean): successBean=" + successBean.toString());
                // The state changes only from QUERYING to QUERY_SUCCESS; the toast, timer stop and
                // back navigation run either way.
                if( apAdaptingState == AP_STATE_QUERYING ){
                    apAdaptingState = AP_STATE_QUERY_SUCCESS;
                }

                ToastUtil.show(this, getString(com.dornenex.theme.R.string.config_wifi_success));
                stopTimer();
                // Goes through handleBackPressed, which leaves config mode and closes the screen.
                onBackPressed();
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msgObj) {
        if (null != msgObj && !msgObj.isEmpty()) {
            Logger2.debug("onEvent(): action=" + msgObj);
            //event msg
            if (msgObj.equals("EVENT_STRING_ADAPTING_FAILED_TO_CLOSE")) {
                finish();
            }
        }
    }


    public void startTimer() {
        if (ctProgressBar != null) {
            isError = true;
            // Each call sets the full configuration again (60 000 ms, current value 360) before
            // reStart, so every resume begins from the full duration.
            ctProgressBar.setCountdownProgressListener(MSG_STEP_PROGRESS, progressListener);
            ctProgressBar.setTimeMillis(MAX_ADAPTING_DURATION);
            ctProgressBar.setSweepAngle(30 * 60);
            ctProgressBar.setCurrentAngle(0);
            ctProgressBar.setMaxValues(360);
            ctProgressBar.setCurrentValues(360);
            ctProgressBar.reStart();
        }
    }

    public void stopTimer() {
        if (ctProgressBar != null) {
            ctProgressBar.stop();
            // With the bar nulled, a later pauseTimer or resumeTimer has to look it up again.
            ctProgressBar = null;
        }
        isError = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the countdown and removes the device callback; onResume restores both.
        stopTimer();
        exitConfigWifi();
    }

    @Override
    public void onResume() {
        super.onResume();
        if( matchType == 2 ){
            startWBConnect();
        }
        resumeTimer();
    }

    private void initRecerver() {
        intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        networkChangeReceiver = new NetworkChangeReceiver();
        // Registered once in initView and unregistered in onDestroy.
        registerReceiver(networkChangeReceiver,intentFilter);
    }

    private void queryWifiInfo(){
        Logger2.verbose("###queryWifiInfo() hotspot_sn = " + address + " sn = " + address);
        // TextUtils.isEmpty also covers null, so a missing serial skips the query.
        if (!TextUtils.isEmpty(address)) {
            manager.queryWifiState(address, false, null, ssid);
        }
    }

    public class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);//获取系统的连接服务
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            wifiName = DeviceDataUtil.getInstance(context).getWifiSsid();
            // A name containing the platform placeholder unknown ssid is cleared to an empty
            // string.
            if(!TextUtils.isEmpty(wifiName) && wifiName.contains("unknown ssid")){
                wifiName = "";
            }
            // Availability is only logged and has no effect on the countdown.
            if(networkInfo != null && networkInfo.isAvailable()){
                Logger2.info("当前网络可用");
            }else{
                Logger2.info("当前网络不可用");
            }
        }
    }

    @Override
    public void handleBackPressed() {
        //退出当前界面要退出模式
        DeviceManager.getInstance().exitConfigWifi();
        // When getPagerType() returns 1, Bluetooth and listeners are left running; for any other
        // value they are stopped and reset.
        if (WifiActivateHotspotActivity.Companion.getPagerType() != 1){
            //停止蓝牙
            DeviceManager.getInstance().stopBle();
            //重置回调
            DeviceManager.getInstance().resetListener();
        }

        ActivityNavigator.finishActivity(this);
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back handling, so super.onBackPressed never runs.
        handleBackPressed();
    }

    public abstract class EventMessage {
    }

}
