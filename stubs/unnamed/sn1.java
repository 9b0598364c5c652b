package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * Stand-in for okhttp's ResponseBody under its obfuscated name: x() closes the body and its
 * connection.
 */
public class sn1 {
    private final HttpURLConnection connection;
    private final InputStream stream;

    public sn1(HttpURLConnection connection, InputStream stream) {
        this.connection = connection;
        this.stream = stream;
    }

    public void x() {
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException ignored) {
            // the connection is dropped below either way
        }
        connection.disconnect();
    }
}
