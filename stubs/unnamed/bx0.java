/*
 * Stand-in for HiFlying SmartLink's smart linker (a vendor jar no registry serves), K() being its
 * getInstance(). A run sends the Wi-Fi credentials as UDP datagrams to host:port (by default the
 * LAN broadcast address) every 200 ms: UTF-8 text of three lines, SSID, password and the extra
 * data. A module that takes them answers the sender with a datagram holding its MAC address; that
 * is reported as onLinked and sending stops. The run lasts timeoutMillis, then ends with
 * onCompleted when a module linked, else onTimeOut. host and port are the setting of where the
 * scale listens.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hiflying.smartlink.SmartLinkedModule;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

public class bx0 implements rj0 {

    public static String host = "255.255.255.255";
    public static int port = 49999;
    public static long timeoutMillis = 60 * 1000;

    private static final bx0 INSTANCE = new bx0();

    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile g41 listener;
    private String extraData = "";
    private volatile boolean linking;

    public static bx0 K() {
        return INSTANCE;
    }

    @Override
    public void b(String extraData) {
        this.extraData = extraData == null ? "" : extraData;
    }

    @Override
    public void setOnSmartLinkListener(g41 listener) {
        this.listener = listener;
    }

    @Override
    public synchronized void a(Context context, String password, String ssid) throws Exception {
        if (linking) {
            throw new IllegalStateException("a smart link run is already going on");
        }
        final byte[] payload = ((ssid == null ? "" : ssid) + "\n" + (password == null ? "" : password) + "\n" + extraData)
                .getBytes(StandardCharsets.UTF_8);
        final InetAddress address = InetAddress.getByName(host);
        final DatagramSocket socket = new DatagramSocket();
        socket.setBroadcast(true);
        socket.setSoTimeout(200);
        linking = true;
        new Thread(() -> run(socket, address, payload), "smart-link").start();
    }

    private void run(DatagramSocket socket, InetAddress address, byte[] payload) {
        boolean linked = false;
        long end = System.currentTimeMillis() + timeoutMillis;
        byte[] buffer = new byte[256];
        try {
            while (System.currentTimeMillis() < end) {
                if (!linked) {
                    socket.send(new DatagramPacket(payload, payload.length, address, port));
                }
                try {
                    DatagramPacket reply = new DatagramPacket(buffer, buffer.length);
                    socket.receive(reply);
                    if (!linked) {
                        linked = true;
                        String mac = new String(reply.getData(), 0, reply.getLength(), StandardCharsets.UTF_8).trim();
                        SmartLinkedModule module = new SmartLinkedModule(mac, reply.getAddress().getHostAddress());
                        main.post(() -> {
                            g41 l = listener;
                            if (l != null) {
                                l.onLinked(module);
                            }
                        });
                    }
                } catch (SocketTimeoutException ignored) {
                    // nothing came within 200 ms: send again
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            socket.close();
            linking = false;
        }
        final boolean completed = linked;
        main.post(() -> {
            g41 l = listener;
            if (l != null) {
                if (completed) {
                    l.onCompleted();
                } else {
                    l.onTimeOut();
                }
            }
        });
    }
}
