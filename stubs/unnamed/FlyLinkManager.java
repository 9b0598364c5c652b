/*
 * Stand-in for the FlyLink smart-config library of the second Wi-Fi chip vendor (a vendor library
 * no registry serves). start() sends the Wi-Fi credentials as UDP datagrams to host:port (by
 * default the LAN broadcast address) every 200 ms, UTF-8 text of two lines, SSID and password,
 * until stop() or timeoutMillis. The scale's answer goes to UdpRunnable, not here. host and port
 * are the setting of where the scale listens.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

public class FlyLinkManager {

    public static String host = "255.255.255.255";
    public static int port = 18266;
    public static long timeoutMillis = 60 * 1000;

    private static final FlyLinkManager INSTANCE = new FlyLinkManager();

    private volatile Thread sender;

    public static FlyLinkManager getInstance() {
        return INSTANCE;
    }

    /**
     * A null ssid means the network the phone is on. bssid is not needed by this stand-in.
     */
    public synchronized void start(String ssid, String password, String bssid, Context context) {
        stop();
        String name = ssid != null ? ssid : currentSsid(context);
        final byte[] payload = (name + "\n" + (password == null ? "" : password)).getBytes(StandardCharsets.UTF_8);
        Thread thread = new Thread(() -> send(payload), "flylink");
        sender = thread;
        thread.start();
    }

    public synchronized void stop() {
        Thread thread = sender;
        sender = null;
        if (thread != null) {
            thread.interrupt();
        }
    }

    private void send(byte[] payload) {
        long end = System.currentTimeMillis() + timeoutMillis;
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setBroadcast(true);
            InetAddress address = InetAddress.getByName(host);
            while (sender == Thread.currentThread() && System.currentTimeMillis() < end) {
                socket.send(new DatagramPacket(payload, payload.length, address, port));
                Thread.sleep(200);
            }
        } catch (InterruptedException ignored) {
            // stopped
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String currentSsid(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        String name = info == null ? null : info.getSSID();
        if (name == null || name.contains("unknown ssid")) {
            return "";
        }
        return name.replace("\"", "");
    }
}
