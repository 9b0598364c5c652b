/*
 * Runs the Wi-Fi pairing screen for a scale. It starts one of three pairing paths chosen by the
 * stored match type: a smart-link broadcast, the DeviceManager config call, or an AT command sent
 * over TCP to the scale's access point. It then drives a 60-second countdown ring whose per-second
 * callback pings the server and polls the pairing status. State is shared through apAdaptingState
 * and static fields (credentials, sn, isError, mHandler) by background threads, the main-thread
 * ActivityHandler and the EventBus subscribers. A WifiAdaptSuccessBean with code 5003 leads to the
 * success screen; the countdown reaching 1 or a failed socket exchange leads to the failure
 * screen.
 */
package com.dornenex.healthu.business.wifi;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.hiflying.smartlink.SmartLinkedModule;
import com.dornenex.device.DeviceManager;
import com.dornenex.device.OnDeviceConfigWifiStatusInterface;
import com.dornenex.healthu.R;
import com.dornenex.healthu.base.BaseActivity;
import com.dornenex.healthu.entity.WifiAdaptSuccessBean;
import com.dornenex.healthu.view.CircleTextProgressbar;
import com.norveto.ppscale.util.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.DatagramPacket;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ServerUrls;
import unnamed.WifiConfigManager;
import unnamed.ThemeManager;
import unnamed.DeviceDataUtil;
import unnamed.Logger2;
import unnamed.NetworkUtils;
import unnamed.ApiClient;
import unnamed.BindTypeStore;
import unnamed.ToastUtil;
import unnamed.ScreenStateListener;
import unnamed.bx0;
import unnamed.UdpRunnable;
import unnamed.rj0;
import unnamed.FlyLinkManager;
import unnamed.g41;

/**
 * WIFI适配页面
 */
public class WifiAdaptingActivity extends BaseActivity implements g41 {
    // 推送余量值，更新动画
    private static final int MSG_STEP_PROGRESS = 0x02;
    /**
     * stopTimer sets this to null, and the other methods read null as "countdown stopped";
     * resumeTimer and pauseTimer look the view up again from the layout.
     */
    private CircleTextProgressbar ctProgressBar;
    private IntentFilter intentFilter;
    private NetworkChangeReceiver networkChangeReceiver;
    private static final String TAG = "WifiAdaptingActivity";
    private static final String TAG_CHECK_NETWORK = "TAG_CHECK_NETWORK";
    private WifiConfigManager manager;

    private static final int MSG_RECV_OK = 1;
    private static final int MSG_RECV_FAILED = 2;
    private static final int MSG_SMART_SUCCESS_XH = 4;
    private static final int AP_STATE_START = 0;
    private static final int AP_STATE_QUERYING = 1;
    private static final int AP_STATE_QUERY_SUCCESS = 2;
    private static final int AP_STATE_QUERY_FAILED = 3;

