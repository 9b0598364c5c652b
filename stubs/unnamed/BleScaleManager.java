// Replacement of the scale SDK's BleScaleManager (renamed into unnamed; the SDK is not served): it
// searches for the scale, holds the link to it, writes the app's commands to it and hands its
// answers to the builder's callbacks. Its radio reaches the stand-in scale
// (com.norveto.ppscale.device.StandInScale); every answer comes a little later on the main looper,
// as a BLE notification would. A manager whose options ask for the stand test (FEATURES_BMDJ) and
// that has a device list connects to the first listed scale it finds; the test's later screens
// build managers without a list, which take over that link's test.
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.norveto.ppscale.business.ble.BleOptions;
import com.norveto.ppscale.business.ble.configWifi.PPConfigStateMenu;
import com.norveto.ppscale.business.device.PPUnitType;
import com.norveto.ppscale.business.state.PPBleWorkState;
import com.norveto.ppscale.device.StandInScale;
import com.norveto.ppscale.util.Logger;
import com.norveto.ppscale.vo.PPBodyBaseModel;
import com.norveto.ppscale.vo.PPBodyFatModel;
import com.norveto.ppscale.vo.PPDeviceModel;
import com.norveto.ppscale.vo.PPScaleSendState;
import com.norveto.ppscale.vo.PPUserModel;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.function.Consumer;

public class BleScaleManager {

    /** From the start of a search to the scale's advertisement. */
    private static final long ADVERTISEMENT_MS = 300;
    /** For the scale to answer a command. */
    private static final long ANSWER_MS = 100;
    /** How long the scale takes to restart after a reset. */
    private static final long RESET_MS = 1000;
    /** To set up a link; a scale that is not in range drops the attempt after the timeout. */
    private static final long CONNECT_MS = 300;
    private static final long CONNECT_TIMEOUT_MS = 3000;
    /** Between two weights while the scale settles. */
    private static final long SAMPLE_MS = 300;
    /** For the pulse, measured after the weight is locked. */
    private static final long HEART_RATE_MS = 2000;
    private static final long OTA_STEP_MS = 200;
    /** From the start of the stand test until the user stands, and between two timing counts. */
    private static final long STEP_ON_MS = 1000;
    private static final long TIME_COUNT_MS = 100;

    private static final int LINK_NONE = 0;
    private static final int LINK_CONNECTING = 1;
    private static final int LINK_UP = 2;

    private final Handler radio = new Handler(Looper.getMainLooper());
    private final Context context;
    private final Controller controller = new Controller();
    private Builder builder;
    private StandInScale scale;
    private boolean searching;
    private boolean advertising;
    private int link = LINK_NONE;
    /** Someone stepped on the scale to be weighed: the reading follows once a link is up. */
    private boolean weighing;
    private SendResultListener sendResultListener;
    private DeviceLogListener deviceLogListener;

    /** The manager whose link carries the stand test, and the hub of the screen that took it last. */
    private static BleScaleManager standTestLink;
    private static MeasureCallbackHub standTestHub;
    private boolean testing;
    private long timingSince;

    private final Runnable advertisement = new Runnable() {
        @Override
        public void run() {
            StandInScale found = scaleInRange();
            PPDeviceModel model = found.model;
            List<String> allowed = builder.deviceList;
            boolean bindMode = allowed == null || allowed.isEmpty();
            if (!searching || !found.inRange() || !bindMode && !allowed.contains(model.getDeviceMac())) {
                return;
            }
            found.log("advertising");
            if (hub().searchListener != null) {
                hub().searchListener.onSearchDevice(model);
            }
            if (bindMode && hub().bindDeviceListener != null) {
                hub().bindDeviceListener.onBindDevice(model);
            }
            // A listed scale being updated (OtaUpdater) is connected to at once, and not weighed.
            boolean update = !bindMode && OtaUpdater.getInstance().isUpdating();
            // Someone on the scale is weighed whatever list the search was given.
            if (!standTest() && !update) {
                weighing = true;
            }
            state(PPBleWorkState.PPBleWorkStateConnectable, model);
            if (standTest() || update) {
                searching = false;
                radio.removeCallbacks(searchTimeout);
                connectDevice(model);
            }
        }
    };

