/*
 * Runs the screen that binds a new scale. After a delay taken from the intent, it starts a
 * 30-second countdown ring with a rotating scan image and asks DeviceManager to bind, using the
 * cached current user. Countdown ticks go out on the event bus and come back on the main thread to
 * update the ring; if the count reaches zero before a Torre device is found, a dialog offers a
 * rescan. Devices arrive either through onBindSuccess, which ignores addresses already stored and
 * shows a Wi-Fi setup dialog for CC-type scales, or through onFindTorreDevice, which checks the
 * server bind state first when the user is logged in. Saving writes the device locally, uploads it
 * when logged in, adjusts the home ordering and closes the screen; onStop stops BLE and the timer,
 * and a manual-entry screen (request 1101) can replace the scan.
 */
package com.dornenex.healthu.business.device;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonSyntaxException;
import com.dornenex.android.db.bean.BodyFat;
import com.dornenex.android.db.bean.DeviceInfo;
import com.dornenex.android.db.bean.UserInfo;
import com.dornenex.device.DeviceManager;
import com.dornenex.device.OnBindDeviceInterface;
import com.dornenex.device.OnSyncUserInfoInterface;
import com.dornenex.healthu.R;
import com.dornenex.healthu.application.MyApplication;
import com.dornenex.healthu.base.BaseActivity;
import com.dornenex.healthu.business.device.network.DeviceBindingInfo;
import com.dornenex.healthu.business.device.network.DeviceBindingStatus;
import com.dornenex.healthu.business.device.network.DeviceNetworkActivity;
import com.dornenex.healthu.business.mine.binddevice.BindDeviceWiFiLockSelectConfigNetDialog;
import com.dornenex.healthu.business.wifi.WifiActivateHotspotActivity;
import com.dornenex.healthu.business.wifi.WifiConfigActivity;
import com.dornenex.healthu.entity.ComMsgCode;
import com.dornenex.healthu.entity.DeviceInfoEntity;
import com.dornenex.healthu.order.OrderGroup;
import com.dornenex.healthu.order.OrderItemVo;
import com.dornenex.healthu.ui.activity.MainActivity;
import com.dornenex.healthu.ui.activity.SettingActivity;
import com.dornenex.healthu.ui.activity.WeightEditDialogActivity;
import com.dornenex.healthu.view.CircleTextProgressbar;
import com.dornenex.healthu.view.dialog.simple.IOSMsgDialog;
import com.norveto.ppscale.business.device.PPUnitType;
import com.norveto.ppscale.vo.PPScaleDefine;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ThemeManager;
import unnamed.ViewHelper;
import unnamed.DeviceInfoStore;
import unnamed.AppUtils;
import unnamed.DeviceNameLists;
import unnamed.DialogUtils;
import unnamed.Logger2;
import unnamed.ActivityNavigator;
import unnamed.UserPrefs;
import unnamed.NetworkUtils;
import unnamed.EventBusManager;
import unnamed.UserCache;
import unnamed.ApiClient;
import unnamed.DeviceInfoConverter;
import unnamed.HttpResponse;
import unnamed.BindTypeStore;
import unnamed.BaseStringFormatter;
import unnamed.ActivityStack;
import unnamed.ToastUtil;
import unnamed.HomeOrderManager;
import unnamed.DataInitializer;
import unnamed.BodyFatDataHelper;

public class BindNewDeviceActivity extends BaseActivity{

    @BindView(R.id.iv_Left)
    ImageView iv_Left;

    @BindView(R.id.tv_scan_context)
    TextView tvScanContext;

    @BindView(R.id.tv_tab_et)
    TextView tv_tab_et;

    @BindView(R.id.customCountDownView)
    CircleTextProgressbar customCountDownView;

    @BindView(R.id.iv_weight_bottom)
    View iv_weight_bottom;

