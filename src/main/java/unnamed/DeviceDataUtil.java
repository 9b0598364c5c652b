package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.dornenex.android.db.bean.DeviceInfo;

import java.util.List;

/**
 * What the Wi-Fi scale screens need to know: the phone's Wi-Fi (the network it is on, its band,
 * the scale's own hotspot "LF_Scale_<sn>" when the phone is on it), the bound scale behind a
 * serial number, and the text of the long link's frames.
 */
public class DeviceDataUtil {

    private static final String HOTSPOT_PREFIX = "LF_Scale_";
    /** Scale kinds by Wi-Fi chip, as the smart-config screens choose their flow. */
    private static final int KIND_HF = 2;
    private static final int KIND_XH = 3;

    private final Context context;

    private DeviceDataUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    public static DeviceDataUtil getInstance(Context context) {
        return new DeviceDataUtil(context);
    }

    public static DeviceDataUtil create(Context context) {
        return getInstance(context);
    }

    public boolean isWifiConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return info != null && info.isConnected();
    }

    /**
     * The name of the Wi-Fi the phone is on, without the quotes Android adds; "" when none is
     * known.
     */
    public String getSsid() {
        WifiInfo info = wifiInfo();
        String ssid = info == null ? null : info.getSSID();
        if (ssid == null || ssid.equals(WifiManager.UNKNOWN_SSID)) {
            return "";
        }
        if (ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /**
     * True when the phone's Wi-Fi is on the 2.4 GHz band, the only one the scales use.
     */
    public boolean is24GHz() {
        WifiInfo info = wifiInfo();
        int frequency = info == null ? 0 : info.getFrequency();
        return frequency > 2400 && frequency < 2500;
    }

    /**
     * The serial number of the scale whose hotspot the phone is on ("" when it is on none).
     */
    public String getHotspotSn() {
        String ssid = getSsid();
        return ssid.startsWith(HOTSPOT_PREFIX) ? ssid.substring(HOTSPOT_PREFIX.length()) : "";
    }

    private WifiInfo wifiInfo() {
        WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        return manager == null ? null : manager.getConnectionInfo();
    }

    /**
     * The scale kind behind a serial number: 2 for HF Wi-Fi scales, 3 for XH ones, 0 when the
     * bound scale is neither or none has that number.
     */
    public static int getDeviceType(String sn) {
        DeviceInfo device = findBySn(sn);
        if (device == null || device.getScaleType() == null) {
            return 0;
        }
        switch (device.getScaleType()) {
            case "HFWifi Scale":
                return KIND_HF;
            case "XHWifi Scale":
                return KIND_XH;
            default:
                return 0;
        }
    }

    /**
     * The model name of the bound scale with that serial number; the serial number itself when
     * none is bound.
     */
    public static String getModelName(String sn) {
        DeviceInfo device = findBySn(sn);
        return device != null && device.getName() != null ? device.getName() : sn;
    }

    /**
     * The weighing precision of the bound scale with that serial number or, failing that, that
     * address; 0 when neither is bound.
     */
    public static int getAccuracyType(String sn, String mac) {
        DeviceInfo device = findBySn(sn);
        if (device == null) {
            device = DeviceInfoStore.findFirstByAddress(mac);
        }
        return device == null ? 0 : device.getAccuracyType();
    }

    /**
     * A long-link frame as plain text: \\uXXXX escapes become their characters; null for null.
     */
    public static String decode(String data) {
        if (data == null) {
            return null;
        }
        StringBuilder out = new StringBuilder(data.length());
        for (int i = 0; i < data.length(); i++) {
            char c = data.charAt(i);
            if (c == '\\' && i + 5 < data.length() && data.charAt(i + 1) == 'u' && isHex(data, i + 2)) {
                out.append((char) Integer.parseInt(data.substring(i + 2, i + 6), 16));
                i += 5;
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    private static boolean isHex(String text, int start) {
        for (int i = start; i < start + 4; i++) {
            if (Character.digit(text.charAt(i), 16) < 0) {
                return false;
            }
        }
        return true;
    }

    private static DeviceInfo findBySn(String sn) {
        List<DeviceInfo> devices = DeviceInfoStore.findAllBySn(sn);
        return devices == null || devices.isEmpty() ? null : devices.get(0);
    }

    /*
     * The other names the screens call for the methods above.
     */

    public String getWifiSsid() {
        return getSsid();
    }

    public String getDeviceSn() {
        return getHotspotSn();
    }

    public boolean isWifiConfigured() {
        return isWifiConnected();
    }

    public static int getDeviceId(String sn) {
        return getDeviceType(sn);
    }

    public static int getScaleType(String sn) {
        return getDeviceType(sn);
    }
}
