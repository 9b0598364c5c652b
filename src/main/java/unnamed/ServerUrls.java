/*
 * Static, mutable base addresses for the HTTP API, the WebSocket endpoint and media, which any
 * caller can reassign.
 */
package unnamed;

public abstract class ServerUrls {
    public static String apiBaseUrl = "https://api.vendor.example";
    public static String websocketUrl = "ws://203.0.113.10:8081";
    public static String mediaUrl = "http://203.0.113.10:8188";
}
