package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.example.ppwebsocketmanager.PPWebsocketManager;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The app's server calls. Each call posts its form fields, or its JSON text, to
 * ServerUrls.apiBaseUrl plus the call's path off the main thread and hands the reply to the
 * callback on the main thread (see PostRequest). The long link is opened at
 * ServerUrls.websocketUrl. uploadWeight and uploadFat log a measurement to the user's Fitbit
 * account when one is linked.
 */
public class ApiClient {
    private static final ApiClient INSTANCE = new ApiClient();

    /** The ping's client, with the ping's timeouts: 10 s to connect, 15 s to read. */
    private static final OkHttpClient PING_CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    private static final String FITBIT_BODY_LOG = "https://api.fitbit.com/1/user/-/body/log/";

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    // ---- account

    public void login(String email, String password, Context context, BaseResponseCallback callback) {
        form("/user/login", callback, "email", email, "password", password);
    }

    public void register(String uid, String email, String password, String emailCode, Context context, BaseResponseCallback callback) {
        form("/user/register", callback, "uid", uid, "email", email, "password", password, "code", emailCode);
    }

    public void thirdPartyRegister(Context context, Map<String, String> data, BaseResponseCallback callback) {
        PostRequest request = HttpRequests.post(ServerUrls.apiBaseUrl + "/user/thirdPartyRegister");
        for (Map.Entry<String, String> field : data.entrySet()) {
            request.params(field.getKey(), field.getValue());
        }
        request.execute(callback);
    }

    public void resetPassword(String email, String emailCode, String password, String passwordConfirm, Context context, BaseResponseCallback callback) {
        form("/user/resetPassword", callback, "email", email, "code", emailCode, "password", password, "passwordConfirm", passwordConfirm);
    }

    /**
     * msgCode "0" asks for a registration code, "1" for a password-reset code.
     */
    public void sendEmailCode(String email, String msgCode, String language, Context context, BaseResponseCallback callback) {
        form("/user/sendEmailCode", callback, "email", email, "type", msgCode, "language", language);
    }

    /**
     * Signs a watch in to the member's account with the code its QR code holds; isMainUser is "1"
     * for the account's main user, else "0".
     */
    public void qrCodeLogin(String code, String uid, String isMainUser, BaseResponseCallback callback) {
        form("/user/qrCodeLogin", callback, "code", code, "uid", uid, "isMainUser", isMainUser);
    }

    /**
     * Whether the text holds words the server does not allow in names.
     */
    public void checkSensitiveWord(String content, BaseResponseCallback callback) {
        form("/user/sensitiveWord", callback, "content", content);
    }

    /**
     * Destroys the account of the main user.
     */
    public void request(String mainUserId, BaseResponseCallback callback) {
        form("/user/destroy", callback, "uid", mainUserId);
    }

    public void getUserGroup(Map<String, String> params, BaseResponseCallback callback) {
        PostRequest request = HttpRequests.post(ServerUrls.apiBaseUrl + "/user/group");
        for (Map.Entry<String, String> field : params.entrySet()) {
            request.params(field.getKey(), field.getValue());
        }
        request.execute(callback);
    }

    public void getHomeData(String uid, String userType, Context context, BaseResponseCallback callback) {
        form("/user/home", callback, "uid", uid, "userType", userType);
    }

    // ---- members

    public void addMember(String uid, String email, String heightCm, String sex, String userName, String age,
                          String targetWeightKg, String headImage, int deviceHeaderIndex, Context context,
                          BaseResponseCallback callback) {
        form("/member/add", callback, "uid", uid, "email", email, "heightCm", heightCm, "sex", sex,
                "userName", userName, "age", age, "targetWeightKg", targetWeightKg, "headImage", headImage,
                "deviceHeaderIndex", String.valueOf(deviceHeaderIndex));
    }

    public void updateUser(String uid, String userName, String sex, String heightCm, String targetWeightKg, String age,
                           String headImage, String userType, int deviceHeaderIndex, Context context,
                           BaseResponseCallback callback) {
        form("/member/update", callback, "uid", uid, "userName", userName, "sex", sex, "heightCm", heightCm,
                "targetWeightKg", targetWeightKg, "age", age, "headImage", headImage, "userType", userType,
                "deviceHeaderIndex", String.valueOf(deviceHeaderIndex));
    }

    /**
     * json: a list of members with the main user's data.
     */
    public void uploadMainUser(String json, Context context, BaseResponseCallback callback) {
        json("/member/upload", json, callback);
    }

