/*
 * Runs a two-reading weighing on a BLE scale and saves the difference as the current baby's
 * weight. initData builds per-step cover, title and text lists and asks the presenter for the
 * current baby. queryCurrentBabySuccess then resets to step 0, which starts scanning. Each locked
 * reading is stored as the first or second model and advances mStep; reaching step 2 stops BLE and
 * takes the absolute difference. That difference is saved through the presenter, unless it differs
 * from the baby's last record by more than 2 kg, in which case a dialog first asks whether to keep
 * it or weigh again.
 */
package com.dornenex.healthu.baby.hold;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.dornenex.android.db.bean.BodyFat;
import com.dornenex.android.db.bean.DeviceInfo;
import com.dornenex.android.db.bean.UserInfo;
import com.dornenex.device.DeviceManager;
import com.dornenex.device.OnScaleDataListener;
import com.dornenex.healthu.R;
import com.dornenex.healthu.base.mvp.BaseMvpActivity;
import com.norveto.ppscale.business.ble.BleOptions;
import com.norveto.ppscale.business.device.PPUnitType;
import com.norveto.ppscale.business.state.PPBleSwitchState;
import com.norveto.ppscale.business.state.PPBleWorkState;
import com.norveto.ppscale.util.Logger;
import com.norveto.ppscale.vo.PPDeviceModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import unnamed.Logger2;
import unnamed.ActivityNavigator;
import unnamed.BabyHoldPresenter;
import unnamed.BabyHoldView;
import unnamed.BleScaleManager;
import unnamed.BleStateCallback;
import unnamed.DeviceInfoConverter;
import unnamed.DeviceInfoStore;
import unnamed.DialogUtils;
import unnamed.AppUtils;
import unnamed.PermissionRequester;
import unnamed.DeviceNameLists;
import unnamed.UserPrefs;
import unnamed.ToastUtil;

public class BabyHoldActivity extends BaseMvpActivity<BabyHoldView, BabyHoldPresenter> implements BabyHoldView {
    @BindView(R.id.tv_title)
    TextView mToolbarTitle;

    @BindView(R.id.iv_Left)
    ImageView mToolbarLeft;

    @BindView(R.id.baby_hold_id_title)
    TextView mHoldTitle;

    @BindView(R.id.baby_hold_id_value)
    TextView mHoldValue;

    @BindView(R.id.baby_hold_id_unit)
    TextView mHoldUnit;

    @BindView(R.id.baby_hold_id_content)
    TextView mHoldContent;

    @BindView(R.id.baby_hold_id_style)
    ImageView mHoldCover;

    private BodyFat mFirstBodyDataModel;   // 第一次称重的数据
    private BodyFat mSecondBodyDataModel;  // 第二次称重的数据
    /**
     * The baby's most recent saved record from the presenter; when null, the new weight is saved
     * without comparison.
     */
    private BodyFat mLastBodyFat;
    /**
     * Also the index into mCover, mTitle and mContent, so it must stay within 0 to 2 whenever the
     * layout is redrawn.
     */
    private int mStep = 0;      //--------------- 0 未称重;
    // --------------------------------------1   第一次称重
    // --------------------------------------2   第二次称重

    private UserInfo mCurrentBabyInfo;
    /**
     * Taken from the device on each locked reading and passed on when the result is formatted and
     * saved.
     */
    private int accuracyType;
    private List<Integer> mCover;
    private List<Integer> mTitle;
    private List<Integer> mContent;

    /**
     * Builds scan options with all scale features and two reconnect retries.
     */
    private BleOptions getBleOptions() {
        return new BleOptions.Builder()
                .setFeatures(BleOptions.ScaleFeatures.FEATURES_ALL)
                //重连次数
                .setRetries(2)
                .build();
    }