    private final Runnable searchTimeout = new Runnable() {
        @Override
        public void run() {
            searching = false;
            radio.removeCallbacks(advertisement);
            state(PPBleWorkState.PPBleWorkSearchTimeOut, null);
            if (standTest() && hub().connectListener != null) {
                hub().connectListener.onConnectFailed();
            }
        }
    };

    private final Runnable linkUp = new Runnable() {
        @Override
        public void run() {
            StandInScale target = scaleInRange();
            PPDeviceModel model = target.model;
            link = LINK_UP;
            target.log("connected");
            state(PPBleWorkState.PPBleWorkStateConnected, model);
            target.readDeviceInfo();
            if (hub().serverConfigListener != null) {
                hub().serverConfigListener.monitorConfigSn(model.getSerialNumber(), model);
                hub().serverConfigListener.monitorConfigSsid(target.wifiSsid() == null ? "" : target.wifiSsid(), model);
                hub().serverConfigListener.monitorConfigPassword(target.wifiPassword() == null ? "" : target.wifiPassword(), model);
            }
            if (hub().deviceInfoListener != null) {
                hub().deviceInfoListener.readDeviceInfoComplete(model);
                hub().deviceInfoListener.serialNumber(model);
            }
            if (hub().deviceStateListener != null) {
                hub().deviceStateListener.monitorMTUChange(model);
            }
            state(PPBleWorkState.PPBleWorkStateWritable, model);
            if (weighing) {
                weigh(target);
            }
            if (standTest()) {
                standTestLink = BleScaleManager.this;
                if (hub().connectListener != null) {
                    hub().connectListener.onConnectSuccess();
                }
            }
            OtaUpdater.getInstance().linkUp(BleScaleManager.this);
        }
    };

    private final Runnable connectTimeout = new Runnable() {
        @Override
        public void run() {
            link = LINK_NONE;
            state(PPBleWorkState.PPBleWorkStateDisconnected, null);
        }
    };

    private BleScaleManager(Builder builder) {
        this.builder = builder;
        this.context = builder.context;
    }

    public static void setDebug(boolean debug) {
        Logger.setEnabled(debug);
    }

    /** Whether the phone's Bluetooth is on; false on a phone without Bluetooth. */
    public static boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public void setBuilder(Builder builder) {
        this.builder = builder;
    }

    public Controller getController() {
        return controller;
    }

    /** The scale within the radio's range, made from the settings the first time it is needed. */
    public StandInScale scaleInRange() {
        if (scale == null) {
            scale = new StandInScale();
        }
        return scale;
    }

    private MeasureCallbackHub hub() {
        return builder.hub;
    }

    private void state(PPBleWorkState state, PPDeviceModel model) {
        if (builder.bleStateCallback != null) {
            builder.bleStateCallback.monitorBluetoothWorkState(state, model);
        }
    }

    private void later(Runnable answer) {
        radio.postDelayed(answer, ANSWER_MS);
    }

    private boolean linked() {
        return link == LINK_UP;
    }

    private boolean standTest() {
        return builder.bleOptions.getFeatures() == BleOptions.ScaleFeatures.FEATURES_BMDJ;
    }

    public boolean isConnected() {
        return linked();
    }

    /**
     * Writes a command to the scale; its result goes to the send-result listener set at this
     * moment. False when there is no link.
     */
    private boolean write(String command) {
        final SendResultListener listener = sendResultListener;
        final boolean sent = linked();
        if (sent) {
            scale.log("command: " + command);
        }
        later(() -> {
            if (listener != null) {
                listener.onResult(sent ? PPScaleSendState.PP_SEND_SUCCESS : PPScaleSendState.PP_DEVICE_NO_CONNECT);
            }
        });
        return sent;
    }

    // Search.

