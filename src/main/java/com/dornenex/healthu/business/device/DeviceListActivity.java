/*
 * Lists the stored devices and, from them, starts either the add-device search or a device's
 * settings screen, with the Bluetooth paths gated behind location services, location permission
 * and Bluetooth being on. onResume reloads the devices from DeviceInfoStore into both
 * deviceInfoList and the adapter, so row positions match list indexes. A click on the bottom bar
 * or on a Torre-protocol device sets blePermmisionTag and runs checkBlePermission. The permission
 * callbacks and onActivityResult then read that tag to open BindNewDeviceActivity or
 * DeviceSettingActivity, while other device types open settings directly.
 */
package com.dornenex.healthu.business.device;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dornenex.android.db.bean.DeviceInfo;
import com.dornenex.healthu.R;
import com.dornenex.healthu.base.BaseActivity;
import com.dornenex.healthu.order.OrderGroup;
import com.dornenex.healthu.order.OrderItemVo;
import com.norveto.ppscale.util.Logger;
import com.norveto.ppscale.vo.PPScaleDefine;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.BleScaleManager;
import unnamed.DeviceInfoStore;
import unnamed.DialogUtils;
import unnamed.HomeOrderManager;
import unnamed.LocationUtils;
import unnamed.ThemeManager;
import unnamed.ToastUtil;

