/*
 * Tests of ApiClient.login against two loopback targets: a port with nothing listening, and a JDK
 * HttpServer that records the request and answers with fixed JSON. The reply arrives
 * asynchronously and its callback is delivered through the main looper. So await alternates short
 * sleeps with draining that looper until a reference is filled. The base URL is a static field the
 * tests overwrite, so each instance keeps the original and restores it after the test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A server call hands the reply, or the lack of one, to its callback on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    /**
     * JUnit builds a new instance for each test method, so this captures the URL before that test
     * rewrites it.
     */
    private final String apiBaseUrl = ServerUrls.apiBaseUrl;

    @After
    public void restoreServerUrl() {
        ServerUrls.apiBaseUrl = apiBaseUrl;
    }

    /** Runs the main thread's queue until a callback has run. */
    private static HttpResponse await(AtomicReference<HttpResponse> result) throws InterruptedException {
        // It allows up to 500 rounds of 20 ms, about ten seconds, and then returns whatever is
        // set, possibly null. Idling is needed because Robolectric runs tasks posted to the main
        // looper only when told to.
        for (int i = 0; i < 500 && result.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result.get();
    }

    @Test
    public void noServerReachesTheErrorCallback() throws Exception {
        int port;
        // Binding to port 0 gets a free port from the system. Closing the socket right away leaves
        // a port with no listener, so the login's connection is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        ServerUrls.apiBaseUrl = "http://127.0.0.1:" + port;
        AtomicReference<HttpResponse> success = new AtomicReference<>();
        AtomicReference<HttpResponse> failure = new AtomicReference<>();

        // This test listens through onSuccess and onFailure, while the second test overrides only
        // onResponse.
        ApiClient.getInstance().login("ann@example.com", "secret", RuntimeEnvironment.getApplication(), new BaseResponseCallback() {
            @Override
            public void onSuccess(HttpResponse response) {
                success.set(response);
            }

            @Override
            public void onFailure(HttpResponse response) {
                failure.set(response);
            }
        });

        // A refused connection produces no HTTP status, so the failure reply carries code 0 and
        // the exception, and the success reference must stay empty.
        HttpResponse response = await(failure);
        assertNotNull(response);
        assertEquals(0, response.getCode());
        assertNotNull(response.getException());
        assertNull(success.get());
    }

    @Test
    public void theServersBodyReachesTheCallback() throws Exception {
        AtomicReference<String> request = new AtomicReference<>();
        // Port 0 again lets the system choose; a backlog of 0 asks for the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/user/login", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                in.transferTo(body);
                // The method and raw body are recorded so the final assertion can check how the
                // fields were encoded.
                request.set(exchange.getRequestMethod() + " " + body.toString("UTF-8"));
            }
            byte[] reply = "{\"code\":200,\"msg\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
            // The body length is sent up front, so the client reads exactly that many bytes.
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        try {
            ServerUrls.apiBaseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
            AtomicReference<HttpResponse> result = new AtomicReference<>();

            ApiClient.getInstance().login("ann@example.com", "secret", RuntimeEnvironment.getApplication(), new BaseResponseCallback() {
                @Override
                public void onResponse(HttpResponse response) {
                    result.set(response);
                }
            });

            HttpResponse response = await(result);
            assertNotNull(response);
            assertEquals(200, response.getCode());
            assertEquals("{\"code\":200,\"msg\":\"ok\"}", response.getBody());
            // The @ in the address arrives as %40, which shows the fields are sent
            // URL-form-encoded in a POST body.
            assertEquals("POST email=ann%40example.com&password=secret", request.get());
        } finally {
            // stop(0) closes the server at once, without waiting for open exchanges to finish.
            server.stop(0);
        }
    }
}
