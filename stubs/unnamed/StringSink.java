package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * Stand-in for the raw HTTP reply that OkGo hands a callback to convert (okhttp's Response, under
 * the name the app uses): the status, its message and the body stream of one connection.
 * close() closes the stream and the connection.
 */
public class StringSink {
    private final HttpURLConnection connection;
    private final int code;
    private final String message;
    private final InputStream stream;

    public StringSink(HttpURLConnection connection, int code, String message, InputStream stream) {
        this.connection = connection;
        this.code = code;
        this.message = message;
        this.stream = stream;
    }

    public int code() {
        return code;
    }

    public String message() {
        return message;
    }

    /** The body; null when the reply has none. */
    public InputStream stream() {
        return stream;
    }

    public void close() {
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
