// Stand-in for the BLE body-fat scale (no scale is at hand): the device that BleScaleManager, the
// scale SDK's replacement, finds, connects to and sends commands to. What the scale is and what it
// weighs come from the Java system properties healthu.scale.* (README, "Stand-ins"); what the app
// stores on it (members, light, unit, clock, Wi-Fi) it keeps while it lives.
package com.norveto.ppscale.device;

import com.norveto.ppscale.business.ble.BleOptions.ScaleFeatures;
import com.norveto.ppscale.business.ble.configWifi.PPConfigStateMenu;
import com.norveto.ppscale.business.device.PPUnitType;
import com.norveto.ppscale.vo.PPDeviceModel;
import com.norveto.ppscale.vo.PPScaleDefine;
import com.norveto.ppscale.vo.PPUserModel;
import com.norveto.ppscale.vo.PPWifiModel;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Settings (defaults in brackets): name [BodyFat Scale], mac [CF:E7:55:00:00:01], model [BS-100],
 * firmware [1.0.0], sn [the MAC without colons], battery [80], protocol [standard; or torre],
 * light [50], weightKg [70.0], impedance [500; 0 for no body composition], heartRate [0; a scale
 * without heart rate], history [none; "yyyy-MM-dd HH:mm:ss/kg/impedance[/memberId];..."],
 * wifi [none, a scale without Wi-Fi; "ssid/signal/password;..."], standSeconds [12.0; how long the
 * user stands in the stand test, 0 for a test without a valid timing]. The reading settings
 * (weightKg, impedance, heartRate, standSeconds) are read at each weighing or test, the others
 * when the scale is made. inRange [true; false: no scale is in the radio's range, so a search finds
 * nothing and a link attempt times out] is read at each search and link attempt.
 */
public class StandInScale {

    /** The time of a scale that was never given the time. */
    private static final String FIRST_CLOCK = "2000-01-01 00:00:00";
    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final int MAX_USERS = 10;

    /** A record kept on the scale; memberId is the member it was weighed for (Torre), or null. */
    public static class Reading {
        public final String time;
        public final double weightKg;
        public final int impedance;
        public final String memberId;

        Reading(String time, double weightKg, int impedance, String memberId) {
            this.time = time;
            this.weightKg = weightKg;
            this.impedance = impedance;
            this.memberId = memberId;
        }
    }

    public final PPDeviceModel model;
    private final String modelNumber;
    private final String serialNumber;
    private final int battery;
    private final int defaultLight;
    private final List<String[]> networks = new ArrayList<>();

    private final List<Reading> history = new ArrayList<>();
    private final List<PPUserModel> users = new ArrayList<>();
    private final List<String> log = new ArrayList<>();
    private int light;
    private PPUnitType unit = PPUnitType.Unit_KG;
    private long clockOffsetMs;
    private String wifiSsid;
    private String wifiPassword;
    private String domain;

