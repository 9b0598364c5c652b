/*
 * Looks for a Wi-Fi scale on the local network. A UdpSearchRunnable thread is started with a
 * static WifiSearchHandler while a one-second Timer counts toward SEARCH_DURATION. A 5002 message
 * is parsed by recvdSnMac for the SN and MAC, and the SN is bound through WifiConfigManager; a
 * 5003 EventBus result finishes the screen. If the timer reaches its limit first, the handler
 * opens WifiConfigActivity with match type 1 instead, and onDestroy stops the thread, timer and
 * handler.
 */
package com.dornenex.healthu.business.wifi;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dornenex.healthu.R;
import com.dornenex.healthu.base.BaseActivity;
import com.dornenex.healthu.entity.WifiAdaptSuccessBean;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BindTypeStore;
import unnamed.EventBusManager;
import unnamed.ImageLoader;
import unnamed.Logger2;
import unnamed.ProgressDialogHelper;
import unnamed.UdpSearchRunnable;
import unnamed.WifiConfigManager;

/*
 * 这里是UDP搜索。
 *
 */
public class WifiSearchDeviceActivity extends BaseActivity {
    private final static int MSG_START_WIFI_CONFIG_ACTIVITY = 1;

    private WifiConfigManager manager;
    private Context context;
    private Context appContext;
    private String wifiScaleSNCode;
    private String wifiScaleMacAddr;
    private Timer mTimer;
    private UdpSearchRunnable udpRunnable;
    /**
     * Static, so the timer task and the UDP thread read it without holding the activity; the
     * handler keeps only a weak reference, and onDestroy nulls this field so those readers stop
     * posting.
     */
    private static WifiSearchHandler myHandler;
    /**
     * Counted in one-second ticks; because the first tick runs at delay 0, the tenth tick and the
     * fallback come about 9 seconds after start.
     */
    private int SEARCH_DURATION = 10;
    private int curProgress = 0;
    private boolean flagSmartAdaptOK = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi_search_device;
    }

    @Override
    public void initData() {
        manager = new WifiConfigManager(context);
    }

    @Override
    public void initView() {
        this.context = this;
        this.appContext = this.getApplicationContext();

        myHandler = new WifiSearchHandler(this);

        flagSmartAdaptOK = false;

        if (!EventBusManager.getInstance().isRegistered(this)) {
            EventBusManager.getInstance().register(this);
        }

        TextView textView = (TextView) this.findViewById(R.id.tv_loginBack);
        ImageView imageView = (ImageView) this.findViewById(R.id.gifSearchAnimate);
        try {
            ImageLoader.with(context).load(R.drawable.wifi_search_animation).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
        } catch (Exception e) {
        	e.printStackTrace();
        }

        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
            textView.setText("");
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        //通过udp广播把wifi秤的sn和mac地址给到app
        searchDevice();
        startAdapting();
    }

    @Override
    public void initEvent() {
    }

    private void searchDevice() {
        udpRunnable = new UdpSearchRunnable(context, myHandler);
        (new Thread(udpRunnable)).start();
    }

    private void recvdSnMac(String data) {
        // Expects the SN between the first ':' and the first ',' and a 17-character MAC right
        // after the comma. For example, with ':' at index 2 and ',' at index 12, idxColon is 3 and
        // idxComma is 13. The SN is then characters 3 to 11 and the MAC characters 13 to 29, so
        // the data needs at least 30 characters.
        if (data != null && !data.isEmpty() && data.length() > 16) {
            int idxColon = data.indexOf(":") + 1;
            int idxComma = data.indexOf(",") + 1;
            // Rejects data with no colon, a comma missing or placed before the colon, or too few
            // characters after the comma, any of which would make substring throw.
            if (idxColon <= 0 || idxComma <= idxColon || idxComma + 17 > data.length()) {
                Logger2.e("recvdSnMac(): unexpected data format");
                return;
            }
            wifiScaleSNCode = data.substring(idxColon, idxComma - 1);
            wifiScaleMacAddr = data.substring(idxComma, idxComma + 17);

            // Each valid reply starts another bind with the stored bind type; repeated replies are
            // not filtered.
            manager.bindDevice(wifiScaleSNCode, false, null, BindTypeStore.get());
        }
    }

    private void startAdapting() {
        curProgress = 0;
        mTimer = new Timer();
        TimerTask mTimerTask = new TimerTask() {
                @Override
                public void run() {
                	curProgress++;

                    if (curProgress >= SEARCH_DURATION) {
	                    // Copied to a local because onDestroy may null the static field on the
	                    // main thread between the check and the send.
	                    WifiSearchHandler handler = myHandler;
	                    if (handler != null) {
	                        Message msg = handler.obtainMessage();
	                        // 1 is MSG_START_WIFI_CONFIG_ACTIVITY, the fallback that opens
	                        // WifiConfigActivity.
	                        msg.what = 1;
	                        handler.sendMessage(msg);
	                    }

	                    Timer timer = mTimer;
	                    if (timer != null) {
	                        timer.cancel();
	                        mTimer = null;
	                    }
                    } else {
                    	// After a successful bind, the next tick only cancels the timer, so the
                    	// fallback message is never sent.
                    	if (flagSmartAdaptOK) {
		                    Timer timer = mTimer;
		                    if (timer != null) {
		                        timer.cancel();
		                        mTimer = null;
		                    }
                    	}
                    }
                }
            };

        mTimer.schedule(mTimerTask, 0, 1000);
    }

    @Override
    public void onDestroy() {
        EventBusManager.getInstance().unregister(this);
        //停止接收线程
        if (udpRunnable != null) {
            udpRunnable.stop();
            udpRunnable = null;
        }

        Timer timer = mTimer;
        if (timer != null) {
            timer.cancel();
            mTimer = null;
        }

        if (myHandler != null) {
            myHandler.removeMessages(1);
            myHandler.removeMessages(5002);
            myHandler.removeCallbacks(null);
            // Clearing the queue drops a pending fallback or SN reply that could otherwise open
            // configuration or start a bind after this screen is gone.
            myHandler.removeCallbacksAndMessages(null);
            myHandler = null;
        }

        ProgressDialogHelper.dismiss(context);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WifiAdaptSuccessBean successBean) {
        if (successBean != null) {
            int code = successBean.getCode();
            if (code == 5003) {
            	//绑定成功
                Logger2.d("onEvent(WifiAdaptSuccessBean successBean): successBean=" + successBean.toString());
                // Set before finish so a timer tick that races with destruction cancels the timer
                // instead of sending the fallback.
                flagSmartAdaptOK = true;
                finish();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String action) {
        if (action != null && !action.isEmpty()) {
            Logger2.d("onEvent(): action=" + action);
            if (action.equals("EVENT_STRING_ADAPTING_FAILED_TO_CLOSE")) {
                finish();
            }
        }
    }

    public static class WifiSearchHandler extends Handler {
        public final WeakReference activityRef;

        public WifiSearchHandler(WifiSearchDeviceActivity activity) {
            this.activityRef = new WeakReference<WifiSearchDeviceActivity>(activity);
        }

        @Override
        public void handleMessage(final Message msg) {
            // If the activity has been collected, the message is dropped.
            final WifiSearchDeviceActivity activity = (WifiSearchDeviceActivity) activityRef.get();

            if (activity != null) {
                Intent intent = null;
                switch (msg.what) {
                case MSG_START_WIFI_CONFIG_ACTIVITY: {
                        intent = new Intent(activity.appContext, WifiConfigActivity.class);
                        intent.putExtra("KEY_MATCH_TYPE", 1);
                        // Match type 1 is both passed as an extra and stored in BindTypeStore, so
                        // later bindDevice calls that read BindTypeStore.get() use the same type.
                        BindTypeStore.set(1);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                    break;
                case 5002: // UDP 收到秤的 sn 和 mac
                    activity.recvdSnMac((String)msg.obj);
                    break;
                }
            }
        }
    }
}
