/*
 * Builds one DAO per entity table for a single database session and keeps the configs they were
 * built from. The constructor works in three passes: it copies each entity's config from the map
 * and gives the copy this session's identity scope, then builds each DAO on its copy, then
 * registers each DAO under its entity class. clear() reaches the same copies to drop cached
 * entities, and the getters hand out the DAOs built here.
 */
package unnamed;

import com.dornenex.android.db.bean.AlarmEntity;
import com.dornenex.android.db.bean.BodyFat;
import com.dornenex.android.db.bean.Boundary;
import com.dornenex.android.db.bean.DeviceInfo;
import com.dornenex.android.db.bean.DrinkEntity;
import com.dornenex.android.db.bean.UserInfo;
import com.dornenex.android.db.bean.WifiUnclaimData;
import com.dornenex.android.db.dao.AlarmEntityDao;
import com.dornenex.android.db.dao.BodyFatDao;
import com.dornenex.android.db.dao.BoundaryDao;
import com.dornenex.android.db.dao.DeviceInfoDao;
import com.dornenex.android.db.dao.DrinkEntityDao;
import com.dornenex.android.db.dao.UserInfoDao;
import com.dornenex.android.db.dao.WifiUnclaimDataDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds one DAO per entity, all on the same database. Each DAO gets its own copy of the config,
 * with the identity scope the session was opened with.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Kept as fields because clear() needs the same configs the DAOs were built on; each is this
     * session's own copy.
     */
    private final DaoConfig alarmEntityDaoConfig;
    private final DaoConfig bodyFatDaoConfig;
    private final DaoConfig boundaryDaoConfig;
    private final DaoConfig deviceInfoDaoConfig;
    private final DaoConfig drinkEntityDaoConfig;
    private final DaoConfig userInfoDaoConfig;
    private final DaoConfig wifiUnclaimDataDaoConfig;

    /**
     * Built once in the constructor and final, so every getter returns the same instance for the
     * whole session.
     */
    private final AlarmEntityDao alarmEntityDao;
    private final BodyFatDao bodyFatDao;
    private final BoundaryDao boundaryDao;
    private final DeviceInfoDao deviceInfoDao;
    private final DrinkEntityDao drinkEntityDao;
    private final UserInfoDao userInfoDao;
    private final WifiUnclaimDataDao wifiUnclaimDataDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map must hold an entry for every DAO class used here, or get() returns null and
        // clone() throws a NullPointerException. Cloning means the identity scope set on the next
        // line belongs to this session's copy rather than to the map's entry.
        alarmEntityDaoConfig = daoConfigMap.get(AlarmEntityDao.class).clone();
        // Must come before the DAO is built, because a greenDAO DAO takes its identity scope from
        // the config when it is constructed. With IdentityScopeType.None no scope is kept, so
        // loads always build fresh objects.
        alarmEntityDaoConfig.initIdentityScope(type);

        bodyFatDaoConfig = daoConfigMap.get(BodyFatDao.class).clone();
        bodyFatDaoConfig.initIdentityScope(type);

        boundaryDaoConfig = daoConfigMap.get(BoundaryDao.class).clone();
        boundaryDaoConfig.initIdentityScope(type);

        deviceInfoDaoConfig = daoConfigMap.get(DeviceInfoDao.class).clone();
        deviceInfoDaoConfig.initIdentityScope(type);

        drinkEntityDaoConfig = daoConfigMap.get(DrinkEntityDao.class).clone();
        drinkEntityDaoConfig.initIdentityScope(type);

        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);

        wifiUnclaimDataDaoConfig = daoConfigMap.get(WifiUnclaimDataDao.class).clone();
        wifiUnclaimDataDaoConfig.initIdentityScope(type);

        // Each DAO gets this session so it can reach the other DAOs of the same session.
        alarmEntityDao = new AlarmEntityDao(alarmEntityDaoConfig, this);
        bodyFatDao = new BodyFatDao(bodyFatDaoConfig, this);
        boundaryDao = new BoundaryDao(boundaryDaoConfig, this);
        deviceInfoDao = new DeviceInfoDao(deviceInfoDaoConfig, this);
        drinkEntityDao = new DrinkEntityDao(drinkEntityDaoConfig, this);
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);
        wifiUnclaimDataDao = new WifiUnclaimDataDao(wifiUnclaimDataDaoConfig, this);

        // Registration maps an entity class to its DAO, so the generic session calls such as
        // insert(entity) find the right table. getAllDaos(), which DatabaseHolder.clear walks,
        // returns exactly these seven.
        registerDao(AlarmEntity.class, alarmEntityDao);
        registerDao(BodyFat.class, bodyFatDao);
        registerDao(Boundary.class, boundaryDao);
        registerDao(DeviceInfo.class, deviceInfoDao);
        registerDao(DrinkEntity.class, drinkEntityDao);
        registerDao(UserInfo.class, userInfoDao);
        registerDao(WifiUnclaimData.class, wifiUnclaimDataDao);
    }

    /**
     * Empties the identity scopes, so the next query reads every entity from the database again.
     */
    public void clear() {
        // Clears only the in-memory caches; table rows stay. DatabaseHolder.clear deletes the rows
        // first and then calls this.
        alarmEntityDaoConfig.clearIdentityScope();
        bodyFatDaoConfig.clearIdentityScope();
        boundaryDaoConfig.clearIdentityScope();
        deviceInfoDaoConfig.clearIdentityScope();
        drinkEntityDaoConfig.clearIdentityScope();
        userInfoDaoConfig.clearIdentityScope();
        wifiUnclaimDataDaoConfig.clearIdentityScope();
    }

    public AlarmEntityDao getAlarmEntityDao() {
        return alarmEntityDao;
    }

    public BodyFatDao getBodyFatDao() {
        return bodyFatDao;
    }

    public BoundaryDao getBoundaryDao() {
        return boundaryDao;
    }

    /**
     * Short name of getBoundaryDao, as BoundaryService calls it.
     */
    public BoundaryDao b() {
        // Returns the same instance as getBoundaryDao().
        return getBoundaryDao();
    }

    public DeviceInfoDao getDeviceInfoDao() {
        return deviceInfoDao;
    }

    public DrinkEntityDao getDrinkEntityDao() {
        return drinkEntityDao;
    }

    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

    public WifiUnclaimDataDao getWifiUnclaimDataDao() {
        return wifiUnclaimDataDao;
    }

}
