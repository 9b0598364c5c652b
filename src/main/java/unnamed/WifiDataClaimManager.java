package unnamed;

import android.os.SystemClock;

import com.dornenex.android.db.bean.WifiUnclaimData;
import com.dornenex.healthu.application.MyApplication;
import com.dornenex.healthu.entity.WifiLongLinkNormalDataBean;
import com.example.ppwebsocketmanager.PPWebsocketManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Claiming or ignoring the readings a Wi-Fi scale uploaded for nobody in particular, and telling
 * apart the Wi-Fi copy of a reading this phone has just taken over Bluetooth.
 */
public abstract class WifiDataClaimManager {
    /**
     * A Wi-Fi reading of the same weight as the Bluetooth one taken within this many milliseconds
     * is the same weighing.
     */
    public static final long SAME_WEIGHING_WINDOW_MS = 2 * 60 * 1000;

    private static double sampleWeightKg;
    private static long sampleElapsedMs = -1;

    /**
     * Told of claim requests that could not be sent, or that went out. The server answers a sent
     * one later over the long link (code 2005).
     */
    public interface WifiDataClaimManagerListener {
        void onCliaimOrUnclsimFail();

        void onCliaimOrUnclsimSuccess(int type);
    }

    public static List<WifiUnclaimData> getUnclaimedList() {
        return WifiUnclaimDataDao.queryAll();
    }

    /**
     * Sends the claim over the long link: type 1 claims the readings for uid, type 2 ignores
     * them. Nothing is sent for an empty key list.
     */
    public static void sendClaimRequest(int type, String uid, List<String> claimKeys, WifiDataClaimManagerListener listener) {
        if (claimKeys == null || claimKeys.isEmpty()) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("taskCode", "1");
        params.put("type", type);
        params.put("uid", uid);
        params.put("claimKeys", claimKeys);
        boolean sent = PPWebsocketManager.getInstance().send(MyApplication.getGson().toJson(params));
        Logger2.info("sendClaimRequest(): type=" + type + " sent=" + sent);
        if (listener != null) {
            if (sent) {
                listener.onCliaimOrUnclsimSuccess(type);
            } else {
                listener.onCliaimOrUnclsimFail();
            }
        }
    }

    /**
     * Returns null for the Wi-Fi copy of the last Bluetooth reading, else the bean itself.
     */
    public static WifiLongLinkNormalDataBean.DataBean processDataBean(WifiLongLinkNormalDataBean.DataBean dataBean) {
        if (isLastSample(dataBean.getWeight())) {
            return null;
        }
        return dataBean;
    }

    /**
     * Returns null when the reading is already stored as a record, or is the Wi-Fi copy of the
     * last Bluetooth reading; else the reading itself.
     */
    public static WifiUnclaimData checkUnclaimData(WifiUnclaimData unclaimData) {
        if (unclaimData.getInfoId() != null && BodyFatDao2.findByInfoId(unclaimData.getInfoId()) != null) {
            return null;
        }
        if (isLastSample(unclaimData.getWeight())) {
            return null;
        }
        return unclaimData;
    }

    /**
     * SampleHolder took a new Bluetooth reading.
     */
    public static void onSampleUpdated() {
        sampleWeightKg = SampleHolder.getLastValue();
        sampleElapsedMs = SystemClock.elapsedRealtime();
    }

    private static boolean isLastSample(double weightKg) {
        return sampleElapsedMs >= 0
                && SystemClock.elapsedRealtime() - sampleElapsedMs <= SAME_WEIGHING_WINDOW_MS
                && Math.abs(weightKg - sampleWeightKg) < 0.05;
    }
}
