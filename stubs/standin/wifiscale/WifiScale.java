package standin.wifiscale;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import unnamed.FlyLinkManager;
import unnamed.UdpRunnable;
import unnamed.UdpSearchRunnable;
import unnamed.bx0;

/**
 * Stand-in for a Wi-Fi body-fat scale on the LAN (a device that can't be had here), on this
 * machine's loopback. Not part of the app; tests start it, and start() points the app's Wi-Fi
 * links at it: the LAN search (UdpSearchRunnable), the two smart-config links (bx0 / HiFlying,
 * FlyLinkManager / FlyLink), the reply port of UdpRunnable, and the AP address (the system property
 * healthu.wifi.ap). It answers as a scale's Wi-Fi module does:
 * <ul>
 * <li>LAN search "HF-A11ASSISTHREAD": "SN:sn,MAC", only once the scale is on a network;</li>
 * <li>smart config (SSID and password in a datagram): joins the network, answers the HiFlying
 * sender with its MAC, and sends "SN:sn,MAC" to the phone's reply port (UdpRunnable);</li>
 * <li>AP mode, TCP "AT+APCONFIG=ssid,WPA2PSK,AES,password": "+ok" and joins, or "+ERR=-4" for a
 * password the network refuses.</li>
 * </ul>
 * A scale that joins a network reports itself online to the server (POST /wifi/online to the
 * system property healthu.server.api), which then binds it on the app's request. A network it does
 * not know, or a wrong password, is not joined: smart config then gets no answer.
 * Settings (system properties, defaults in brackets): healthu.wifiscale.sn [HF20240000000001],
 * .mac [AC:CF:23:00:00:01], .model [WS-200], .kind [hf, or xh], .networks ["HomeNet/secret123";
 * "ssid/password" pairs separated by ';'], .online [false; true: already on the first network].
 */
public class WifiScale implements Closeable {

    public final String sn = setting("sn", "HF20240000000001");
    public final String mac = setting("mac", "AC:CF:23:00:00:01");
    private final String model = setting("model", "WS-200");
    private final String kind = setting("kind", "hf");
    private final Map<String, String> networks = new HashMap<>();

    private final DatagramSocket search;
    private final DatagramSocket smartLink;
    private final DatagramSocket flyLink;
    private final ServerSocket ap;
    private final int replyPort;
    private final Object[] before;
    private final String apBefore;
    private volatile String joined;
    private volatile boolean running = true;

    private WifiScale() throws IOException {
        for (String network : setting("networks", "HomeNet/secret123").split(";")) {
            String[] parts = network.split("/", 2);
            if (!parts[0].isEmpty()) {
                networks.put(parts[0], parts.length > 1 ? parts[1] : "");
            }
        }
        InetAddress loopback = InetAddress.getLoopbackAddress();
        search = new DatagramSocket(new InetSocketAddress(loopback, 0));
        smartLink = new DatagramSocket(new InetSocketAddress(loopback, 0));
        flyLink = new DatagramSocket(new InetSocketAddress(loopback, 0));
        ap = new ServerSocket(0, 5, loopback);
        try (DatagramSocket free = new DatagramSocket(0)) {
            replyPort = free.getLocalPort();
        }
        before = new Object[]{UdpSearchRunnable.host, UdpSearchRunnable.port, bx0.host, bx0.port,
                FlyLinkManager.host, FlyLinkManager.port, UdpRunnable.port};
        apBefore = System.getProperty("healthu.wifi.ap");
        String host = loopback.getHostAddress();
        UdpSearchRunnable.host = host;
        UdpSearchRunnable.port = search.getLocalPort();
        bx0.host = host;
        bx0.port = smartLink.getLocalPort();
        FlyLinkManager.host = host;
        FlyLinkManager.port = flyLink.getLocalPort();
        UdpRunnable.port = replyPort;
        System.setProperty("healthu.wifi.ap", host + ":" + ap.getLocalPort());
        if (Boolean.parseBoolean(setting("online", "false")) && !networks.isEmpty()) {
            String first = networks.keySet().iterator().next();
            join(first, networks.get(first));
        }
        thread(() -> serveSearch(), "wifiscale-search");
        thread(() -> serveSmartConfig(smartLink, true), "wifiscale-smartlink");
        thread(() -> serveSmartConfig(flyLink, false), "wifiscale-flylink");
        thread(() -> serveAp(), "wifiscale-ap");
    }

    /** Starts the scale on loopback and points the app's Wi-Fi links at it. */
    public static WifiScale start() throws IOException {
        return new WifiScale();
    }

    /** The network the scale is on, or null. */
    public String network() {
        return joined;
    }

    /** Stops the scale and gives the app's links their addresses back. */
    @Override
    public void close() {
        running = false;
        search.close();
        smartLink.close();
        flyLink.close();
        try {
            ap.close();
        } catch (IOException ignored) {
        }
        UdpSearchRunnable.host = (String) before[0];
        UdpSearchRunnable.port = (Integer) before[1];
        bx0.host = (String) before[2];
        bx0.port = (Integer) before[3];
        FlyLinkManager.host = (String) before[4];
        FlyLinkManager.port = (Integer) before[5];
        UdpRunnable.port = (Integer) before[6];
        if (apBefore == null) {
            System.clearProperty("healthu.wifi.ap");
        } else {
            System.setProperty("healthu.wifi.ap", apBefore);
        }
    }