    /**
     * Redraws the guide for the given step and clears the shown weight, then acts on the step: 0
     * starts scanning, 1 waits for the next lock, 2 finishes.
     */
    private void invalidateLayoutWithStep(int step) {
        if (mHoldTitle != null) {
            // Only mHoldTitle is null-checked; the content and cover views are used as if bound
            // along with it.
            mHoldTitle.setText(mTitle.get(step));
            mHoldContent.setText(mContent.get(step));
            mHoldCover.setImageResource(mCover.get(step));
        }

        if (mHoldValue != null)
            mHoldValue.setText("0.0");

        Logger2.log("liyp_ mStep 111 = " + mStep);
        if (step == 2) {
            stopSearchBle();
            // 称重完成，保存数据
            if (mFirstBodyDataModel != null && mSecondBodyDataModel != null) {
                // Difference of the two locked readings with the sign dropped, so their order does
                // not matter: 70.0 kg then 74.5 kg gives 4.5 kg.
                double avgWeightKg = Math.abs(mSecondBodyDataModel.getWeightKg() - mFirstBodyDataModel.getWeightKg());
                if (avgWeightKg > 0) {
                    // 称重成功
                    String weightText = AppUtils.getWeightText(settingManager, avgWeightKg, accuracyType);
                    if (mHoldValue != null)
                        mHoldValue.setText(weightText);
                    // 对比当前宝宝上一次的称重数据，是否超过设置的标准
                    if (mLastBodyFat != null) {
                        // With a last record of 3.0 kg, the 4.5 kg result differs by 1.5 and is
                        // saved directly. A last record of 2.0 kg gives 2.5, which is above the 2
                        // kg limit, so the dialog asks first.
                        double diff = Math.abs(avgWeightKg - mLastBodyFat.getWeightKg());

                        // 超出标准，弹出选择的弹窗
                        if (diff > 2f) {
                            showDialog(diff, avgWeightKg);
                        } else {
                            mPresenter.saveBabyBodyData(avgWeightKg, mCurrentBabyInfo, accuracyType, mFirstBodyDataModel.getScaleName());
                        }
                    } else {
                        mPresenter.saveBabyBodyData(avgWeightKg, mCurrentBabyInfo, accuracyType, mFirstBodyDataModel.getScaleName());
                    }
                } else {
                    // 称重失败提示
                    ToastUtil.show(BabyHoldActivity.this, this.getString(com.dornenex.theme.R.string.baby_string_measure_fail));
                    // Two equal readings give zero, which counts as a failure. The step goes back
                    // to 0 and scanning restarts after a delay; the stored readings stay until new
                    // locks overwrite them.
                    mStep = 0;
                    reStartSearch(0);
                }
            }
        } else if (step == 0) {
            startSearch();
        } else if (step == 1) {
            // 等待第二次称重
        } else {
            invalidateReset();
        }
    }

    private void invalidateNext() {
        // Only onLocked calls this, right after storing a reading, so mStep moves from 0 to 1 to
        // 2.
        mStep++;
        invalidateLayoutWithStep(mStep);
    }

    private void invalidateReset() {
        mStep = 0;
        invalidateLayoutWithStep(mStep);
    }