    public void uploadHeadImage(File file, Context context, BaseResponseCallback callback) {
        HttpRequests.post(ServerUrls.apiBaseUrl + "/member/headImage").params("file", file).execute(callback);
    }

    /**
     * A member's profile kept on the phone, with its head image file when params hold one; the
     * reply's obj is the head image's address.
     */
    public void postUserInfo(com.lzy.okgo.model.HttpParams params, Context context, BaseResponseCallback callback) {
        HttpRequests.post(ServerUrls.apiBaseUrl + "/member/info").params(params).execute(callback);
    }

    public void deleteUser(String uid, BaseResponseCallback callback) {
        form("/member/delete", callback, "uid", uid);
    }

    /**
     * Tells the server that a member was deleted; the reply is not needed.
     */
    public void syncUserDeletion(String uid, String email, String appPrefixId) {
        form("/member/syncDelete", new BaseResponseCallback() {
        }, "uid", uid, "email", email, "appPrefixId", appPrefixId);
    }

    // ---- measurements

    /**
     * All records of the user.
     */
    public void fetchBodyFats(String uid, Context context, BaseResponseCallback callback) {
        form("/bodyfat/list", callback, "uid", uid);
    }

    /**
     * One page of the user's records, newest first; pages count from 1.
     */
    public void fetchBodyFats(String uid, Context context, int pageNum, int pageSize, BaseResponseCallback callback) {
        form("/bodyfat/list", callback, "uid", uid, "pageNum", String.valueOf(pageNum), "pageSize", String.valueOf(pageSize));
    }

    public void uploadBodyFatList(String json, Context context, BaseResponseCallback callback) {
        json("/bodyfat/upload", json, callback);
    }

    /**
     * infoIds: a JSON array of the records' info ids.
     */
    public void deleteData(String infoIds, Context context, BaseResponseCallback callback) {
        json("/bodyfat/delete", infoIds, callback);
    }

    // ---- girths

    /**
     * json: a list of girth records not uploaded yet.
     */
    public void postBoundaries(String json, BaseResponseCallback callback) {
        json("/boundary/upload", json, callback);
    }

    /**
     * json: a list of the default girth records, which hold the members' girth targets.
     */
    public void postDeletedBoundaries(String json, BaseResponseCallback callback) {
        json("/boundary/default/upload", json, callback);
    }

    /**
     * json: a JSON array of the info ids of girth records deleted on the phone.
     */
    public void postBoundaryIds(String json, BaseResponseCallback callback) {
        json("/boundary/delete", json, callback);
    }

    // ---- Wi-Fi scale data

    public void getWifiUnclaimData(String uid, Context context, BaseResponseCallback callback) {
        form("/wifi/unclaimed", callback, "uid", uid);
    }

    /**
     * The Wi-Fi scale records of the user newer than timestamp (seconds).
     */
    public void getWifiNormal2UpdateData(String uid, long timestamp, Context context, BaseResponseCallback callback) {
        form("/wifi/normalData", callback, "uid", uid, "timestamp", String.valueOf(timestamp));
    }

    public void updateWifiNormalData(String json, Context context, BaseResponseCallback callback) {
        json("/wifi/normalData/update", json, callback);
    }

    public void uploadClaimedData(String json, Context context, BaseResponseCallback callback) {
        json("/wifi/claim", json, callback);
    }

    /**
     * A GET of the server's /ping off the main thread: any reply of the server, whatever its
     * status, goes to onResponse; no reply to onFailure. Both run on okhttp's worker thread.
     */
    public void pingServer(Callback callback) {
        PING_CLIENT.newCall(new Request.Builder().url(ServerUrls.apiBaseUrl + "/ping").build()).enqueue(callback);
    }

    // ---- devices

    public void getDeviceList(String email, Context context, BaseResponseCallback callback) {
        form("/device/list", callback, "email", email);
    }

    /**
     * json: a list of devices.
     */
    public void uploadDevices(String json, BaseResponseCallback callback) {
        json("/device/upload", json, callback);
    }

    public void postJson(String json, BaseResponseCallback callback) {
        uploadDevices(json, callback);
    }

    public void queryBindState(String mac, BaseResponseCallback callback) {
        form("/device/bindState", callback, "mac", mac);
    }

    /**
     * Removes the scale with this MAC and serial number from the account of email.
     */
    public void unbindDevice(String email, String mac, String sn, BaseResponseCallback callback) {
        form("/device/unbind", callback, "email", email, "mac", mac, "sn", sn);
    }