    @BindView(R.id.iv_scan_anime)
    ImageView ivScanAnim;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_title_share)
    ImageView ivTitleShare;

    /**
     * Loaded in initData from rotate_anim with a linear interpolator; startAnim runs it on
     * ivScanAnim and stopAnim cancels it.
     */
    private Animation operatingAnim;

    /**
     * The record being saved, set by saveDevice or saveDeviceAndBodyFat; the upload callback
     * writes its flag and the Torre Wi-Fi branch reads its address, so it must be assigned before
     * either runs.
     */
    private DeviceInfo deviceInfo;

    @BindView(R.id.bind_device_id_manual_record)
    FrameLayout mManualRecordView;

    /**
     * Latch so that only the first Torre discovery is handled; it is cleared only when the
     * bind-state query fails. While it is true, the "no device found" dialog at countdown end is
     * skipped.
     */
    private boolean isFindTorre = false;

    /**
     * Read from the BIND_SCALE extra; it enables the tv_tab_et jump to MainActivity and is cleared
     * once the user chooses network configuration.
     */
    private boolean isStepOne;

    /**
     * Tag used to show the Wi-Fi dialog, and also the key removed from saved state in onCreate and
     * onSaveInstanceState.
     */
    private static final String BUNDLE_FRAGMENTS_KEY = "BindDeviceWiFiLockSelectConfigNetDialog";
    private BindDeviceWiFiLockSelectConfigNetDialog configWifiDialog;


    /**
     * Intent extra holding the delay in milliseconds before the first scan starts; it defaults to
     * 1000.
     */
    public  static final String  DELAY_TIME  = "delayTime";
    /**
     * Countdown length in milliseconds: 30000 gives the 30-second ring.
     */
    private final int SPLASH_DISPLAY_LENGHT = 30000;
    private int firstLaunchFlag = 0;

    /**
     * Snapshot of the stored devices taken once in initData; onBindDevcie drops any bind result
     * whose address matches an entry, so a scale that is already saved is not bound again.
     */
    private List<DeviceInfo> devices = new ArrayList<>();

    /**
     * Returns true here, so both saved-state removals below always run.
     */
    public boolean clearFragmentsTag() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The entry is dropped before super.onCreate so the base class never sees it when
        // restoring.
        if (savedInstanceState != null) {
            if (clearFragmentsTag()) {
                savedInstanceState.remove(BUNDLE_FRAGMENTS_KEY);
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_new_devices;
    }

    @Override
    public void initData() {
        firstLaunchFlag = getIntent().getIntExtra("FLAG_ADD_NEW_FIRST_LAUNCH", 0);
        // Loaded before settingManager is passed to formatWeightWithUnit below.
        settingManager.load();
        iv_Left.setVisibility(View.VISIBLE);
        tv_tab_et.setVisibility(View.GONE);
        isStepOne = getIntent().getBooleanExtra("BIND_SCALE", false);
        operatingAnim = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
        operatingAnim.setInterpolator(new LinearInterpolator());
        // Shows a weight of zero, formatted with the current settings, until a scale reports a
        // value.
        String value = AppUtils.formatWeightWithUnit(settingManager, 0.0);
        tvScanContext.setText(value);
        DataInitializer.initialize();
        // A null or empty store leaves devices empty, so every bind result is then treated as new.
        List<DeviceInfo> deviceInfoList = DeviceInfoStore.queryAll();
        if (deviceInfoList != null && !deviceInfoList.isEmpty()) {
            for (DeviceInfo deviceInfo : deviceInfoList) {
                devices.add(deviceInfo);
            }
        }
        ViewHelper.adjustBottomView(iv_weight_bottom);

        // The scan start is deferred; the isFinishing/isDestroyed check stops a scan from starting
        // if the user left during the delay.
        int delayTime = getIntent().getIntExtra(DELAY_TIME, 1000);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing() && !isDestroyed()) {
                    startSearch();
                }
            }
        }, delayTime);
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initView() {
        // Registration lets onEvent receive countdown ticks; the isRegistered guard avoids
        // registering twice, and onDestroy unregisters.
        if (!EventBusManager.getDefault().isRegistered(this)) {
            EventBusManager.getDefault().register(this);
        }
        tvTitle.setText(com.dornenex.theme.R.string.bind_new_devices_title);
        ivTitleShare.setVisibility(View.GONE);
        // A hardware layer is used for the view that rotates continuously while scanning.
        ivScanAnim.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        ThemeManager.getInstance(context).applyTheme(ivScanAnim);
    }

    @OnClick({R.id.iv_Left, R.id.tv_tab_et, R.id.bind_device_id_manual_record})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_Left:
                // The back arrow closes the screen and reports ST14, the same code as the system
                // back path.
                ActivityNavigator.close(this);
                clickEventCallBack("ST14");
                break;
            case R.id.tv_tab_et:
                // Only in the BIND_SCALE step does this open MainActivity with isNoUserInfo and
                // finish; ST13 is reported either way.
                if (isStepOne) {
                    Intent intent = new Intent(BindNewDeviceActivity.this, MainActivity.class);
                    intent.putExtra("isNoUserInfo", true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    BindNewDeviceActivity.this.startActivity(intent);
                    BindNewDeviceActivity.this.finish();
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
                clickEventCallBack("ST13");
                break;
            case R.id.bind_device_id_manual_record://数据录入
                // BLE and the countdown stop before the entry screen opens so that a scan result
                // or the timeout dialog cannot fire behind it; the result returns under 1101.
                disConnect();
                stopTimer();
                startActivityForResult(new Intent(context, WeightEditDialogActivity.class), 1101);
                break;
        }
    }

    @Override
    public void onStop() {
        // Runs on every stop, including when the manual-entry screen covers this one; the cancel
        // branch in onActivityResult restarts the search.
        super.onStop();
        //当用户退出蓝牙断开连接
        disConnect();
        stopTimer();
    }

    /**
     * Stops scanning and clears the DeviceManager listeners; startSearch must run again to
     * reinstall the bind and sync callbacks.
     */
    private void disConnect() {
        DeviceManager.getInstance().stopBle();
        DeviceManager.getInstance().resetListener();
    }

    @Override
    public void onBackPressed() {
        handleBackPressed();
    }

    @Override
    public void handleBackPressed() {
        // Finishes and reports ST14; the bound-account dialog's confirm button also ends up here
        // through onBackPressed.
        finish();
        clickEventCallBack("ST14");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1101://手动录入返回处理
                // Any result other than RESULT_OK restarts the search. With RESULT_OK, data is
                // read for the entered weight.
                if (resultCode == RESULT_OK) {//手动录入返回处理
                    double initValue = data.getDoubleExtra("KEY_WEIGHT_EDIT_DIALOG_INIT_VALUE", 0.0);
                    // A zero or negative weight returns without saving and without restarting the
                    // scan that onStop stopped.
                    if (initValue <= 0) {
                        return;
                    }
                    // The weight is recorded as a body-fat measurement tagged "Manual", then this
                    // screen, DeviceListActivity and any SettingActivity are closed.
                    BodyFatDataHelper.measureBodyFat(context, "Manual", settingManager, initValue);
                    finish();
                    ActivityStack activityStack = ActivityStack.getInstance();
                    activityStack.finishActivity(DeviceListActivity.class);
                    //如果有Setting界面，也finish
                    if (activityStack.hasActivity(SettingActivity.class))
                        activityStack.finishActivity(SettingActivity.class);
                } else
                    startSearch();
                break;

            default:
                break;
        }
    }

    /**
     * Restarts the timer and the bind scan, then installs both DeviceManager callbacks. It is also
     * reached from the Wi-Fi dialog's rescan and from a cancelled manual entry, each time
     * replacing the previous callbacks.
     */
    private void startSearch() {
        startTimer();
        startSearchDevice();
        DeviceManager.getInstance().setOnSyncUserInfoInterface(new OnSyncUserInfoInterface() {
            @Override
            public void onStartSyncUserInfo(UserInfo userInfo) {
                // The loading text is the sync prefix plus the user name; the end and fail
                // callbacks replace this text in the same dialog.
                showLoadingDialog(getString(com.dornenex.theme.R.string.sync_user_data) + userInfo.getUserName());
            }
            @Override
            public void onEndSyncUserInfo() {
                showLoadingDialog(getString(com.dornenex.theme.R.string.sync_user_data) + getString(com.dornenex.theme.R.string.success));
            }

            @Override
            public void onConfirmCurrentUserInfoSuccess() {

            }

            @Override
            public void onConfirmCurrentUserInfoFail() {

            }
            @Override
            public void onSyncUserInfoFail() {
                // The failure text is shown and the dialog is closed straight away, so the text
                // appears only briefly.
                showLoadingDialog(getString(com.dornenex.theme.R.string.sync_user_data) + getString(com.dornenex.theme.R.string.failed));
                closeLoadingDialog();
            }

            @Override
            public void onDeleteUserInfoSuccess() {
                showLoadingDialog(getString(com.dornenex.theme.R.string.delete) + getString(com.dornenex.theme.R.string.sync_user_data) + getString(com.dornenex.theme.R.string.success));
            }

            @Override
            public void onDeleteUserInfoFail() {
                showLoadingDialog(getString(com.dornenex.theme.R.string.delete) + getString(com.dornenex.theme.R.string.sync_user_data) + getString(com.dornenex.theme.R.string.failed));
                closeLoadingDialog();
            }
        });
        DeviceManager.getInstance().setOnBindDeviceInterface(new OnBindDeviceInterface() {
            @Override
            public void onBindSuccess(BodyFat bodyFat, DeviceInfo deviceInfo, PPUnitType unit) {
                // Closes any connect or sync dialog before handing the result to onBindDevcie.
                closeLoadingDialog();
                onBindDevcie(bodyFat, deviceInfo, unit);
            }

            @Override
            public void onFindTorreDevice(DeviceInfo deviceInfo) {
                // Later Torre reports are ignored until the latch is cleared by a failed
                // bind-state query.
                if (isFindTorre) {
                    return;
                }
                isFindTorre = true;
                // Logged-in users get a server bind check before connecting; anyone else connects
                // directly.
                boolean isRegisterFlag = UserPrefs.getInstance().isLoggedIn();
                if (isRegisterFlag) {//注册或者登录成功进行检测，否则直接连接
                    startCheckBindState(deviceInfo);
                } else {
                    startConnectTorre(deviceInfo);
                }
            }

            @Override
            public void onAlReadyBind(DeviceInfo deviceInfo) {

            }
        });
    }

    /**
     * 状态计时开启
     */
    public void startTimer() {
        // Registers progressListener under type 2, sets the 30000 ms length and restarts the ring;
        // the null check covers an unbound view.
        if (customCountDownView != null) {
            customCountDownView.setCountdownProgressListener(2, progressListener);
            customCountDownView.setTimeMillis(SPLASH_DISPLAY_LENGHT);
            customCountDownView.reStart();
        }
        startAnim();
    }


    /**
     * Restarts the ring without setting its length or listener again, so it relies on startTimer
     * having run first; a rescan from the timeout dialog takes this path.
     */
    public void reStartTimer() {
        if (customCountDownView != null) {
            customCountDownView.reStart();
        }
        startAnim();
    }

    /**
     * Stops the ring and the rotation; onStop, manual entry, a bind result and the countdown end
     * all stop through here.
     */
    public void stopTimer() {
        if (customCountDownView != null) {
            customCountDownView.stop();
        }
        stopAnim();
    }

    /**
     * Carries the ring's type and remaining seconds from the progress callback to onEvent through
     * the event bus.
     */
    public class CountdownEvent {
        public int type;
        public int seconds;

    }

    /**
     * Posts an event instead of touching views, because onEvent is delivered on the main thread.
     */
    public CircleTextProgressbar.OnCountdownProgressListener progressListener = new CircleTextProgressbar.OnCountdownProgressListener() {

        @Override
        public void onProgress(int type, int seconds) {
            CountdownEvent event = new CountdownEvent();
            event.type = type;
            event.seconds = seconds;
            EventBusManager.getDefault().post(event);
        }
    };

    private void startSearchDevice() {
        reStartTimer();
        // The current user is looked up in UserCache by the stored uid and passed to the bind
        // scan.
        UserInfo userInfo = UserCache.getInstance().getUser(UserPrefs.getInstance().getUid());
        DeviceManager.getInstance().onStartBindDevice(userInfo);
    }


    /**
     * ThreadMode.MAIN makes the view updates below run on the UI thread whatever thread posted the
     * tick.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CountdownEvent event) {
        if (event != null) {
            updateDigitalAnimate(event.type, event.seconds);
        }
    }

    /*
     * 更新数字动画显示
     */
    private void updateDigitalAnimate(int type, int seconds) {
        // Type 2 matches the id given in startTimer; for example, 12 remaining seconds shows
        // "12s".
        if (type == 2) {
            if (customCountDownView != null) {
                customCountDownView.setText(seconds + "s");
            }
        }
        // At zero the timer stops. With no Torre found, the left button rescans through
        // startSearchDevice, reusing the callbacks already installed, and the other button
        // finishes with a slide-out.
        if (seconds == 0) {
            stopTimer();
            if (!isFindTorre) {
                // 设置按钮监听
                showDialog(getString(com.dornenex.theme.R.string.noFindDevice), null, getString(com.dornenex.theme.R.string.tautology), new DialogUtils.ConfirmCallback() {
                    @Override
                    public void onResult(Dialog dialog, boolean isLeft) {
                        if (isLeft) {//再次扫描
                            startSearchDevice();
                        } else {
                            finish();
                            overridePendingTransition(R.anim.push_left_out_al, R.anim.push_bottom_out);
                        }
                        dialog.dismiss();
                    }
                });
            }
        }
    }


    /**
     * For example, if devices holds address X and a bind reports X, the method returns with no UI
     * change and the scan keeps running.
     */
    private void onBindDevcie(BodyFat bodyFat, DeviceInfo deviceInfo, PPUnitType unitType) {
        if (devices != null && !devices.isEmpty()) {
            for (DeviceInfo device : devices) {
                if (device.getAddress().equals(deviceInfo.getAddress())) {
                    return;
                }
            }
        }
        // BLE is stopped before the lifecycle check, so the scale is released even when the screen
        // is already ending.
        disConnect();
        if (isDestroyed() || isFinishing()) {
            return;
        }
        stopTimer();

        // Stays "0.0" when there is no bodyFat or the text view is gone; this value becomes the
        // Wi-Fi dialog content.
        String weight = "0.0";
        if (bodyFat != null) {
            // The unit is applied to deviceInfo only when a measurement came with the bind.
            DeviceInfoConverter.applyUnitType(unitType, deviceInfo);
            if (tvScanContext != null) {
                weight = String.valueOf(bodyFat.getWeightKg());
                tvScanContext.setText(weight);
            }
        }
        // CC-type devices record bind type 2 and go through the Wi-Fi dialog first; every other
        // type is saved at once.
        if (deviceInfo.getDeviceType() == PPScaleDefine.PPDeviceType.PPDeviceTypeCC.getType()) {
            BindTypeStore.setBindType(2);
            showWiFiConfigDialog(weight, deviceInfo);
        } else {
            saveDeviceAndBodyFat(deviceInfo);
        }
    }

    /**
     * 1.存储设备信息
     * 2.提交设备信息
     */
    private void saveDevice(DeviceInfo deviceInfo) {
        // Only reached when logged in. An address already in the store means the device counts as
        // bound: a toast is shown and nothing is written or uploaded.
        DeviceInfo deviceTemp = DeviceInfoStore.findByAddress(deviceInfo.getAddress());
        this.deviceInfo = deviceTemp;
        if (this.deviceInfo == null) {
            // The new device is inserted locally before the upload; deviceList wraps the single
            // entity so a JSON array is sent.
            this.deviceInfo = DeviceInfoConverter.convertDevice(deviceInfo);
            DeviceInfoEntity newDeviceInfo = DeviceInfoConverter.toEntity(this.deviceInfo);
            List<DeviceInfoEntity> deviceList = new ArrayList<>();
            deviceList.add(newDeviceInfo);
            DeviceInfoStore.insert(this.deviceInfo);
            Toast.makeText(BindNewDeviceActivity.this, com.dornenex.theme.R.string.bind_success, Toast.LENGTH_SHORT).show();
            boolean isLogin = settingManager.isLoggedIn();
            if (isLogin) {
                // The loading dialog is shown only with a network connection, but the upload is
                // attempted either way; the failure callback still closes the screen through
                // enterActivity.
                String toJson = MyApplication.getGson().toJson(deviceList);
                if (NetworkUtils.isNetworkAvailable(BindNewDeviceActivity.this)) {
                    showLoadingDialog(getString(com.dornenex.theme.R.string.dataService));
                }
                ApiClient.getInstance().uploadDevices(toJson, new BaseStringFormatter() {
                    @Override
                    public void onFailure(HttpResponse rn) {
                        super.onFailure(rn);
                        Logger2.debug("*****response-->" + rn.getException().getMessage());
                        closeLoadingDialog();
                        enterActivity();
                    }

                    @Override
                    public void onSuccess(HttpResponse rn) {
                        //保存设备
                        closeLoadingDialog();
                        // The stored flag becomes 1 when the parsed response code is 200 and 0 for
                        // any other code or a null parse, then the local record is updated.
                        ComMsgCode comMsgCode = MyApplication.getGson().fromJson((String) rn.getBody(), ComMsgCode.class);
                        Logger2.debug("*****comMsgCode-->" + comMsgCode);
                        Logger2.debug("*****toJson-->" + toJson);
                        if (comMsgCode != null && comMsgCode.getCode() == 200) {//上传成功设置device info flag
                            BindNewDeviceActivity.this.deviceInfo.setFlag(1);
                        } else {
                            BindNewDeviceActivity.this.deviceInfo.setFlag(0);
                        }
                        DeviceInfoStore.update(BindNewDeviceActivity.this.deviceInfo);
                        enterActivity();
                    }
                });
            } else {
                enterActivity();
            }
        } else {//已经保存过的设备信息，不在保存，证明设备已经绑定
            // The stored record is converted and kept in this.deviceInfo so later steps can read
            // its address; nothing is written.
            this.deviceInfo = DeviceInfoConverter.convertDevice(deviceTemp);
            Toast.makeText(BindNewDeviceActivity.this, com.dornenex.theme.R.string.boundDevice, Toast.LENGTH_SHORT).show();
            enterActivity();
        }
    }

    /**
     * Every save path ends here. With BIND_SCALE set, MainActivity is flagged and the
     * "UPDATE_ADD_DELETE_USER" string event is posted before the cache update and close.
     */
    private void enterActivity() {
        boolean isAddingScale = getIntent().getBooleanExtra("BIND_SCALE", false);
        if (isAddingScale) {
            MainActivity.flagPerson2Main = true;
            EventBusManager.getDefault().post("UPDATE_ADD_DELETE_USER");
        }
        updateCache();
        ActivityNavigator.close(BindNewDeviceActivity.this);
    }

    /**
     * 更新累计缓存的条件
     */
    private void updateCache() {
        updateCache2();
    }

    private void updateCache2() {
        // Adds item 17 (with extra argument 1) to BODY when a heart-rate device exists and item 11
        // to BODY when the body condition holds. Item 19 goes to HEALTH only when the health
        // condition is not met.
        if (AppUtils.hasHeartRateDevice()) {
            OrderGroup orderGroup = OrderGroup.BODY;
            OrderItemVo heartRate = new OrderItemVo(orderGroup, 17, 1);
            HomeOrderManager.addItemToGroup(orderGroup, heartRate);
        }

        if (AppUtils.isBodyConditionMet()) {
            OrderGroup orderGroup = OrderGroup.BODY;
            OrderItemVo pressure = new OrderItemVo(orderGroup, 11);
            HomeOrderManager.addItemToGroup(orderGroup, pressure);
        }

        if (!AppUtils.isHealthConditionMet()) {
            OrderGroup orderGroup = OrderGroup.HEALTH;
            OrderItemVo oxygen = new OrderItemVo(orderGroup, 19);
            HomeOrderManager.addItemToGroup(orderGroup, oxygen);
        }
    }

    /**
     * Starts the rotation on the scan image when that view is bound.
     */
    private void startAnim() {
        if (ivScanAnim != null) {
            if (operatingAnim != null) {
                ivScanAnim.startAnimation(operatingAnim);
            } else {
                ivScanAnim.setAnimation(operatingAnim);
                ivScanAnim.startAnimation(operatingAnim);
            }
        }
    }

    /**
     * Cancels the rotation and detaches it from the image so the image stops turning.
     */
    private void stopAnim(){
        if (operatingAnim != null) {
            operatingAnim.cancel();
            if (ivScanAnim != null) {
                ivScanAnim.setAnimation(null);
            }
        }
    }

    private void saveDeviceAndBodyFat(DeviceInfo device) {
        // The home order is reset when the name condition is not met and the device name appears
        // in DeviceNameLists.listedNames.
        if (!AppUtils.isNameConditionMet()) {
            if (DeviceNameLists.listedNames.indexOf(device.getName()) >= 0) {
                HomeOrderManager.resetOrder();
            }
        }
        int funcType = device.getFuncType();
        boolean isHeartRate = false;
        // True only when every bit of the heart-rate mask is also set in funcType.
        if ((funcType & PPScaleDefine.PPDeviceFuncType.PPDeviceFuncTypeHeartRate.getType()) == PPScaleDefine.PPDeviceFuncType.PPDeviceFuncTypeHeartRate.getType()) {
            isHeartRate = true;
        }
        // AppUtils.wifiFlag receives the heart-rate result for each device saved here.
        AppUtils.wifiFlag = isHeartRate;
        // The order is also reset when this is a heart-rate device and hasHeartRateDevice reports
        // none yet.
        if (!AppUtils.hasHeartRateDevice() && isHeartRate) {
            HomeOrderManager.resetOrder();
        }

        boolean isRegisterFlag = settingManager.isLoggedIn();
        // Without a login the device is only stored locally; with a login, saveDevice stores it
        // and also uploads it.
        if (!isRegisterFlag) {
            //保存设备信息到本地
            deviceInfo = DeviceInfoStore.findByAddress(device.getAddress());
            if (deviceInfo == null) {
                this.deviceInfo = DeviceInfoConverter.convertDevice(device);
                DeviceInfoStore.insert(this.deviceInfo);
                Toast.makeText(BindNewDeviceActivity.this, com.dornenex.theme.R.string.bind_success, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(BindNewDeviceActivity.this, com.dornenex.theme.R.string.boundDevice, Toast.LENGTH_SHORT).show();
            }
            enterActivity();
        } else {
            saveDevice(device);
        }

    }

    private void showWiFiConfigDialog(String content, DeviceInfo device) {
        // One dialog instance is reused; its arguments are replaced on each call and it is shown
        // only when not already added, visible or being removed.
        if (configWifiDialog == null) {
            configWifiDialog = new BindDeviceWiFiLockSelectConfigNetDialog();
        }
        try {
            Bundle bundle = new Bundle();
            bundle.putString("content", content);
            configWifiDialog.setArguments(bundle);
            if (!configWifiDialog.isAdded() && !configWifiDialog.isVisible() && !configWifiDialog.isRemoving()) {

                // The listener is attached after show; its callbacks run later when the user picks
                // an option.
                configWifiDialog.show(getSupportFragmentManager().beginTransaction(), BUNDLE_FRAGMENTS_KEY);
                configWifiDialog.setOnSelectListener(new BindDeviceWiFiLockSelectConfigNetDialog.OnSelectListener() {
                    @Override
                    public void onResearch(DialogFragment dialogFragment) {
                        // The rescan reinstalls callbacks and restarts the timer; isFindTorre is
                        // not reset here.
                        startSearch();
                        dialogFragment.dismiss();
                    }

                    @Override
                    public void onConfigNetwork(DialogFragment dialogFragment) {

                        // The device is saved first so this.deviceInfo is set synchronously before
                        // its address is read below; the MAC is stored for the Wi-Fi screens.
                        dialogFragment.dismiss();
                        isStepOne = false;
                        saveDeviceAndBodyFat(device);
                        BindTypeStore.setMacAddress(device.getAddress());
                        dismissDialog();
                        // Torre-protocol scales open the hotspot screen with a 2000 ms delay,
                        // pager 0 and edit mode off; other scales open WifiConfigActivity with the
                        // MAC extra.
                        if (device.getProtocolType() == PPScaleDefine.PPDeviceProtocolType.PPDeviceProtocolTypeTorre.getType()) {
                            WifiActivateHotspotActivity.Companion instance = WifiActivateHotspotActivity.Companion;
                            instance.setDelayTime(2000L);
                            instance.setPagerType(0);
                            DeviceNetworkActivity.Companion.setEditMode(false);
                            startActivity(instance.createIntent(BindNewDeviceActivity.this, BindNewDeviceActivity.this.deviceInfo.getAddress()));
                            finish();
                        } else {//非Torre
                            Intent intent = new Intent();
                            intent.putExtra("KEY_WIFI_SCALE_MAC_ADDRESS", device.getAddress());
                            ActivityNavigator.launch(BindNewDeviceActivity.this, WifiConfigActivity.class, intent, true);

                        }
                    }

                    @Override
                    public void onSkip(DialogFragment dialogFragment) {
                        // Skipping saves the device without any network setup.
                        saveDeviceAndBodyFat(device);
                        dialogFragment.dismiss();

                    }
                });

            }
        } catch (Exception e) {
            // Any exception while setting up or showing the dialog is printed and swallowed.
            e.printStackTrace();
        }

    }


    /**
     * Starts the BLE connection, then shows a loading dialog with the device name; onBindSuccess
     * closes it when a result arrives.
     */
    private void startConnectTorre(DeviceInfo deviceInfo) {
        DeviceManager.getInstance().startBindConnectDevice(deviceInfo);
        showLoadingDialog(getString(com.dornenex.theme.R.string.wifi_scale_adapt_net_connect) + deviceInfo.getName());
    }


    public void startCheckBindState(DeviceInfo deviceInfo) {
        // Queries the server by address. Status "1" with the same email connects, status "1" with
        // another email shows the bound dialog, and any other status or a null obj connects. A
        // non-200 code or an unparsable body does nothing and leaves isFindTorre set.
        ApiClient.getInstance().queryBindState(deviceInfo.getAddress(), new BaseStringFormatter() {
            @Override
            public void onFailure(HttpResponse rn) {
                // A toast is shown and the flag is cleared so the scan can take a Torre device again.
                super.onFailure(rn);
                isFindTorre = false;
                ToastUtil.show(context, getString(com.dornenex.theme.R.string.netError));
            }

            @Override
            public void onSuccess(HttpResponse rn) {
                DeviceBindingStatus deviceBindingStatus = null;
                try {
                    deviceBindingStatus = MyApplication.getGson().fromJson((String) rn.getBody(), DeviceBindingStatus.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (deviceBindingStatus != null) {
                    if (deviceBindingStatus.getCode() == 200) {
                        DeviceBindingInfo params = deviceBindingStatus.getObj();
                        if (params != null && params.getStatus().equals("1")) {//已绑定
                            // For example, if the server returns the account's own email, the user
                            // re-binds their own scale and the connect proceeds.
                            if (settingManager.getEmail().equals(params.getEmail())) {
                                startConnectTorre(deviceInfo);
                            } else {
                                showDeviceBoundDialog(params.getEmail());//已被其他账户绑定
                            }
                        } else {
                            startConnectTorre(deviceInfo);
                        }
                    }
                }
            }
        });
    }

    /**
     * The message's "XXXX" placeholder is replaced with the other account's email; tapping outside
     * cannot dismiss it, and confirm leaves through onBackPressed.
     */
    private void showDeviceBoundDialog(String email) {
        ((IOSMsgDialog) IOSMsgDialog.Companion.newInstance(getSupportFragmentManager())
                .setTitle(getString(com.dornenex.theme.R.string.warn_title))
                .setMessage(getString(com.dornenex.theme.R.string.device_bound_by).replace("XXXX", email))
                .setAnimStyle(R.style.dialog)
                .setPositiveButton(getString(com.dornenex.theme.R.string.confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBackPressed();
                    }
                })
                .setCancelableOutside(false))
                .show();
    }


    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // The same key is removed after the base class has written its state.
        super.onSaveInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            if (clearFragmentsTag()) {
                savedInstanceState.remove(BUNDLE_FRAGMENTS_KEY);
            }
        }

    }

    @Override
    public void onDestroy() {
        // Unregisters from the bus, dismisses any dialog and stops BLE before the base teardown.
        EventBusManager.getDefault().unregister(this);
        dismissDialog();
        DeviceManager.getInstance().stopBle();
        super.onDestroy();
    }
}
