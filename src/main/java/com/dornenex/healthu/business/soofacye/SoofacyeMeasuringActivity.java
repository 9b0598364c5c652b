/*
 * Runs one measurement session with a BLE scale and sends the user to a success or failure screen.
 * initData builds a BleScaleManager around a MeasureCallbackHub and starts a watchdog timer. The
 * hub's listener stores each raw reading in count and shows it as a time; onFinish, or a reading
 * at MAX_MEASURING_COUNT, leads to onTestSuccess. Failure can come from three places: the hub's
 * onFailed, Bluetooth being switched off, or the watchdog. The last two post a string event that
 * onEvent(String) handles on the main thread. flagTesting becomes true on the first reading and
 * false when the session ends, so failure handling acts only once; every exit path cancels the
 * timer, stops the scale and finishes.
 */
package com.dornenex.healthu.business.soofacye;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dornenex.healthu.R;
import com.dornenex.healthu.base.BaseActivity;
import com.dornenex.healthu.entity.SoofacyeResultBean;
import com.norveto.ppscale.business.ble.BleOptions;
import com.norveto.ppscale.business.state.PPBleSwitchState;
import com.norveto.ppscale.business.state.PPBleWorkState;
import com.norveto.ppscale.vo.PPDeviceModel;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppUtils;
import unnamed.BleScaleManager;
import unnamed.BleStateCallback;
import unnamed.BleStateListener;
import unnamed.EventBusManager;
import unnamed.FatScoreCalculator;
import unnamed.Logger2;
import unnamed.MeasureCallbackHub;
import unnamed.MeasureListener;
import unnamed.ThemeManager;
import unnamed.ToastUtil;

public class SoofacyeMeasuringActivity extends BaseActivity {
    /**
     * Ceiling for count, which is kept in tenths of the displayed value: 9990 shows as 999.0.
     */
    private static final int MAX_MEASURING_COUNT = 9990;
    private static final int TIME_COUNT_INTERVAL = 100;

    private BleScaleManager ppScale;

    private Context context;

    /**
     * Latest raw reading in tenths. It is written by scale callbacks and read by the watchdog on
     * the Timer thread; it becomes the stored result and, divided by 10, the score input.
     */
    private int count;
    private double strTimeCount;

    /**
     * Watchdog tick counter. 0 means it has not yet been primed from count.
     */
    private int lastCount;
    private Timer checkTimer = null;
    private TimerTask checkTimerTask = null;

    /**
     * True from the first reading until success or failure, and cleared before acting, so repeated
     * failure events open the failure screen only once.
     */
    private boolean flagTesting = false;

    @BindView(R.id.iv_Left)
    ImageView iv_Left;