    private String snMac() {
        return "SN:" + sn + "," + mac;
    }

    private void serveSearch() {
        byte[] buffer = new byte[256];
        while (running) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                search.receive(packet);
                String text = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
                if (text.equals(UdpSearchRunnable.SEARCH) && joined != null) {
                    byte[] answer = snMac().getBytes(StandardCharsets.UTF_8);
                    search.send(new DatagramPacket(answer, answer.length, packet.getSocketAddress()));
                }
            } catch (IOException e) {
                return;
            }
        }
    }

    /** SSID and password (first two lines); answers the HiFlying sender with the MAC. */
    private void serveSmartConfig(DatagramSocket socket, boolean answerSender) {
        byte[] buffer = new byte[512];
        while (running) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                socket.receive(packet);
                String[] lines = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8).split("\n", -1);
                if (joined == null && join(lines[0], lines.length > 1 ? lines[1] : "")) {
                    if (answerSender) {
                        byte[] answer = mac.getBytes(StandardCharsets.UTF_8);
                        socket.send(new DatagramPacket(answer, answer.length, packet.getSocketAddress()));
                    }
                    thread(this::announce, "wifiscale-announce");
                }
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Sends "SN:sn,MAC" to the phone's reply port a few times, as the module does after joining. */
    private void announce() {
        byte[] data = snMac().getBytes(StandardCharsets.UTF_8);
        try (DatagramSocket socket = new DatagramSocket()) {
            for (int i = 0; i < 20 && running; i++) {
                socket.send(new DatagramPacket(data, data.length, InetAddress.getLoopbackAddress(), replyPort));
                Thread.sleep(500);
            }
        } catch (Exception ignored) {
        }
    }

    private void serveAp() {
        while (running) {
            try (Socket client = ap.accept()) {
                InputStream in = client.getInputStream();
                byte[] buffer = new byte[512];
                int n = in.read(buffer);
                String cmd = n > 0 ? new String(buffer, 0, n, StandardCharsets.UTF_8).trim() : "";
                System.out.println("WifiScale: AP got " + cmd.replaceAll(",[^,]*$", ",***"));
                String answer = "+ERR=-1";
                if (cmd.startsWith("AT+APCONFIG=")) {
                    String[] fields = cmd.substring("AT+APCONFIG=".length()).split(",", -1);
                    String password = fields.length > 3 && !"open".equals(fields[3]) ? fields[3] : "";
                    answer = join(fields[0], password) ? "+ok" : "+ERR=-4";
                }
                OutputStream out = client.getOutputStream();
                out.write((answer + "\r\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
                Thread.sleep(200);
            } catch (Exception e) {
                if (!running) {
                    return;
                }
            }
        }
    }

    /** Joins the network when it knows it and the password is right, then reports itself online. */
    private boolean join(String ssid, String password) {
        if (!networks.containsKey(ssid) || !networks.get(ssid).equals(password)) {
            System.out.println("WifiScale: cannot join " + ssid);
            return false;
        }
        System.out.println("WifiScale: joined " + ssid);
        joined = ssid;
        reportOnline(System.getProperty("healthu.server.api"), sn, mac, model,
                "xh".equals(kind) ? "XHWifi Scale" : "HFWifi Scale", ssid);
        return true;
    }

    /** What a scale on a network does: tells the server at base it is online (POST /wifi/online). */
    public static void reportOnline(String base, String sn, String mac, String model, String scaleType, String ssid) {
        post(base, "/wifi/online", "sn", sn, "mac", mac, "model", model, "scaleType", scaleType, "ssid", ssid);
    }

    /**
     * What a scale on a network does when someone steps on it: uploads the reading to the server at
     * base (POST /wifi/measure), which hands it on to the app over its long link.
     */
    public static void weigh(String base, String sn, String mac, double weightKg, int impedance) {
        post(base, "/wifi/measure", "sn", sn, "mac", mac, "weightKg", String.valueOf(weightKg),
                "impedance", String.valueOf(impedance), "time", String.valueOf(System.currentTimeMillis()));
    }

    private static void post(String base, String path, String... fields) {
        if (base == null || base.isEmpty()) {
            return;
        }
        try {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i < fields.length; i += 2) {
                form.append(i == 0 ? "" : "&").append(fields[i]).append('=')
                        .append(URLEncoder.encode(fields[i + 1] == null ? "" : fields[i + 1], "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            connection.getResponseCode();
            connection.disconnect();
        } catch (IOException e) {
            System.out.println("WifiScale: the server cannot be reached: " + e);
        }
    }

    private static String setting(String name, String fallback) {
        return System.getProperty("healthu.wifiscale." + name, fallback);
    }

    private static void thread(Runnable body, String name) {
        Thread thread = new Thread(body, name);
        thread.setDaemon(true);
        thread.start();
    }
}
