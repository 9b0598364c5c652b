package unnamed;

import java.io.IOException;

/**
 * Stand-in for okhttp's Callback under its obfuscated name: a(call, e) when the request failed
 * with no reply, b(call, response) when the server replied (any status). Both run on the
 * request's worker thread.
 */
public interface li {
    void a(ei call, IOException e);

    void b(ei call, pn1 response);
}