    /**
     * Reached from step 0 of the flow and from the Bluetooth-on state callback.
     */
    private synchronized void startSearch() {
        // With no baby loaded there is no scan; queryCurrentBabySuccess leads back here once the
        // baby arrives.
        if (mCurrentBabyInfo == null) {
            return;
        }
        // With Bluetooth off, it requests it (request code 17) and returns without scanning.
        if (!BleScaleManager.isBluetoothEnabled()) {
            PermissionRequester.request(this, 17);
            return;
        }

        List<DeviceInfo> devices = DeviceInfoStore.getAllDevices();
        List<String> macs = new ArrayList<>();
        for (DeviceInfo deviceInfo : devices) {
            if (!TextUtils.isEmpty(deviceInfo.getScaleType()) && deviceInfo.getDeviceType() != 5) {
                macs.add(deviceInfo.getAddress());
            }
        }


        // Scanning needs at least one device from the filtered store; otherwise the flow stays at
        // step 0 with no data listener registered here.
        List<DeviceInfo> models = DeviceInfoStore.getFilteredDevices();
        if (models == null || models.isEmpty())
            return;

        DeviceManager.getInstance().onStartScanDeviceBaby(models, mCurrentBabyInfo,
                AppUtils.getWeightUnitType(UserPrefs.getInstance()));
        // Registers the handler whose locked readings drive this activity's steps.
        DeviceManager.getInstance().setOnScaleDataListener(new OnScaleDataListener() {
            @Override
            public void onProcess(float stableWeight, DeviceInfo deviceInfo, PPUnitType unitType) {
                DeviceInfoConverter.applyUnitType(unitType, deviceInfo);
                // 正在称重
                if (mStep < 2) {
                    if (mHoldValue != null)
                        mHoldValue.setText(stableWeight + AppUtils.getWeightUnitLabel(UserPrefs.getInstance()));
                }
            }

            @Override
            public void onLocked(BodyFat bodyFat, DeviceInfo deviceInfo, PPUnitType unitType,
                                 boolean isNormalMeasure) {
                // A reading from a scale whose name is not in the listed set gets body age 0; an
                // empty name is left unchanged.
                if (TextUtils.isEmpty(bodyFat.getScaleName())) {

                } else if (!DeviceNameLists.listedNames
                        .contains(bodyFat.getScaleName())) {
                    bodyFat.setBodyAge(0);
                }

                Logger2.log("liyp_ mStep = " + mStep);
                DeviceInfoConverter.applyUnitType(unitType, deviceInfo);
                accuracyType = deviceInfo.getAccuracyType();
                // Only steps 0 and 1 accept a reading; a lock arriving at any other step resets
                // the flow to step 0.
                boolean stepTemp = (mStep == 0 | mStep == 1);
                if (stepTemp) {
                    // A zero or negative lock is ignored, and the step does not advance.
                    if (bodyFat.getWeightKg() <= 0) {
                        return;
                    }
                    String weightText = AppUtils.getWeightText(settingManager, bodyFat.getWeightKg(), bodyFat.getAccuracyType());
                    if (mHoldValue != null) mHoldValue.setText(weightText);
                    if (mStep == 0)
                        mFirstBodyDataModel = bodyFat;
                    else if (mStep == 1) {
                        mSecondBodyDataModel = bodyFat;
                    }
                    //称重结束开始响音乐
                    EventBus.getDefault().post("EVENT_STRING_START_RING_TONE");
                    // Advancing to step 2 triggers the difference and save logic in
                    // invalidateLayoutWithStep.
                    invalidateNext();
                } else {
                    invalidateReset();
                }
            }

            @Override
            public void onOverWeight() {
            }

            @Override
            public void onScanTimeOut() {

            }

            @Override
            public void onStartOTA(DeviceInfo deviceInfo) {
            }

            @Override
            public void onSystemBluetoothOn() {

            }

            @Override
            public void onSystemBluetoothOff() {

            }

            @Override
            public void onUnBind() {

            }
        });
    }

    private void stopSearchBle() {
        DeviceManager.getInstance().stopBle();
    }

    /**
     * When Bluetooth turns on, this restarts the scan; other states are only logged or shown as a
     * toast.
     */
    public BleStateCallback getPPBleStateInterface() {
        return new BleStateCallback() {

            @Override
            public void monitorBluetoothSwitchState(PPBleSwitchState ppBleSwitchState) {
                if (ppBleSwitchState == PPBleSwitchState.PPBleSwitchStateOff) {
                    Logger.e("系统蓝牙断开");
                    Toast.makeText(BabyHoldActivity.this, "系统蓝牙断开", Toast.LENGTH_SHORT).show();
                } else if (ppBleSwitchState == PPBleSwitchState.PPBleSwitchStateOn) {
                    Logger.d("系统蓝牙打开");
                    Toast.makeText(BabyHoldActivity.this, "系统蓝牙打开", Toast.LENGTH_SHORT).show();
                    BabyHoldActivity.this.startSearch();
                } else {
                    Logger.e("系统蓝牙异常");
                }
            }

            @Override
            public void monitorBluetoothWorkState(PPBleWorkState ppBleWorkState, PPDeviceModel ppDeviceModel) {
                if (ppBleWorkState == PPBleWorkState.PPBleWorkStateConnected) {
                    Logger.d("设备已连接");
                } else if (ppBleWorkState == PPBleWorkState.PPBleWorkStateConnecting) {
                    Logger.d("设备连接中");
                } else if (ppBleWorkState == PPBleWorkState.PPBleWorkStateDisconnected) {
                    Logger.d("设备已断开");
                } else if (ppBleWorkState == PPBleWorkState.PPBleStateSearchCanceled) {
                    Logger.d("取消扫描");
                } else if (ppBleWorkState == PPBleWorkState.PPBleWorkSearchTimeOut) {
                    Logger.d("扫描超时");
                } else if (ppBleWorkState == PPBleWorkState.PPBleWorkStateSearching) {
                    Logger.d("扫描中");
                } else {
                    Logger.e("蓝牙状态异常");
                }
            }
        };
    }

