package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

/**
 * Looks for a Wi-Fi scale on the LAN: sends the search datagram to host:port (by default the
 * broadcast address) once a second and waits for a scale's answer, "SN:serial,MAC". The first
 * answer is handed to the handler as message 5002 with the text as obj, and the search ends; stop()
 * ends it earlier. host and port are the setting of where scales listen.
 */
public class UdpSearchRunnable implements Runnable {

    public static final int MSG_FOUND = 5002;
    public static final String SEARCH = "HF-A11ASSISTHREAD";

    public static String host = "255.255.255.255";
    public static int port = 48899;

    private final Handler handler;
    private volatile boolean running = true;
    private volatile DatagramSocket socket;

    public UdpSearchRunnable(Context context, Handler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        byte[] search = SEARCH.getBytes(StandardCharsets.UTF_8);
        try (DatagramSocket datagramSocket = new DatagramSocket()) {
            socket = datagramSocket;
            datagramSocket.setBroadcast(true);
            datagramSocket.setSoTimeout(1000);
            InetAddress address = InetAddress.getByName(host);
            while (running) {
                datagramSocket.send(new DatagramPacket(search, search.length, address, port));
                try {
                    byte[] buffer = new byte[256];
                    DatagramPacket reply = new DatagramPacket(buffer, buffer.length);
                    datagramSocket.receive(reply);
                    String text = new String(reply.getData(), 0, reply.getLength(), StandardCharsets.UTF_8).trim();
                    Logger2.debug("UdpSearchRunnable: " + text + " from " + reply.getAddress());
                    if (running) {
                        Message msg = handler.obtainMessage(MSG_FOUND, text);
                        handler.sendMessage(msg);
                    }
                    running = false;
                } catch (SocketTimeoutException ignored) {
                    // no answer within a second: search again
                }
            }
        } catch (SocketException e) {
            // closed by stop()
            if (running) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stop() {
        running = false;
        DatagramSocket datagramSocket = socket;
        if (datagramSocket != null) {
            datagramSocket.close();
        }
    }
}
