package unnamed;

import com.dornenex.android.db.bean.WifiUnclaimData;

import java.util.List;

/**
 * Static helper over the greenDAO table of unclaimed Wi-Fi readings. A reading is known by its
 * claimKey, which the server gives it.
 */
public abstract class WifiUnclaimDataDao {
    public static com.dornenex.android.db.dao.WifiUnclaimDataDao dao = DatabaseHolder.getSession().getWifiUnclaimDataDao();

    public static List<WifiUnclaimData> queryAll() {
        return dao.loadAll();
    }

    public static boolean exists(WifiUnclaimData data) {
        return !findByClaimKey(data.getClaimKey()).isEmpty();
    }

    public static void insert(WifiUnclaimData data) {
        dao.insert(data);
    }

    /**
     * Deletes the stored rows with the reading's claimKey, so a reading just built from the server
     * (without a row id) can be removed too.
     */
    public static void delete(WifiUnclaimData data) {
        dao.deleteInTx(findByClaimKey(data.getClaimKey()));
    }

    public static List<WifiUnclaimData> findByClaimKey(String claimKey) {
        return dao.queryBuilder()
                .where(com.dornenex.android.db.dao.WifiUnclaimDataDao.Properties.ClaimKey.eq(claimKey))
                .list();
    }
}
