/*
 * Runs a 30-second countdown while a BLE scale manager searches for the scales whose addresses are
 * saved in DeviceInfoStore. A Timer thread lowers count once a second and posts either the
 * remaining seconds (what 6002) or a timeout (what 6001) to the static SearchHandler, which
 * updates tvTimeLeft or shows the retry dialog on the main thread. onResume restarts both the
 * countdown and the search, onPause and onStop stop only the countdown, and onDestroy stops
 * everything and drops the handler. A successful connection sets flagSearchSuccess, which ends the
 * countdown without a timeout and keeps stopSearchBle from stopping the manager, then opens
 * SoofacyeStartActivity and finishes.
 */
package com.dornenex.healthu.business.soofacye;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dornenex.android.db.bean.DeviceInfo;
import com.dornenex.healthu.R;
import com.dornenex.healthu.base.BaseActivity;
import com.norveto.ppscale.business.ble.BleOptions;
import com.norveto.ppscale.util.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.BleConnectListener;
import unnamed.BleScaleManager;
import unnamed.DeviceInfoStore;
import unnamed.DialogCancelListener;
import unnamed.DialogConfirmListener;
import unnamed.DialogDismissListener;
import unnamed.ActivityNavigator;
import unnamed.AppUtils;
import unnamed.ConfirmDialog;
import unnamed.ImageLoader;
import unnamed.Logger2;
import unnamed.MeasureCallbackHub;

