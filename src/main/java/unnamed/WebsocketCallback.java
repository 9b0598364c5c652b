package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Listener of the long link: connected, a text message (as text or bytes), or the retries are
 * spent and the data must come over HTTP.
 */
public interface WebsocketCallback {
    void onConnected(Map<String, List<String>> headers);

    void onTextMessage(byte[] message);

    void onTextMessage(String text);

    void needUseHttpReq();
}
