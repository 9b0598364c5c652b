/*
 * Keeps one process-wide WebSocket connection to a configurable url and reconnects with growing
 * delays. connect starts an asynchronous attempt whose outcome arrives through SocketListener,
 * which updates status and forwards events to the WebsocketCallback. An unexpected disconnect, or
 * a connect call that throws, leads to scheduleReconnect on one shared Timer. close sets
 * manualClose to stop that loop. status, webSocket and reconnectDelay are plain fields touched
 * from the caller's thread, the Timer thread and listener callbacks.
 */
package com.example.ppwebsocketmanager;

import com.neovisionaries.ws.client.WebSocketException;

import java.io.IOException;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.SocketConnection;
import unnamed.WebsocketCallback;
import unnamed.SocketEventAdapter;
import unnamed.SocketConnectionFactory;
import unnamed.SocketFrame;

public class PPWebsocketManager {
    public enum ConnectStatus {
        CONNECT_DISCONNECT,
        CONNECT_SUCCESS,
        CONNECT_FAIL,
        CONNECTING
    }

    /**
     * volatile, so the double-checked getInstance never hands another thread a reference before
     * construction is visible.
     */
    private static volatile PPWebsocketManager instance;

    private ConnectStatus status = ConnectStatus.CONNECT_DISCONNECT;
    private SocketConnection webSocket;
    private Timer timer = new Timer();
    private TimerTask reconnectTask;
    private String url = "";

    private int reconnectDelay = 0;

    private boolean manualClose = false; //手动断开

    private SocketConnectionFactory socketFactory = new SocketConnectionFactory().setConnectionTimeout(5000); //設置連接超時時間

    public static PPWebsocketManager getInstance() {
        //DCL模式
        if (instance == null) {
            synchronized (PPWebsocketManager.class) {
                if (instance == null) {
                    instance = new PPWebsocketManager();
                }
            }
        }
        return instance;
    }

    /**
     * Clears manualClose so an earlier close does not block reconnects for this attempt. url is
     * read here, so setUrl must come first, and status stays CONNECTING until SocketListener
     * reports an outcome.
     */
    public void connect() {
        try {
            manualClose = false;
            setStatus(ConnectStatus.CONNECTING);
            webSocket = socketFactory.createSocket(url).setFrameQueueSize(5).setMissingCloseFrameAllowed(false).addListener(new SocketListener()).connectAsynchronously();

        } catch (IOException e) {
            e.printStackTrace();

            setStatus(ConnectStatus.CONNECT_FAIL);
            scheduleReconnect();
        }
    }

    /**
     * Unlike close, this leaves manualClose false and any pending task in place, so onDisconnected
     * schedules a reconnect; both methods leave getStatus returning null.
     */
    public void disconnect() {
        if (webSocket != null) {
            webSocket.disconnect();
        }

        setStatus(null);
    }

    public void close() {
        manualClose = true;
        if (reconnectTask != null) {
            reconnectTask.cancel();
        }
        if (webSocket != null) {
            webSocket.disconnect();
        }

        setStatus(null);
    }

    public ConnectStatus getStatus() {
        return this.status;
    }

    public boolean isManualClose() {
        return manualClose;
    }

    /**
     * Skips when a connection is already open, or an attempt is in flight.
     */
    public void scheduleReconnect(){
        //判斷連接狀態
        if((webSocket != null && webSocket.isOpen()) || getStatus() == ConnectStatus.CONNECTING) return;

        manualClose = false;

        //重試時間已到，使用http請求
        if(reconnectDelay > 64){
            if (listener != null)listener.needUseHttpReq();
            return;
        }

        // Only the latest task is held, so close can cancel just this one.
        reconnectTask = new TimerTask() {
            @Override
            public void run() {
                connect();
            }
        };
        // The delay is in seconds, multiplied by 1000 for Timer's milliseconds; tasks run one at a
        // time on the Timer's own thread.
        timer.schedule(reconnectTask, reconnectDelay * 1000);

        // Delays run 0, 2, 4, 8, 16, 32 and 64 seconds. After the attempt at 64 the delay becomes
        // 128, so the next call exceeds 64 and calls needUseHttpReq instead; nothing in this class
        // lowers reconnectDelay again.
        if (reconnectDelay == 0){
            reconnectDelay = 2;
        }else{
            reconnectDelay *= 2;
        }
    }

    /**
     * Returns true whenever a socket object exists, even if it is not open, and false only while
     * none has been created.
     */
    public boolean send(String message) {
        if (webSocket != null) {
            webSocket.sendText(message);
            return true;
        }
        return false;
    }

    public class SocketListener extends SocketEventAdapter {
        public SocketListener() {
            super();
        }

        @Override
        public void onConnected(SocketConnection websocket, Map headers) {
            super.onConnected(websocket, headers);
            System.out.println("-----OS. WebSocket onConnected");

            PPWebsocketManager.this.setStatus(ConnectStatus.CONNECT_SUCCESS);

            if (listener != null)listener.onConnected(headers);
        }

        @Override
        public void onTextMessage(SocketConnection websocket, byte[] message) {
            super.onTextMessage(websocket, message);
            System.out.println("-----OS. WebSocket onTextMessage" + message);

            if (listener != null)listener.onTextMessage(message);

        }

        @Override
        public void onTextMessage(SocketConnection websocket, String text) {
            super.onTextMessage(websocket, text);
            System.out.println("-----OS. WebSocket onTextMessage" + text);

            if (listener != null)listener.onTextMessage(text);
        }

        @Override
        public void onConnectError(SocketConnection websocket, WebSocketException cause) {
            super.onConnectError(websocket, cause);
            System.out.println("-----OS. WebSocket onConnectError");

            // Only records the failure; no reconnect is scheduled from here.
            PPWebsocketManager.this.setStatus(ConnectStatus.CONNECT_FAIL);
        }

        @Override
        public void onDisconnected(SocketConnection websocket, SocketFrame serverCloseFrame, SocketFrame clientCloseFrame, boolean closedByServer) {
            super.onDisconnected(websocket, serverCloseFrame, clientCloseFrame, closedByServer);
            System.out.println("-----OS. WebSocket onDisconnected");


            PPWebsocketManager.this.setStatus(ConnectStatus.CONNECT_DISCONNECT);

            // After close() the loop ends here; disconnect() leaves manualClose false, so control
            // falls through to scheduleReconnect.
            if (isManualClose()) return;
            PPWebsocketManager.this.scheduleReconnect();
        }
    }

    private void setStatus(ConnectStatus status) {
        this.status = status;
    }

    /**
     * May be null; each forwarding call checks it first.
     */
    private WebsocketCallback listener;

    public void setListener(WebsocketCallback listener) {
        this.listener = listener;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