    @BindView(R.id.iv_ksce_bg_top)
    ImageView iv_ksce_bg_top;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tvMeasureTime)
    TextView tvMeasureTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_soofacye_measuring;
    }

    @Override
    public void initView() {
        context = this;

        // The guard stops a second initView call from registering this subscriber twice.
        if (!EventBusManager.getDefault().isRegistered(this)) {
            EventBusManager.getDefault().register(this);
        }

        iv_Left.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(com.dornenex.theme.R.string.soofacye_measuring));
        // Non-Chinese titles get a smaller size, which suits their longer translated strings.
        if (!AppUtils.getLanguageCode(context).equals("zh")) {
            tvTitle.setTextSize(16);
        }
        ThemeManager.getInstance(context).applyBackground(iv_ksce_bg_top);
    }

    @Override
    public void initData() {
        startSoofacyeMeasuring();
    }

    @Override
    public void initEvent() {

    }

    @OnClick({R.id.iv_Left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_Left:
                // stopBleMeasuring also calls finish, so the back icon closes the screen.
                stopCheckTimer();
                stopBleMeasuring();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        handleBackPressed();
    }

    @Override
    public void handleBackPressed() {
        // onDestroy repeats the timer and scale teardown after finish. stopCheckTimer's null check
        // makes its second call do nothing.
        finish();
        stopCheckTimer();
        stopBleMeasuring();
    }

    @Override
    public void onDestroy() {
        // Unregistering first means no posted event, such as one from the still-running watchdog,
        // reaches a destroyed activity.
        EventBusManager.getDefault().unregister(this);
        stopCheckTimer();
        stopBleMeasuring();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String action) {
        if (action == null || action.isEmpty())
            return;
        Logger2.debug("onEvent(): action=" + action);
        if (action.equals("EVENT_STRING_MEASURING_BLE_FAILED")) {
            ToastUtil.show(context, getString(com.dornenex.theme.R.string.soofacye_measuring_failed));
            // The watchdog keeps posting every 100 ms while flagTesting is set, so clearing the
            // flag first makes only the first event open the failure screen.
            if (flagTesting) {
                flagTesting = false;
                startMeasureFailedActivity();

                stopCheckTimer();
                stopBleMeasuring();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    private void onEvent(MeasureEvent event) {
        throw null;
    }

    public abstract class MeasureEvent {
    }

    /**
     * A msgID of 0 skips the toast but still stops the scale and shows the failure screen.
     */
    private void bleFailedHandler(int msgID) {
        flagTesting = false;
        if (msgID != 0)
            ToastUtil.show(context, context.getResources().getString(msgID));
        exitBMDJ();
        startMeasureFailedActivity();
        finish();
    }

    private void exitBMDJ() {
        ppScale.stop();
    }

    private BleStateCallback getBleStateInterface() {
        return new BleStateCallback() {
            @Override
            public void monitorBluetoothWorkState(PPBleWorkState state, PPDeviceModel deviceModel) {
            }

            @Override
            public void monitorBluetoothSwitchState(PPBleSwitchState state) {
                // This is posted as an event rather than handled here, so the failure runs through
                // the main-thread handler and its flagTesting guard.
                if (state == PPBleSwitchState.PPBleSwitchStateOff) {
                    EventBusManager.getDefault().post("EVENT_STRING_MEASURING_BLE_FAILED");
                }
            }
        };
    }

    private void onTestSuccess() {
        flagTesting = false;
        Logger2.info("###startSoofacyeMeasuring(): count=" + count);
        exitBMDJ();
        startMeasureSuccessActivity();

        // count is cleared only after startMeasureSuccessActivity has read it for the result,
        // score and intent extras.
        count = 0;

        stopCheckTimer();
        finish();
    }

    private void setMeasureTimeView(double timeCount) {
        // The null check guards against calls that arrive after unbinding cleared the field.
        if (tvMeasureTime != null) {
            // Values below 100 keep one decimal and larger ones are truncated: 42.37 shows as
            // "42.4", 123.4 shows as "123". Locale.US keeps the decimal point a dot.
            if (timeCount < 100) {
                tvMeasureTime.setText(String.format(Locale.US, "%.1f", timeCount));
            } else {
                tvMeasureTime.setText(String.format(Locale.US, "%d", (int) timeCount));
            }
        }
    }

    // Watchdog: reports a BLE failure when the count has not advanced for about 3 seconds during a test
    private void startCheckTimer() {
        stopCheckTimer();
        lastCount = 0;
        checkTimer = new Timer();
        checkTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Priming waits until count is nonzero. After that, lastCount rises by one each
                // tick and is never reset to count. If count stays at 50, lastCount goes 50, 51,
                // ... 81, and at 81 the gap of 31 exceeds 30 and a failure is posted.
                if (lastCount == 0) {
                    lastCount = count;
                } else {
                    if (lastCount - count > 30) {
                        if (flagTesting) {
                            EventBusManager.getDefault().post("EVENT_STRING_MEASURING_BLE_FAILED");
                        }
                    } else {
                        lastCount++;
                    }
                }
            }
        };
        // Runs every 100 ms with no initial delay, on the Timer's own thread, not the UI thread.
        checkTimer.schedule(checkTimerTask, 0, 100);
    }

    private void startMeasureFailedActivity() {
        Intent intent = new Intent(context, SoofacyeMeasureFailedActivity.class);
        startActivity(intent);
    }

    private void startMeasureSuccessActivity() {
        final long currTime = System.currentTimeMillis();
        SoofacyeResultBean bean = new SoofacyeResultBean();
        bean.setiResult(count);
        bean.setTimeStamp(currTime);

        // Only age, sex and the reading are supplied; all body metrics are null. A count of 1234
        // is passed as 123.4f.
        float score = FatScoreCalculator.calculateScore(
                null,
                null,
                null,
                null,
                null,
                null,
                settingManager.getUserAge(),
                settingManager.getUserSex(),
                count / 10.0f
        );
        bean.setScore(score);
        // The result bean is posted before the success screen starts, so subscribers receive it
        // independently of that screen.
        EventBusManager.getDefault().post(bean);

        EventBusManager.getDefault().post("EVENT_STRING_START_RING_TONE");

        // Clearing this static field stops an earlier value from carrying into the new screen; the
        // result reaches it through the intent extras instead.
        SoofacyeMeasureSuccessActivity.resultHistoryBean = null;
        Intent intent = new Intent(this, SoofacyeMeasureSuccessActivity.class);
        intent.putExtra("KEY_SOOFACYE_MEASURE_RESULT", count);
        intent.putExtra("KEY_SOOFACYE_MEASURE_TIMESTAMP", currTime);
        startActivity(intent);
    }

    private void startSoofacyeMeasuring() {
        flagTesting = false;
        count = 0;
        strTimeCount = 0.0;

        setMeasureTimeView(0.0);

        MeasureCallbackHub measureCallbackHub = new MeasureCallbackHub();
        measureCallbackHub.setMeasureListener(new MeasureListener() {
            @Override
            public void onTimeCount(int result) {
                // The raw reading is in tenths: a result of 57 displays as 5.7.
                double timeCount = result / 10.0;
                if (!flagTesting) {
                    flagTesting = true;
                }

                // A zero reading leaves the display at the 0.0 set above.
                if (result > 0) {
                    setMeasureTimeView(timeCount);
                }
                // The check runs against the previous count before this result is stored. Success
                // therefore fires on the first callback after a reading of at least 9990 has been
                // stored.
                if (count >= MAX_MEASURING_COUNT && flagTesting && count > 0) {
                    onTestSuccess();
                } else {
                    count = result;
                }
            }

            @Override
            public void onFinish(int finalCount) {
                // The final value replaces count before onTestSuccess reads it.
                count = finalCount;
                onTestSuccess();
            }
        });
        measureCallbackHub.setStateListener(new BleStateListener() {
            @Override
            public void onFailed() {
                bleFailedHandler(com.dornenex.theme.R.string.soofacye_measuring_failed);
            }

            @Override
            public void onStop() {
            }

            @Override
            public void onStart() {
            }
        });
        // Enables only the BMDJ feature set on the scale.
        BleOptions bleOptions = new BleOptions.Builder().setFeatures(BleOptions.ScaleFeatures.FEATURES_BMDJ).build();
        ppScale = new BleScaleManager.Builder(this)
                .setMeasureCallbackHub(measureCallbackHub)
                .setBleOptions(bleOptions)
                .setBleStateInterface(getBleStateInterface())
                .build();

        // The watchdog starts right after the scale is built, but it stays idle until count
        // becomes nonzero.
        startCheckTimer();
    }

    private void stopBleMeasuring() {
        exitBMDJ();
        finish();
    }

    private void stopCheckTimer() {
        // Both timer and task are nulled, so repeated calls from the several teardown paths are
        // no-ops.
        if (checkTimer != null) {
            checkTimer.cancel();
            checkTimer = null;
            checkTimerTask.cancel();
            checkTimerTask = null;
        }
    }
}