    public StandInScale() {
        String mac = setting("mac", "CF:E7:55:00:00:01");
        model = new PPDeviceModel(mac, setting("name", "BodyFat Scale"));
        boolean torre = "torre".equalsIgnoreCase(setting("protocol", "standard"));
        modelNumber = setting("model", "BS-100");
        serialNumber = setting("sn", mac.replace(":", ""));
        battery = Integer.parseInt(setting("battery", "80"));
        defaultLight = Integer.parseInt(setting("light", "50"));
        light = defaultLight;
        for (String network : split(setting("wifi", ""))) {
            networks.add(network.split("/", 3));
        }
        for (String record : split(setting("history", ""))) {
            String[] f = record.split("/");
            history.add(new Reading(f[0], Double.parseDouble(f[1]), Integer.parseInt(f[2]), f.length > 3 ? f[3] : null));
        }
        try {
            clockOffsetMs = new SimpleDateFormat(TIME_FORMAT, Locale.US).parse(FIRST_CLOCK).getTime() - System.currentTimeMillis();
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }

        int functions = ScaleFeatures.FEATURES_WEIGHT.getType() | ScaleFeatures.FEATURES_FAT.getType()
                | ScaleFeatures.FEATURES_HISTORY.getType();
        if (heartRate() > 0) {
            functions |= ScaleFeatures.FEATURES_HEART_RATE.getType();
        }
        if (!networks.isEmpty()) {
            functions |= ScaleFeatures.FEATURES_CONFIG_WIFI.getType();
        }
        model.deviceFuncType = functions;
        model.deviceConnectAbled = true;
        model.deviceConnectType = PPScaleDefine.PPDeviceConnectType.PPDeviceConnectTypeDirect;
        model.deviceType = networks.isEmpty() ? PPScaleDefine.PPDeviceType.PPDeviceTypeCF : PPScaleDefine.PPDeviceType.PPDeviceTypeCC;
        model.deviceProtocolType = torre ? PPScaleDefine.PPDeviceProtocolType.PPDeviceProtocolTypeTorre : PPScaleDefine.PPDeviceProtocolType.PPDeviceProtocolTypeV3;
        // A Torre scale works out the body composition itself, for the member the phone sent.
        model.deviceCalcuteType = torre ? PPScaleDefine.PPDeviceCalcuteType.PPDeviceCalcuteTypeInScale : PPScaleDefine.PPDeviceCalcuteType.PPDeviceCalcuteTypeAlternate;
        model.deviceAccuracyType = PPScaleDefine.PPDeviceAccuracyType.PPDeviceAccuracyTypePoint01;
        model.devicePowerType = PPScaleDefine.PPDevicePowerType.PPDevicePowerTypeBattery;
        model.scaleType = modelNumber;
        model.firmwareVersion = setting("firmware", "1.0.0");
        model.deviceUnitType = unit.getType();
    }

    private static String setting(String name, String fallback) {
        return System.getProperty("healthu.scale." + name, fallback);
    }

    private static List<String> split(String list) {
        List<String> items = new ArrayList<>();
        for (String item : list.split(";")) {
            if (!item.trim().isEmpty()) {
                items.add(item.trim());
            }
        }
        return items;
    }

    // The reading of whoever steps on the scale now.

    public double weightKg() {
        return Double.parseDouble(setting("weightKg", "70.0"));
    }

    public int impedance() {
        return Integer.parseInt(setting("impedance", "500"));
    }

    public int heartRate() {
        return Integer.parseInt(setting("heartRate", "0"));
    }

    /** Whether the scale is within the radio's range. */
    public boolean inRange() {
        return Boolean.parseBoolean(setting("inRange", "true"));
    }

    /** The time the user holds the stand test. */
    public double standSeconds() {
        return Double.parseDouble(setting("standSeconds", "12.0"));
    }

    /** The device information service, read once a link is up. */
    public void readDeviceInfo() {
        model.modelNumber = modelNumber;
        model.serialNumber = serialNumber;
        model.batteryPower = battery;
    }

    public PPUnitType unit() {
        return unit;
    }

    public void setUnit(PPUnitType unit) {
        this.unit = unit;
        model.deviceUnitType = unit.getType();
        log("unit " + unit);
    }

    // Members (kept by Torre scales).

    /** Adds the member, or replaces the one with the same member id; false when ten are kept. */
    public boolean saveUser(PPUserModel user) {
        deleteUser(user.memberId);
        if (users.size() >= MAX_USERS) {
            return false;
        }
        users.add(user);
        log("member " + user.memberId + " synced");
        return true;
    }

