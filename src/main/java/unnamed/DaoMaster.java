/*
 * Ties seven greenDAO DAOs to one database. The constructor registers each DAO's config,
 * newSession hands those configs to a DaoSession, and the OpenHelper subclasses create the tables
 * in a new database file. DevOpenHelper answers any version change by dropping and recreating
 * every table, so its data does not survive an upgrade.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dornenex.android.db.dao.AlarmEntityDao;
import com.dornenex.android.db.dao.BodyFatDao;
import com.dornenex.android.db.dao.BoundaryDao;
import com.dornenex.android.db.dao.DeviceInfoDao;
import com.dornenex.android.db.dao.DrinkEntityDao;
import com.dornenex.android.db.dao.UserInfoDao;
import com.dornenex.android.db.dao.WifiUnclaimDataDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the schema: creates and drops the tables of every DAO and opens sessions on one
 * database.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helpers; raising it makes an existing database run onUpgrade, which in
     * DevOpenHelper erases all rows.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        AlarmEntityDao.createTable(db, ifNotExists);
        BodyFatDao.createTable(db, ifNotExists);
        BoundaryDao.createTable(db, ifNotExists);
        DeviceInfoDao.createTable(db, ifNotExists);
        DrinkEntityDao.createTable(db, ifNotExists);
        UserInfoDao.createTable(db, ifNotExists);
        WifiUnclaimDataDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        AlarmEntityDao.dropTable(db, ifExists);
        BodyFatDao.dropTable(db, ifExists);
        BoundaryDao.dropTable(db, ifExists);
        DeviceInfoDao.dropTable(db, ifExists);
        DrinkEntityDao.dropTable(db, ifExists);
        UserInfoDao.dropTable(db, ifExists);
        WifiUnclaimDataDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file, running onCreate or onUpgrade first when
        // needed.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the Android database in greenDAO's StandardDatabase, so both constructors end in
        // the same registration.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // A DAO left out here gets no config, so sessions cannot reach its table even if
        // createAllTables made it.
        registerDaoClass(AlarmEntityDao.class);
        registerDaoClass(BodyFatDao.class);
        registerDaoClass(BoundaryDao.class);
        registerDaoClass(DeviceInfoDao.class);
        registerDaoClass(DrinkEntityDao.class);
        registerDaoClass(UserInfoDao.class);
        registerDaoClass(WifiUnclaimDataDao.class);
    }

    public DaoSession newSession() {
        // Session scope caches entities by key, so loading the same row twice in one session
        // returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * For example, IdentityScopeType.None returns fresh objects on every load.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // ifNotExists false is enough because onCreate runs only when the database is first
            // created.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // ifExists true keeps the drop from failing on a table the old schema lacked; every
            // stored row is lost before onCreate rebuilds the tables.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
