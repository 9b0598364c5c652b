/*
 * Wraps a BLE scale manager in a lazily created singleton that drives scale discovery, binding,
 * measurement, per-user sync, history sync and Wi-Fi setup, and relays the SDK callbacks to
 * app-level listeners. init must run first: it builds the scale manager with one BLE state
 * callback and a hub of data, device, user, history, search and Wi-Fi callbacks, and they all
 * branch on the shared currentState that the public start methods set. A normal scan pass runs
 * like this: a connectable device appears, it is connected, it turns writable, the unit is sent,
 * history is fetched if the device supports it, and the link is dropped after a delay.
 * syncHistoryState keeps stopBle from cutting that chain while it is running. Torre-protocol
 * devices instead start per-user sync after an MTU change, and they walk the cached users through
 * the shared currentNum index. Wi-Fi setup chains a connect, a delayed server-domain change, and
 * then the SSID and password send.
 */
package com.dornenex.device;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dornenex.android.db.bean.BodyFat;
import com.dornenex.android.db.bean.DeviceInfo;
import com.dornenex.android.db.bean.UserInfo;
import com.dornenex.device.util.MD5Util;
import com.norveto.ppscale.business.ble.BleOptions;
import com.norveto.ppscale.business.ble.configWifi.PPConfigStateMenu;
import com.norveto.ppscale.business.device.PPUnitType;
import com.norveto.ppscale.business.state.PPBleSwitchState;
import com.norveto.ppscale.business.state.PPBleWorkState;
import com.norveto.ppscale.util.Logger;
import com.norveto.ppscale.util.PPUtil;
import com.norveto.ppscale.util.UnitUtil;
import com.norveto.ppscale.vo.PPBodyBaseModel;
import com.norveto.ppscale.vo.PPBodyFatModel;
import com.norveto.ppscale.vo.PPDeviceModel;
import com.norveto.ppscale.vo.PPScaleDefine;
import com.norveto.ppscale.vo.PPScaleSendState;
import com.norveto.ppscale.vo.PPUserModel;
import com.norveto.ppscale.vo.PPWifiModel;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import unnamed.DeviceInfoListener;
import unnamed.DeviceLogListener;
import unnamed.DeviceStateListener;
import unnamed.HistoryListener;
import unnamed.LockDataListener;
import unnamed.ProcessDataListener;
import unnamed.DateUtil2;
import unnamed.BleScaleManager;
import unnamed.DeviceInfoStore;
import unnamed.SearchListener;
import unnamed.ConfigWifiListener;
import unnamed.UserInfoSyncListener;
import unnamed.MeasureCallbackHub;
import unnamed.UserCache;
import unnamed.DeviceConstants;
import unnamed.BindDeviceListener;
import unnamed.SendResultListener;
import unnamed.BleStateCallback;
import unnamed.OtaUpdateCallback;
import unnamed.ClearCallback;
import unnamed.ServerConfigListener;
import unnamed.ConfigStateListener;

public class DeviceManager {


    /**
     * Values for currentState. The BLE and hub callbacks below compare against these values, so
     * each entry point sets the state before it starts scanning or connecting.
     */
    public static int CURRENT_STATE_SEARCH = 0;
    public static int CURRENT_STATE_CONNECT = 1;  //连接设备 手动模式
    public static int CURRENT_STATE_BIND = 2;     // 绑定
    public static int CURRENT_STATE_CONFIG_WIFI = 3; // 配网

    /**
     * Values for syncHistoryState. While the state is SYNCHRONIZING outside bind mode, stopBle
     * does nothing, so a unit send or history fetch that is still running is not disconnected.
     */
    public static int SYNC_HISTORY_STATE_SYNCHRONIZING = 1;   //有历史数据 同步中
    public static int SYNC_HISTORY_STATE_COMPLETE = 0;   //无历史数据 初始化 设置为这个状态


    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile DeviceManager instance;

    Context context;
    BleScaleManager ppScale;
    private BleScaleManager.Builder builder1;
    BleStateCallback bleStateInterface;//监听蓝牙状态
    OnBindDeviceInterface onBindDeviceInterface;
    OnScaleDataListener onScaleDataListener;
    OnTorreHistoryDataListener onTorreHistoryDataListener;
    OnHistoryDataListener onHistoryDataListener;
    OnSyncUserInfoInterface onSyncUserInfoInterface;
    OnConnectStateListener onConnectStateListener;
    OnDeviceWifiStatusInterface deviceWifiStatusInterface;//wifi 列表
    OnDeviceInfoInterface deviceInfoInterface;//设备信息 序列号
    OnDeviceConfigWifiStatusInterface deviceConfigWifiStatusInterface;
    OTAListener otaListener;

    /**
     * Local unit code that startSearch stores and syncUnit may overwrite from the scale's report.
     * A value of 2 is remapped to 11 before conversion to an SDK unit.
     */
    int unit = 0;
    String ssid;
    String pwd;
    String scaleDomain;
    /**
     * Index into UserCache users that both the user-info sync chain and the Torre history chain
     * use. Each chain stops after the last user or after index 9, whichever comes first, so at
     * most 10 users are handled.
     */
    int currentNum = 0;
    /**
     * Allows startSyncUserInfo to run outside bind mode. startSearch and the user-list checks set
     * it; Wi-Fi setup and manual connect clear it.
     */
    boolean isSyncUserInfo = false;
    boolean isBind = false;
    /**
     * Ensures that onSearchDevice starts advertising at most once per scan. Only onStartScanDevice
     * and onStartScanDeviceBaby reset it.
     */
    private boolean isStartAdvertising =false;

    /**
     * The device picked during bind. It acts as a guard so that only the first unbound Torre
     * device is reported, and it is the target of bindTorreResult and startBindConnectDevice. Bind
     * success, user-sync or clear failure, Torre stopBle and each scan start clear it.
     */
    PPDeviceModel cacheBindDeviceModel;

    /**
     * MAC addresses of the bound devices handed to the last scan. onSearchDevice accepts any
     * device while this list is empty.
     */
    List<String> deviceList = new ArrayList<>();
    int currentState = CURRENT_STATE_SEARCH;
    /**
     * 0 for a normal connection and 2 for baby mode. getBleOptions also passes it on as the retry
     * count, and the value 2 stops sendDataScale from running when a device turns writable.
     */
    int currentConnectMode = 0;

    /**
     * Starts as COMPLETE. It is set to SYNCHRONIZING when a unit send or history fetch begins, and
     * reset by any disconnect path.
     */
    int syncHistoryState = SYNC_HISTORY_STATE_COMPLETE;

    /**
     * Torre history records collected for the user at currentNum. syncHistory clears the list
     * before each per-user fetch.
     */
    List<BodyFat> historyDatas = new ArrayList<>();

    private DeviceManager() {
    }


    /**
     * The outer check skips the lock once the instance exists; the inner check stops two threads
     * that both saw null from creating two managers.
     */
    public static DeviceManager getInstance() {
        if (instance == null) {
            synchronized (DeviceManager.class) {
                if (instance == null) {
                    instance = new DeviceManager();
                }
            }
        }
        return instance;
    }

