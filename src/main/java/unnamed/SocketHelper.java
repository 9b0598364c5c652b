package unnamed;

import com.dornenex.android.db.bean.WifiUnclaimData;
import com.dornenex.android.db.dao.WifiUnclaimDataDao;
import com.example.ppwebsocketmanager.PPWebsocketManager;

import java.util.List;

/**
 * The app's side of the long link: the listener its messages go to, and the unclaimed Wi-Fi
 * scale data the link reports, as stored in the WifiUnclaimData table.
 */
public class SocketHelper {
    private static WebsocketCallback listener;

    /**
     * Makes the listener the one the long link's messages go to, from now on and after each
     * init().
     */
    public static void setSocketListener(SocketListener socketListener) {
        listener = socketListener;
        init();
    }

    /**
     * Hands the long link's messages to the app's listener (again, after release()).
     */
    public static void init() {
        PPWebsocketManager.getInstance().setListener(listener);
    }

    /**
     * Stops handing long-link messages to the app.
     */
    public static void release() {
        PPWebsocketManager.getInstance().setListener(null);
    }

    /**
     * Closes the long link with no retry; the next openSocket opens it for the user current then.
     */
    public static void disconnect() {
        PPWebsocketManager.getInstance().close();
    }

    /**
     * Removes the stored rows of this measurement (same claim key).
     */
    public static void deleteUnclaimData(WifiUnclaimData data) {
        WifiUnclaimDataDao dao = DatabaseHolder.getSession().getWifiUnclaimDataDao();
        List<WifiUnclaimData> rows = dao.queryBuilder()
                .where(WifiUnclaimDataDao.Properties.ClaimKey.eq(data.getClaimKey())).list();
        dao.deleteInTx(rows);
    }

    /**
     * The info id of the stored measurement with this claim key; null when none is stored.
     */
    public static String getInfoIdByClaimKey(String claimKey) {
        List<WifiUnclaimData> rows = DatabaseHolder.getSession().getWifiUnclaimDataDao().queryBuilder()
                .where(WifiUnclaimDataDao.Properties.ClaimKey.eq(claimKey)).limit(1).list();
        return rows.isEmpty() ? null : rows.get(0).getInfoId();
    }
}