    /** Bind mode when the builder has no device list; otherwise only the listed MACs are found. */
    public void startSearch() {
        searching = true;
        radio.removeCallbacks(advertisement);
        radio.removeCallbacks(searchTimeout);
        radio.post(() -> state(PPBleWorkState.PPBleWorkStateSearching, null));
        radio.postDelayed(advertisement, ADVERTISEMENT_MS);
        radio.postDelayed(searchTimeout, builder.bleOptions.getScanTimeout() * 1000L);
    }

    public void stopSearch() {
        radio.removeCallbacks(advertisement);
        radio.removeCallbacks(searchTimeout);
        if (searching) {
            searching = false;
            radio.post(() -> state(PPBleWorkState.PPBleStateSearchCanceled, null));
        }
    }

    /** The phone advertises the unit for a scale that takes it from the air. */
    public void startAdvertising(final PPUnitType unit, final PPDeviceModel device) {
        advertising = true;
        later(() -> {
            StandInScale target = scaleInRange();
            if (advertising && target.model.getDeviceMac().equals(device.getDeviceMac())) {
                target.setUnit(unit);
            }
        });
    }

    public void stopAdvertising() {
        advertising = false;
    }

    // Link.

    public void connectDevice(PPDeviceModel device) {
        connectAddress(device.getDeviceMac());
    }

    public void connect(PPDeviceModel device) {
        connectDevice(device);
    }

    public void connectAddress(String mac) {
        if (link != LINK_NONE) {
            return;
        }
        link = LINK_CONNECTING;
        radio.post(() -> state(PPBleWorkState.PPBleWorkStateConnecting, null));
        if (scaleInRange().inRange() && scaleInRange().model.getDeviceMac().equalsIgnoreCase(mac)) {
            radio.postDelayed(linkUp, CONNECT_MS);
        } else {
            radio.postDelayed(connectTimeout, CONNECT_TIMEOUT_MS);
        }
    }

    public void disconnect() {
        radio.removeCallbacks(stepOnAgain);
        radio.removeCallbacks(linkUp);
        radio.removeCallbacks(connectTimeout);
        weighing = false;
        if (link == LINK_NONE) {
            return;
        }
        link = LINK_NONE;
        endStandTest();
        final PPDeviceModel model = scaleInRange().model;
        scale.log("disconnected");
        radio.post(() -> state(PPBleWorkState.PPBleWorkStateDisconnected, model));
    }

    /** Stops the search and lets the link go; the manager can search again later. */
    public void destroy() {
        stopSearch();
        disconnect();
    }

    // The stand test (BMDJ).

    /** A screen of the test takes over the test on the link the search set up, and starts it. */
    private void joinStandTest() {
        final BleScaleManager test = standTestLink;
        final MeasureCallbackHub joined = builder.hub;
        if (test == null || !test.linked()) {
            radio.post(() -> {
                if (joined.bleStateListener != null) {
                    joined.bleStateListener.onFailed();
                }
            });
            return;
        }
        standTestHub = joined;
        test.startStandTest();
    }

    private void startStandTest() {
        if (testing) {
            return;
        }
        testing = true;
        timingSince = 0;
        scale.log("stand test");
        radio.post(() -> {
            if (standTestHub != null && standTestHub.bleStateListener != null) {
                standTestHub.bleStateListener.onStart();
            }
        });
        radio.postDelayed(stepOn, STEP_ON_MS);
    }

    /** The user stands on the scale: the timing begins, or the test fails when nobody holds it. */
    private final Runnable stepOn = new Runnable() {
        @Override
        public void run() {
            MeasureCallbackHub test = standTestHub;
            if (scale.standSeconds() <= 0) {
                testing = false;
                scale.log("stand test failed");
                if (test != null && test.bleStateListener != null) {
                    test.bleStateListener.onMeasureFailed();
                }
                return;
            }
            timingSince = SystemClock.uptimeMillis();
            if (test != null && test.bleStateListener != null) {
                test.bleStateListener.onStartTiming();
            }
            radio.postDelayed(timeCount, TIME_COUNT_MS);
        }
    };