    /**
     * Must run before any other public method, because ppScale is only built here and many methods
     * dereference it without a null check. The callbacks capture this manager's fields, so later
     * changes to currentState alter how they behave.
     */
    public void init(Context context) {
        this.context = context;
        // 开启调试日志
        BleScaleManager.setDebug(true);
        // Prepares the preference store that holds the user-list hash written in
        // syncUserInfoSuccess and compared in getUserListSuccess.
        SPhelper.get().init(context);
        builder1 = new BleScaleManager.Builder(context);

        bleStateInterface = new BleStateCallback() {
            //监听蓝牙开关 Listen for Bluetooth switch
            @Override
            public void monitorBluetoothSwitchState(PPBleSwitchState bleSwitchState) {
                // Forwards the system Bluetooth switch to onScaleDataListener for off and on; any
                // other switch state is only logged.
                if (bleSwitchState == PPBleSwitchState.PPBleSwitchStateOff) {
                    Logger.e(context.getString(R.string.system_bluetooth_disconnect));
                    if (null != onScaleDataListener) {
                        onScaleDataListener.onSystemBluetoothOff();
                    }

                } else if (bleSwitchState == PPBleSwitchState.PPBleSwitchStateOn) {
                    Logger.d(context.getString(R.string.system_blutooth_on));
                    if (null != onScaleDataListener) {
                        onScaleDataListener.onSystemBluetoothOn();
                    }
                } else {
                    Logger.e(context.getString(R.string.system_bluetooth_abnormal));
                }
            }

            @Override
            public void monitorBluetoothWorkState(PPBleWorkState workState, PPDeviceModel baseDevice) {
                // Work states other than disconnected, search timeout, writable and connectable
                // are only logged.
                if (workState == PPBleWorkState.PPBleWorkStateConnected) {
                    Logger.d(context.getString(R.string.device_connected));//已连接
                } else if (workState == PPBleWorkState.PPBleWorkStateConnecting) {
                    Logger.d(context.getString(R.string.device_connecting));
                } else if (workState == PPBleWorkState.PPBleWorkStateDisconnected) {
                    Logger.d(context.getString(R.string.device_disconnected));
                    // Tells onConnectStateListener the link dropped.
                    if (null != onConnectStateListener) {
                        onConnectStateListener.dismissConnect();
                    }
                    // A dropped link ends any sync in progress, so a later stopBle is not held
                    // back by a stale SYNCHRONIZING state.
                    syncHistoryState = SYNC_HISTORY_STATE_COMPLETE;
                } else if (workState == PPBleWorkState.PPBleStateSearchCanceled) {
                    Logger.d(context.getString(R.string.stop_scanning));   //已停止扫描
                } else if (workState == PPBleWorkState.PPBleWorkSearchTimeOut) {
                    Logger.d(context.getString(R.string.scan_timeout));
                    if (null != onScaleDataListener) {
                        onScaleDataListener.onScanTimeOut();
                    }
                } else if (workState == PPBleWorkState.PPBleWorkStateSearching) {
                    Logger.d(context.getString(R.string.scanning));
                } else if (workState == PPBleWorkState.PPBleWorkStateWritable) {
                    Logger.d(context.getString(R.string.writable));//读写  服务成功找到
                    if (null != onConnectStateListener) {
                        onConnectStateListener.connected();
                    }

                    // Wi-Fi setup step one. Once the GATT services are writable, the scale is
                    // asked to change its server domain. Success arrives in
                    // monitorModifyServerDNSSuccess, which then sends the SSID and password.
                    if (currentState == CURRENT_STATE_CONFIG_WIFI) {

                        if (null != ppScale && !TextUtils.isEmpty(scaleDomain)) {
                            // new Handler() binds to the looper of the thread running this
                            // callback. After the 500 ms delay, ppScale and scaleDomain are
                            // checked again before use.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Logger.d("configwifi : scaleDomain: " + scaleDomain);
                                    if (null != ppScale && !TextUtils.isEmpty(scaleDomain)) {
                                        ppScale.modifyServerDomain(scaleDomain);
                                    }
                                }
                            }, 500);
                        } else {
                            // If there is no scale or no domain, setup fails at once with an empty
                            // message.
                            if (null != deviceConfigWifiStatusInterface) {
                                deviceConfigWifiStatusInterface.onConfigResultFail("");
                            }
                        }
                    } else if (currentState == CURRENT_STATE_SEARCH) {
                        //非婴儿模式
                        if (currentConnectMode != 2) {
                            // In search mode, the unit is sent to the scale, and the send result
                            // then chains into the history fetch. Baby mode (2) skips this, and in
                            // the CONNECT and BIND states nothing follows connected().
                            sendDataScale(baseDevice);
                        }
                    }
                } else if (workState == PPBleWorkState.PPBleWorkStateConnectable) {
                    Logger.d(context.getString(R.string.Connectable));
                    // Only advertisements that mark the device as connectable are acted on. The
                    // stored record decides whether the device counts as bound.
                    if (baseDevice.deviceConnectAbled) {
                        DeviceInfo deviceInfo = DeviceInfoStore.findFirstByAddress(baseDevice.getDeviceMac());
                        //托尔协议的设备走托尔协议连接
                        if (baseDevice.deviceProtocolType == PPScaleDefine.PPDeviceProtocolType.PPDeviceProtocolTypeTorre) {
                            // Torre devices in bind mode are not connected here. The first unbound
                            // one is cached, the scan stops, and the UI is told. The actual
                            // connect comes later from startBindConnectDevice.
                            if (currentState == CURRENT_STATE_BIND) {
                                if (null == deviceInfo) {
                                    // The cache doubles as a guard, so later Torre advertisements
                                    // during the same bind pass are ignored.
                                    if (null == cacheBindDeviceModel) {
                                        cacheBindDeviceModel = baseDevice;
                                        stopSearch();
                                        // The bind listener is called through the main looper, so
                                        // it runs on the main thread whatever thread raised the
                                        // BLE callback.
                                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (null != onBindDeviceInterface) {
                                                    DeviceInfo bindInfo = DeviceHelper.bleDeviceToDBDevice(baseDevice);
                                                    onBindDeviceInterface.onFindTorreDevice(bindInfo);
                                                }
                                            }
                                        });
                                    }
                                }
                            } else {
                                // Outside bind mode, a Torre device is connected only if it is
                                // already stored. An unknown one raises onUnBind on the main
                                // thread instead.
                                if (deviceInfo != null) {
                                    stopSearch();
                                    ppScale.connectDevice(baseDevice);
                                } else {
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (null != onScaleDataListener) {
                                                onScaleDataListener.onUnBind();
                                            }
                                        }
                                    });
                                }
                            }
                        } else if (currentState == CURRENT_STATE_BIND && baseDevice.getDeviceName().equals("Health Scale5")) {
                            // In bind mode, the device with the name compared above is cached and
                            // connected when unstored. Binding completes later in
                            // readDeviceInfoComplete, once its device info has been read.
                            if (null == deviceInfo) {
                                cacheBindDeviceModel = baseDevice;
                                stopSearch();
                                ppScale.connectDevice(baseDevice);
                            }
                        } else if (currentState != CURRENT_STATE_BIND && baseDevice.getDeviceConnectType() == PPScaleDefine.PPDeviceConnectType.PPDeviceConnectTypeDirect) {
                            //直接连接设备  排除CA 设备
                            if(baseDevice.deviceType!= PPScaleDefine.PPDeviceType.PPDeviceTypeCA){
                                // Outside bind mode, a directly connectable device that is not of
                                // CA type is connected as soon as it advertises.
                                stopSearch();
                                ppScale.connectDevice(baseDevice);
                            }
                        }
                    }
                } else {
                    Logger.e(context.getString(R.string.bluetooth_status_is_abnormal));
                }
            }
        };

        // The builder gets the protocol callback hub, options built from the current connect mode,
        // and the state callback created above.
        ppScale = builder1.setProtocalFilter(getProtocalFilter())
                .setBleOptions(getBleOptions())
                .setBleStateInterface(bleStateInterface)
                .build();
    }

    /**
     * 配置协议过滤器 (包括需要的配置SSID，连接热点，解析体脂数据，是否获取历史数据等)
     */
    private MeasureCallbackHub getProtocalFilter() {
        // Collects every protocol-level callback. Several of them rely on currentState and on the
        // listener fields that the setters install.
        MeasureCallbackHub callbackHub = new MeasureCallbackHub();
        /**
         * 配置服务器信息回调
         * */
        callbackHub.setServerConfigListener(new ServerConfigListener() {
            //回调设备Sn
            @Override
            public void monitorConfigSn(String deviceSn, PPDeviceModel deviceModel) {

            }

            //回调设备配置的SSID
            @Override
            public void monitorConfigSsid(String deviceSsid, PPDeviceModel deviceModel) {

            }

            //回调设备配置的ppWiFi密码
            @Override
            public void monitorConfigPassword(String devicePassword, PPDeviceModel deviceModel) {

            }

            //回调设备修改服务器IP成功
            @Override
            public void monitorModifyServerIpSuccess() {

            }

            //回调设备修改服务器DNS成功
            @Override
            public void monitorModifyServerDNSSuccess() {
                // Wi-Fi setup step two. Once the domain change succeeds, the stored ssid and pwd
                // are sent. A missing ssid or scale fails setup with an empty message, and outside
                // CONFIG_WIFI state nothing happens.
                if (currentState == CURRENT_STATE_CONFIG_WIFI) {
                    if (null != ppScale && !TextUtils.isEmpty(ssid)) {

                        Logger.d("configwifi : ssid: " + ssid);
                        ppScale.configWifi(ssid, pwd);
                    } else {
                        if (null != deviceConfigWifiStatusInterface) {
                            deviceConfigWifiStatusInterface.onConfigResultFail("");
                        }
                    }
                }
            }
        });
        /**
         * 解析蓝牙数据回调
         * */
        callbackHub.setProcessDataListener(new ProcessDataListener() {
            @Override
            public void monitorProcessData(PPBodyBaseModel bKBodyBaseModel, PPDeviceModel baseDevice) {
                if (bKBodyBaseModel != null) {
                    // For a device that is not of CA type, a reading counts as over-weight unless
                    // it is below 300. The negated comparison also sends a NaN weight to
                    // onOverWeight.
                    if (baseDevice.deviceType != PPScaleDefine.PPDeviceType.PPDeviceTypeCA && !(bKBodyBaseModel.getPpWeightKg() < 300)) {
                        if (null != onScaleDataListener) {
                            onScaleDataListener.onOverWeight();
                        }
                    } else {

                        // The scale's reported unit may replace the local unit before the reading
                        // is converted.
                        syncUnit(bKBodyBaseModel.getUnit(), baseDevice);

                        int currentUnit = unit;
                        // The local unit 2 becomes 11 before being mapped to an SDK unit; for
                        // example, unit 0 stays 0.
                        if (currentUnit == 2) {
                            currentUnit = 11;
                        }

                        PPUnitType localUnit = DeviceHelper.localUnitToSdkUnitTo(currentUnit);
                        // The kilogram reading, the chosen SDK unit and the device's accuracy type
                        // are passed to getWeightValue, and the live value is forwarded through
                        // onProcess.
                        float weightValue = PPUtil.getWeightValue(localUnit, bKBodyBaseModel.getPpWeightKg(), baseDevice.deviceAccuracyType.getType());

                        if (null != onScaleDataListener) {
                            DeviceInfo deviceInfo = DeviceHelper.bleDeviceToDBDevice(baseDevice);
                            onScaleDataListener.onProcess(weightValue, deviceInfo, localUnit);
                        }
                    }
                }
            }
        });
        /**
         * 锁定后体脂数据回调Callback after locking body fat data
         * */
        callbackHub.setLockDataListener(new LockDataListener() {
            @Override
            public void monitorLockData(PPBodyFatModel bodyFatModel, PPDeviceModel baseDevice) {

                // This is the same over-weight rule as for live data. A lock that passes goes to
                // onDataLock, which applies its own narrower range.
                if (baseDevice.deviceType != PPScaleDefine.PPDeviceType.PPDeviceTypeCA && !(bodyFatModel.getPpWeightKg() < 300)) {
                    if (null != onScaleDataListener) {
                        onScaleDataListener.onOverWeight();
                    }
                } else {
                    onDataLock(bodyFatModel, baseDevice);
                }
            }

            /**
             * 超重回调
             * */
            @Override
            public void monitorOverWeight() {
                //超重
                if (null != onScaleDataListener) {
                    onScaleDataListener.onOverWeight();
                }
            }
        });

        /**
         *  设备信息监听回调，Device information listening callback
         * */
        callbackHub.setDeviceInfoListener(new DeviceInfoListener() {
            @Override
            public void readDeviceInfoComplete(PPDeviceModel baseDevice) {
                // The copy for deviceInfoInterface is made from baseDevice before the cached or
                // stored record is changed.
                DeviceInfo deviceInfo = DeviceHelper.bleDeviceToDBDevice(baseDevice);
                if (currentState == CURRENT_STATE_BIND) {
                    // In bind mode, the battery level, and the model number when present, are
                    // copied onto the cached bind device so the record saved at bind success
                    // carries them.
                    if (null != cacheBindDeviceModel) {
                        cacheBindDeviceModel.setBatteryPower(baseDevice.getBatteryPower());
                        if (!TextUtils.isEmpty(baseDevice.getModelNumber())) {
                            cacheBindDeviceModel.setModelNumber(baseDevice.getModelNumber());
                        }
                    }
                    //Health Scale5 在读完设备信息之后再发起绑定成功
                    if (baseDevice.getDeviceName().equals("Health Scale5")) {
                        // The device name checked here binds only after its info is read. The bind
                        // result is reported, and then the link is dropped.
                        onBindDevice(null, baseDevice);
                        forceDisconnect();
                    }
                } else {
                    // Outside bind mode, the stored record is updated only when both the record
                    // and a non-empty model number exist. Its flag is also reset to 0.
                    DeviceInfo findInfo = DeviceInfoStore.findFirstByAddress(baseDevice.getDeviceMac());
                    if (null != findInfo) {
                        if (!TextUtils.isEmpty(baseDevice.getModelNumber())) {
                            findInfo.setModelNumber(baseDevice.getModelNumber());
                            findInfo.setFlag(0);
                            DeviceInfoStore.updateDevice(findInfo);
                        }
                    }
                }
                if (null != deviceInfoInterface) {
                    deviceInfoInterface.onDeviceInfo(deviceInfo);
                }
            }

            //太阳能心率设备的指定序列号需要OTA升级
            @Override
            public void serialNumber(PPDeviceModel baseDevice) {
                // The check combines the solar power type, the heart-rate bit in the function
                // flags, and an exact serial-number match. When all three hold, BLE is stopped and
                // onStartOTA is raised instead of logging the serial.
                if (baseDevice.devicePowerType == PPScaleDefine.PPDevicePowerType.PPDevicePowerTypeSolar && ((baseDevice.deviceFuncType & PPScaleDefine.PPDeviceFuncType.PPDeviceFuncTypeHeartRate.getType()) == PPScaleDefine.PPDeviceFuncType.PPDeviceFuncTypeHeartRate.getType())
                        && baseDevice.getSerialNumber().equals("20220212")) {
                    stopBle();
                    if (null != onScaleDataListener) {
                        DeviceInfo deviceInfo = DeviceHelper.bleDeviceToDBDevice(baseDevice);
                        onScaleDataListener.onStartOTA(deviceInfo);
                    }
                    return;
                }
                Logger.d("getSerialNumber  " + baseDevice.getSerialNumber());
            }

            @Override
            public void onIlluminationChange(int illuminationValue) {

            }
        });
        /**
         * 绑定信息回调Binding information callback
         * */
        callbackHub.setBindDeviceListener(new BindDeviceListener() {
            @Override
            public void onBindDevice(PPDeviceModel baseDevice) {
                // Bind announcements are ignored unless a bind pass is running.
                if (currentState == CURRENT_STATE_BIND) {
                    onFindDevice(baseDevice);
                }
            }
        });
        /**
         *  同步用户信息回调 Synchronize user information callback
         * */
        callbackHub.setUserInfoSyncListener(new UserInfoSyncListener() {

            //同步用户信息成功，继续同步下一个用户
            @Override
            public void syncUserInfoSuccess() {
                // Each success moves to the next user. A missing or empty user list stops the
                // chain without any end callback.
                List<UserInfo> users = UserCache.getInstance().getUsers();
                if (null == users || users.isEmpty()) {
                    return;
                }
                if (null != ppScale) {
                    currentNum = currentNum + 1;
                    // For example, with 3 users, index 0 is sent by startSyncUserInfo, and
                    // successes send 1 and 2. The third success makes currentNum 3, which exceeds
                    // 2, so the loop ends. With 15 users, it ends when currentNum reaches 10.
                    if (currentNum > users.size() - 1 || currentNum >= 10) {
                        // The MD5 of users.toString() is stored, so the next connect can tell
                        // whether the cached user list changed since the last full sync.
                        String md5 = MD5Util.md5Encoder(users.toString());
                        Logger.d("user md5 md5Encoder 存入 = " + md5);
                        SPhelper.get().userInfoCache(md5);
                        if (null != onSyncUserInfoInterface) {
                            onSyncUserInfoInterface.onEndSyncUserInfo();
                        }
                        // After the last user, a bind pass reports the Torre bind result, and a
                        // search pass asks the scale to confirm the current user.
                        if (currentState == CURRENT_STATE_BIND) {
                            bindTorreResult();
                        } else if (currentState == CURRENT_STATE_SEARCH) {
                            ppScale.getController().confirmCurrentUserInfo();
                        }
                    } else {
                        PPUserModel currentBleModel = BodyFatHelper.getUserModel(users.get(currentNum));
                        currentBleModel.groupNum = currentNum;
                        if (null != onSyncUserInfoInterface) {
                            UserInfo userInfo = users.get(currentNum);
                            onSyncUserInfoInterface.onStartSyncUserInfo(userInfo);
                        }
                        ppScale.getController().syncUserInfo(currentBleModel);
                    }
                }
            }

            @Override
            public void syncUserInfoFail() {
                if (null != onSyncUserInfoInterface) {
                    onSyncUserInfoInterface.onSyncUserInfoFail();
                }
                // Dropping the cached model means bindTorreResult will not report a bind for this
                // attempt.
                cacheBindDeviceModel = null;
            }

            //获取用户列表成功
            @Override
            public void getUserListSuccess(List<String> userList) {
                // An empty or null list from the scale does nothing, so neither sync nor confirm
                // runs.
                if (null != userList && !userList.isEmpty()) {
                    List<UserInfo> users = UserCache.getInstance().getUsers();
                    if (null == users || users.isEmpty()) {
                        return;
                    }
                    boolean isContain = false;
                    String userId = users.get(0).getEmail();
                    for (String userName : userList) {
                        // A match is a substring test of each scale entry against the first cached
                        // user's email. Any single match is enough.
                        if (userName.contains(userId)) {
                            isContain = true;
                        }
                    }
                    String md5 = MD5Util.md5Encoder(users.toString());
                    Logger.d("user md5 md5Encoder 新的 = " + md5);
                    Logger.d("user md5 spMd5Encoder 取出= " + SPhelper.get().getUserInfoCache());

                    if (currentState == CURRENT_STATE_SEARCH) {
                        // In search mode, the scale's users are cleared and resynced if the first
                        // user is missing or the stored hash differs from the current one.
                        // Otherwise the current user is confirmed without resending.
                        if (!isContain || !md5.equals(SPhelper.get().getUserInfoCache())) {
                            isSyncUserInfo = true;
                            clearDeviceAllUserInfo();
                        } else {
                            if (null != ppScale) {
                                ppScale.getController().confirmCurrentUserInfo();
                            }
                        }
                    } else if (currentState == CURRENT_STATE_BIND) {
                        // A bind always wipes and resends all users, whatever the scale already
                        // holds.
                        isSyncUserInfo = true;
                        clearDeviceAllUserInfo();
                    }
                }
            }

            //删除用户信息成功回调
            @Override
            public void deleteUserInfoSuccess() {

            }

            //删除用户信息失败回调 Callback for failure to delete user information
            @Override
            public void deleteUserInfoFail() {

            }

            //确认当前用户信息成功回调
            @Override
            public void confirmCurrentUserInfoSuccess() {
                if (null != onSyncUserInfoInterface) {
                    onSyncUserInfoInterface.onConfirmCurrentUserInfoSuccess();
                }
            }

            //确认当前用户信息失败回调
            @Override
            public void confirmCurrentUserInfoFail() {
                if (null != onSyncUserInfoInterface) {
                    onSyncUserInfoInterface.onConfirmCurrentUserInfoFail();
                }
            }
        });
        /**
         * 设备信息监听回调 Lcd屏背光调整、恢复出厂设置结果回调 Device information monitoring callback Callback to adjust the backlight of the LCD screen and restore the factory settings
         * */
        callbackHub.setDeviceStateListener(new DeviceStateListener() {
            //lcd屏背光调整成功 Successfully adjust the backlight of the lcd screen
            @Override
            public void monitorLightReviseSuccess() {
            }

            //lcd屏背光调整失败 LCD screen backlight adjustment failed
            @Override
            public void monitorLightReviseFail() {
            }

            //恢复出厂设置结果回调成功 The result of the reset to factory settings was successful
            @Override
            public void monitorResetStateSuccess() {
                if (null != deviceInfoInterface) {
                    deviceInfoInterface.onMonitorResetStateSuccess();
                }
            }

            //恢复出厂设置结果回调失败 The result of the reset to factory settings failed
            @Override
            public void monitorResetStateFail() {
                if (null != deviceInfoInterface) {
                    deviceInfoInterface.onMonitorResetStateFail();
                }
            }

            //LCD屏背光值变化
            @Override
            public void monitorLightValueChange(int lightValue) {
                if (null != deviceInfoInterface) {
                    deviceInfoInterface.onMonitorLightValueChange(lightValue);
                }
            }

            //mtu改变，托尔协议设备开始同步用户信息
            @Override
            public void monitorMTUChange(PPDeviceModel deviceModel) {
                // Only Torre devices react. Others, and a null model, are ignored.
                if (deviceModel == null) {
                    return;
                }
                if (deviceModel.deviceProtocolType == PPScaleDefine.PPDeviceProtocolType.PPDeviceProtocolTypeTorre) {

                    // The backlight value is requested first, and it arrives in
                    // monitorLightValueChange.
                    DeviceManager.getInstance().getLight();

                    // After a 200 ms delay on the current thread's looper, a bind wipes and
                    // resyncs users, and a search fetches the scale's user list so
                    // getUserListSuccess can decide.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (currentState == CURRENT_STATE_BIND) {
                                isSyncUserInfo = true;
                                clearDeviceAllUserInfo();//绑定 需要同步用户信息
                            } else if (currentState == CURRENT_STATE_SEARCH) {
                                getUserList();
                            }
                        }
                    }, 200);//需要延时
                }
            }
        });
        /**
         * 历史数据回调，托尔协议与其他协议分开处理
         * */
        callbackHub.setHistoryListener(new HistoryListener() {
            @Override
            public void monitorHistoryData(PPBodyFatModel deviceModel, String mac) {
                // Torre records are buffered per user. Others go straight to
                // onHistoryDataListener. A null model takes the second path, where onHistoryData
                // ignores it.
                if (null != deviceModel && (deviceModel.getDeviceModel().deviceProtocolType == PPScaleDefine.PPDeviceProtocolType.PPDeviceProtocolTypeTorre)) {
                    //托尔协议
                    onTorreHistoryData(deviceModel, mac);
                } else {
                    onHistoryData(deviceModel, mac);
                }
            }

            @Override
            public void monitorHistoryEnd(PPDeviceModel baseDevice) {
                if (null != baseDevice && baseDevice.deviceProtocolType == PPScaleDefine.PPDeviceProtocolType.PPDeviceProtocolTypeTorre) {
                    onTorreHistoryEnd();
                } else {
                    // A null device also ends here. onHistoryEnd still notifies and ends the sync,
                    // and disConnectHistory then only logs the null.
                    onHistoryEnd(baseDevice);
                }
            }

            @Override
            public void monitorHistoryFail() {
                // Failures are reported only to the Torre history listener.
                if (null != onTorreHistoryDataListener) {
                    onTorreHistoryDataListener.onHistoryFail();
                }
            }
        });
        /**
         *  搜索设备回调
         * */
        callbackHub.setSearchListener(new SearchListener() {
            @Override
            public void onSearchDevice(PPDeviceModel baseDevice) {
                //找到设备开始广播 Find the device to start broadcasting
                if (!isStartAdvertising) {
                    // A device passes if no bound list was given or its MAC is in the list. Only
                    // devices named with the literal below then start advertising.
                    if (deviceList == null || deviceList.isEmpty() || deviceList.contains(baseDevice.getDeviceMac())) {
                        boolean isDuble = false;
                        if (baseDevice.getDeviceName().equals("LFSd")) {
                            isDuble = true;
                        }

                        if (isDuble && null != ppScale) {
                            Logger.d("onSearchDevice: " + baseDevice.getDeviceMac());
                            isStartAdvertising = true;
                            // The flag is set before advertising starts, so repeated search hits
                            // for the same scan do not start it again.
                            ppScale.startAdvertising(UnitUtil.getUnitType(unit), baseDevice);
                        }
                    }
                }
            }
        });

        /**
         * 配网结果监听
         * */
        callbackHub.setConfigWifiListener(new ConfigWifiListener() {
            @Override
            public void configResult(PPConfigStateMenu resultStatus, String msg) {
                if (deviceConfigWifiStatusInterface != null) {
                    // Success reports an empty message, CONFIG_STATE_EXIT is ignored, and every
                    // other state is reported as a failure.
                    if (resultStatus == PPConfigStateMenu.CONFIG_STATE_SUCCESS) {

                        deviceConfigWifiStatusInterface.onConfigResultSuccess("");
                    } else if (resultStatus == PPConfigStateMenu.CONFIG_STATE_EXIT) {

                    } else {
                        // The failure text comes from ConfigWifiFailHelper for the state, with " -
                        // " and the SDK message appended when that message is non-empty.
                        String failMsg = ConfigWifiFailHelper.getErrorMsg(resultStatus, context);
                        if (!TextUtils.isEmpty(msg)) {
                            failMsg = failMsg + " - " + msg;
                        }
                        deviceConfigWifiStatusInterface.onConfigResultFail(failMsg);
                    }
                }
            }

            @Override
            public void monitorWiFiListSuccess(List<PPWifiModel> wifiModels) {
                if (null != deviceWifiStatusInterface) {
                    deviceWifiStatusInterface.onMonitorWiFiListSuccess(wifiModels);
                }
            }
        });
        /**
         * 配网后设备状态监听
         * */
        callbackHub.setConfigStateListener(new ConfigStateListener() {
            @Override
            public void monitorConfigState(String resultMsg, PPDeviceModel baseDevice) {
                if (deviceConfigWifiStatusInterface != null) {
                    deviceConfigWifiStatusInterface.onConfigResultSuccess(resultMsg);
                }
            }
        });
        return callbackHub;
    }

    /**
     * 开始配网：保存配网信息并连接设备
     */
    public void onStartConfigWifi(String ssid, String pwd, String deviceMac, String scaleDomain) {
        // The state, credentials and domain must be stored before the connect, because the
        // writable and DNS callbacks read them to drive the rest of setup.
        currentState = CURRENT_STATE_CONFIG_WIFI;
        isSyncUserInfo = false;
        isBind = false;
        this.ssid = ssid;
        this.pwd = pwd;
        this.scaleDomain = scaleDomain;
        ppScale.connectAddress(deviceMac);
    }

    //退出秤的配网
    public void exitConfigWifi() {
        // Exceptions from the controller are printed and swallowed, so leaving Wi-Fi setup never
        // throws to the caller.
        if (null != ppScale && null != ppScale.getController()) {
            try {
                ppScale.getController().exitConfigWifi();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //清除配网
    public void clearConfigWifiInfo(ClearCallback callback) {
        ppScale.getController().clearConfigWifiInfo(callback);
    }

    /**
     * 配网
     *
     * @param ssid   wifi名称
     * @param pwd    wifi密码
     * @param domain 域名
     */
    public void configWifi(String ssid, String pwd, String domain) {
        ppScale.getController().configWifi(ssid, pwd, domain);
    }

    /**
     * 开始绑定设备
     */
    public void onStartBindDevice(UserInfo userInfo) {
        // Bind resets the connect mode to 0 before getBleOptions reads it, clears any cached
        // device, and scans with no address list, so unbound scales can be found.
        currentState = CURRENT_STATE_BIND;
        currentConnectMode = 0;
        isBind = true;
        cacheBindDeviceModel = null;
        if (builder1 != null) {
            builder1.setDeviceList(null)
                    .setBleOptions(getBleOptions())
                    .setUserModel(BodyFatHelper.getUserModel(userInfo));
            ppScale.setBuilder(builder1);
            ppScale.startSearch();
        }
    }

    /**
     * 设备连接（手动）
     */
    public void startConnectDevice(DeviceInfo deviceInfo) {
        // The CONNECT state makes the writable callback stop after connected(), so no unit send or
        // history fetch follows.
        currentState = CURRENT_STATE_CONNECT;
        isSyncUserInfo = false;
        isBind = false;
        ppScale.connectAddress(deviceInfo.getAddress());
    }

    /**
     * 绑定 开始连接设备（手动）
     */
    public void startBindConnectDevice(DeviceInfo deviceInfo) {
        currentState = CURRENT_STATE_BIND;
        currentConnectMode = 0;
        isBind = true;
        // The device cached during Torre discovery is preferred. Otherwise the stored address is
        // used.
        if (null != cacheBindDeviceModel) {
            ppScale.connectDevice(cacheBindDeviceModel);//连接缓存的设备
        } else {
            ppScale.connectAddress(deviceInfo.getAddress());//按地址连接
        }
    }

    /**
     * 开始扫描设备
     */
    public void onStartScanDevice(List<DeviceInfo> deviceInfoList, UserInfo userInfo, boolean canSyncHistory, int mUnit) {
        Logger.d("App 开始启动扫描");
        // Resets the advertising flag and the bind cache, and sets mode 0 before startSearch
        // builds options from it.
        this.isStartAdvertising = false;
        currentState = CURRENT_STATE_SEARCH;
        currentConnectMode = 0;
        cacheBindDeviceModel = null;
        startSearch(deviceInfoList, userInfo, canSyncHistory, mUnit);
    }

    /**
     * 开始婴儿模式扫描设备
     */
    public void onStartScanDeviceBaby(List<DeviceInfo> deviceInfoList, UserInfo userInfo, int mUnit) {
        Logger.d("App 开始启动扫描婴儿");
        this.isStartAdvertising = false;
        currentState = CURRENT_STATE_SEARCH;
        // Mode 2 must be set before startSearch, where it becomes the retry count. History sync is
        // also turned off for the user model.
        currentConnectMode = 2;  //婴儿模式
        cacheBindDeviceModel = null;
        startSearch(deviceInfoList, userInfo, false, mUnit);
    }

    /**
     * Stops both scanning and advertising. The link and syncHistoryState are left untouched.
     */
    public void stopSearch() {
        if (null != ppScale) {
            Logger.d("App 主动停止扫描");
            ppScale.stopSearch();//停止寻找设备
            ppScale.stopAdvertising();//停止广播
        }
    }

    public void stopBle() {
        if (ppScale != null) {
            // In bind mode, a cached Torre device is dropped and disconnected directly. Any other
            // bind case uses forceDisconnect.
            if (currentState == CURRENT_STATE_BIND) {
                if (null != cacheBindDeviceModel && cacheBindDeviceModel.deviceProtocolType == PPScaleDefine.PPDeviceProtocolType.PPDeviceProtocolTypeTorre) {
                    cacheBindDeviceModel = null;
                    Logger.d("App 主动断开");
                    ppScale.stopSearch();//停止寻找设备
                    ppScale.stopAdvertising();//停止广播
                    ppScale.disconnect();//断开连接
                } else {
                    forceDisconnect();
                }
            } else {
                //非同步历史状态
                if (syncHistoryState != SYNC_HISTORY_STATE_SYNCHRONIZING) {
                    // Outside bind mode, the call is ignored while a unit send or history fetch is
                    // running. disConnectHistory resets the state first, so its own call here goes
                    // through.
                    forceDisconnect();
                }
            }
        }
    }

    /**
     * 强制断开（主动）
     */
    public void forceDisconnect() {
        if (ppScale != null) {
            Logger.d("App 强制主动断开");
            // The sync state is reset first, so any stopBle that follows is not blocked.
            syncHistoryState = SYNC_HISTORY_STATE_COMPLETE;
            ppScale.stopSearch();//停止寻找设备
            ppScale.stopAdvertising();//停止广播
            ppScale.disconnect();//断开连接
        }
    }

    //开始扫描
    private void startSearch(List<DeviceInfo> deviceInfos, UserInfo userInfo, boolean canSyncHistory, int mUnit) {

        // Turns on user sync and resets the unit and history state for the new pass. The bound
        // addresses are rebuilt, so onSearchDevice filters on this scan's list.
        isSyncUserInfo = true;
        isBind = false;
        unit = mUnit;
        syncHistoryState = SYNC_HISTORY_STATE_COMPLETE;
        deviceList.clear();

        // An empty or null list hands the builder a null list rather than an empty one.
        if (deviceInfos != null && !deviceInfos.isEmpty()) {
            for (DeviceInfo info : deviceInfos) {
                deviceList.add(info.getAddress());
            }
            builder1.setDeviceList(deviceList);
        } else {
            builder1.setDeviceList(null);
        }
        if (null != builder1) {
            // The user model carries canSyncHistory, and the options are rebuilt so the current
            // connect mode applies to this scan.
            builder1.setUserModel(BodyFatHelper.getUserModel(userInfo, canSyncHistory));
            builder1.setBleOptions(getBleOptions());
            ppScale.setBuilder(builder1);
            ppScale.startSearch();
        }
    }

    /**
     * 同步时间
     */
    public void syncTime() {
        ppScale.syncTime();
    }

    public void setOnBindDeviceInterface(OnBindDeviceInterface onBindDeviceInterface) {
        this.onBindDeviceInterface = onBindDeviceInterface;
    }

    public void setOnScaleDataListener(OnScaleDataListener onScaleDataListener) {
        this.onScaleDataListener = onScaleDataListener;
    }

    public void setOnTorreHistoryDataListener(OnTorreHistoryDataListener onTorreHistoryDataListener) {
        this.onTorreHistoryDataListener = onTorreHistoryDataListener;
    }

    public void setOnHistoryDataListener(OnHistoryDataListener onHistoryDataListener) {
        this.onHistoryDataListener = onHistoryDataListener;
    }

    public void setCurrentConnectMode(int currentConnectMode) {
        this.currentConnectMode = currentConnectMode;
    }

    public void setOnSyncUserInfoInterface(OnSyncUserInfoInterface onSyncUserInfoInterface) {
        this.onSyncUserInfoInterface = onSyncUserInfoInterface;
    }

    public void setOnConnectStateListener(OnConnectStateListener onConnectStateListener) {
        this.onConnectStateListener = onConnectStateListener;
    }

    /**
     * Clears the six UI-facing listeners. The history, user-sync and OTA listeners stay installed.
     */
    public void resetListener() {
        onScaleDataListener = null;
        onBindDeviceInterface = null;
        onConnectStateListener = null;
        deviceWifiStatusInterface = null;
        deviceConfigWifiStatusInterface = null;
        deviceInfoInterface = null;
    }

    //处理同步数据
    private void startSyncUserInfo() {
        // Restarts the user index at 0. A missing user list reports onSyncUserInfoFail; otherwise
        // the first user is sent, and syncUserInfoSuccess continues the chain.
        currentNum = 0;
        // Bind mode always syncs. Other modes sync only when isSyncUserInfo was set by startSearch
        // or a user-list check.
        if (isSyncUserInfo || currentState == CURRENT_STATE_BIND) {
            List<UserInfo> users = UserCache.getInstance().getUsers();
            if (null == users || users.isEmpty()) {
                if (null != onSyncUserInfoInterface) {
                    onSyncUserInfoInterface.onSyncUserInfoFail();
                }
                return;
            }
            if (null != ppScale) {

                PPUserModel currentBleModel = BodyFatHelper.getUserModel(users.get(currentNum));
                currentBleModel.groupNum = currentNum;
                if (null != onSyncUserInfoInterface) {
                    UserInfo userInfo = users.get(currentNum);
                    onSyncUserInfoInterface.onStartSyncUserInfo(userInfo);
                }
                ppScale.getController().syncUserInfo(currentBleModel);
            }
        }
    }

    public void setDeviceConfigWifiStatusInterface(OnDeviceConfigWifiStatusInterface deviceConfigWifiStatusInterface) {

        this.deviceConfigWifiStatusInterface = deviceConfigWifiStatusInterface;
    }

    public void setDeviceWifiStatusInterface(OnDeviceWifiStatusInterface deviceWifiStatusInterface) {

        this.deviceWifiStatusInterface = deviceWifiStatusInterface;
    }

    public void setOtaListener(OTAListener listener) {
        otaListener = listener;
    }

    public void setDeviceInfoInterface(OnDeviceInfoInterface deviceInfoInterface) {

        this.deviceInfoInterface = deviceInfoInterface;
    }

    public void setDeviceLogInterface(DeviceLogListener deviceLogListener) {
        ppScale.getController().setDeviceLogInterface(deviceLogListener);
    }

    public void setLight(int lightValue) {
        ppScale.getController().setLight(lightValue);
    }

    //删除指定用户数据
    public void deleteUserInfo(UserInfo userInfo) {
        ppScale.getController().deleteUserInfo(BodyFatHelper.getUserModel(userInfo));
    }

    //删除所有用户
    public void deleteAllUserInfo() {
        ppScale.getController().deleteAllUserInfo();
    }

    //清除设置信息
    public void clearSettingInfo(ClearCallback callback) {
        ppScale.getController().clearSettingInfo(callback);
    }

    //删除所有数据信息
    public void clearAllDeviceInfo(ClearCallback callback) {
        ppScale.getController().clearAllDeviceInfo(callback);
    }

    //删除所有历史数据
    public void clearHistoryData(ClearCallback callback) {
        ppScale.getController().clearHistoryData(callback);
    }

    //清除设备上的用户信息
    public void clearDeviceUserInfo(ClearCallback callback) {
        ppScale.getController().clearDeviceUserInfo(callback);
    }

    //重置设备
    public void resetDevice() {
        ppScale.resetDevice();
    }

    //获取用户列表
    public void getUserList() {
        ppScale.getController().getUserList();
    }

    public void getWifiList() {
        ppScale.getController().getWifiList();
    }

    public void getLight() {
        ppScale.getController().getLight();
    }


    /**
     * 开始同步指定用户的历史记录
     */
    public void syncHistory(PPUserModel currentBleModel) {
        // The per-user Torre buffer is emptied before each fetch, so records from the previous
        // user are not mixed in.
        if (historyDatas != null) {
            historyDatas.clear();
        }
        ppScale.getController().syncHistory(currentBleModel);
    }

    /**
     * 绑定Torre设备
     */
    private void bindTorreResult() {
        // Reports the bind only if the cached Torre device is still present. syncUserInfoFail and
        // onClearFail clear it.
        if (currentState == CURRENT_STATE_BIND) {
            if (null != cacheBindDeviceModel) {//有缓存设备时发送绑定成功回调
                onBindDevice(null, cacheBindDeviceModel);
            }
        }
    }

    //清除用户信息
    private void clearDeviceAllUserInfo() {
        // Scale users are always wiped before a resync. Success reports the deletion and then
        // starts syncing from index 0; failure also drops the cached bind device.
        clearDeviceUserInfo(new ClearCallback() {
            @Override
            public void onClearSuccess() {

                if (null != onSyncUserInfoInterface) {
                    onSyncUserInfoInterface.onDeleteUserInfoSuccess();
                }
                startSyncUserInfo();

            }

            @Override
            public void onClearFail() {

                if (null != onSyncUserInfoInterface) {
                    onSyncUserInfoInterface.onDeleteUserInfoFail();
                }
                cacheBindDeviceModel = null;
            }
        });
    }


    public void startOTA() {
        // Relays the start, progress, success and fail events to otaListener when one is set. The
        // ready and end events are ignored.
        ppScale.getController().startOTA(new OtaUpdateCallback() {
            @Override
            public void onStartUpdate() {
                if (null != otaListener) {
                    otaListener.onStartUpdate();
                }
            }

            @Override
            public boolean isOTA() {
                // Always answers false to the controller.
                return false;
            }

            @Override
            public void onUpdateProgress(int progress) {
                if (null != otaListener) {
                    otaListener.onUpdateProgress(progress);
                }
            }

            @Override
            public void onUpdateSucess() {
                if (null != otaListener) {
                    otaListener.onUpdateSucess();
                }
            }

            @Override
            public void onUpdateFail() {
                if (null != otaListener) {
                    otaListener.onUpdateFail();
                }
            }

            @Override
            public void onReadyToUpdate() {

            }

            @Override
            public void onUpdateEnd() {

            }
        });
    }

    private BleOptions getBleOptions() {
        // The connect mode becomes the retry count: 0 for a normal scan or bind, and 2 in baby
        // mode.
        return new BleOptions.Builder()
                .setRetries(currentConnectMode)
                .build();
    }

    private void syncUnit(PPUnitType unitType, PPDeviceModel baseDevice) {

        // The scale's unit is adopted only for devices not named with the first literal, and only
        // if the name is in unitSyncNames or the device broadcasts its data.
        if (!baseDevice.getDeviceName().equals("LFSd")
                && (DeviceConstants.DeviceNameLists.unitSyncNames.contains(baseDevice.getDeviceName())
                || baseDevice.getDeviceConnectType() == PPScaleDefine.PPDeviceConnectType.PPDeviceConnectTypeBroadcast)) {
            unit = DeviceHelper.sdkUnitToLocalUnit(unitType);
        }
    }

    /**
     * Handles a locked reading. It reports partial heart-rate locks, drops out-of-range weights,
     * decides whether to connect for history or disconnect, and then sends the final value.
     */
    private void onDataLock(PPBodyFatModel bodyFatModel, PPDeviceModel baseDevice) {
        if (null != bodyFatModel) {
            syncUnit(bodyFatModel.getUnit(), baseDevice);
            BodyFat bodyFat = BodyFatHelper.getBodyFat(bodyFatModel, 0);
            bodyFat.setAccuracyType(baseDevice.deviceAccuracyType.getType());
            DeviceInfo deviceInfo = DeviceHelper.bleDeviceToDBDevice(baseDevice);
            //心率测量未结束
            if (!bodyFatModel.isHeartRateEnd()) {
                // While heart rate is still measuring, the lock is reported with the final flag
                // false and the scale's own unit, and nothing else runs.
                if (null != onScaleDataListener) {
                    onScaleDataListener.onLocked(bodyFat, deviceInfo, bodyFatModel.getUnit(), false);
                }
                Logger.d("正在测量心率");
                return;
            }
            Logger.d("monitorLockData  bodyFatModel weightKg = " + bodyFatModel.toString());

            // Only weights above 0 and up to 230 continue. A lock between 230 and 300 passes the
            // over-weight test but returns here with no callback.
            if (bodyFatModel.getPpWeightKg() <= 0 || bodyFatModel.getPpWeightKg() > 230) {
                return;
            }


            Logger.d("devlog_ onDataLock ConnectType = " + baseDevice.getDeviceConnectType());
            if (null != ppScale) {
                // A connectable device that is neither direct nor broadcast is connected for
                // history. The writable callback then sends the unit, and the send result leads to
                // the fetch.
                if (baseDevice.deviceConnectAbled && baseDevice.getDeviceConnectType() != PPScaleDefine.PPDeviceConnectType.PPDeviceConnectTypeDirect
                        && baseDevice.getDeviceConnectType() != PPScaleDefine.PPDeviceConnectType.PPDeviceConnectTypeBroadcast) {
                    Logger.d("devlog_ onDataLock connectDevice");
                    syncHistoryState = SYNC_HISTORY_STATE_SYNCHRONIZING;//测量完成   开启单链接历史数据的开关
                    ppScale.connectDevice(baseDevice);
                } else {
                    //可连接但不支持历史数据的设备直接断开
                    if ((baseDevice.deviceConnectAbled && (baseDevice.getDeviceFuncType() & PPScaleDefine.PPDeviceFuncType.PPDeviceFuncTypeHistory.getType()) != PPScaleDefine.PPDeviceFuncType.PPDeviceFuncTypeHistory.getType())) {
                        // A connectable device without the history function bit is disconnected at
                        // once.
                        forceDisconnect();
                    } else {
                        // Otherwise only Torre devices, judged by the converted record's protocol
                        // type, go through disConnectHistory.
                        if (deviceInfo.getProtocolType() == PPScaleDefine.PPDeviceProtocolType.PPDeviceProtocolTypeTorre.getType()) {
                            disConnectHistory(baseDevice);
                        }
                    }
                }
            }

            // As in live data, unit 2 is passed on as 11. The final lock uses this local unit, not
            // the scale's.
            int currentUnit = unit;
            if (unit == 2) {
                currentUnit = 11;
            }
            PPUnitType localUnit = DeviceHelper.localUnitToSdkUnitTo(currentUnit);
            float weightValue = PPUtil.getWeightValue(localUnit, bodyFatModel.getPpWeightKg(), baseDevice.deviceAccuracyType.getType());
            if (null != onScaleDataListener) {
                onScaleDataListener.onProcess(weightValue, deviceInfo, localUnit);
                // onProcess receives the converted weight before onLocked gets the final record
                // with the final flag true.
                onScaleDataListener.onLocked(bodyFat, deviceInfo, localUnit, true);
            }
        }
    }

    private BodyFat getBodyFat(PPBodyFatModel bodyFatModel, String mac) {
        Logger.d("syncHistory " + mac + " " + bodyFatModel.toString());
        // The string passed as mac is parsed as a time in "yyyy-MM-dd HH:mm:ss" form. If parsing
        // fails, the trace is printed and the measure time stays 0.
        long measureTime = 0;
        String time = mac;
        try {
            measureTime = DateUtil2.parseToMillis(time, "yyyy-MM-dd HH:mm:ss");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Each history record gets a fresh random UUID, so two records with the same time are
        // still distinct.
        BodyFat bodyFat = BodyFatHelper.getBodyFat(bodyFatModel, measureTime, UUID.randomUUID().toString(), bodyFatModel.getPpHeartRate(), 0);
        bodyFat.setAccuracyType(bodyFatModel.getDeviceModel().deviceAccuracyType.getType());
        return bodyFat;
    }

    private void onTorreHistoryData(PPBodyFatModel bodyFatModel, String mac) {
        if (null != bodyFatModel) {
            BodyFat bodyFat = getBodyFat(bodyFatModel, mac);
            // Records are kept only while currentNum points at a cached user. They take that
            // user's uid and flag 0.
            if (currentNum >= 0) {
                List<UserInfo> users = UserCache.getInstance().getUsers();
                if (currentNum < users.size()) {
                    UserInfo dbDataUser = users.get(currentNum);
                    bodyFat.setUid(dbDataUser.getUid());
                    bodyFat.setFlag(0);
                    historyDatas.add(bodyFat);
                }
            }
        }
    }

    public void onTorreHistoryEnd() {
        List<UserInfo> users = UserCache.getInstance().getUsers();
        //当前用户的历史同步完成后回调
        if (null != onTorreHistoryDataListener) {
            // The records of the user just finished are handed over as a copy. The next
            // syncHistory clears historyDatas, and the copy keeps that from emptying the
            // listener's list.
            if (currentNum < users.size()) {
                UserInfo dbDataUser = users.get(currentNum);
                List<BodyFat> datas = new ArrayList<>();
                datas.addAll(historyDatas);
                onTorreHistoryDataListener.onSyncUserHistorySuccess(dbDataUser, datas);
            }
        }

        if (null == users || users.isEmpty() || null == ppScale) {
            return;
        }

        currentNum = currentNum + 1;
        // This uses the same stop rule as user sync: after the last user, or once the index
        // reaches 10. Only users after the first trigger onStartSyncUserHistory.
        if (currentNum > users.size() - 1 || currentNum >= 10) {
            //历史数据同步完成后回调方法
            if (null != onTorreHistoryDataListener) {
                onTorreHistoryDataListener.onHistoryEnd();
            }
        } else {
            UserInfo dbDataUser = users.get(currentNum);
            PPUserModel currentBleModel = BodyFatHelper.getUserModel(dbDataUser);
            currentBleModel.groupNum = currentNum;
            if (null != onTorreHistoryDataListener) {
                onTorreHistoryDataListener.onStartSyncUserHistory(dbDataUser);
            }
            // Fetching the next user's history loops back here through monitorHistoryEnd.
            syncHistory(currentBleModel);

        }
    }

    //同步历史记录（托尔协议）
    public void startTorreSyncHistory() {
        // Begins the Torre history walk at user 0. A missing or empty user list does nothing.
        currentNum = 0;
        List<UserInfo> users = UserCache.getInstance().getUsers();
        if (null == users || users.isEmpty()) {
            return;
        }

        if (null != ppScale) {
            PPUserModel currentBleModel = BodyFatHelper.getUserModel(users.get(currentNum));
            currentBleModel.groupNum = currentNum;
            syncHistory(currentBleModel);
        }
    }

    //历史数据同步结束
    private void onHistoryEnd(PPDeviceModel deviceModel) {

        // Non-Torre end: the listener is notified, then the SDK sync is closed, and the link is
        // dropped after 300 ms on the current thread's looper.
        if (null != onHistoryDataListener) {
            onHistoryDataListener.onHistoryEnd();
        }
        if (null != ppScale) {
            ppScale.endHistorySync();
            //需要延时后断开蓝牙
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    disConnectHistory(deviceModel);
                }
            }, 300);
        }
    }

    //结束历史同步并断开连接
    private void disConnectHistory(PPDeviceModel deviceModel) {
        // The send-result callback is removed and the sync marked complete before stopBle, since
        // stopBle would otherwise skip the disconnect outside bind mode.
        ppScale.setSendResultCallBack(null);
        syncHistoryState = SYNC_HISTORY_STATE_COMPLETE;

        if (deviceModel != null) {
            //非直连设备断开蓝牙
            if (deviceModel.deviceConnectType != PPScaleDefine.PPDeviceConnectType.PPDeviceConnectTypeDirect) {
                // Direct-connect devices stay connected; only the other connect types are dropped.
                stopBle();
            } else {
                Logger.d("DeviceManager disConnectHistory, deviceModel:" + deviceModel.toString());
            }
        } else {
            Logger.e("DeviceManager disConnectHistory, deviceModel is null");
        }
    }

    //是否是过滤历史
    private void filterGetHistroy(PPDeviceModel baseDevice) {
        // Torre devices are skipped because their history is fetched per user through
        // startTorreSyncHistory.
        if (baseDevice.deviceProtocolType != PPScaleDefine.PPDeviceProtocolType.PPDeviceProtocolTypeTorre) {
            //同步历史
            if ((baseDevice.getDeviceFuncType() & PPScaleDefine.PPDeviceFuncType.PPDeviceFuncTypeHistory.getType()) == PPScaleDefine.PPDeviceFuncType.PPDeviceFuncTypeHistory.getType()) {
                // The state is marked as synchronizing before the fetch, so stopBle leaves the
                // link open until the history ends.
                syncHistoryState = SYNC_HISTORY_STATE_SYNCHRONIZING;
                getScaleHistory(baseDevice);
            } else {
                // A device without history stays connected if it is direct and is disconnected
                // otherwise.
                if (baseDevice.getDeviceConnectType() != PPScaleDefine.PPDeviceConnectType.PPDeviceConnectTypeDirect) {
                    disConnectHistory(baseDevice);
                }
            }
        }
    }

    //同步日志文件
    public void syncLog() {
        ppScale.getController().syncLog();
    }

    //获取历史记录
    private void getScaleHistory(PPDeviceModel deviceModel) {
        // The callback removes itself after the first result. Any result other than success
        // disconnects, while success waits for the history callbacks.
        ppScale.setSendResultCallBack(new SendResultListener() {
            @Override
            public void onResult(PPScaleSendState ppScaleSendState) {
                if (ppScaleSendState == PPScaleSendState.PP_SEND_FAIL) {
                    Logger.d("发送失败");
                } else if (ppScaleSendState == PPScaleSendState.PP_SEND_SUCCESS) {
                    Logger.d("发送成功");
                } else if (ppScaleSendState == PPScaleSendState.PP_DEVICE_ERROR) {
                    Logger.d("设备错误");
                } else if (ppScaleSendState == PPScaleSendState.PP_DEVICE_NO_CONNECT) {
                    Logger.d("设备未连接");
                }
                ppScale.setSendResultCallBack(null);
                if (ppScaleSendState != PPScaleSendState.PP_SEND_SUCCESS) {
                    disConnectHistory(deviceModel);
                }
            }
        });
        // Records then arrive through monitorHistoryData and finish with monitorHistoryEnd.
        ppScale.fetchHistoryData();
    }

    private void sendDataScale(PPDeviceModel baseDevice) {
        Logger.d("devlog_ 切换单位");
        //发送单位到秤
        if (baseDevice.deviceConnectAbled) {
            if (null != ppScale) {
                // The state is marked as synchronizing before the send, so stopBle cannot cut the
                // link before the result arrives.
                syncHistoryState = SYNC_HISTORY_STATE_SYNCHRONIZING;
                // Fail, device error and no-connect results disconnect. Success and list end
                // continue to the history check, and any other state is only logged.
                ppScale.setSendResultCallBack(new SendResultListener() {
                    @Override
                    public void onResult(PPScaleSendState ppScaleSendState) {

                        if (ppScaleSendState == PPScaleSendState.PP_SEND_FAIL) {
                            Logger.d("发送失败");
                            disConnectHistory(baseDevice);//直接断开连接
                        } else if (ppScaleSendState == PPScaleSendState.PP_SEND_SUCCESS) {
                            Logger.d("发送成功");
                            filterGetHistroy(baseDevice);//发送成功回调
                        } else if (ppScaleSendState == PPScaleSendState.PP_DEVICE_ERROR) {
                            Logger.d("设备错误");
                            disConnectHistory(baseDevice);//直接断开连接
                        } else if (ppScaleSendState == PPScaleSendState.PP_DEVICE_NO_CONNECT) {
                            Logger.d("设备未连接");
                            disConnectHistory(baseDevice);//直接断开连接
                        } else if (ppScaleSendState == PPScaleSendState.PP_SEND_LIST_END) {
                            Logger.d("发送列表数据成功");
                            filterGetHistroy(baseDevice);//发送成功

                        } else {
                            Logger.d("发送数据未知");
                        }
                    }
                });

                // Scales that calculate in-scale get the unit through sendData2ElectronicScale;
                // the others get sendUnitDataScale.
                if (baseDevice.deviceCalcuteType == PPScaleDefine.PPDeviceCalcuteType.PPDeviceCalcuteTypeInScale) {
                    Logger.d("sendDataScale sendData2ElectronicScale");
                    ppScale.sendData2ElectronicScale(UnitUtil.getUnitType(unit));
                } else {
                    Logger.d("sendDataScale sendUnitDataScale");
                    ppScale.sendUnitDataScale(UnitUtil.getUnitType(unit));
                }
            }
        }
    }

    private void onHistoryData(PPBodyFatModel model, String mac) {
        // A null model is ignored. Otherwise each record goes straight to the listener with the
        // converted device record, without buffering.
        if (null != model) {
            BodyFat bodyFat = getBodyFat(model, mac);
            DeviceInfo deviceInfo = DeviceHelper.bleDeviceToDBDevice(model.getDeviceModel());
            if (null != onHistoryDataListener) {
                onHistoryDataListener.onHistoryData(bodyFat, deviceInfo);
            }
        }
    }

    //找到有效设备
    private void onFindDevice(PPDeviceModel deviceModel) {

        // Used only in bind mode. A stored device is reported as already bound.
        DeviceInfo deviceInfo = DeviceInfoStore.findFirstByAddress(deviceModel.getDeviceMac());
        if (deviceInfo == null) {
            //没有绑定的设备
            //ca设备，或者托尔类型设备，不走这里绑定
            if (deviceModel.deviceType == PPScaleDefine.PPDeviceType.PPDeviceTypeCA || deviceModel.deviceProtocolType == PPScaleDefine.PPDeviceProtocolType.PPDeviceProtocolTypeTorre) {
                // CA and Torre devices are skipped here; Torre binding runs through the
                // connectable and user-sync path. The name checked next waits for its device info.
                return;
            } else if (deviceModel.getDeviceName().equals("Health Scale5")) {
                //读完设备信息之后再发起绑定成功
                return;
            } else {
                if (null != onBindDeviceInterface) {
                    onBindDevice(null, deviceModel);
                }
            }
        } else {
            // An already stored device is reported through onAlReadyBind.
            if (null != onBindDeviceInterface) {
                onBindDeviceInterface.onAlReadyBind(deviceInfo);
            }
        }
    }

    //绑定成功
    private void onBindDevice(PPBodyFatModel bodyFatModel, PPDeviceModel baseDevice) {
        if (null != onBindDeviceInterface) {
            // Nothing is reported or saved when no bind listener is set or the address is already
            // stored. A missing body-fat model reports null data and a null unit.
            DeviceInfo deviceInfo = DeviceInfoStore.findFirstByAddress(baseDevice.getDeviceMac());
            if (null == deviceInfo) //已存在就不再保存
            {
                deviceInfo = DeviceHelper.bleDeviceToDBDevice(baseDevice);
                if (null != bodyFatModel) {
                    BodyFat bodyFat = BodyFatHelper.getBodyFat(bodyFatModel, 0);
                    bodyFat.setAccuracyType(baseDevice.deviceAccuracyType.getType());
                    onBindDeviceInterface.onBindSuccess(bodyFat, deviceInfo, bodyFatModel.getUnit());
                } else {
                    onBindDeviceInterface.onBindSuccess(null, deviceInfo, null);
                }
                // The cache is cleared only after a real bind success, so a skipped call leaves
                // any cached device in place.
                cacheBindDeviceModel = null;
            }
        }
    }


}