    @Override
    public BabyHoldPresenter creatPresenter() {
        return new BabyHoldPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.baby_hold_activity;
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        // The three lists are indexed by step, so each holds one entry per step in step order, and
        // they must exist before the first redraw.
        mCover = new ArrayList<>();
        mCover.add(R.drawable.baby_hold_cover_0);
        mCover.add(R.drawable.baby_hold_cover_1);
        mCover.add(R.drawable.baby_hold_cover_2);

        mTitle = new ArrayList<>();
        mTitle.add(com.dornenex.theme.R.string.baby_hold_step_0_title);
        mTitle.add(com.dornenex.theme.R.string.baby_hold_step_1_title);
        mTitle.add(com.dornenex.theme.R.string.baby_hold_step_2_title);

        mContent = new ArrayList<>();
        mContent.add(com.dornenex.theme.R.string.baby_hold_step_0_content);
        mContent.add(com.dornenex.theme.R.string.baby_hold_step_1_content);
        mContent.add(com.dornenex.theme.R.string.baby_hold_title);

        // The presenter answers through queryCurrentBabySuccess, which starts the flow.
        mPresenter.queryCurrentBaby(settingManager.getUidBaby());
    }

    @Override
    public void initView() {
        mToolbarLeft.setVisibility(View.VISIBLE);
        mToolbarLeft.setOnClickListener(view -> onBackPressed());
        mToolbarTitle.setText(com.dornenex.theme.R.string.baby_hold_title);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops BLE so the scan no longer feeds readings to this destroyed activity.
        stopSearchBle();
    }

    @Override
    public void queryCurrentBabySuccess(UserInfo user, BodyFat lastBody) {
        this.mCurrentBabyInfo = user;
        this.mLastBodyFat = lastBody;
        // Each new baby result starts the flow over at step 0.
        invalidateReset();
    }

    @Override
    public void saveBabyBodyDataSuccess() {
        // After saving, it goes home and posts the same ring-tone event string that a locked
        // reading posts.
        ActivityNavigator.navigateHome(this);
        Logger2.log("发送声音播放");
        EventBus.getDefault().post("EVENT_STRING_START_RING_TONE");
    }

    /**
     * Shows the guide for the given step at once, then scans again after 1000 ms on the main
     * thread. It registers no new data listener and does nothing if the filtered store is empty.
     */
    public void reStartSearch(final int step) {
        if (mHoldTitle != null) {
            mHoldTitle.setText(mTitle.get(step));
            mHoldContent.setText(mContent.get(step));
            mHoldCover.setImageResource(mCover.get(step));
        }
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                List<DeviceInfo> models = DeviceInfoStore.getFilteredDevices();
                if (models == null || models.isEmpty()) {
                    return;
                }
                DeviceManager.getInstance().onStartScanDeviceBaby(models, mCurrentBabyInfo,
                        AppUtils.getWeightUnitType(UserPrefs.getInstance()));
            }
        }, 1000);
    }

    public void showDialog(double diff, final double weight) {
        // Locale.US fixes the locale String.format uses for the title; diff is shown in the user's
        // chosen weight unit.
        String title = String.format(Locale.US, context.getResources().getString(com.dornenex.theme.R.string.baby_hold_dialog_title),
                AppUtils.formatWeightWithUnit(UserPrefs.getInstance(), diff));
        String content = context.getString(com.dornenex.theme.R.string.baby_hold_dialog_content);
        String positiveText = context.getString(com.dornenex.theme.R.string.baby_hold_dialog_re_weigh);
        String negativeText = context.getString(com.dornenex.theme.R.string.confirm);


        DialogUtils mDialog = new DialogUtils(context, R.style.comDialog);
        mDialog.setTitle(title);
        mDialog.setMessage(content);
        mDialog.setNegativeText(positiveText);
        mDialog.setPositiveText(negativeText);
        // Tapping outside and back are both disabled, so one of the dialog's buttons must decide.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mDialog.setOnCloseListener(new DialogUtils.ConfirmCallback() {
            @Override
            public void onResult(Dialog dialog, boolean confirm) {
                // A confirming result saves the weight despite the gap; the other result clears
                // both readings and restarts at step 0.
                if (confirm) {
                    mPresenter.saveBabyBodyData(weight, mCurrentBabyInfo, accuracyType, mFirstBodyDataModel.getScaleName());
                } else {
                    mFirstBodyDataModel = null;
                    mSecondBodyDataModel = null;
                    invalidateReset();
                }
                dialog.dismiss();
            }
        });
        if (!mDialog.isShowing())
            mDialog.show();
    }
}
