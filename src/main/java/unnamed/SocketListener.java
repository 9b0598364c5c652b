package unnamed;

/**
 * Listener of the long link as the main screen implements it; the same callbacks as
 * WebsocketCallback.
 */
public interface SocketListener extends WebsocketCallback {
}
