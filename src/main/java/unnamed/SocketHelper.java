package unnamed;

import com.example.ppwebsocketmanager.PPWebsocketManager;

/**
 * The app's side of the long link.
 */
public class SocketHelper {

    /**
     * Stops handing long-link messages to the app.
     */
    public static void release() {
        PPWebsocketManager.getInstance().setListener(null);
    }
}