    /** The count in tenths of a second, until the user steps off. */
    private final Runnable timeCount = new Runnable() {
        @Override
        public void run() {
            MeasureCallbackHub test = standTestHub;
            int held = (int) Math.round(scale.standSeconds() * 10);
            int count = (int) ((SystemClock.uptimeMillis() - timingSince) / 100);
            if (count >= held) {
                testing = false;
                scale.log("stood " + held / 10.0 + " s");
                if (test != null && test.measureListener != null) {
                    test.measureListener.onFinish(held);
                }
                return;
            }
            if (test != null && test.measureListener != null) {
                test.measureListener.onTimeCount(count);
            }
            radio.postDelayed(this, TIME_COUNT_MS);
        }
    };

    private void endStandTest() {
        radio.removeCallbacks(stepOn);
        radio.removeCallbacks(timeCount);
        final MeasureCallbackHub test = standTestHub;
        if (standTestLink == this) {
            standTestLink = null;
            standTestHub = null;
        }
        if (testing) {
            testing = false;
            radio.post(() -> {
                if (test != null && test.bleStateListener != null) {
                    test.bleStateListener.onStop();
                }
            });
        }
    }

    /** The scale leaves the stand test and the test's link is let go. */
    public void stop() {
        BleScaleManager test = standTestLink;
        if (test != null) {
            test.disconnect();
        }
    }

    /** Live weights while the scale settles, then the locked reading worked out for the member. */
    private void weigh(final StandInScale target) {
        weighing = false;
        final double kg = target.weightKg();
        final int impedance = target.impedance();
        final int heartRate = target.heartRate();
        final PPUserModel user = builder.userModel;
        double[] settling = {0.5, 0.9, 1.0};
        for (int i = 0; i < settling.length; i++) {
            final double shown = Math.round(kg * settling[i] * 10) / 10.0;
            radio.postDelayed(() -> {
                if (linked() && hub().processDataListener != null) {
                    hub().processDataListener.monitorProcessData(new PPBodyBaseModel(shown, target.model, target.unit()), target.model);
                }
            }, SAMPLE_MS * (i + 1));
        }
        long lockAt = SAMPLE_MS * (settling.length + 1);
        if (heartRate > 0) {
            radio.postDelayed(() -> lock(target, kg, impedance, user, 0, false), lockAt);
            lockAt += HEART_RATE_MS;
        }
        radio.postDelayed(() -> lock(target, kg, impedance, user, heartRate, true), lockAt);
    }

    private double lastWeighedKg;

    /**
     * While the link stays up after a weighing, someone stepping on again with another weight (a
     * new weightKg setting) is weighed again, as a connected scale sends each new reading.
     */
    private final Runnable stepOnAgain = new Runnable() {
        @Override
        public void run() {
            if (!linked() || standTest()) {
                return;
            }
            StandInScale target = scaleInRange();
            if (target.weightKg() != lastWeighedKg) {
                weigh(target);
            } else {
                radio.postDelayed(this, SAMPLE_MS);
            }
        }
    };

    private void lock(StandInScale target, double kg, int impedance, PPUserModel user, int heartRate, boolean heartRateEnd) {
        if (!linked()) {
            return;
        }
        PPBodyFatModel reading = new PPBodyFatModel(kg, impedance, user, target.model, target.unit());
        reading.ppHeartRate = heartRate;
        reading.heartRateEnd = heartRateEnd;
        if (heartRateEnd) {
            target.log("weighed " + kg + " kg");
            lastWeighedKg = kg;
            radio.removeCallbacks(stepOnAgain);
            radio.postDelayed(stepOnAgain, SAMPLE_MS);
        }
        if (hub().lockDataListener != null) {
            hub().lockDataListener.monitorLockData(reading, target.model);
        }
    }

    // Commands.

    private Runnable firmwareWriter;

    /** Writes a firmware image over the link in fifths (OtaUpdater); the scale then runs it. */
    void writeFirmware(final byte[] image, final OtaUpdateCallback callback) {
        if (!write("firmware image, " + image.length + " bytes")) {
            later(callback::onUpdateFail);
            return;
        }
        radio.removeCallbacks(firmwareWriter);
        firmwareWriter = new Runnable() {
            private int part = -1;

            @Override
            public void run() {
                if (!linked()) {
                    callback.onUpdateFail();
                    return;
                }
                if (part < 0) {
                    callback.onStartUpdate();
                }
                part++;
                callback.onUpdateProgress(part * 20);
                if (part == 5) {
                    scale.log("firmware written");
                    callback.onUpdateSucess();
                    callback.onUpdateEnd();
                    return;
                }
                radio.postDelayed(this, OTA_STEP_MS);
            }
        };
        later(firmwareWriter);
    }

