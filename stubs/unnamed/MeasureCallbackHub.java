// Replacement of the scale SDK's callback hub (renamed into unnamed; the SDK is not served): the listeners one
// BleScaleManager hands the scale's answers to; any of them may stay unset.
package unnamed;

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
}
