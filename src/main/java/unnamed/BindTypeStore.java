package unnamed;

/**
 * What the Wi-Fi pairing screens hand on to each other while a scale is set up: how it is paired
 * (the match type: 0 smart config, 1 the scale's access point, 2 configured over Bluetooth) and
 * the address of the scale being paired.
 */
public abstract class BindTypeStore {

    public static int bindType;
    public static String bindAddress;

    public static void setBindType(int type) {
        bindType = type;
    }

    public static int getBindType() {
        return bindType;
    }

    public static void setMacAddress(String address) {
        bindAddress = address;
    }

    public static String getPendingMac() {
        return bindAddress;
    }

    /*
     * The other names the screens call for the two values.
     */

    public static int get() {
        return getBindType();
    }

    public static void set(int type) {
        setBindType(type);
    }

    public static int getMatchType() {
        return getBindType();
    }

    public static int getAdaptMode() {
        return getBindType();
    }

    public static void setStartType(int type) {
        setBindType(type);
    }

    public static void setPendingType(int type) {
        setBindType(type);
    }

    public static void addAddress(String address) {
        setMacAddress(address);
    }
}
