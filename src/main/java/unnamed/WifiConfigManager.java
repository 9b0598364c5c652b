package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dornenex.healthu.entity.WifiAdaptSuccessBean;

/**
 * Server side of pairing a Wi-Fi scale: binding a scale by its serial to the account, asking
 * whether a scale has come online, and reporting how a pairing ended. A bind is told to the
 * screens as a WifiAdaptSuccessBean on the bus: code 5003 when the scale is bound, 5004 when the
 * server refused or could not be reached. After a bind the device list is fetched again
 * (AppUtils.fetchDeviceList), which stores the scale and posts EVENT_STRING_BIND_WIFI_SCALE_SUCCESS.
 */
public class WifiConfigManager {

    public static final int CODE_BIND_SUCCESS = 5003;
    public static final int CODE_BIND_FAILED = 5004;

    private final Context context;
    /**
     * Set while a bind is under way or done, so repeated online answers bind only once.
     */
    private boolean binding;

    public WifiConfigManager(Context context) {
        this.context = context;
    }

    /**
     * Binds the scale with serial sn to the logged-in account. force asks the server to take the
     * scale over from another account; address is the scale's MAC when known, else null.
     */
    public void bindDevice(String sn, boolean force, String address, int bindType) {
        if (binding) {
            return;
        }
        binding = true;
        final UserPrefs prefs = UserPrefs.getInstance(context);
        ApiClient.getInstance().bindWifiDevice(prefs.getEmail(), prefs.getUid(), sn, address, bindType, force,
                new BaseResponseCallback() {
                    @Override
                    public void onResponse(HttpResponse response) {
                        JSONObject result = parse(response);
                        if (result != null && result.getIntValue("code") == 200) {
                            AppUtils.fetchDeviceList(context, prefs);
                            post(CODE_BIND_SUCCESS);
                        } else {
                            binding = false;
                            post(CODE_BIND_FAILED);
                        }
                    }

                    @Override
                    public void onError(HttpResponse response) {
                        binding = false;
                        post(CODE_BIND_FAILED);
                    }
                });
    }

    /**
     * Asks the server whether the scale with serial sn has come online over Wi-Fi; when it has,
     * it is bound to the account. Any other answer leaves the caller to ask again.
     */
    public void queryWifiState(final String sn, final boolean force, final String address, String ssid) {
        if (binding || sn == null || sn.isEmpty()) {
            return;
        }
        ApiClient.getInstance().queryWifiState(sn, ssid, new BaseResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                JSONObject result = parse(response);
                JSONObject obj = result == null ? null : result.getJSONObject("obj");
                if (result != null && result.getIntValue("code") == 200 && obj != null && obj.getBooleanValue("online")) {
                    bindDevice(sn, force, address, BindTypeStore.get());
                }
            }
        });
    }

    /**
     * Tells the server how a pairing ended, for its statistics; failed with the scale's error code
     * when there is one. The answer is not needed.
     */
    public void reportConfigResult(boolean failed, String sn, String ssid, String code) {
        ApiClient.getInstance().reportConfigResult(sn, ssid, failed, code, new BaseResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                Logger2.debug("reportConfigResult: " + response.getBody());
            }
        });
    }

    private static JSONObject parse(HttpResponse response) {
        try {
            return JSON.parseObject((String) response.getBody());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void post(int code) {
        WifiAdaptSuccessBean bean = new WifiAdaptSuccessBean();
        bean.setCode(code);
        EventBusManager.getInstance().post(bean);
    }
}
