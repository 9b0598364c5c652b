/*
 * Runs a firmware update on one scale over Bluetooth through a single shared instance. init must
 * be called first to supply the context, then startUpdateToDevice. That method replaces any
 * previous scale manager with one given only the target address and, one second later, registers
 * an update listener and starts scanning. The updater's callbacks set isUpgradeSuccess and forward
 * start, progress, success and failure to the OTAListener. The Bluetooth state callback aborts
 * when Bluetooth is switched off and searches again after a disconnect once success is flagged.
 */
package com.dornenex.device;

import android.content.Context;
import android.os.Handler;

import com.norveto.ppscale.business.ble.BleOptions;
import com.norveto.ppscale.business.state.PPBleSwitchState;
import com.norveto.ppscale.business.state.PPBleWorkState;
import com.norveto.ppscale.util.Logger;
import com.norveto.ppscale.vo.PPBodyBaseModel;
import com.norveto.ppscale.vo.PPDeviceModel;

import java.util.ArrayList;

import unnamed.BleScaleManager;
import unnamed.BleStateCallback;
import unnamed.MeasureCallbackHub;
import unnamed.OtaUpdateCallback;
import unnamed.OtaUpdater;
import unnamed.ProcessDataListener;

public class DeviceOTAManager {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a half-built manager.
     */
    private static volatile DeviceOTAManager instance;
    /**
     * Built once in the constructor and passed to every scale manager that startUpdateToDevice
     * creates.
     */
    BleStateCallback bleStateInterface;
    /**
     * Set by init. The state callback reads it for every log message, so init must run before any
     * Bluetooth state arrives.
     */
    Context context;
    /**
     * Set true only by onUpdateSucess. It is cleared by onReadyToUpdate, onStartUpdate and
     * onUpdateFail, and by startUpdateToDevice when it replaces a manager. The disconnected branch
     * reads it to decide whether to search again.
     */
    boolean isUpgradeSuccess;
    private String otaAddress;
    /**
     * Optional: every forward is null-checked, so without a listener the events are only logged.
     */
    OTAListener otaListener;
    /**
     * Null until the first startUpdateToDevice call and replaced on each later one.
     */
    BleScaleManager ppScale;
    private OtaUpdater otaManager;

    private DeviceOTAManager() {
        super();
        this.bleStateInterface = new BleStateCallback() {
            public void monitorBluetoothSwitchState(PPBleSwitchState bleSwitchState) {
                // Switching Bluetooth off stops any running update and reports failure to the
                // listener. Other switch states are only logged.
                if(bleSwitchState == PPBleSwitchState.PPBleSwitchStateOff) {
                    Logger.e(DeviceOTAManager.this.context.getString(R.string.system_bluetooth_disconnect));
                    if(DeviceOTAManager.this.otaManager != null) {
                        DeviceOTAManager.this.otaManager.stopUpdate();
                    }

                    if(DeviceOTAManager.this.otaListener != null) {
                        DeviceOTAManager.this.otaListener.onUpdateFail();
                    }
                }
                else if(bleSwitchState == PPBleSwitchState.PPBleSwitchStateOn) {
                    Logger.d(DeviceOTAManager.this.context.getString(R.string.system_blutooth_on));
                }
                else {
                    Logger.e(DeviceOTAManager.this.context.getString(R.string.system_bluetooth_abnormal));
                }
            }

            public void monitorBluetoothWorkState(PPBleWorkState workState, PPDeviceModel deviceModel) {
                if(workState == PPBleWorkState.PPBleWorkStateConnected) {
                    Logger.d(DeviceOTAManager.this.context.getString(R.string.device_connected));
                }
                else if(workState == PPBleWorkState.PPBleWorkStateConnecting) {
                    Logger.d(DeviceOTAManager.this.context.getString(R.string.device_connecting));
                }
                else if(workState == PPBleWorkState.PPBleWorkStateDisconnected) {
                    Logger.d(DeviceOTAManager.this.context.getString(R.string.device_disconnected));
                    // Once success has been flagged, a disconnected state starts a new search on
                    // the current manager.
                    if(DeviceOTAManager.this.isUpgradeSuccess) {
                        DeviceOTAManager.this.reStartConnect(deviceModel);
                    }
                }
                else if(workState == PPBleWorkState.PPBleStateSearchCanceled) {
                    Logger.d(DeviceOTAManager.this.context.getString(R.string.stop_scanning));
                }
                else if(workState == PPBleWorkState.PPBleWorkSearchTimeOut) {
                    Logger.d(DeviceOTAManager.this.context.getString(R.string.scan_timeout));
                }
                else if(workState == PPBleWorkState.PPBleWorkStateSearching) {
                    Logger.d(DeviceOTAManager.this.context.getString(R.string.scanning));
                }
                else if(workState == PPBleWorkState.PPBleWorkStateWritable) {
                    Logger.d(DeviceOTAManager.this.context.getString(R.string.writable));
                }
                else if(workState == PPBleWorkState.PPBleWorkStateConnectable) {
                    Logger.d(DeviceOTAManager.this.context.getString(R.string.Connectable));
                }
                else {
                    Logger.e(DeviceOTAManager.this.context.getString(R.string.bluetooth_status_is_abnormal));
                }
            }
        };
    }

