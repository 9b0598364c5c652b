/*
 * Two callbacks, connected and dismissConnect, for a listener that follows connection state.
 */
package com.dornenex.device;

public interface OnConnectStateListener {
    void connected();

    void dismissConnect();
}
