package unnamed;

import com.neovisionaries.ws.client.WebSocketFrame;

/**
 * A frame of a SocketConnection (the close frames of a disconnect); wraps nv-websocket-client's
 * WebSocketFrame.
 */
public class SocketFrame {
    private final WebSocketFrame frame;

    private SocketFrame(WebSocketFrame frame) {
        this.frame = frame;
    }

    static SocketFrame of(WebSocketFrame frame) {
        return frame == null ? null : new SocketFrame(frame);
    }
}
