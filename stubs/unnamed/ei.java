package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for okhttp's Call under its obfuscated name: one GET of a URL, sent on a worker thread
 * by enqueue, which hands the reply or the failure to the callback on that thread.
 */
public class ei {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final String url;

    public ei(String url) {
        this.url = url;
    }

    public void enqueue(li callback) {
        EXECUTOR.execute(() -> {
            pn1 response;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(15000);
                int code = connection.getResponseCode();
                response = new pn1(new sn1(connection,
                        code < 400 ? connection.getInputStream() : connection.getErrorStream()));
            } catch (IOException e) {
                callback.a(this, e);
                return;
            }
            callback.b(this, response);
        });
    }
}