    void stopFirmware() {
        radio.removeCallbacks(firmwareWriter);
    }

    public void setSendResultCallBack(SendResultListener listener) {
        sendResultListener = listener;
    }

    public void sendUnitDataScale(PPUnitType unit) {
        if (write("unit")) {
            scale.setUnit(unit);
        }
    }

    /** For a scale that works out the body composition itself: the unit and the member. */
    public void sendData2ElectronicScale(PPUnitType unit) {
        if (write("unit and member " + builder.userModel.memberId)) {
            scale.setUnit(unit);
        }
    }

    public void syncTime() {
        if (write("time")) {
            scale.syncClock(System.currentTimeMillis());
        }
    }

    /** A reset restarts the scale: it answers after RESET_MS, over a link that is still up. */
    public void resetDevice() {
        final boolean done = write("reset");
        if (done) {
            scale.reset();
        }
        radio.postDelayed(() -> {
            if (hub().deviceStateListener == null) {
                return;
            }
            if (!done) {
                hub().deviceStateListener.monitorResetStateFail();
            } else if (linked()) {
                hub().deviceStateListener.monitorResetStateSuccess();
            }
        }, done ? RESET_MS : ANSWER_MS);
    }

    /** Every record on the scale, worked out for the builder's member. */
    public void fetchHistoryData() {
        if (write("records")) {
            final List<StandInScale.Reading> records = scale.history(null);
            final PPUserModel user = builder.userModel;
            later(() -> handOver(records, user));
        }
    }

    /** The records were received: the scale deletes them. */
    public void endHistorySync() {
        if (write("records received")) {
            scale.clearHistory();
        }
    }

    private void handOver(List<StandInScale.Reading> records, PPUserModel user) {
        HistoryListener listener = hub().historyListener;
        if (listener == null || !linked()) {
            return;
        }
        for (StandInScale.Reading record : records) {
            listener.monitorHistoryData(new PPBodyFatModel(record.weightKg, record.impedance, user, scale.model, scale.unit()), record.time);
        }
        listener.monitorHistoryEnd(scale.model);
    }

    /** The server, by its IP, the scale registers at (developer setting). */
    public void modifyServerIp(String ip) {
        if (write("server ip " + ip)) {
            scale.setDomain(ip);
            later(() -> {
                if (hub().serverConfigListener != null) {
                    hub().serverConfigListener.monitorModifyServerIpSuccess();
                }
            });
        }
    }

    /** The first step of the two-step Wi-Fi setup: the server the scale registers at. */
    public void modifyServerDomain(String domain) {
        if (write("server " + domain)) {
            scale.setDomain(domain);
            later(() -> {
                if (hub().serverConfigListener != null) {
                    hub().serverConfigListener.monitorModifyServerDNSSuccess();
                }
            });
        }
    }

    /** The second step: the network. Once registered the scale reports its serial number. */
    public void configWifi(String ssid, String password) {
        if (!write("Wi-Fi " + ssid)) {
            return;
        }
        final PPConfigStateMenu result = scale.joinWifi(ssid, password, scale.domain());
        later(() -> {
            if (result == PPConfigStateMenu.CONFIG_STATE_SUCCESS) {
                if (hub().configStateListener != null) {
                    hub().configStateListener.monitorConfigState(scale.model.getSerialNumber(), scale.model);
                }
            } else if (hub().configWifiListener != null) {
                hub().configWifiListener.configResult(result, "");
            }
        });
    }

    private void toUsers(Consumer<UserInfoSyncListener> answer) {
        later(() -> {
            if (hub().userInfoSyncListener != null) {
                answer.accept(hub().userInfoSyncListener);
            }
        });
    }

