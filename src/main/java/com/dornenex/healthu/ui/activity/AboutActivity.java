/*
 * Runs the About screen and a BLE reset of a Wi-Fi scale. The screen shows the title, the app
 * version, a QR code image chosen by the language setting and a share action. It also shows an
 * account-deletion button for the logged-in main user and a developer entry that rapid taps on the
 * version text reveal. For the reset, the reset button checks location services and permission,
 * and the permission callback then scans for the stored device's address. The state callback
 * connects when the device is connectable, a confirm dialog sends the reset, and the reset
 * callback reports to the presenter and tears the BLE manager down. The fields address and ppScale
 * carry this flow between callbacks, and onDestroy releases the manager.
 */
package com.dornenex.healthu.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dornenex.android.db.bean.DeviceInfo;
import com.dornenex.healthu.base.mvp.BaseMvpActivity;
import com.dornenex.healthu.business.mine.developer.DeveloperActivity;
import com.dornenex.healthu.network.BaseVo;
import com.dornenex.theme.R;
import com.norveto.ppscale.business.ble.BleOptions;
import com.norveto.ppscale.business.state.PPBleSwitchState;
import com.norveto.ppscale.business.state.PPBleWorkState;
import com.norveto.ppscale.util.Logger;
import com.norveto.ppscale.vo.PPDeviceModel;
import com.norveto.ppscale.vo.PPScaleDefine;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.AboutPresenter;
import unnamed.AboutView;
import unnamed.ApiClient;
import unnamed.AppUtils;
import unnamed.BaseStringFormatter;
import unnamed.BleScaleManager;
import unnamed.BleStateCallback;
import unnamed.DeviceInfoStore;
import unnamed.DialogConfirmListener;
import unnamed.DialogHelper;
import unnamed.DialogUtils;
import unnamed.EventBusManager;
import unnamed.HttpResponse;
import unnamed.LocationUtils;
import unnamed.Logger2;
import unnamed.MeasureCallbackHub;
import unnamed.MessageDialog;
import unnamed.QrCodeUtils;
import unnamed.ResetDeviceCallback;
import unnamed.ToastUtil;
import unnamed.UserPrefs;

public class AboutActivity extends BaseMvpActivity<AboutView, AboutPresenter> implements AboutView {
    /**
     * 点击多少次
     */
    public static final int CONSECUTIVE_CLICKS = 10;
    /**
     * 连续点击的时间间隔
     */
    public static final int INTERVALS_TIME = 2 * 1000;

    @BindView(com.dornenex.healthu.R.id.iv_Left)
    ImageView iv_Left;
    @BindView(com.dornenex.healthu.R.id.tv_title)
    TextView tvTitle;
    @BindView(com.dornenex.healthu.R.id.tv_versionCode)
    TextView tvVersionCode;
    @BindView(com.dornenex.healthu.R.id.iv_2d)
    ImageView iv_2d;
    @BindView(com.dornenex.healthu.R.id.iv_title_share)
    ImageView iv_title_share;

    @BindView(com.dornenex.healthu.R.id.developer_mode_id_textview)
    TextView mDeveloperView;
    @BindView(com.dornenex.healthu.R.id.about_id_logout)
    Button mDestroyAccount;
    /**
     * Scan dialog created by noFindDevice; BLE work-state changes update its connected flag.
     */
    private DialogUtils mCcommonDialog;
    /**
     * Address of the first CC-type stored device, set when the reset button is pressed. It is used
     * for scanning, for the server reset request and for clearing the stored Wi-Fi data.
     */
    private String address;
    /**
     * BLE manager built lazily in startScanBle and set back to null by dismissBle, so the next
     * scan builds a fresh one.
     */
    private BleScaleManager ppScale;

    /**
     * Final reset confirmation dialog; closed when the device disconnects.
     */
    private DialogUtils mResetCorfirmDialog;

    boolean isSettingPermission = false;

    @Override
    public AboutPresenter creatPresenter() {
        return new AboutPresenter();
    }

