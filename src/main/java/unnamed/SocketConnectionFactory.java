/*
 * Configures one WebSocketFactory and wraps each socket it creates in a SocketConnection; a
 * timeout set on it applies to the sockets it creates afterwards.
 */
package unnamed;

import com.neovisionaries.ws.client.WebSocketFactory;

import java.io.IOException;

/**
 * Makes the long-link sockets; hands on to nv-websocket-client's WebSocketFactory.
 */
public class SocketConnectionFactory {
    private final WebSocketFactory factory = new WebSocketFactory();

    public SocketConnectionFactory setConnectionTimeout(int timeout) {
        factory.setConnectionTimeout(timeout);
        return this;
    }

    public SocketConnection createSocket(String uri) throws IOException {
        return new SocketConnection(factory.createSocket(uri));
    }
}