public class SoofacyeSearchBleActivity extends BaseActivity {
    /**
     * View fields filled by the generated SoofacyeSearchBleActivity_ViewBinding once the layout is
     * inflated; they are null before binding and after unbind.
     */
    @BindView(R.id.iv_Left)
    ImageView iv_Left;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tvTimeLeft)
    TextView tvTimeLeft;

    @BindView(R.id.ivStepOnScale)
    ImageView ivStepOnScale;

    @BindView(R.id.gifvPoints)
    ImageView gifvPoints;

    /**
     * Replaced on each startSearchBle and set to null by stopSearchBle; the delayed start checks
     * it for null, so stopping within 100 ms cancels a pending start.
     */
    private BleScaleManager ppScale;
    private Context context;

    private static final int TIME_COUNT_DOWN_DURATION = 30; //搜索倒计时时长（秒）
    /**
     * Static, so it outlives any one activity instance; initData replaces it and clearMessage sets
     * it to null, after which sendMessage would have no handler to post to.
     */
    private static SearchHandler handler;

    /**
     * Seconds left, written by the timer thread; reset to TIME_COUNT_DOWN_DURATION on every start.
     */
    private int count = 0;
    /**
     * Set by onConnectSuccess; read by the timer task to end the countdown quietly and by
     * stopSearchBle to leave the connected manager running.
     */
    private boolean flagSearchSuccess = false;
    private Timer timer;

    private TimerTask timerTask;

    public static class SearchHandler extends Handler {
        /**
         * Holds the activity weakly so the static handler does not keep a finished activity alive;
         * messages that arrive after it is collected are dropped.
         */
        public final WeakReference activityRef;
        public SearchHandler(SoofacyeSearchBleActivity activity) {
            activityRef = new WeakReference(activity);
        }

        @Override
        public void handleMessage( Message msg) {
            SoofacyeSearchBleActivity activity = (SoofacyeSearchBleActivity) activityRef.get();
            if ( activity != null) {
                switch (msg.what) {
                    case 6002:
                        if ( msg.obj != null) {
                            // The timer boxes count as an Integer, so the cast unboxes it back to
                            // the seconds left.
                            activity.searchTimeLeftHandler((int) msg.obj);
                        } else {
                            Logger2.log("###msg.obj == null");
                        }
                        break;
                    case 6001:
                        activity.searchTimeoutHandler();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 搜索时长计数
     */
    private void searchTimeLeftHandler(int leftCount) {
        Logger2.log("###leftcount=" + leftCount);
        String timeCount = String.valueOf(leftCount);
        tvTimeLeft.setText(timeCount);
    }

    /**
     * 搜索超时
     */
    public void searchTimeoutHandler() {
        // The timer and the search both stop before the dialog, so nothing keeps counting while
        // the user decides; confirming restarts both from 30 seconds.
        stopTimerCountDown();
        stopSearchBle();
        String msg = getString(com.dornenex.theme.R.string.soofacye_search_ble_failed);
        String confirm = getString(com.dornenex.theme.R.string.confirm);
        String cancel = getString(com.dornenex.theme.R.string.family_cancel);
        ConfirmDialog.show(context, msg, cancel, new DialogCancelListener() {
            @Override
            public void onCancel(String result) {
                finish();
            }
        }, confirm, new DialogConfirmListener() {
            @Override
            public void onConfirm(String content) {
                startTimerCountDown();
                startSearchBle();
            }
        }, new DialogDismissListener() {
            @Override
            public void onDismiss() {
                finish();
            }
        });
    }

    private void sendMessage(Object obj, int type) {
        Message msg = new Message();
        msg.what = type;
        msg.obj = obj;
        handler.sendMessage(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_soofacye_search_ble;
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        // A new handler per activity instance, bound to this activity through the weak reference.
        handler = new SearchHandler(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void initView() {
        Logger2.log("###initView()");
        context = this;
        iv_Left.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(com.dornenex.theme.R.string.soofacye_search_ble_titile));
        String local = AppUtils.getLanguage( context).toString();
        // Titles in any language other than Chinese drop to 16 size, presumably to fit longer
        // text.
        if ( !local.equals("zh")) {
            tvTitle.setTextSize((float) 16);
        }

        ImageLoader.with(context).loadResource(R.drawable.soofacyestart).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(ivStepOnScale);
        ImageLoader.with(context).loadResource(R.drawable.points).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(gifvPoints);
    }

    @Override
    public void handleBackPressed() {
        finish();
        stopSearchBle();
    }

    @Override
    public void onBackPressed() {
        handleBackPressed();
    }

    @Override
    public void onPause() {
        stopTimerCountDown();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        startTimerCountDown();
        // Stopping first discards any manager from an earlier resume before a fresh one is built.
        stopSearchBle();
        startSearchBle();
    }

    @Override
    public void onStop() {
        stopTimerCountDown();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        stopSearchBle();
        stopTimerCountDown();
        clearMessage();
        super.onDestroy();
    }

    private void clearMessage() {
        if ( handler != null) {
            handler.removeMessages(6002);
            handler.removeMessages(6001);
            // removeCallbacksAndMessages(null) on the next line clears every pending message and
            // runnable, including both codes above.
            handler.removeCallbacks(null);
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @OnClick({R.id.iv_Left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_Left:
                stopSearchBle();
                ActivityNavigator.goBack(SoofacyeSearchBleActivity.this);
                break;
        }
    }

    private void startTimerCountDown() {
        // Cancels any running timer so two countdowns never post at once.
        stopTimerCountDown();
        count = TIME_COUNT_DOWN_DURATION;
        flagSearchSuccess = false;
        // Shows the full 30 at once; the task runs with no delay and posts 29 straight away.
        initProgressPoint();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                Logger2.log("###startTimerCountDown(): count=" + count);
                // Trace from 30: runs one to thirty lower count to 0 and post 29 down to 0; run
                // thirty-one, about 30 seconds in, finds count 0, posts the timeout and stops the
                // timer.
                if ( flagSearchSuccess || count <= 0) {
                    if ( count <= 0) {
                        sendMessage(null, 6001);
                    }
                    stopTimerCountDown();
                } else {
                    count--;
                    sendMessage(count, 6002);
                }
            }
        };
        timer.schedule(timerTask, 0, 1000);
    }

    private void initProgressPoint() {
        tvTimeLeft.setText(String.valueOf(count));
    }

    private void stopTimerCountDown() {
        if ( timer != null) {
            timer.cancel();
            timer = null;
            if ( timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
        }
    }


    private void startSearchBle() {
        // 开启蓝牙开始搜索附近BLE设备
        Logger2.log("###startSearchBle(): go");
        // Collects the address of every saved device and hands the list to the scale manager built
        // below.
        List<DeviceInfo> savedDevices = DeviceInfoStore.getAllDevices();
        List<String> macList = new ArrayList<>();
        for (DeviceInfo deviceInfo : savedDevices) {
            macList.add(deviceInfo.getAddress());
        }
        Logger2.log("###startSearchBle(): BleManager->connectBMDJ()");
        MeasureCallbackHub mListener = new MeasureCallbackHub();
        mListener.setConnectListener( new BleConnectListener() {
            @Override
            public void onConnectFailed() {
                // 没有蓝牙设备连接成功
                Logger.e("###startSearchBle(): connectFailed()");
            }

            @Override
            public void onConnectSuccess() {
                // 有蓝牙设备连接成功
                Logger2.log("###startSearchBle(): connectSuccess()");
                Intent i = new Intent(context, SoofacyeStartActivity.class);
                // Set before finishing so the timer ends without a timeout message and onDestroy's
                // stopSearchBle leaves the connected manager alone.
                flagSearchSuccess = true;
                startActivity(i);
                finish();
            }
        });

        BleOptions options = new BleOptions.Builder()
                .setFeatures(BleOptions.ScaleFeatures.FEATURES_BMDJ)
                .setScanTimeout(19)
                .build();
        ppScale = new BleScaleManager.Builder(getApplicationContext())
                .setMacAddressList(macList)
                .setBleOptions(options)
                .setListener(mListener)
                .build();

        // Posted to the main-thread looper 100 ms later; the isDestroyed check skips the start if
        // the activity has already been torn down.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ppScale != null && !isDestroyed()) {
                    ppScale.startSearch();
                }
            }
        }, 100);
    }

    private void stopSearchBle() {
        // After a successful connection the manager is neither stopped nor cleared.
        if (ppScale != null && !flagSearchSuccess) {
            ppScale.stopSearch();
            ppScale = null;
        }
    }
}