    @Override
    public int getLayoutId() {
        return com.dornenex.healthu.R.layout.activity_about;
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initView() {
        iv_Left.setVisibility(View.VISIBLE);
        // 标题
        tvTitle.setText(getString(R.string.aboutHealthU));

        iv_title_share.setImageResource(com.dornenex.healthu.R.mipmap.ic_share);
        iv_title_share.setVisibility(View.VISIBLE);

        // If the package lookup throws, this stays null and the version text is set from null.
        String version = null;
        try {
            version = getString(R.string.versionCode) + getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        tvVersionCode.setText(version);

        //网络二维码
        if (settingManager.getLanguage().equals("中文(简体)")) {
            iv_2d.setImageResource(com.dornenex.healthu.R.mipmap.healtu_domestic_server_version_2d_code);
        } else {
            iv_2d.setImageResource(com.dornenex.healthu.R.mipmap.healtu_oreign_server_version_2d_code);
        }
        String currUid = settingManager.getUid();
        String mainUid = settingManager.getMainUserId();
        boolean isLogin = settingManager.getLoginStatus();
        // True only when a current uid exists and equals the main user id, so other users never
        // see the account-deletion button.
        boolean flag = currUid != null && currUid.equals(mainUid) ? true : false;

        if (isLogin && flag) {
            mDestroyAccount.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE hides the button but keeps its layout space.
            mDestroyAccount.setVisibility(View.INVISIBLE);
        }

        checkWifiScaleStatusInView();


    }

    /**
     * Shows the reset button only for the main user, and only if a stored device is CC type (by
     * device type or scale type "cc") with a non-empty SSID. The first such device ends the
     * search; otherwise the button is set to GONE.
     */
    private void checkWifiScaleStatusInView() {
        Button button = findViewById(com.dornenex.healthu.R.id.device_btn_reset);
        if (settingManager.getMainUserId().equals(settingManager.getUid())) {
            List<DeviceInfo> allDevices = DeviceInfoStore.getAllDevices();
            if (allDevices != null) {
                for (DeviceInfo deviceBean : allDevices) {
                    if ((deviceBean.getDeviceType() == PPScaleDefine.PPDeviceType.PPDeviceTypeCC.getType()) || (deviceBean.getScaleType().equals("cc"))) {
                        String ssidWifi = deviceBean.getSsid();
                        if (!TextUtils.isEmpty(ssidWifi)) {
                            button.setVisibility(View.VISIBLE);
                            return;
                        }
                    }
                }
            }
        }
        button.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        openTouchDelay(false);
    }


    /**
     * Tap timestamps with the newest last. It is null until the first tap and set back to null
     * after a triggering sequence, so the next sequence starts from an empty buffer.
     */
    long[] mHits = null;

    /*连续点击版本号,显示或隐藏开发者模式入口*/
    public void onDisplaySettingButtonDeveloper() {
        if (mHits == null) {
            mHits = new long[CONSECUTIVE_CLICKS];
        }
        System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
        mHits[mHits.length - 1] = SystemClock.uptimeMillis();
        // Example: taps at 0, 200, ..., 1800 ms leave mHits[0]=0 while now is 1800; 1800 <= 2000,
        // so the developer entry's visibility flips between GONE and VISIBLE.
        if (SystemClock.uptimeMillis() - mHits[0] <= INTERVALS_TIME) {
            mHits = null;
            mDeveloperView.setVisibility(mDeveloperView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void havePermissionCallBack(String permission) {
        if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (BleScaleManager.isBluetoothEnabled()) {
                startScanBle(address);
            } else {
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBtIntent, 1);
            }
        }
    }


    @Override
    public void noHavePermissionCallBack(String permission) {
        if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
            int sdkInt = Build.VERSION.SDK_INT;
            if (shouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_FINE_LOCATION) && sdkInt < Build.VERSION_CODES.S) {
                ToastUtil.showWarning(this, getString(R.string.promptUserPermission));
            } else {
                showDialog(getString(R.string.turnOnLocationlimit), getString(R.string.openthetargetingpermissiontousethesoftwarenormally), getString(R.string.setting), new DialogUtils.ConfirmCallback() {
                    @Override
                    public void onResult(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            LocationUtils.openAppSettings(AboutActivity.this);
                        } else {
                            ToastUtil.showWarning(AboutActivity.this, getString(R.string.promptUserPermission));
                        }
                        dialog.dismiss();
                    }
                });
            }
        }

    }

    /*检查当前的位置服务开启状态,检查定位权限授予状态,若同时具备,则开始连接设备*/
    private void checkBlePermission() {
        // isOpenLocation returns true when location services are off and shows its own dialog, so
        // permission is requested only when location services are already on.
        if (!isOpenLocation(this)) {
            checkPermission();
        }
    }

