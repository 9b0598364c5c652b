// Replacement of the scale SDK's callback hub (renamed into unnamed; the SDK is not served): the listeners one
// BleScaleManager hands the scale's answers to; any of them may stay unset.
package unnamed;

import com.norveto.ppscale.vo.PPDeviceModel;

public class MeasureCallbackHub {
    ServerConfigListener serverConfigListener;
    ProcessDataListener processDataListener;
    LockDataListener lockDataListener;
    DeviceInfoListener deviceInfoListener;
    BindDeviceListener bindDeviceListener;
    UserInfoSyncListener userInfoSyncListener;
    DeviceStateListener deviceStateListener;
    HistoryListener historyListener;
    SearchListener searchListener;
    ConfigWifiListener configWifiListener;
    ConfigStateListener configStateListener;
    BleConnectListener connectListener;
    BleStateListener bleStateListener;
    MeasureListener measureListener;

    public void setServerConfigListener(ServerConfigListener listener) {
        serverConfigListener = listener;
    }

    public void setProcessDataListener(ProcessDataListener listener) {
        processDataListener = listener;
    }

    public void setLockDataListener(LockDataListener listener) {
        lockDataListener = listener;
    }

    public void setDeviceInfoListener(DeviceInfoListener listener) {
        deviceInfoListener = listener;
    }

    public void setBindDeviceListener(BindDeviceListener listener) {
        bindDeviceListener = listener;
    }

    public void setUserInfoSyncListener(UserInfoSyncListener listener) {
        userInfoSyncListener = listener;
    }

    public void setDeviceStateListener(DeviceStateListener listener) {
        deviceStateListener = listener;
    }

    public void setHistoryListener(HistoryListener listener) {
        historyListener = listener;
    }

    public void setSearchListener(SearchListener listener) {
        searchListener = listener;
    }

    public void setConfigWifiListener(ConfigWifiListener listener) {
        configWifiListener = listener;
    }

    public void setConfigStateListener(ConfigStateListener listener) {
        configStateListener = listener;
    }

    /** The link a stand-test (BMDJ) search sets up by itself. */
    public void setConnectListener(BleConnectListener listener) {
        connectListener = listener;
    }

    /** How the scale's stand test goes. */
    public void setBleStateListener(BleStateListener listener) {
        bleStateListener = listener;
    }

    /** Another name the screens call setBleStateListener by. */
    public void setStateListener(BleStateListener listener) {
        setBleStateListener(listener);
    }

    /** The stand test's timing. */
    public void setMeasureListener(MeasureListener listener) {
        measureListener = listener;
    }

    /** The answers to the reset and light commands and the MTU change, in the device-state listener's place. */
    public void registerCallback(final ResetDeviceCallback callback) {
        deviceStateListener = new DeviceStateListener() {
            @Override
            public void monitorLightReviseSuccess() {
                callback.monitorLightReviseSuccess();
            }

            @Override
            public void monitorLightReviseFail() {
                callback.monitorLightReviseFail();
            }

            @Override
            public void monitorResetStateSuccess() {
                callback.monitorResetStateSuccess();
            }

            @Override
            public void monitorResetStateFail() {
                callback.monitorResetStateFail();
            }

            @Override
            public void monitorLightValueChange(int lightValue) {
                callback.monitorLightValueChange(lightValue);
            }

            @Override
            public void monitorMTUChange(PPDeviceModel deviceModel) {
                callback.monitorMTUChange(deviceModel);
            }
        };
    }
}
