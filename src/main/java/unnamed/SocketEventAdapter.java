/*
 * Base for SocketConnection events whose handlers are all empty, so a subclass overrides only the
 * events it needs; each handler receives the wrapper rather than the library socket.
 */
package unnamed;

import com.neovisionaries.ws.client.WebSocketException;

import java.util.Map;

/**
 * Receives the events of a SocketConnection; every method does nothing unless overridden.
 */
public class SocketEventAdapter {

    public void onConnected(SocketConnection websocket, Map headers) {
    }

    public void onTextMessage(SocketConnection websocket, String text) {
    }

    /**
     * Gets the raw bytes of a text message, as SocketConnection forwards them.
     */
    public void onTextMessage(SocketConnection websocket, byte[] message) {
    }

    public void onConnectError(SocketConnection websocket, WebSocketException cause) {
    }

    public void onDisconnected(SocketConnection websocket, SocketFrame serverCloseFrame,
                               SocketFrame clientCloseFrame, boolean closedByServer) {
    }
}