    /**
     * Static, so these hold the last values that initView read from the intent; the DeviceManager
     * success callback overwrites sn with the SN the scale returns.
     */
    public static String passWord = "";
    public static String sn = "";
    public static String ssid = "";
    public static String adress = "";
    /**
     * Set on the TCP worker thread; when it is non-empty, queryWifiInfo queries by this value
     * instead of sn.
     */
    private String hotspot_sn;
    private String wifiScaleSNCode;
    private String wifiScaleMacAddr;
    private String wifiName;
    /**
     * Only AP_STATE_QUERYING turns on the three-second status query in updateDigitalAnimate;
     * MSG_RECV_OK, recvdSnMac and the DeviceManager success callback set it.
     */
    private int apAdaptingState;
    /**
     * 0 selects smart linking and 2 the DeviceManager path; any other value selects the TCP path,
     * and updateDigitalAnimate treats 1 as AP mode.
     */
    private int matchType = 0;
    /**
     * Keeps each smart-link start from running twice; stopLinkXH, onCompleted and onTimeOut clear
     * it.
     */
    private boolean mIsConncting = false;
    private static int RECV_PORT = 19500;
    private Context context;
    private SmartLinkedModule mSmartLinkedModule;
    private rj0 mSmartLinker;
    /**
     * Static so UdpRunnable and the socket thread post to it; onDestroy sets it to null, after
     * which sendFailedMsg does nothing.
     */
    private static ActivityHandler mHandler;
    private UdpRunnable udpRunnable;
    private FlyLinkManager mFlyLink;
    /**
     * Retry counter for startSocket; reset by startTCPClient, sendFailedMsg and onDestroy.
     */
    private int num = 0;
    /**
     * Set only once recvdSnMac has parsed an SN; in smart mode it gates the periodic status query,
     * and onPause clears it.
     */
    private boolean isStartQuery = false;
    private ScreenStateListener screenListener;
    private Timer timer;
    private TimerTask timerTask;
    // wifi 最大适配时间
    private static final int MAX_ADAPTING_DURATION = 60 * 1000;
    /**
     * Static flag that startTimer sets. canServerReached pings only while it is true, and the
     * first ping failure clears it, so the network-error screen opens once.
     */
    private static boolean isError = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi_adapting;
    }


    /**
     * Uses the looper of the thread that creates it in initView. It holds the activity weakly and
     * drops every message once the activity is gone or finishing.
     */
    public static class ActivityHandler extends Handler {
        // 弱引用 防止handle出现内存泄露
        public final WeakReference activityRef;

        public ActivityHandler(WifiAdaptingActivity activity) {
            activityRef = new WeakReference(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            WifiAdaptingActivity mActivty = (WifiAdaptingActivity) activityRef.get();
            if (null == mActivty || mActivty.isFinishing()) {
                return;
            }
            switch (msg.what) {
                case MSG_RECV_OK:
                    // 成功
                    mActivty.apAdaptingState = AP_STATE_QUERYING;
                    break;
                case MSG_RECV_FAILED:
                    // 失败
                    mActivty.stopTimer();
                    mActivty.startFailed();
                    mActivty.finish();
                    break;
                case MSG_SMART_SUCCESS_XH:
                    // Copies only getLength() bytes because the packet's backing buffer can be
                    // longer than the datagram received.
                    DatagramPacket packet = (DatagramPacket) msg.obj;
                    if (packet != null) {
                        byte[] cc = new byte[packet.getLength()];
                        System.arraycopy(packet.getData(), 0, cc, 0, packet.getLength());
                        try {
                            String receData = new String(cc, "UTF-8");
                            Logger2.info("Success,WIFI Address:" + packet.getAddress() + " Return:" + receData);

                            // 解析蓝宙地址
                            mActivty.recvdSnMac(receData);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }

                    // Runs whether or not a packet arrived, so a null obj still stops the link and
                    // clears the connecting flag.
                    mActivty.mIsConncting = false;
                    mActivty.stopLinkXH();
                    break;

                // msg.obj is expected to be the scale's "SN:...,MAC" string, which goes through
                // the same parsing as the datagram case.
                case 5002:
                    // 解析秤返回的SN和MAC地址
                    mActivty.mIsConncting = false;
                    Logger2.info("配网成功 mIsConncting = " + mActivty.mIsConncting);
                    mActivty.recvdSnMac((String)msg.obj);
                    Logger2.debug("###handleMessage() MSG_RECV_WIFI_SCALE_SN_MAC");
                    mActivty.stopLinkXH();
                    break;
            }
        }
    }

    /**
     * Registers with EventBus once, creates the handler before any path can post to it, then reads
     * the credentials and starts the receiver, the countdown and the screen listener.
     */
    @Override
    public void initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        context = this;
        mHandler = new ActivityHandler(this);
        // 当前的连接方式
        matchType = BindTypeStore.getMatchType();

        // Missing extras leave these static fields null; startSocket and the status queries then
        // see null values.
        passWord = getIntent().getStringExtra("KEY_MATCH_PASSWORD");
        ssid = getIntent().getStringExtra("KEY_MATCH_SSID");
        sn = getIntent().getStringExtra("KEY_WIFI_SCALE_SN_CODE");
        adress = getIntent().getStringExtra("KEY_WIFI_SCALE_MAC_ADDRESS");
        Logger2.info("ssid = " + ssid + " sn = " + sn);
        TextView btn_left = (TextView) findViewById(R.id.tv_loginBack);
        if (btn_left != null) {
            btn_left.setVisibility(View.VISIBLE);
            btn_left.setText("");
            btn_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WifiAdaptingActivity.this.finish();
                }
            });
        }
        // 启动进度条时间 1分钟
        ctProgressBar = (CircleTextProgressbar) findViewById(R.id.ctProgressBar);
        int color = getResources().getColor(ThemeManager.getInstance(context).getThemeColor());
        ctProgressBar.setProgressColor(color);
        ctProgressBar.setTextColor(color);
        initRecerver();
        startTimer();
        initScreenListener();

    }

    /**
     * Creates the WifiConfigManager that the status queries and the failure reports use, then
     * starts the pairing path for matchType.
     */
    @Override
    public void initData() {
        manager = new WifiConfigManager(context);
        Logger2.debug("###initData(): matchType=" + matchType);
        // In smart mode the SN picks the device type: 3 uses startSmartXH, and 2 or any other type
        // uses startSmartHF.
        if (matchType == 0) {
            // 智能连接
            int deviceType = DeviceDataUtil.getDeviceType(sn);
            if (deviceType==2) {
                // 好家庭
                startSmartHF();
            } else if (deviceType==3){
                // 合宙
                startSmartXH();
            } else {
                // 默认使用好家庭的
                startSmartHF();
            }

        } else if (matchType == 2) {
            //WIFI
            startWBConnect();
        } else {
            //TCPClient
            startTCPClient();
            apAdaptingState = AP_STATE_START;
        }
    }

    @Override
    public void initEvent() {

    }

    /**
     * Registers the result callbacks before onStartConfigWifi so that no result is missed. On
     * failure it opens the failure screen with the error code and finishes; on success it stores
     * the returned SN and starts status polling.
     */
    private void startWBConnect() {
		DeviceManager.getInstance().setDeviceConfigWifiStatusInterface(new OnDeviceConfigWifiStatusInterface() {
			@Override
			public void onConfigResultFail(String code) {
				Intent intent = new Intent(context, WifiBleConfigFailureActivity.class);
				intent.putExtra(WifiBleConfigFailureActivity.errorMsg, code);
				intent.putExtra("KEY_WIFI_SCALE_SN_CODE", adress);
				intent.putExtra("KEY_WIFI_SCALE_SSID", ssid);
				startActivity(intent);
				finish();
			}

			@Override
            public void onConfigResultSuccess(String sn_) {
				Logger.e("xxxxxxxxxxxx-" + sn_);
				Logger.d("configwifi: sn:" + sn_);
				// Setting QUERYING lets the countdown's every-third-second query run, now using
				// the SN the scale returned.
				apAdaptingState = AP_STATE_QUERYING;
				sn = sn_;
				stopPPScale();
			}
		});
		DeviceManager.getInstance().onStartConfigWifi(ssid, passWord, adress, ServerUrls.mediaUrl);
	}

    /**
     * 初始化网络测试
     */
    private void canServerReached() {
        // 判断是否能访问到服务器地址
        if (!isError) {
            return;
        }
        // The ping result arrives in the callbacks below; only onFailure leaves this screen.
        ApiClient.getInstance().pingServer(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                // Clearing the flag before switching screens makes later failed pings return
                // early, so the error screen opens only once.
                if (isError) {
                    isError = false;
                    startNetWokeError();
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A non-null body means the server answered. The body is closed and polling
                // stays enabled.
                ResponseBody res = response.body();
                if (null != res) {
                    res.close();
                    isError = true;
                }
            }
        });
    }

    private void stopPPScale() {
        DeviceManager.getInstance().stopBle();
    }

    /**
     * Socket I/O runs on a new thread because Android rejects network calls on the main thread;
     * num restarts at zero so each run gets a full set of retries.
     */
    private void startTCPClient() {
        Logger2.info("###startTCPClient(): startTCP Client start new Thread");
        num = 0;
        new Thread(new Runnable() {
            @Override
            public void run() {
                getHotspotSn();
                // The scale's AP address; the setting healthu.wifi.ap (host:port) points it elsewhere.
                String[] ap = System.getProperty("healthu.wifi.ap", "10.10.100.254:19999").split(":");
                // A value without a colon or with a non-numeric port throws here on the worker
                // thread before any socket opens, and no failure message is sent.
                startSocket(ap[0], Integer.parseInt(ap[1]));
            }
        }).start();
    }

    private void getHotspotSn() {
        Logger2.debug("###getHotspotSn AP接收到OK");
        hotspot_sn = DeviceDataUtil.getInstance(context).getHotspotSn();
    }

    // 合宙id
    private void startSmartXH() {
        // 合宙方案
        mFlyLink = FlyLinkManager.getInstance();
        // UdpRunnable gets mHandler, whose MSG_SMART_SUCCESS_XH and 5002 cases parse the scale's
        // reply and call stopLinkXH, which clears this guard.
        if (!mIsConncting) {
            mIsConncting = true;
            udpRunnable = new UdpRunnable(context, mHandler);
            new Thread(udpRunnable).start();
            mFlyLink.start(null, passWord, null,context);
        }
    }

    // 智能连接好家庭方案
    private void startSmartHF() {
        mSmartLinker = bx0.K();
        mSmartLinker.b("");
        // The flag is set only after the start call returns, so an exception leaves it clear and a
        // later call can try again. This activity is the listener, so the callbacks below receive
        // the results.
        if (!mIsConncting) {
            try {
                mSmartLinker.setOnSmartLinkListener(this);
                mSmartLinker.a(context, passWord, ssid);
                mIsConncting = true;
                Logger2.debug("###initData(): mSmartLinker.start, ssid=" + ssid);
            } catch (Exception e) {
                e.printStackTrace();
                Logger2.debug("###initData(): e=" + e.toString());
            }
        }
    }

    /**
     * Starts a UdpRunnable thread that reports back through mHandler.
     */
    @Override
    public void onLinked(SmartLinkedModule module) {
        Logger2.debug("###onLinked() ok");
        udpRunnable = new UdpRunnable(context, mHandler);
        new Thread(udpRunnable).start();
    }

    /**
     * Stops and drops the UdpRunnable and clears the guard so that linking can be started again.
     */
    @Override
    public void onCompleted() {
        Logger2.debug("###onCompleted()");
        mIsConncting = false;
        if (udpRunnable != null) {
            udpRunnable.stop();
            udpRunnable = null;
        }
    }

    /**
     * Only clears the guard; the countdown still decides when pairing fails.
     */
    @Override
    public void onTimeOut() {
        Logger2.debug("###onTimeOut()");
        mIsConncting = false;
    }

    /**
     * Pings only on every third progress value (57 pings, 56 does not). Once the ring is stopped
     * or null, it cancels the ping timer instead.
     */
    private void startPingServer(int progress) {
        if (progress % 3 == 0) {
            if (null != ctProgressBar && ctProgressBar.isStart()) {
                canServerReached();
            } else {
                stopPingTimer();
            }
        }

    }

    /**
     * Opens a TCP connection (30 s to connect, 60 s to read), sends one AT+APCONFIG line with the
     * SSID and password, and treats a reply starting with "+ok" as success. Any other reply causes
     * a retry by recursion.
     */
    private void startSocket(String host,int port) {
        Socket socket = null;
        try {
            socket = new Socket();
            socket.connect(new InetSocketAddress(host, port), 30000);
            socket.isConnected();
            int readTimeout = 60000;
            socket.setSoTimeout(readTimeout);
            OutputStream os = socket.getOutputStream();
            InputStream is = socket.getInputStream();
            String cmd = "";
            // An empty password is sent as the "open,none" form instead of the password field.
            if (TextUtils.isEmpty(passWord)) {
                cmd = "AT+APCONFIG=" + ssid + ",WPA2PSK,AES,open,none"+"\r\n";
            } else {
                cmd = "AT+APCONFIG=" + ssid + ",WPA2PSK,AES," + passWord + "\r\n";
            }
            Logger2.verbose(TAG + "###-------------cmd ssid = " + ssid);

            byte[] cmds  = cmd.getBytes(Charset.forName("UTF-8"));
            int len = cmds.length;
            os.write(cmds,0,len);
            os.flush();
            int available = 0;
            int timeout = 0;
            // Polls available() once a second for up to 20 tries. If nothing arrives, available
            // stays 0 and the zero-length read below returns 0, so receData stays null and the
            // attempt counts as a failure.
            while ((available = is .available()) == 0 && timeout < 20) {
                Logger2.verbose(TAG + "###-------------timeout=" + ++timeout + " available=" + available);
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Sized from available(); a reply that is still arriving can be cut off at this
            // length.
            byte[] buf = new byte[available];

            int front_len = is.read(buf); // 接收返回数据数组长度
            String receData = null;
            if (front_len > 0) {
                receData = new String(buf, 0, front_len, Charset.forName("UTF-8"));
            }
            is.close();
            os.close();
            socket.close();
            // Posts MSG_RECV_OK through a local copy of mHandler, so a null handler after
            // onDestroy is skipped and the message is not sent.
            if (receData!=null && receData.startsWith("+ok")) {
                ActivityHandler handler = mHandler;
                if (handler != null) {
                    Message msg=handler.obtainMessage();
                    msg.what=MSG_RECV_OK;
                    handler.sendMessage(msg);
                }
            } else {
                // Attempts run with num at 0 through 5, which makes six attempts: after five
                // retries, a sixth bad reply posts the failure.
                if(num>=5) {
                    sendFailedMsg();
                } else {
                    num+=1;
                    startSocket(host,port);
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
            sendFailedMsg();
        } finally {
            try {
                if (socket!=null)
                    socket.close();
            } catch (IOException e) {
                sendFailedMsg();
                e.printStackTrace();
            }
        }

    }

    private void sendFailedMsg() {

        // Once onDestroy has cleared the handler, nothing is posted or reported.
        if(mHandler!=null) {
            num = 0;
            Message msg=mHandler.obtainMessage();
            msg.what=MSG_RECV_FAILED;
            mHandler.sendMessage(msg);
            manager.reportConfigResult(true,sn,ssid,"");
        }

    }

    /**
     * On each connectivity broadcast it refreshes wifiName, which AP mode uses to tell whether the
     * phone has left the scale's hotspot; availability is only logged.
     */
    public class NetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            wifiName = DeviceDataUtil.getInstance(context).getWifiSsid();
            // Android reports "<unknown ssid>" when the SSID cannot be read; the name is blanked
            // so that AP mode skips the ping branch.
            if (!TextUtils.isEmpty(wifiName) && wifiName.contains("unknown ssid")) {
                wifiName = "";
            }

            if (networkInfo != null && networkInfo.isAvailable()) {
                Logger2.info("当前网络可用");
            } else {
                Logger2.info("当前网络不可用");
            }
        }
    }

    // wifi 完成
    private void recvdSnMac(String strData) {
        Logger2.debug("###recvdSnMac() strData=" + strData);
        // Expects "SN:<sn>,<17-char MAC>". For "SN:ABC,11:22:33:44:55:66", mark=3 and mark2=6 give
        // SN "ABC", and substring(7, 24) gives the MAC. With no comma, mark2 is -1, the substring
        // throws, and nothing is set.
        if (strData != null && !strData.isEmpty() && strData.length() > 16) {
            try {
                // 格式: SN:xxxxxxxxxxxxxxxx,xx:xx:xx:xx:xx:xx
                int mark = strData.indexOf(":") + 1;
                int mark2 = strData.indexOf(",");
                wifiScaleSNCode = strData.substring(mark, mark2);

                // The MAC is the 17 characters after the comma. A reply too short for that falls
                // back to the FF placeholder while the status query below keeps going.
                int mark3 = mark2 + 1;
                int mark4 = mark2 + 18;
                isStartQuery = true;
                // Starting the query and setting isStartQuery here lets smart-mode polling in
                // updateDigitalAnimate run every three seconds from now on.
                manager.queryWifiState(wifiScaleSNCode, false, adress,ssid);
                try {
                    wifiScaleMacAddr = strData.substring(mark3, mark4);
                } catch (Exception e) {
                    wifiScaleMacAddr = "FF:FF:FF:FF:FF:FF";
                    e.printStackTrace();
                }
                apAdaptingState = AP_STATE_QUERYING;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The null checks let onPause and onDestroy call this when nothing was started.
     */
    private void stopLinkXH() {
        mIsConncting = false;
        if (mFlyLink != null) {
            mFlyLink.stop();
        }
        if (udpRunnable != null) {
            udpRunnable.stop();
            udpRunnable = null;
        }
    }

    /**
     * 秒表监听类
     */
    public CircleTextProgressbar.OnCountdownProgressListener progressListener = new CircleTextProgressbar.OnCountdownProgressListener() {
        @Override
        public void onProgress(int type, int progress) {
            // 智能配网时每5秒检查一次网络，网络不可用则跳转到网络异常页面
            if (matchType == 0 && progress % 5 == 0 && !NetworkUtils.isNetworkConnected(context)) {
                startNetWokeError();
                return;
            }
            // The update goes through runOnUiThread so that the ring's text and the screen changes
            // run on the main thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updateDigitalAnimate(type, progress);
                }
            });
        }
    };



    /**
     * Screen off pauses the countdown. Unlocking, or screen on with no keyguard, calls
     * resumeTimer, and startTimer then sets the full 60-second duration again and calls reStart.
     */
    private void initScreenListener() {
        screenListener = new ScreenStateListener(context);

        screenListener
                .register(new ScreenStateListener.ScreenStateCallback() {

                    @Override
                    public void onUserPresent() {
                        Logger2.debug("###onUserPresent()");
                        resumeTimer();
                    }

                    @Override
                    public void onScreenOn() {
                        Logger2.debug("###onScreenOn()");
                        KeyguardManager keyguardManager = (KeyguardManager) context
                                .getSystemService(Context.KEYGUARD_SERVICE);
                        // With a keyguard showing, resuming waits for onUserPresent.
                        boolean flag = keyguardManager.inKeyguardRestrictedInputMode();
                        if (!flag) {
                            // 没有键盘锁
                            resumeTimer();
                        }
                    }

                    @Override
                    public void onScreenOff() {
                        Logger2.debug("###onScreenOff()");
                        pauseTimer();
                    }
                });
    }

    //网络改变回调
    private void startNetWokeError() {
        // The countdown stops first, so no further progress callback can ping or report failure
        // after the screen switch. The match type and credentials are passed on to the error
        // screen.
        stopTimer();
        Intent intent = new Intent(context, WifiStatusNetWokeErrorActivity.class);
        intent.putExtra("KEY_MATCH_TYPE", matchType);
        intent.putExtra("KEY_MATCH_SSID", ssid);
        intent.putExtra("KEY_MATCH_PASSWORD", passWord);
        intent.putExtra("KEY_WIFI_SCALE_SN_CODE", sn);
        startActivity(intent);
        finish();
    }

    /** The pairing failed or timed out: the causes screen, with the scale's SN. */
    private void startFailed() {
        // Does not finish this activity; both callers call finish themselves.
        Intent intent = new Intent(context, WifiAdaptingFailedActivity.class);
        intent.putExtra("KEY_WIFI_SCALE_SN_CODE", sn);
        startActivity(intent);
    }

    /**
     * Does nothing once stopTimer has set the ring to null. The MSG_STEP_PROGRESS type registered
     * here is the one updateDigitalAnimate checks before it writes the seconds text.
     */
    public void startTimer() {
        if (ctProgressBar != null) {
            isError = true;
            ctProgressBar.setCountdownProgressListener(MSG_STEP_PROGRESS, progressListener);
            ctProgressBar.setTimeMillis(MAX_ADAPTING_DURATION);
            // 扇形
            ctProgressBar.setSweepAngle(1800);
            ctProgressBar.setCurrentAngle(0);
            ctProgressBar.setMaxValues(360);
            ctProgressBar.setCurrentValues(360);
            ctProgressBar.reStart();
        }
    }

    /**
     * stopTimer sets the ring to null, so the view is looked up again here with a fixed colour
     * resource instead of the theme colour used in initView.
     */
    private void resumeTimer() {
        if (ctProgressBar == null) {
            ctProgressBar = (CircleTextProgressbar) findViewById(R.id.ctProgressBar);
            ctProgressBar.setProgressColor(getResources().getColor(R.color.background_blue));
        }
        if (ctProgressBar != null) {
            Logger2.debug("###resumeTimer()");
            startTimer();
        }
    }

    public void stopPingTimer() {
        if (timer != null) {
            timer.cancel();
            if (timerTask != null) {
                timerTask.cancel();
            }
            timer = null;
            timerTask = null;
        }
    }

    /**
     * Setting the ring to null is what the other methods check, and clearing isError makes any
     * ping failure still pending return without opening the error screen.
     */
    public void stopTimer() {
        if (null != ctProgressBar) {
            ctProgressBar.stop();
            ctProgressBar = null;
        }
        isError = false;
        stopPingTimer();
    }

    /**
     * Stops the ring and ping timer but keeps the reference, so startTimer can run again on
     * resume.
     */
    private void pauseTimer() {
        if (ctProgressBar == null) {
            ctProgressBar = (CircleTextProgressbar) findViewById(R.id.ctProgressBar);
            ctProgressBar.setProgressColor(getResources().getColor(R.color.background_blue));
        }
        if (ctProgressBar != null) {
            Logger2.debug("###pauseTimer()");
            ctProgressBar.stop();
            stopPingTimer();
        }
    }

    /***
     * 更新动画
     *
     * @param type
     * @param progress
     */
    private void updateDigitalAnimate(int type, int progress) {
        Logger2.debug("###updateDigitalAnimate(): progress=" + progress + " apAdaptingState=" + apAdaptingState);
        // Only the seconds text depends on type; every progress value goes through the checks
        // below.
        if (type == MSG_STEP_PROGRESS) {
            // 秒
            if (null != ctProgressBar) {
                TextView progressBar = ctProgressBar;
                if (null != progressBar) {
                    ctProgressBar.setText(progress + "s");
                }
            }
        }

        // At 1 or below, the failure report and the failure screen run only while the ring is
        // non-null. stopTimer then sets it to null, so a second low callback does not repeat them,
        // and the ping below becomes a no-op.
        if (progress <= 1) {
            if (matchType == 1) {
                // ap 方式
                apAdaptingState = AP_STATE_QUERY_FAILED;
            }
            if (null != ctProgressBar) {
                manager.reportConfigResult(true, sn, ssid, "");
                startFailed();
            }
            // 停止秒表
            stopTimer();
            finish();

        }

        Logger2.info("###------------ wifiName = " + wifiName
                + "  hotspot_sn = " + hotspot_sn + " apAdaptingState = " + apAdaptingState
                + " matchType = " + matchType + " Build.VERSION.SDK_INT = " + Build.VERSION.SDK_INT);
        // Smart mode pings on every third value. AP mode pings only while progress is under 40 and
        // the phone is on a Wi-Fi network whose name does not contain hotspot_sn.
        if (matchType == 0) {
            startPingServer(progress);

        } else if (matchType == 1
                && !TextUtils.isEmpty(wifiName)
                && !wifiName.contains(hotspot_sn)) {
            Logger2.info("###------------ wifiName11 = " + wifiName);
            if (progress < 40) {
                startPingServer(progress);
            }
        } else {
            Logger2.info("###------------ wifiName22 = " + wifiName);
        }

        // 每3秒查询一次配网状态
        if (progress % 3 == 0 && apAdaptingState == AP_STATE_QUERYING) {
            if (matchType == 0) {
                Logger2.info("###------------ Smart progress%3 = " + progress);
                if (isStartQuery) {
                    // 开始查询
                    queryWifiInfo();
                }
            } else { // AP
                Logger2.info("###------------ AP progress%3 = " + progress);
                queryWifiInfo();
            }
        }
    }

    /**
     * Queries by hotspot_sn when there is one, otherwise by sn; if both are empty, it sends
     * nothing.
     */
    private void queryWifiInfo() {
        Logger2.debug("###queryWifiInfo() hotspot_sn = " + hotspot_sn + " sn = " + sn);
        if (hotspot_sn != null && !hotspot_sn.isEmpty()) {
            manager.queryWifiState(hotspot_sn, false, adress,ssid);

        } else if (!TextUtils.isEmpty(sn)) {
            manager.queryWifiState(sn, false, adress,ssid);
        }
    }

    /**
     * Stops the countdown, the links and BLE. Because stopTimer sets the ring to null, the
     * countdown restarts only through the screen listener's resumeTimer.
     */
    @Override
    public void onPause() {
        super.onPause();
        isStartQuery = false;
        stopTimer();
        stopLinkXH();
        stopPPScale();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Clears the flags, unregisters the receiver and EventBus, and detaches the smart-link
     * listener before stopping the links and countdown. The static handler is emptied and set to
     * null so that late posts from worker threads are skipped.
     */
    @Override
    public void onDestroy() {
        num = 0;
        isStartQuery = false;
        mIsConncting = false;
        unregisterReceiver(networkChangeReceiver);
        EventBus.getDefault().unregister(this);
        if (mSmartLinker != null) {
            mSmartLinker.setOnSmartLinkListener(null);
        }
        stopLinkXH();
        stopTimer();
        if (udpRunnable != null) {
            udpRunnable.stop();
            udpRunnable = null;
        }
        if(mHandler!=null) {
            mHandler.removeMessages(MSG_RECV_OK);
            mHandler.removeMessages(MSG_RECV_FAILED);
            mHandler.removeMessages(MSG_SMART_SUCCESS_XH);
            mHandler.removeMessages(5002);
            mHandler.removeCallbacks(null);
            mHandler.removeCallbacksAndMessages(null);
            mHandler=null;
        }
        screenListener.unregister();
        DeviceManager.getInstance().exitConfigWifi();
        super.onDestroy();
    }

    /**
     * 广播监听网络状态
     */
    private void initRecerver() {
        // Listens for connectivity changes so that NetworkChangeReceiver keeps wifiName current.
        intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        networkChangeReceiver = new NetworkChangeReceiver();
        registerReceiver(networkChangeReceiver, intentFilter);
    }

    /**
     * Closes this screen when EVENT_STRING_ADAPTING_FAILED_TO_CLOSE is posted; empty or other
     * strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String action) {
        if (null == action || action.isEmpty()) {
            return;
        }
        Logger2.verbose("onEvent(): action=" + action);
        if (action.equals("EVENT_STRING_ADAPTING_FAILED_TO_CLOSE")) {
            finish();
        }
    }


    public abstract class WifiAdaptingEvent {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WifiAdaptingEvent event) {

    }

    // wifi 配网成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WifiAdaptSuccessBean successBean) {
        // Only code 5003 counts as success. State moves to QUERY_SUCCESS only from QUERYING, but
        // the success screen opens in any state, after stopTimer so that the countdown cannot also
        // report failure.
        if (null == successBean || successBean.getCode() != 5003) {
            return;
        }
        Logger2.verbose("onEvent(WifiAdaptSuccessBean successBean): successBean=" + successBean.toString());
        if (apAdaptingState == AP_STATE_QUERYING) {
            apAdaptingState = AP_STATE_QUERY_SUCCESS;
        }
        ToastUtil.show(this, getString(com.dornenex.theme.R.string.config_wifi_success));
        stopTimer();
        startActivity(new Intent(this, WifiAdaptingSuccessActivity.class));
        finish();
    }


}
