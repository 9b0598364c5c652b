package unnamed;

import com.dornenex.healthu.application.MyApplication;

import org.greenrobot.greendao.AbstractDao;

/**
 * Opens the app database once, from the application context, and hands out its single session.
 * d() and c() are the short names of getInstance() and getDaoSession().
 */
public class DatabaseHolder {

    public static final String DB_NAME = "healthu.db";

    private static volatile DatabaseHolder instance;

    private final DaoMaster.OpenHelper openHelper;
    private final DaoSession daoSession;

    private DatabaseHolder() {
        openHelper = new DaoMaster.DevOpenHelper(MyApplication.getAppContext(), DB_NAME);
        daoSession = new DaoMaster(openHelper.getWritableDb()).newSession();
    }

    public static DatabaseHolder getInstance() {
        if (instance == null) {
            synchronized (DatabaseHolder.class) {
                if (instance == null) {
                    instance = new DatabaseHolder();
                }
            }
        }
        return instance;
    }

    public static DatabaseHolder d() {
        return getInstance();
    }

    public static DaoSession getSession() {
        return getInstance().getDaoSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public DaoSession c() {
        return getDaoSession();
    }

    public DaoMaster.OpenHelper getOpenHelper() {
        return openHelper;
    }

    /**
     * Deletes the rows of every table and empties the session's cached entities. The tables
     * themselves stay.
     */
    public void clear() {
        for (AbstractDao<?, ?> dao : daoSession.getAllDaos()) {
            dao.deleteAll();
        }
        daoSession.clear();
    }

    public void clearAll() {
        clear();
    }
}
