package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.example.ppwebsocketmanager.PPWebsocketManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's server calls. Each call posts its form fields to ServerUrls.apiBaseUrl plus the
 * call's path off the main thread and hands the reply to the callback on the main thread.
 */
public class ApiClient {
    private static final ApiClient INSTANCE = new ApiClient();

    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    public void login(String email, String password, Context context, BaseResponseCallback callback) {
        post("/user/login", callback, "email", email, "password", password);
    }

    public void getDeviceList(String email, Context context, BaseResponseCallback callback) {
        post("/device/list", callback, "email", email);
    }

    /**
     * Opens the long link of this user at ServerUrls.websocketUrl.
     */
    public void openSocket(String uid, String email, String appPrefixId) {
        PPWebsocketManager manager = PPWebsocketManager.getInstance();
        manager.setUrl(ServerUrls.websocketUrl + "/socket?" + form("uid", uid, "email", email, "appPrefixId", appPrefixId));
        manager.connect();
    }

    private void post(String path, BaseResponseCallback callback, String... fields) {
        String url = ServerUrls.apiBaseUrl + path;
        String body = form(fields);
        executor.execute(() -> {
            HttpResponse response;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(15000);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
                int code = connection.getResponseCode();
                InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
                response = new HttpResponse(code, read(in), null);
                connection.disconnect();
            } catch (Exception e) {
                response = new HttpResponse(0, null, e);
            }
            HttpResponse result = response;
            main.post(() -> {
                if (result.getCode() == 200) {
                    callback.onResponse(result);
                } else {
                    callback.onError(result);
                }
            });
        });
    }

    private static String read(InputStream in) throws java.io.IOException {
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buffer.write(chunk, 0, n);
        }
        in.close();
        return buffer.toString("UTF-8");
    }

    private static String form(String... fields) {
        StringBuilder sb = new StringBuilder();
        try {
            for (int i = 0; i + 1 < fields.length; i += 2) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1] == null ? "" : fields[i + 1], "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }
}