    /**
     * Returns true when location services are off, after showing a dialog whose confirm opens the
     * location settings; the GPS flag is only logged.
     */
    private boolean isOpenLocation(Context context) {
        boolean isLocationEnabled = LocationUtils.isLocationEnabled(this);
        boolean isGbsEnabled = LocationUtils.isGpsEnabled(this);
        Logger2.log("isLocationEnabledS = " + isLocationEnabled);
        Logger2.log("isLocationEnabled = " + isGbsEnabled);
        if (!LocationUtils.isLocationEnabled(this)) {
            showDialog(getString(R.string.turnOnLocationServices), getString(R.string.manuallyTurnOnLocationServices),
                    getString(R.string.setting), new DialogUtils.ConfirmCallback() {
                        @Override
                        public void onResult(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                LocationUtils.openLocationSettings(context);
                            }
                            dialog.dismiss();
                        }
                    });
            return true;
        }
        return false;
    }

    //未找到设备弹窗
    private void noFindDevice() {
        // Shown when scanning starts; its next button leads to the reset confirmation. The
        // connected flag is set false only if the dialog is already showing and the activity is
        // alive; later BLE states update it.
        mCcommonDialog = DialogHelper.createConfirmDialog(this, getString(R.string.warn_title),
                getString(R.string.device_reset_hint_content1),
                getString(R.string.select_device_type_next), getString(R.string.device_reset_exit), new DialogUtils.ConfirmCallback() {
                    @Override
                    public void onResult(Dialog dialog, boolean confirm) {
                        dialog.dismiss();
                        if (confirm) {
                            corfirmResetDevice();
                        }
                    }
                });
        if (mCcommonDialog != null && mCcommonDialog.isShowing() && !isDestroyed()) {
            mCcommonDialog.setConnected(false);
        }
    }


    @OnClick({com.dornenex.healthu.R.id.iv_Left, com.dornenex.healthu.R.id.iv_title_share, com.dornenex.healthu.R.id.tv_versionCode, com.dornenex.healthu.R.id.developer_mode_id_textview, com.dornenex.healthu.R.id.about_id_logout, com.dornenex.healthu.R.id.device_btn_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.dornenex.healthu.R.id.iv_Left:
                finish();
                break;
            case com.dornenex.healthu.R.id.iv_title_share:
                startShare();
                // Fixed tag passed to clickEventCallBack after the share is started.
                String value = "ST60";
                clickEventCallBack(value);
                break;
            case com.dornenex.healthu.R.id.tv_versionCode:
                onDisplaySettingButtonDeveloper();
                break;
            case com.dornenex.healthu.R.id.developer_mode_id_textview:
                // The developer screen gets the address of the first CC-type device in store
                // order.
                List<DeviceInfo> deviceBeans = filterRepeatDevice();
                if (deviceBeans == null || deviceBeans.isEmpty()) {
                    ToastUtil.showToast(AboutActivity.this,
                            getString(R.string.noFindDevice));
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("address", deviceBeans.get(0).getAddress());
                ActivityNavigator.openActivity(AboutActivity.this, DeveloperActivity.class, intent, false);
                break;
            case com.dornenex.healthu.R.id.about_id_logout:
                showLogoutDialog();
                break;
            case com.dornenex.healthu.R.id.device_btn_reset:
                List<DeviceInfo> deviceBeanList = filterRepeatDevice();
                if (deviceBeanList == null || deviceBeanList.isEmpty()) {
                    ToastUtil.showToast(AboutActivity.this,
                            getString(R.string.noFindDevice));
                    return;
                }
                // Kept for havePermissionCallBack, which starts the scan once the location and
                // permission checks pass.
                address = deviceBeanList.get(0).getAddress();
                checkBlePermission();
                break;
            default:
                break;
        }
    }

    /**
     * Returns the stored devices of the CC type (device type or scale type "cc") in store order.
     * It returns an empty list, not null, when none are stored or none match.
     */
    private List<DeviceInfo> filterRepeatDevice() {
        List<DeviceInfo> allDevices = DeviceInfoStore.getAllDevices();
        List<DeviceInfo> newDevices = new ArrayList<>();
        if (allDevices == null || allDevices.isEmpty()) {
            return newDevices;
        }
        for (int i = 0; i < allDevices.size(); i++) {
            DeviceInfo ppBleModel = allDevices.get(i);
            if ((ppBleModel.getDeviceType() == PPScaleDefine.PPDeviceType.PPDeviceTypeCC.getType()) || (ppBleModel.getScaleType().equals("cc"))) {
                newDevices.add(ppBleModel);
            }
        }
        return newDevices;
    }

    /**
     * Confirm starts the account deletion request; cancel does nothing else, and
     * setCancelable(false) keeps the dialog from being dismissed by back or outside touches.
     */
    private void showLogoutDialog() {
        MessageDialog dialog = new MessageDialog(this);
        dialog.setPositiveButton(getString(R.string.confirm), new DialogConfirmListener() {
            @Override
            public void onConfirm(String text) {
                onDestroyAccount();
            }
        }).setNegativeButton(getString(R.string.family_cancel), (text) -> {
        }).setCancelable(false);
        dialog.show();
    }

    /*
     * 分享功能
     * */
    private void startShare() {
        // Shares the same QR image shown on screen, chosen by the same language rule; nothing is
        // shared when no URI can be created.
        Uri uri;
        String serverType = settingManager.getLanguage();
        if (serverType.equals("中文(简体)")) {
            uri = QrCodeUtils.getQrCodeUri(this, com.dornenex.healthu.R.mipmap.healtu_domestic_server_version_2d_code);
        } else {
            uri = QrCodeUtils.getQrCodeUri(this, com.dornenex.healthu.R.mipmap.healtu_oreign_server_version_2d_code);
        }
        if (uri != null) {
            AppUtils.shareImage(this, uri);
        }
    }

    /**
     * Reset callbacks registered through the BLE manager's callback hub; only a successful reset
     * is handled.
     */
    ResetDeviceCallback ppResetDeviceInterface = new ResetDeviceCallback() {

        @Override
        public void monitorResetStateSuccess() {
            // BLE is torn down first. The code then confirms success, asks the presenter to record
            // the reset for the current user and address, and hides the reset button.
            dismissBle();
            ToastUtil.showToast(AboutActivity.this,
                    getString(R.string.device_reset_success));
            mPresenter.resetDevice(UserPrefs.getInstance().getUid(), address);
            Button btnReset = findViewById(com.dornenex.healthu.R.id.device_btn_reset);
            btnReset.setVisibility(View.GONE);

        }

        @Override
        public void monitorResetStateFail() {

        }

        @Override
        public void monitorMTUChange(PPDeviceModel ppBleModel) {

        }

        @Override
        public void monitorLightReviseSuccess() {

        }

        @Override
        public void monitorLightValueChange(int value) {

        }

        @Override
        public void monitorLightReviseFail() {

        }
    };


    /**
     * BLE state listener. Work-state events go to the UI thread because the handler touches
     * dialogs and the BLE manager.
     */
    BleStateCallback ppBleStateInterface = new BleStateCallback() {

        @Override
        public void monitorBluetoothSwitchState(PPBleSwitchState ppBlueToolSwitchState) {
            // 蓝牙开关状态变化时不做处理
            ppBlueToolSwitchState.ordinal();
        }

        @Override
        public void monitorBluetoothWorkState(PPBleWorkState ppBleWorkState,
                                              PPDeviceModel ppBleModel) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AboutActivity.this.onBleWorkStateChange(ppBleWorkState,
                            ppBleModel);
                }
            });

        }
    };


    /**
     * Drives the connection. A connectable device stops the search and is connected. Once
     * connected, the scan dialog's connected flag is set; on disconnect the reset confirmation
     * closes and the flag is cleared.
     */
    private void onBleWorkStateChange(PPBleWorkState ppBleWorkState,
                                      PPDeviceModel model) {
        switch (ppBleWorkState) {
            case PPBleStateSearchCanceled:
                Logger.d("停止扫描");

                break;
            case PPBleWorkSearchTimeOut:
                Logger.e("扫描超时");
                break;
            case PPBleWorkStateConnectable:
                // Connects only when the model accepts connections and the manager still exists;
                // dismissBle sets it to null.
                if (model.deviceConnectAbled) {
                    if (ppScale != null) {
                        Logger.d("App 主动停止扫描");
                        ppScale.stopSearch();
                        ppScale.connect(model);
                    }

                }

                break;

            case PPBleWorkStateConnecting:
                Logger.d("设备连接中");
                break;
            case PPBleWorkStateConnected:
                Logger.d("设备已连接");
                if (mCcommonDialog != null && mCcommonDialog.isShowing() && !isDestroyed()) {
                    mCcommonDialog.setConnected(true);
                }
                break;

            case PPBleWorkStateDisconnected:
                Logger.d("设备已断开");
                if (mResetCorfirmDialog != null && mResetCorfirmDialog.isShowing()) {
                    mResetCorfirmDialog.dismiss();
                }
                if (mCcommonDialog != null && mCcommonDialog.isShowing()) {
                    mCcommonDialog.setConnected(false);
                }

                break;

            case PPBleWorkStateSearching:
                Logger.d("扫描中");
                break;

            default:
                break;
        }
    }

    //确认重置设备弹窗
    private void corfirmResetDevice() {

        mResetCorfirmDialog = DialogHelper.createConfirmDialog(this,
                getString(R.string.device_reset_title),
                getString(R.string.device_reset_content_hint2),
                getString(R.string.confirm), getString(R.string.device_reset_exit), new DialogUtils.ConfirmCallback() {
                    @Override
                    public void onResult(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            if (ppScale != null && ppScale.isConnected()) {
                                ppScale.resetDevice();
                            } else {
                                ToastUtil.showToast(AboutActivity.this,
                                        getString(R.string.device_reset_failure));
                                dialog.dismiss();
                            }
                        } else {
                            //取消
                            dismissBle();
                        }
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Shows the scan dialog first, then starts the search. The manager is built once, with one
     * retry, the address as the only entry of its device-name list, and a hub carrying the reset
     * callback. Later calls reuse the manager while it exists.
     */
    private void startScanBle(String address) {
        //扫描弹窗
        noFindDevice();
        List<String> deviceNames = new ArrayList<>();
        deviceNames.add(address);
        if (ppScale == null) {
            BleOptions ppBleOptions = new BleOptions.Builder()
                    .setRetries(1)
                    .build();
            MeasureCallbackHub hub = new MeasureCallbackHub();
            hub.registerCallback(ppResetDeviceInterface);
            ppScale = new BleScaleManager.Builder(this)
                    .setBleStateCallback(ppBleStateInterface)
                    .setDeviceNames(deviceNames)
                    .setOptions(ppBleOptions)
                    .setMeasureCallback(hub)
                    .build();
        }
        ppScale.startSearch();
        //扫描
    }

    private void dismissResetDialog() {

        if (mCcommonDialog != null && mCcommonDialog.isShowing()) {
            if (!isDestroyed()) {
                mCcommonDialog.dismiss();
            }

        }
        if (mResetCorfirmDialog != null && mResetCorfirmDialog.isShowing()) {
            if (!isDestroyed()) {
                mResetCorfirmDialog.dismiss();
            }

        }
    }


    /**
     * Stops searching and destroys the manager, then clears the field so the next scan rebuilds
     * it; it does nothing when the manager is already null.
     */
    private void dismissBle() {
        if (ppScale != null) {
            ppScale.stopSearch();
            ppScale.destroy();
            ppScale = null;
        }
    }

    @Override
    public void resetDeviceSuccess() {
        if (!TextUtils.isEmpty(address)) {
            DeviceInfo deviceBean = DeviceInfoStore.findFirstByAddress(address);
            if (deviceBean != null) {
                deviceBean.setSsid("");
                deviceBean.setSn("");
                DeviceInfoStore.saveDevice(deviceBean);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Releases the BLE manager when the screen is destroyed, after the base class cleanup.
        super.onDestroy();
        /*销毁蓝牙*/
        dismissBle();
    }

    private void onDestroyAccount() {
        // Sends the main user's id through the API client and parses the body with fastjson. A
        // code of 200 posts the logout event on the event bus; other codes are ignored.
        ApiClient.getInstance().request(UserPrefs.getInstance(this).getMainUserId(), new BaseStringFormatter() {
            @Override
            public void onResponse(HttpResponse response) {
                BaseVo vo = JSON.parseObject((String) response.getBody(), BaseVo.class);
                switch (vo.getCode()) {
                    case 200:
                        EventBusManager.getInstance().post("LOGOUT_ACCOUNT_FROM_DESTROY");
                        break;
                }


            }
        });
    }
}