    private void toDeviceState(Consumer<DeviceStateListener> answer) {
        later(() -> {
            if (hub().deviceStateListener != null) {
                answer.accept(hub().deviceStateListener);
            }
        });
    }

    private void toWifi(Consumer<ConfigWifiListener> answer) {
        later(() -> {
            if (hub().configWifiListener != null) {
                answer.accept(hub().configWifiListener);
            }
        });
    }

    /** The commands of scales that keep members, settings and Wi-Fi (Torre). */
    public class Controller {

        public void syncUserInfo(PPUserModel user) {
            final boolean done = write("member " + user.memberId) && scale.saveUser(user);
            toUsers(l -> {
                if (done) {
                    l.syncUserInfoSuccess();
                } else {
                    l.syncUserInfoFail();
                }
            });
        }

        /** Whether the builder's member, the one being weighed, is kept on the scale. */
        public void confirmCurrentUserInfo() {
            final boolean done = write("current member") && scale.hasUser(builder.userModel.memberId);
            toUsers(l -> {
                if (done) {
                    l.confirmCurrentUserInfoSuccess();
                } else {
                    l.confirmCurrentUserInfoFail();
                }
            });
        }

        public void getUserList() {
            if (write("member list")) {
                final List<String> users = scale.userList();
                toUsers(l -> l.getUserListSuccess(users));
            }
        }

        public void deleteUserInfo(PPUserModel user) {
            final boolean done = write("delete member " + user.memberId) && scale.deleteUser(user.memberId);
            toUsers(l -> {
                if (done) {
                    l.deleteUserInfoSuccess();
                } else {
                    l.deleteUserInfoFail();
                }
            });
        }

        public void deleteAllUserInfo() {
            final boolean done = write("delete members");
            if (done) {
                scale.clearUsers();
            }
            toUsers(l -> {
                if (done) {
                    l.deleteUserInfoSuccess();
                } else {
                    l.deleteUserInfoFail();
                }
            });
        }

        private void clear(String what, Runnable action, final ClearCallback callback) {
            final boolean done = write("clear " + what);
            if (done) {
                action.run();
            }
            later(() -> {
                if (done) {
                    callback.onClearSuccess();
                } else {
                    callback.onClearFail();
                }
            });
        }

        public void clearDeviceUserInfo(ClearCallback callback) {
            clear("members", scaleInRange()::clearUsers, callback);
        }

        public void clearHistoryData(ClearCallback callback) {
            clear("records", scaleInRange()::clearHistory, callback);
        }

        public void clearSettingInfo(ClearCallback callback) {
            clear("settings", scaleInRange()::clearSettings, callback);
        }

        public void clearConfigWifiInfo(ClearCallback callback) {
            clear("Wi-Fi", scaleInRange()::clearWifi, callback);
        }

        public void clearAllDeviceInfo(ClearCallback callback) {
            clear("all", scaleInRange()::reset, callback);
        }

        public void setLight(int lightValue) {
            final boolean done = write("light " + lightValue) && scale.setLight(lightValue);
            toDeviceState(l -> {
                if (done) {
                    l.monitorLightReviseSuccess();
                } else {
                    l.monitorLightReviseFail();
                }
            });
        }

        public void getLight() {
            if (write("light")) {
                final int light = scale.light();
                toDeviceState(l -> l.monitorLightValueChange(light));
            }
        }

        public void getWifiList() {
            if (write("Wi-Fi list")) {
                toWifi(l -> l.monitorWiFiListSuccess(scale.wifiList()));
            }
        }

        public void configWifi(String ssid, String password, String domain) {
            final PPConfigStateMenu result = write("Wi-Fi " + ssid)
                    ? scale.joinWifi(ssid, password, domain) : PPConfigStateMenu.CONFIG_STATE_ERROR_TYPE_START_FAIL;
            toWifi(l -> l.configResult(result, ""));
        }

        public void exitConfigWifi() {
            if (write("leave Wi-Fi setup")) {
                toWifi(l -> l.configResult(PPConfigStateMenu.CONFIG_STATE_EXIT, ""));
            }
        }