    /**
     * The scale at mac was reset to its factory settings, so its Wi-Fi binding to uid is dropped.
     */
    public void resetDevice(String uid, String mac, BaseResponseCallback callback) {
        form("/device/reset", callback, "uid", uid, "mac", mac);
    }

    /**
     * The latest firmware of the scale model; the scale runs firmwareVersion.
     */
    public void checkFirmwareVersion(String model, String firmwareVersion, BaseResponseCallback callback) {
        form("/device/firmware", callback, "model", model, "version", firmwareVersion);
    }

    // ---- Wi-Fi scale pairing

    /**
     * Binds the Wi-Fi scale with serial sn to the account; force takes it over from another
     * account. address is the scale's MAC, or null when not known.
     */
    public void bindWifiDevice(String email, String uid, String sn, String address, int bindType, boolean force,
                               BaseResponseCallback callback) {
        form("/wifi/bind", callback, "email", email, "uid", uid, "sn", sn, "address", address,
                "bindType", String.valueOf(bindType), "force", String.valueOf(force));
    }

    /**
     * Whether the Wi-Fi scale with serial sn has come online (obj.online).
     */
    public void queryWifiState(String sn, String ssid, BaseResponseCallback callback) {
        form("/wifi/state", callback, "sn", sn, "ssid", ssid);
    }

    /**
     * How a pairing ended; code is the scale's error code of a failed pairing, if any.
     */
    public void reportConfigResult(String sn, String ssid, boolean failed, String code, BaseResponseCallback callback) {
        form("/wifi/configResult", callback, "sn", sn, "ssid", ssid, "failed", String.valueOf(failed), "code", code);
    }

    // ---- drinks

    public void uploadDrinks(String json, BaseResponseCallback callback) {
        json("/drink/upload", json, callback);
    }

    // ---- Fitbit

    public void uploadWeight(Context context, String weightKg) {
        fitbit(context, "weight.json", "weight", weightKg);
    }

    public void uploadFat(Context context, String fat) {
        fitbit(context, "fat.json", "fat", fat);
    }

    /**
     * Logs the value, now, to the linked Fitbit account (metric units, as no Accept-Language is
     * sent); nothing when the settings hold no Fitbit token. The reply is not needed.
     */
    private void fitbit(Context context, String log, String name, String value) {
        String token = context.getSharedPreferences(UserPrefs.getInstance(context).prefsNameKey, Context.MODE_PRIVATE)
                .getString("fit_bit_access_token", "");
        if (TextUtils.isEmpty(token)) {
            return;
        }
        Date now = new Date();
        String url = FITBIT_BODY_LOG + log + "?" + query(name, value,
                "date", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now),
                "time", new SimpleDateFormat("HH:mm:ss", Locale.US).format(now));
        HttpRequests.post(url).headers("Authorization", "Bearer " + token).execute(new BaseResponseCallback() {
        });
    }

    // ---- long link

    /**
     * Opens the long link of this user at ServerUrls.websocketUrl, its messages going to the
     * listener SocketHelper holds.
     */
    public void openSocket(String uid, String email, String appPrefixId) {
        PPWebsocketManager manager = PPWebsocketManager.getInstance();
        SocketHelper.init();
        manager.setUrl(ServerUrls.websocketUrl + "/socket?" + query("uid", uid, "email", email, "appPrefixId", appPrefixId));
        manager.connect();
    }

    /**
     * Opens the long link anew unless it is open or opening.
     */
    public void reconnectSocket(String uid, String email, String appPrefixId) {
        PPWebsocketManager.ConnectStatus status = PPWebsocketManager.getInstance().getStatus();
        if (status == PPWebsocketManager.ConnectStatus.CONNECT_SUCCESS || status == PPWebsocketManager.ConnectStatus.CONNECTING) {
            return;
        }
        openSocket(uid, email, appPrefixId);
    }

    private static void form(String path, BaseResponseCallback callback, String... fields) {
        PostRequest request = HttpRequests.post(ServerUrls.apiBaseUrl + path);
        for (int i = 0; i + 1 < fields.length; i += 2) {
            request.params(fields[i], fields[i + 1]);
        }
        request.execute(callback);
    }

    private static void json(String path, String json, BaseResponseCallback callback) {
        HttpRequests.post(ServerUrls.apiBaseUrl + path).upJson(json).execute(callback);
    }

    private static String query(String... fields) {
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

    /** Uploads an image (a baby's avatar); the reply's obj is its address. */
    public void uploadImage(File file, Context context, BaseResponseCallback callback) {
        uploadHeadImage(file, context, callback);
    }
}