public class DeviceListActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    private MyDevicesAdapter adapter;

    /**
     * Same list that was last handed to the adapter, so onItemChildClick can map a row position
     * straight to its DeviceInfo.
     */
    private List<DeviceInfo> deviceInfoList;

    /**
     * Set only when a Torre-protocol row is clicked, and read after the permission check succeeds
     * to know which device's settings to open.
     */
    DeviceInfo deviceInfo;

    @BindView(R.id.iv_Left)
    ImageView iv_Left;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_title_share)
    ImageView ivTitleShare;

    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;

    @BindView(R.id.tv_add_device)
    TextView tvAddDevice;

    @BindView(R.id.rcv_binding)
    RecyclerView rcvBinding;

    @BindView(R.id.llBottom)
    LinearLayout llBottom;

    @BindView(R.id.srl_binding)
    SmartRefreshLayout srlBinding;

    private boolean flagDeleteRepeat = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_binding_device;
    }

    @Override
    public void initEvent() {

        // adapter is created in initData, so this must run after initData or the listener is set
        // on null.
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initView() {
        tvTitle.setText(com.dornenex.theme.R.string.binging_device);
        ivTitleShare.setVisibility(View.GONE);
        iv_Left.setVisibility(View.VISIBLE);
        ThemeManager.getInstance(context).applyTheme(llBottom);
    }

    @Override
    public void initData() {

        adapter = new MyDevicesAdapter();
        rcvBinding.setAdapter(adapter);
    }

    @OnClick({R.id.iv_Left, R.id.llBottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_Left:
                ActivityNavigator.finishActivity(this);
                break;
            case R.id.llBottom:
                // Tag 0 means the add-device path, so a later permission grant or Bluetooth result
                // starts the scale search instead of opening settings.
                blePermmisionTag = 0;
                checkBlePermission();
                // Analytics event for "add device via Bluetooth"
                clickEventCallBack("ST40");

                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        srlBinding.setVisibility(View.VISIBLE);
        // Reloading on every resume picks up devices bound or removed on the screens this one
        // opens.
        deleteRepeat(filterRepeatDevice());
    }

    private void deleteRepeat(List<DeviceInfo> deviceInfos) {
        // An empty or null list both end as setNewData(null), so the list shows no rows.
        if (deviceInfos != null && !deviceInfos.isEmpty()) {
            adapter.setNewData(deviceInfos);
        } else {
            adapter.setNewData(null);
        }
    }

    /**
     * 0 selects the add-device path and 1 the settings path for deviceInfo; it is set on click and
     * read in havePermissionCallBack and onActivityResult.
     */
    private int blePermmisionTag = 0;

    boolean isSettingPermission = false;


    private List<DeviceInfo> filterRepeatDevice() {
        List<DeviceInfo> allDevices = DeviceInfoStore.getAllDevices();
        deviceInfoList = allDevices;
        return deviceInfoList;
    }

    private void updateCacheMainEditItem(OrderGroup group, int deviceId) {
        HomeOrderManager.addDefaultItems();

    }

    private void removeCacheMainEditItem(OrderGroup group, int deviceId) {
        List<OrderItemVo> groupItems = HomeOrderManager.getItemsInGroup(group);
        OrderItemVo orderItemVo = null;
        // The loop keeps the last match, so only one item is removed; with ids 3, 5, 3 and
        // deviceId 3, the second 3 is removed and the first stays.
        for (OrderItemVo vo : groupItems) {
            if (vo.getId() == deviceId) {
                orderItemVo = vo;
            }
        }
        if (orderItemVo != null) {
            groupItems.remove(orderItemVo);
        }
        // The shortened list is written back, so the change reaches HomeOrderManager's stored
        // group, not just this local copy.
        HomeOrderManager.setGroupItems(group, groupItems);

    }

    /**
     * @param permission android.Manifest.permission.xxxxxxx
     */
    @Override
    public void havePermissionCallBack(String permission) {
        super.havePermissionCallBack(permission);
        if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
            // With Bluetooth already on, the tag picks the next screen; in the settings path
            // nothing happens if deviceInfo is still null.
            if (BleScaleManager.isBluetoothEnabled()) {//蓝牙开启
                if (blePermmisionTag == 0) {
                    startSearchBle();
                } else {
                    if (deviceInfo != null) {
                        DeviceSettingActivity.Companion.setDeviceInfo(deviceInfo);
                        ActivityNavigator.startActivity(this ,  DeviceSettingActivity.class, false);
                    }
                }

            } else {
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                // A null default adapter means the device has no Bluetooth, so the flow stops here
                // with only a log entry.
                if (bluetoothAdapter == null) {
                    Logger.e("该设备不支持蓝牙");
                    return;
                }
                // If enable() returns false, the user is asked through the system dialog, whose
                // result comes back to onActivityResult under request code 2002.
                if (!bluetoothAdapter.enable()) {
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    // request code for enabling Bluetooth
                    startActivityForResult(enableBtIntent, 2002);
                }
            }


        }
    }

    @Override
    public void noHavePermissionCallBack(String permission) {
        if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
            int apiLevel = Build.VERSION.SDK_INT;
            // The short toast is used only when the system still allows a rationale and the API
            // level is below 31; otherwise the dialog sends the user to the app's settings page,
            // where the permission must be granted by hand.
            if (shouldShowRequestPermissionRationale(permission) && apiLevel < 31) {
                //用户取消弹出的动态授权
                ToastUtil.show(this, getString(com.dornenex.theme.R.string.promptUserPermission));

            } else {
                showDialog(getString(com.dornenex.theme.R.string.turnOnLocationlimit), getString(com.dornenex.theme.R.string.openthetargetingpermissiontousethesoftwarenormally)
                        , getString(com.dornenex.theme.R.string.setting), new DialogUtils.ConfirmCallback() {
                            @Override
                            public void onResult(Dialog dialog, boolean isConfirm) {

                                if (isConfirm) {
                                    //跳转App授权页面
                                    isSettingPermission = true;
                                    LocationUtils.openAppSettings(DeviceListActivity.this);

                                } else {
                                    ToastUtil.show(DeviceListActivity.this, getString(com.dornenex.theme.R.string.promptUserPermission));
                                }
                                dialog.dismiss();
                            }
                        });
            }
        }
    }

    private void  checkBlePermission(){
        // Location services must be on before checkPermission runs; if they are off, only the
        // settings dialog is shown and the flow ends until the user clicks again.
        if (!LocationUtils.isLocationEnabled(this)) {

            showDialog(getString(com.dornenex.theme.R.string.turnOnLocationServices), getString(com.dornenex.theme.R.string.manuallyTurnOnLocationServices)
                    , getString(com.dornenex.theme.R.string.setting), new DialogUtils.ConfirmCallback() {
                        @Override
                        public void onResult(Dialog dialog, boolean isConfirm) {
                            if (isConfirm) {
                                LocationUtils.openLocationSettings(DeviceListActivity.this);
                            }
                            dialog.dismiss();
                        }
                    });

        } else {
            checkPermission();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 2002 is the code used above for the Bluetooth-enable request.
        if (requestCode == 2002) {
            // 0 is Activity.RESULT_CANCELED, so a refused request ends the flow without retrying.
            if (resultCode == 0) {

                return;
            }
            //打开蓝牙的回调
            if (blePermmisionTag == 0) {
                // Clicking the bottom bar again repeats the whole add-device flow: it resets the
                // tag, checks location again and sends the ST40 event a second time.
                llBottom.performClick();
            } else {
                checkBlePermission();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
    private void startSearchBle() {
        Intent intent = new Intent();
        // BIND_SCALE=true is passed to BindNewDeviceActivity in the intent extras.
        intent.putExtra("BIND_SCALE", true);
        ActivityNavigator.startActivityWithIntent(this,  BindNewDeviceActivity.class, intent, false);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

        // Guards against a click that arrives before onResume has filled deviceInfoList, or
        // against a position past its end.
        if (baseQuickAdapter == null || deviceInfoList == null || deviceInfoList.size() <= position) {
            return;
        }

        DeviceInfo info = deviceInfoList.get(position);

        switch (view.getId()) {
            case R.id.mDeviceInfoLL:
                blePermmisionTag = 1;
                // Only Torre-protocol devices go through the location and Bluetooth checks before
                // their settings open; deviceInfo is stored because the result arrives later in a
                // callback.
                if (info.getProtocolType() == PPScaleDefine.PPDeviceProtocolType.PPDeviceProtocolTypeTorre.getType()) {
                    deviceInfo = info;
                    checkBlePermission();
                } else {
                    DeviceSettingActivity.Companion.setDeviceInfo(info);
                    ActivityNavigator.startActivity(this ,  DeviceSettingActivity.class, false);
                }
                break;
            default:
                break;
        }

    }

    public class MyDevicesAdapter extends BaseQuickAdapter<DeviceInfo, BaseViewHolder> {

        public MyDevicesAdapter() {
            super(R.layout.item_binding_device);
        }

        @Override
        public void convert(BaseViewHolder helper, DeviceInfo deviceInfo) {
            // Registering the row as a child click target is what routes its taps to
            // onItemChildClick under the id mDeviceInfoLL.
            helper.addOnClickListener(R.id.mDeviceInfoLL);
            // The icon uses the same Torre-protocol check as the click handler, so rows whose
            // click needs Bluetooth get the ic_scale icon.
            if (deviceInfo.getProtocolType() == PPScaleDefine.PPDeviceProtocolType.PPDeviceProtocolTypeTorre.getType()) {
                helper.setImageResource(R.id.mScaleTypeIV, R.mipmap.ic_scale);
            } else {
                helper.setImageResource(R.id.mScaleTypeIV, R.mipmap.ic_scale_normal);
            }
            helper.setText(R.id.tv_ble_deviceName, deviceInfo.getName());

        }
    }

}
