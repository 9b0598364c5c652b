/*
 * Drives the scale's Bluetooth scanning and forwards connection and device commands to a shared
 * ConnectManager. A search runs restartSearch, then isScannerReady, then startSearch, after which
 * the scanner calls back onSearchStarted, onDeviceFound and the cancel, timeout or failure methods
 * on this object. Each found result is filtered and parsed on a single-thread executor and
 * reported to the data callback, then handleDeviceFound may connect to it directly or report it as
 * connectable. init stores the filter, options and callbacks that these steps read, and the
 * isSearching, isNextScan and isCanRecive flags are shared between scanner callbacks, the executor
 * thread and the public methods.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dornenex.bluetooth.library.search.SearchRequest;
import com.dornenex.bluetooth.library.search.SearchResult;
import com.norveto.ppscale.business.ble.BleOptions;
import com.norveto.ppscale.business.device.PPUnitType;
import com.norveto.ppscale.business.state.PPBleSwitchState;
import com.norveto.ppscale.business.state.PPBleWorkState;
import com.norveto.ppscale.util.BleUtil;
import com.norveto.ppscale.util.Logger;
import com.norveto.ppscale.vo.PPDeviceModel;
import com.norveto.ppscale.vo.PPScaleDefine;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BleScanManager implements BleController,SearchCallback {
    /**
     * Held in a volatile field so the double-checked locking in getInstance publishes a fully
     * built object to other threads.
     */
    public static volatile BleScanManager instance;
    public BleOptions bleOptions;
    public DeviceDataCallback dataCallBack;
    public DeviceBindCallback bleCallBack;
    /**
     * Compared against result.a() for each scan result, and when non-empty only matching results
     * pass. A non-empty list also lets connect and handleDeviceFound connect directly.
     * searchDevice replaces it with a one-entry list.
     */
    public List deviceNameFilter;
    public BleScanner scanner;
    public BleStateCallback listener;
    /**
     * Set by onSearchStarted and cleared on cancel, timeout or failure. Scan results handled while it is
     * false are dropped.
     */
    public volatile boolean isSearching = false;
    public DeviceTypeManager bleManager;
    public ConnectManager connectManager;

    /**
     * Recomputed on every accepted result as whether deviceNameFilter is non-empty, and chooses
     * between the bind-callback path and the filter-match path in onDeviceFound.
     */
    public boolean isConnecting = false;
    /**
     * Set true only by searchDevice, while searchDevices and connect reset it. handleDeviceFound
     * connects connectable devices directly only while it is true.
     */
    public boolean isNextScan = false;
    /**
     * Set back to true by each onDeviceFound call and to false by connectListener.onUnbind.
     * handleDeviceFound does nothing while it is false.
     */
    public volatile boolean isCanRecive = true;

    /**
     * 5 * 60 * 1000 = 300000, passed through buildRequest to every scan request started here.
     */
    public static int DEFAULT_SEARCH_TIMEOUT = 5 * 60 * 1000;

    //蓝牙开关监听
    public BluetoothSwitchListener stateListener = new BluetoothSwitchListener() {
        @Override
        public void onSwitchChanged(boolean state) {
            if (BleScanManager.this.listener != null) {
                connectManager.setAutoReconnect(false);
                BleScanManager.this.listener.monitorBluetoothSwitchState(state ? PPBleSwitchState.PPBleSwitchStateOn : PPBleSwitchState.PPBleSwitchStateOff);
            }
        }
    };
    /**
     * Handed to every connect call. Only onUnbind acts, blocking handleDeviceFound until the next
     * scan result arrives.
     */
    public ConnectManager.ConnectListener connectListener = new ConnectManager.ConnectListener() {
        @Override
        public void onDisconnected() {
        }

        @Override
        public void onUnbind() {
            isCanRecive = false;
        }
    };
    /**
     * A single thread, so scan results are parsed one at a time in arrival order, off the
     * scanner's callback thread.
     */
    public final ExecutorService executor;
    /**
     * Delivers the search and bind callbacks on the main thread.
     */
    public final Handler mainHandler;

    /**
     * The unsynchronized null check skips locking once the instance exists, and the second check
     * inside the lock stops two threads that both saw null from each building one. Only the first
     * caller's Context is used.
     */
    public static BleScanManager getInstance(Context cxt) {
        if (instance == null) {
            synchronized (BleScanManager.class) {
                if (instance == null) {
                    instance = new BleScanManager(cxt);
                }
            }
        }
        return instance;
    }

    /**
     * Initializes the device-type manager with the context before taking its instance, then builds
     * the scanner, which setScanner also hands to connectManager.
     */
    public BleScanManager(Context cxt) {
        DeviceTypeManager.init(cxt);
        this.executor = Executors.newSingleThreadExecutor();
        this.bleManager = DeviceTypeManager.getInstance();

        connectManager = BleConnectManager.getInstance();
        mainHandler = new Handler(Looper.getMainLooper());
        initScanner(cxt);
    }

    @Override
    public void init(ScaleConfig.Builder builder) {
        this.deviceNameFilter = builder.deviceList;
        this.bleOptions = builder.bleOptions;
        this.dataCallBack = builder.callbacks.getDataCallback();
        this.bleCallBack = builder.callbacks.getBindCallback();
        this.listener = builder.bleStateCallback;
        connectManager.setBleStateCallback(listener);
        this.bleManager.setCallbacks(builder.callbacks, builder.settings);
        connectManager.setSettings(builder.settings);
    }

    @Override
    public void setConnectStateCallback(ConnectStateCallback stateCallback) {
        //连接状态回调 暴露给上层
        connectManager.setConnectStateCallback(stateCallback);
    }

    @Override
    public void searchDevice(String deviceName) {
        deviceNameFilter = new ArrayList();
        deviceNameFilter.add(deviceName);
        this.isNextScan = true;
        if(!isSearching){
            restartSearch(false);
        }
    }

    @Override
    public void clearSearchListener() {
        getCurrentScanner().setListener(null);
    }

    /**
     * Keeps connectManager pointed at the same scanner as this object.
     */
    public final void setScanner(BleScanner scanner) {
        this.scanner = scanner;
        this.connectManager.setScanner(scanner);
    }

    /**
     * Passes the current options to connectManager before each connect, so it sees changes made
     * since init.
     */
    public final void connectDevice(PPDeviceModel deviceModel) {
        connectManager.setBleOptions(bleOptions);
        connectManager.connect(deviceModel, connectListener);
    }

    public BleScanner getCurrentScanner() {
        return scanner;
    }

    public final SearchRequest buildRequest(int time) {
        return new SearchRequest.b().b(time).a();
    }

    /**
     * Wraps the application context rather than the caller's. The same switch listener is both
     * added to the scanner and registered with its receiver.
     */
    public void initScanner(Context cxt) {
        BleScanner scaner = new BleScanner(cxt.getApplicationContext());
        setScanner(scaner);
        this.getCurrentScanner().addSwitchListener(stateListener);
        this.getCurrentScanner().registerSwitchReceiver(stateListener);
    }

    @Override
    public void reconnect() {
        if (this.bleOptions != null) {
            this.bleOptions.h(true);
        }
        connectManager.reconnect();
    }

    @Override
    public void searchDevices(boolean isOta) {
        this.isNextScan = false;
        restartSearch(isOta);
    }

    @Override
    public void searchAgain() {
        restartSearch(false);
    }

    @Override
    public void connect(PPDeviceModel deviceModel) {
        this.isNextScan = false;
        // 有地址过滤时直接连接可连接的设备
        if (deviceModel != null && deviceModel.deviceConnectAbled) {
            if (deviceNameFilter != null && !deviceNameFilter.isEmpty()) {
                connectDevice(deviceModel);
                return;
            }
        }
        if (deviceModel != null && ConnectFilter.shouldConnect(deviceModel, this.bleOptions)) {
            connectDevice(deviceModel);
        } else if (deviceModel != null && deviceModel.deviceConnectAbled && this.listener != null) {
            if (!connectManager.isConnected()) {
                this.listener.monitorBluetoothWorkState(PPBleWorkState.PPBleWorkStateConnectable, deviceModel);
            } else {
                Logger.d("device mac = " + deviceModel.getDeviceMac() + " 已连接");
            }
        }
    }

    @Override
    public void stopSearch() {
        Logger.d("\u8c03\u7528BleAPI \u53d6\u6d88\u626b\u63cf");
        this.getCurrentScanner().stopSearch();
        connectManager.cancelConnect();
    }

    @Override
    public void disconnect() {
        Logger.d("disConnect");
        connectManager.disconnect();
    }

    @Override
    public void resetDevice() {
        connectManager.resetDevice();
    }

    @Override
    public void syncUnit(PPUnitType unitType, PPDeviceModel bleModel) {
        connectManager.syncUnit(unitType, bleModel);
    }

    @Override
    public void syncTime() {
        connectManager.syncTime();
    }

    @Override
    public void deleteHistoryData() {
        connectManager.deleteHistoryData();
    }

    @Override
    public void resetWifi() {
        connectManager.resetWifi();
    }

    @Override
    public void sendData(String str, String bleMac) {
        connectManager.sendData(str, bleMac);
    }

    @Override
    public void fetchHistoryData() {
        connectManager.fetchHistoryData();
    }

    @Override
    public void changeKitchenUnit(PPUnitType unitType) {
        connectManager.changeKitchenUnit(unitType);
    }

    @Override
    public void changeUnit(PPUnitType unitType) {
        connectManager.changeUnit(unitType);
    }

    @Override
    public void toZero() {
        connectManager.toZero();
    }

    @Override
    public void sendCommand(String str) {
        connectManager.sendCommand(str);
    }

    @Override
    public boolean isConnected() {
        return connectManager.isConnected();
    }

    @Override
    public void updateFirmware(String version) {
        connectManager.updateFirmware(version);
    }

    /**
     * Sets bleOptions.h(false), then starts a scan only if Bluetooth is already on. Otherwise
     * isScannerReady has asked to open it and nothing more happens.
     */
    public final void restartSearch(boolean isOta) {
        if (this.bleOptions != null) {
            this.bleOptions.h(false);
        }
        if (isScannerReady()) {
            startSearch(isOta);
        }
    }

    /**
     * Returns true only when a scanner exists and Bluetooth is on. When Bluetooth is off it asks
     * the scanner to open it and returns false, so the search request is dropped rather than
     * queued.
     */
    public final boolean isScannerReady() {
        if (scanner != null) {
            boolean ret = scanner.isBluetoothOpened();
            if (ret) {//  已打开的
                return true;
            } else {
                scanner.openBluetooth();
                //  未打开的
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Calls onSearchStarted itself, so isSearching is true and Searching is reported before the
     * scanner runs. If a device is still connected it disconnects first and waits 800 ms on the
     * main thread before scanning. In both paths the OTA mode is set on bleManager just before the
     * search.
     */
    public final void startSearch(final boolean isOta) {
        onSearchStarted();
        if (!connectManager.isConnected()) {
            Logger.d("ppScale_ Device is not connected About to search");
            bleManager.setOtaMode(isOta);
            scanner.search(buildRequest(DEFAULT_SEARCH_TIMEOUT), this);
        } else {
            Logger.e("ppScale_ Device is connected About to disconnect");
            disconnect();
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    bleManager.setOtaMode(isOta);
                    scanner.search(buildRequest(DEFAULT_SEARCH_TIMEOUT), BleScanManager.this);
                }
            }, 800);
        }
    }

    @Override
    public void onSearchStarted() {
        isSearching = true;
        if (this.listener != null) {
            this.listener.monitorBluetoothWorkState(PPBleWorkState.PPBleWorkStateSearching, null);
        }
    }

    @Override
    public void onSearchCanceled() {
        Logger.d("\u6536\u5230\u53d6\u6d88\u626b\u63cfAPI");
        isSearching = false;
        if (this.listener != null) {
            this.listener.monitorBluetoothWorkState(PPBleWorkState.PPBleStateSearchCanceled, null);
        }
    }

    @Override
    public void onSearchTimeout() {
        isSearching = false;
        if (this.listener != null) {
            this.listener.monitorBluetoothWorkState(PPBleWorkState.PPBleWorkSearchTimeOut, null);
        }
    }

    @Override
    public void onSearchFailed(int code) {
        isSearching = false;
        if (this.listener != null) {
            this.listener.monitorBluetoothWorkState(PPBleWorkState.PPBleStateSearchFailed, null);
        }
    }

    @Override
    public void onDeviceFound(SearchResult result) {
        isCanRecive = true;
        if (result == null) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Checked on the executor thread because the scan may have stopped between the
                // callback and this task running.
                if(!isSearching){
                    Logger.e("Scanning stopped");
                    return;
                }
                // 检查设备地址过滤
                if (deviceNameFilter != null && !deviceNameFilter.isEmpty() && !deviceNameFilter.contains(result.a())) {
                    return;
                }

                // 获取设备名称（为空时解析广播数据）
                String deviceName = result.b();
                // The literal string "NULL" counts as no name, and the name is then read from the
                // advertisement data.
                if (TextUtils.isEmpty(deviceName) || deviceName.equals("NULL")) {
                    AdvertisedData advertisedData = BleUtil.parseAdertisedData(result.scanRecord);
                    if (advertisedData != null) {
                        deviceName = advertisedData.getName();
                    }
                }

                // 验证设备名称有效性
                if (TextUtils.isEmpty(deviceName) || deviceName.equals("NULL")) {
                    return;
                }

                // 设备白名单判断
                if (!DeviceConstants.DeviceNameLists.scaleNames.contains(deviceName) && !DeviceConstants.DeviceNameLists.extraNames.contains(deviceName)) {
                    return;
                }

                Logger.d("bind searchResult deviceName 111 = " + result.b() + " deviceMac = " + result.a() + " byte = " + HexUtils.toHexString(result.scanRecord));

                // OTA升级模式处理
                if (OtaUpdater.getInstance().isUpdating()) {
                    PPDeviceModel deviceModel = new PPDeviceModel(result.a(), deviceName);
                    connectDevice(deviceModel);
                    return;
                }

                // 解析广播包
                ScanRecordParser.ParsedRecord bleScanModel = ScanRecordParser.parse(result.scanRecord);
                byte[] rawData = bleScanModel.data;

                // 验证数据长度
                if (rawData.length != 19 && rawData.length != 17 &&
                        rawData.length != 8 && rawData.length != 20) {
                    return;
                }

                // 构建设备模型
                PPDeviceModel deviceModel = DeviceModelParser.createModel(result.a(), deviceName);
                deviceModel.setRssi(result.rssi);
                // Connectable if the advertisement says so or the name is not on
                // notConnectableNames, so a listed name counts as non-connectable only when the
                // advertisement flag is also false.
                deviceModel.deviceConnectAbled = bleScanModel.connectable ||
                        !DeviceConstants.DeviceNameLists.notConnectableNames.contains(deviceName);

                // 解析数据
                DeviceModelParser.parse(rawData, deviceModel);

                // 主线程回调数据
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (dataCallBack != null) {
                            dataCallBack.onSearchDevice(deviceModel);
                        }
                    }
                });

                // 设备类型有效性检查
                if (deviceModel.deviceType == PPScaleDefine.PPDeviceType.PPDeviceTypeUnknow) {
                    return;
                }

                // Read from a static field of DeviceModelParser after parse, so it holds what that
                // call left there. The single executor thread keeps these calls from overlapping
                // here.
                final String outData = DeviceModelParser.outData;
                Logger.d("outData = " + outData);

                // 绑定逻辑处理
                isConnecting = deviceNameFilter != null && !deviceNameFilter.isEmpty();
                Logger.d("bind searchResult  deviceName = " + deviceName + " deviceAdress = " +
                        result.a() + " byte = " + HexUtils.toHexString(result.scanRecord));

                // Without a filter, every device gets the bind callback, then goes to
                // handleDeviceFound when bleOptions is null or bleOptions.a() is null, empty or
                // contains the name. With a filter, only results whose result.a() is in the list
                // continue.
                if (!isConnecting) {
                    // 普通模式处理
                    if (bleCallBack != null) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                bleCallBack.onBindDevice(deviceModel);
                            }
                        });
                    }

                    // 设备名称过滤
                    if (bleOptions != null) {
                        List<String> deviceNames = bleOptions.a();
                        if (deviceNames != null && !deviceNames.isEmpty()) {
                            if (deviceNames.contains(deviceName)) {
                                handleDeviceFound(outData, deviceModel);
                            }
                        }else{
                            handleDeviceFound(outData, deviceModel);
                        }
                    }else{
                         handleDeviceFound(outData, deviceModel);
                    }
                } else {
                    if (deviceNameFilter.contains(result.a())) {
                        handleDeviceFound(outData, deviceModel);
                    }
                }

            }
        });
    }

    public final void handleDeviceFound(String outData, PPDeviceModel deviceModel) {
        // Runs on the executor thread, and does nothing after an unbind until the next scan result
        // resets isCanRecive.
        if (isCanRecive && deviceModel != null) {
            // An outData longer than 8 characters, say 10, goes to bleManager.checkDevice and gets
            // a type callback. With 8 or fewer both are skipped, and the checks below still run.
            if(outData.length() > 8) {
                bleManager.checkDevice(outData, deviceModel);
                startConnectTask(deviceModel);
            }

            // 按地址搜索的可连接设备直接连接
            if (deviceModel.deviceConnectAbled && deviceNameFilter != null && !deviceNameFilter.isEmpty() && isNextScan) {
                connectDevice(deviceModel);
                return;
            }

            // 符合选项的设备在主线程上报为可连接
            if (ConnectFilter.shouldConnect(deviceModel, this.bleOptions) && BleScanManager.this.listener != null) {
                // While connectManager reports a connection the device is only logged, not offered
                // again.
                if (!connectManager.isConnected()) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            BleScanManager.this.listener.monitorBluetoothWorkState(PPBleWorkState.PPBleWorkStateConnectable, deviceModel);
                        }
                    });
                } else {
                    Logger.d("device mac = " + deviceModel.getDeviceMac() + " 已连接");
                }
            }
        }
    }

    /**
     * Installs a new type callback on bleManager for this device. On a type result it stores the
     * type through bleOptions.g and reports the device as connectable unless already connected. A
     * required disconnect goes through connectManager.
     */
    public final void startConnectTask(PPDeviceModel deviceModel) {
        bleManager.setDeviceTypeCallback(new DeviceTypeCallback() {

            @Override
            public void onDisconnectRequired() {
                BleScanManager.this.connectManager.disconnect();
            }

            @Override
            public void onDeviceType(int deviceType) {
                if(deviceModel != null) {
                    Logger.d("start connect device mac = " + deviceModel.getDeviceMac() + " deviceType = " + deviceType);
                    if (bleOptions != null) {
                        bleOptions.g(deviceType);
                    }
                    if (listener != null) {
                        if (!connectManager.isConnected()) {
                            listener.monitorBluetoothWorkState(PPBleWorkState.PPBleWorkStateConnectable, deviceModel);
                        } else {
                            Logger.d("device mac = " + deviceModel.getDeviceMac() + " 已连接");
                        }
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
