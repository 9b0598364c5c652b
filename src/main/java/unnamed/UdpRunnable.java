package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketException;

/**
 * Waits on UDP port (19500, the scale's reply port) for the datagram a Wi-Fi scale sends once it
 * has joined the network after smart config, "SN:serial,MAC". Each datagram is handed to the
 * handler as message 4 with the packet as obj, until stop().
 */
public class UdpRunnable implements Runnable {

    public static final int MSG_RECEIVED = 4;

    /**
     * The setting of where the scale's reply arrives.
     */
    public static int port = 19500;

    private final Handler handler;
    private volatile boolean running = true;
    private volatile DatagramSocket socket;

    public UdpRunnable(Context context, Handler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            DatagramSocket datagramSocket = new DatagramSocket(null);
            datagramSocket.setReuseAddress(true);
            datagramSocket.bind(new InetSocketAddress(port));
            socket = datagramSocket;
            if (!running) {
                datagramSocket.close();
                return;
            }
            while (running) {
                byte[] buffer = new byte[256];
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                datagramSocket.receive(packet);
                Logger2.debug("UdpRunnable: " + packet.getLength() + " bytes from " + packet.getAddress());
                Message msg = handler.obtainMessage(MSG_RECEIVED, packet);
                handler.sendMessage(msg);
            }
        } catch (SocketException e) {
            // closed by stop()
            if (running) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DatagramSocket datagramSocket = socket;
            if (datagramSocket != null) {
                datagramSocket.close();
            }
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