    public boolean deleteUser(String memberId) {
        for (Iterator<PPUserModel> it = users.iterator(); it.hasNext(); ) {
            if (Objects.equals(it.next().memberId, memberId)) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    public void clearUsers() {
        users.clear();
        log("members cleared");
    }

    public boolean hasUser(String memberId) {
        for (PPUserModel user : users) {
            if (Objects.equals(user.memberId, memberId)) {
                return true;
            }
        }
        return false;
    }

    /** Each member as "account_member" (userID and memberId). */
    public List<String> userList() {
        List<String> list = new ArrayList<>();
        for (PPUserModel user : users) {
            list.add(user.userID + "_" + user.memberId);
        }
        return list;
    }

    // Records.

    /** The records of one member, or with a null memberId every record. */
    public List<Reading> history(String memberId) {
        List<Reading> list = new ArrayList<>();
        for (Reading reading : history) {
            if (memberId == null || memberId.equals(reading.memberId)) {
                list.add(reading);
            }
        }
        return list;
    }

    public void clearHistory() {
        history.clear();
        log("records cleared");
    }

    // Settings.

    /** The backlight, 0 to 100. */
    public boolean setLight(int value) {
        if (value < 0 || value > 100) {
            return false;
        }
        light = value;
        log("light " + value);
        return true;
    }

    public int light() {
        return light;
    }

    public long timeMillis() {
        return System.currentTimeMillis() + clockOffsetMs;
    }

    public void syncClock(long phoneTimeMillis) {
        clockOffsetMs = phoneTimeMillis - System.currentTimeMillis();
        log("time set");
    }

    public void clearSettings() {
        light = defaultLight;
        setUnit(PPUnitType.Unit_KG);
    }

    // Wi-Fi.

    public List<PPWifiModel> wifiList() {
        List<PPWifiModel> list = new ArrayList<>();
        for (String[] network : networks) {
            list.add(new PPWifiModel(network[0], network.length > 1 ? Integer.parseInt(network[1]) : 0));
        }
        return list;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    /**
     * Joins the network and registers at the domain: a scale without Wi-Fi cannot enter setup, a
     * missing domain is not sent, and a network it does not see or a wrong password fails at the
     * router.
     */
    public PPConfigStateMenu joinWifi(String ssid, String password, String domain) {
        if (networks.isEmpty()) {
            return PPConfigStateMenu.CONFIG_STATE_ERROR_TYPE_START_FAIL;
        }
        if (domain == null || domain.isEmpty()) {
            return PPConfigStateMenu.CONFIG_STATE_ERROR_TYPE_DATA_SEND_DOMAIN_FAIL;
        }
        for (String[] network : networks) {
            if (network[0].equals(ssid) && (network.length > 2 ? network[2] : "").equals(password == null ? "" : password)) {
                wifiSsid = ssid;
                wifiPassword = password;
                this.domain = domain;
                log("joined " + ssid + ", server " + domain);
                // Online on the network, the scale reports itself to the server at the domain.
                standin.wifiscale.WifiScale.reportOnline(domain, serialNumber, model.getDeviceMac(), modelNumber, "", ssid);
                return PPConfigStateMenu.CONFIG_STATE_SUCCESS;
            }
        }
        log("could not join " + ssid);
        return PPConfigStateMenu.CONFIG_STATE_ERROR_TYPE_REGIST_ROUTER;
    }

    public String domain() {
        return domain;
    }

    public String wifiSsid() {
        return wifiSsid;
    }

    public String wifiPassword() {
        return wifiPassword;
    }

    public void clearWifi() {
        wifiSsid = null;
        wifiPassword = null;
        domain = null;
        log("Wi-Fi cleared");
    }

    /** Factory settings: no members, records or Wi-Fi, the first light and kg. */
    public void reset() {
        users.clear();
        history.clear();
        clearWifi();
        clearSettings();
        log("reset");
    }

    // The scale's own log.

    public void log(String event) {
        log.add(new SimpleDateFormat(TIME_FORMAT, Locale.US).format(timeMillis()) + " " + event);
    }

    /** Writes the log to dir as <MAC>.log and returns the file. */
    public File writeLog(File dir) throws IOException {
        File file = new File(dir, model.getDeviceMac().replace(":", "") + ".log");
        try (FileWriter writer = new FileWriter(file)) {
            for (String line : log) {
                writer.write(line + "\n");
            }
        }
        return file;
    }
}