        /** The records the scale keeps for this member, worked out for the member. */
        public void syncHistory(final PPUserModel user) {
            if (write("records of " + user.memberId)) {
                final List<StandInScale.Reading> records = scale.history(user.memberId);
                later(() -> handOver(records, user));
            } else {
                later(() -> {
                    if (hub().historyListener != null) {
                        hub().historyListener.monitorHistoryFail();
                    }
                });
            }
        }

        /** The scale fetches its firmware over its own Wi-Fi, so it must be on a network. */
        public void startOTA(final OtaUpdateCallback callback) {
            if (!write("firmware update") || scale.wifiSsid() == null) {
                later(callback::onUpdateFail);
                return;
            }
            later(new Runnable() {
                private int progress = -1;

                @Override
                public void run() {
                    if (!linked()) {
                        callback.onUpdateFail();
                        return;
                    }
                    if (progress < 0) {
                        progress = 0;
                        callback.onStartUpdate();
                    }
                    callback.onUpdateProgress(progress);
                    if (progress == 100) {
                        scale.log("firmware updated");
                        callback.onUpdateSucess();
                        callback.onUpdateEnd();
                        return;
                    }
                    progress += 20;
                    radio.postDelayed(this, OTA_STEP_MS);
                }
            });
        }

        public void setDeviceLogInterface(DeviceLogListener listener) {
            deviceLogListener = listener;
        }

        /** The scale's log, written to a file in the app's files folder. */
        public void syncLog() {
            if (!write("log")) {
                return;
            }
            later(() -> {
                DeviceLogListener listener = deviceLogListener;
                if (listener == null) {
                    return;
                }
                listener.onStart();
                String path = null;
                try {
                    path = scale.writeLog(context.getFilesDir()).getPath();
                } catch (IOException e) {
                    Logger.e("device log: " + e);
                }
                listener.onProgress(100);
                listener.onComplete(path);
            });
        }
    }

    public static class Builder {
        private final Context context;
        private MeasureCallbackHub hub = new MeasureCallbackHub();
        private BleOptions bleOptions = new BleOptions.Builder().build();
        private BleStateCallback bleStateCallback;
        private List<String> deviceList;
        private PPUserModel userModel = new PPUserModel.Builder().build();

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder setProtocalFilter(MeasureCallbackHub hub) {
            this.hub = hub;
            return this;
        }

        public Builder setBleOptions(BleOptions bleOptions) {
            this.bleOptions = bleOptions;
            return this;
        }

        public Builder setBleStateInterface(BleStateCallback callback) {
            bleStateCallback = callback;
            return this;
        }

        /** The MACs a search may find; none means a bind search that finds any scale. */
        public Builder setDeviceList(List<String> deviceList) {
            this.deviceList = deviceList;
            return this;
        }

        /** The member whose readings the scale works out. */
        public Builder setUserModel(PPUserModel userModel) {
            this.userModel = userModel;
            return this;
        }

        // The other names the screens call the setters above by.

        public Builder setMeasureCallback(MeasureCallbackHub hub) {
            return setProtocalFilter(hub);
        }

        public Builder setMeasureCallbackHub(MeasureCallbackHub hub) {
            return setProtocalFilter(hub);
        }

        public Builder setCallbackHub(MeasureCallbackHub hub) {
            return setProtocalFilter(hub);
        }

        public Builder setListener(MeasureCallbackHub hub) {
            return setProtocalFilter(hub);
        }

        public Builder setOptions(BleOptions bleOptions) {
            return setBleOptions(bleOptions);
        }

        public Builder setBleStateCallback(BleStateCallback callback) {
            return setBleStateInterface(callback);
        }

        public Builder setDeviceNames(List<String> deviceList) {
            return setDeviceList(deviceList);
        }

        public Builder setMacAddressList(List<String> deviceList) {
            return setDeviceList(deviceList);
        }

        /** A stand-test manager without a device list takes over the test of the link a search set up. */
        public BleScaleManager build() {
            BleScaleManager manager = new BleScaleManager(this);
            if (manager.standTest() && deviceList == null) {
                manager.joinStandTest();
            }
            return manager;
        }
    }
}
