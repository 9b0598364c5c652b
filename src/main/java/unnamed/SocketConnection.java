/*
 * Wraps a WebSocket made by SocketConnectionFactory and exposes its setup, connect, send and close
 * calls as chainable methods that return this. addListener turns library events into
 * SocketEventAdapter calls that pass this wrapper instead of the raw WebSocket and wrap the close
 * frames in SocketFrame, so callers mostly work with the wrapper types.
 */
package unnamed;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFrame;

import java.util.List;
import java.util.Map;

/**
 * One long-link socket; hands on to nv-websocket-client's WebSocket.
 */
public class SocketConnection {
    private final WebSocket socket;

    /**
     * Package-private, so instances come from SocketConnectionFactory.createSocket.
     */
    SocketConnection(WebSocket socket) {
        this.socket = socket;
    }

    public SocketConnection setFrameQueueSize(int size) {
        socket.setFrameQueueSize(size);
        return this;
    }

    public SocketConnection setMissingCloseFrameAllowed(boolean allowed) {
        socket.setMissingCloseFrameAllowed(allowed);
        return this;
    }

    public SocketConnection addListener(final SocketEventAdapter listener) {
        // Each call adds a separate library listener, so adding the same SocketEventAdapter twice
        // delivers every event to it twice.
        socket.addListener(new WebSocketAdapter() {
            @Override
            public void onConnected(WebSocket websocket, Map<String, List<String>> headers) {
                listener.onConnected(SocketConnection.this, headers);
            }

            @Override
            public void onTextMessage(WebSocket websocket, String text) {
                listener.onTextMessage(SocketConnection.this, text);
            }

            @Override
            public void onTextMessage(WebSocket websocket, byte[] data) {
                listener.onTextMessage(SocketConnection.this, data);
            }

            @Override
            public void onConnectError(WebSocket websocket, WebSocketException cause) {
                listener.onConnectError(SocketConnection.this, cause);
            }

            @Override
            public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame,
                                       WebSocketFrame clientCloseFrame, boolean closedByServer) {
                // SocketFrame.of keeps a null close frame as null, so listeners must accept null
                // for either frame.
                listener.onDisconnected(SocketConnection.this, SocketFrame.of(serverCloseFrame),
                        SocketFrame.of(clientCloseFrame), closedByServer);
            }
        });
        return this;
    }

    public SocketConnection connectAsynchronously() {
        // Returns before the handshake ends; the outcome reaches onConnected or onConnectError on
        // the listeners added before this call.
        socket.connectAsynchronously();
        return this;
    }

    public SocketConnection disconnect() {
        socket.disconnect();
        return this;
    }

    public boolean isOpen() {
        return socket.isOpen();
    }

    public SocketConnection sendText(String message) {
        socket.sendText(message);
        return this;
    }
}