    private BleOptions getBleOptions() {
        // Options with retries set to 1, used for every manager this class builds.
        BleOptions options = new BleOptions.Builder().setRetries(1).build();
        return options;
    }

    public static DeviceOTAManager getInstance() {
        if(DeviceOTAManager.instance == null) {
            synchronized(DeviceOTAManager.class) {
                if(DeviceOTAManager.instance == null) {
                    DeviceOTAManager.instance = new DeviceOTAManager();
                }
            }
        }

        return DeviceOTAManager.instance;
    }

    private MeasureCallbackHub getProtocalFilter() {
        MeasureCallbackHub filter = new MeasureCallbackHub();
        // The process-data listener does nothing, so measurement data delivered to it during the
        // update is ignored by this class.
        filter.setProcessDataListener(new ProcessDataListener() {
            public void monitorProcessData(PPBodyBaseModel baseModel, PPDeviceModel deviceModel) {
            }
        });
        return filter;
    }

    public void init(Context context) {
        this.context = context;
        BleScaleManager.setDebug(true);
    }

    public void reStartConnect(PPDeviceModel deviceModel) {
        // Ignores deviceModel and restarts scanning on the current manager, which must already
        // exist.
        this.ppScale.startSearch();
    }

    public void setOtaListener(OTAListener otaListener) {
        this.otaListener = otaListener;
    }

    public void startUpdateToDevice(String address) {
        this.otaAddress = address;
        ArrayList ssidList = new ArrayList();
        // The single address is passed as the new manager's device list.
        ssidList.add(address);
        // An earlier manager is stopped and disconnected before it is replaced, and the success
        // flag is cleared for the new run.
        if(this.ppScale != null) {
            this.isUpgradeSuccess = false;
            this.ppScale.stopSearch();
            this.ppScale.disconnect();
        }
        this.ppScale = new BleScaleManager.Builder(this.context).setProtocalFilter(this.getProtocalFilter()).setBleOptions(this.getBleOptions()).setDeviceList(ssidList).setBleStateCallback(this.bleStateInterface).build();
        // new Handler() binds to the calling thread's looper, so this method must be called on a
        // thread that has a Looper. Scanning starts one second later.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                DeviceOTAManager.this.startScanData();
            }
        }, 1000);
    }

    private void startScanData() {
        this.otaManager = OtaUpdater.getInstance();
        // Each call registers a new listener object on the shared updater instance.
        this.otaManager.addOnOtaStateListener(new OtaUpdateCallback() {
            public void onReadyToUpdate() {
                Logger.d("ota is start");
                // Starts the update with the firmware file named by this fixed string and the
                // context from init.
                DeviceOTAManager.this.otaManager.startUpdate("cf818_ota_20_v3.1.bin", DeviceOTAManager.this.context);
                DeviceOTAManager.this.isUpgradeSuccess = false;
            }

            public void onStartUpdate() {
                DeviceOTAManager.this.isUpgradeSuccess = false;
                Logger.d("ota is start");
                if(DeviceOTAManager.this.otaListener != null) {
                    DeviceOTAManager.this.otaListener.onStartUpdate();
                }
            }

            public void onUpdateEnd() {
                // Only this callback reports success to OTAListener; onUpdateSucess just sets the
                // flag. The scale is stopped and disconnected before the listener hears of it.
                if(DeviceOTAManager.this.ppScale != null) {
                    DeviceOTAManager.this.ppScale.stopSearch();
                    DeviceOTAManager.this.ppScale.disconnect();
                }

                if(DeviceOTAManager.this.otaListener != null) {
                    DeviceOTAManager.this.otaListener.onUpdateSucess();
                }
            }

            public void onUpdateFail() {
                DeviceOTAManager.this.isUpgradeSuccess = false;
                Logger.e("ota is fail");
                if(DeviceOTAManager.this.otaListener != null) {
                    DeviceOTAManager.this.otaListener.onUpdateFail();
                }
            }

            public void onUpdateProgress(int progress) {
                if(DeviceOTAManager.this.otaListener != null) {
                    DeviceOTAManager.this.otaListener.onUpdateProgress(progress);
                }
            }

            public void onUpdateSucess() {
                DeviceOTAManager.this.isUpgradeSuccess = true;
                Logger.d("update Success");
            }

            public boolean isOTA() {
                return true;
            }
        });
        this.ppScale.startSearch();
    }

    /**
     * Each step is null-checked, so this can be called before startUpdateToDevice or after a
     * partial setup.
     */
    public void stopBle() {
        if(this.ppScale != null) {
            this.ppScale.stopSearch();
            this.ppScale.disconnect();
        }
        if(this.otaManager != null) {
            this.otaManager.stopUpdate();
        }
    }
}
