package unnamed;

import com.dornenex.android.db.bean.UserInfo;
import com.dornenex.android.db.dao.UserInfoDao;

import java.util.List;

/**
 * The account's family members, kept in the UserInfo table. Rows come back in the order they were
 * first stored, so after a login the main user is the first one. A uid has at most one row: saving
 * a user whose uid is stored overwrites that row in place.
 */
public class UserCache {

    private static volatile UserCache instance;

    private UserCache() {
    }

    public static UserCache getInstance() {
        if (instance == null) {
            synchronized (UserCache.class) {
                if (instance == null) {
                    instance = new UserCache();
                }
            }
        }
        return instance;
    }

    private UserInfoDao dao() {
        return DatabaseHolder.getSession().getUserInfoDao();
    }

    /**
     * Every stored user, oldest row first. Empty, never null, when none is stored.
     */
    public List<UserInfo> getUsers() {
        return dao().queryBuilder().orderAsc(UserInfoDao.Properties.Id).list();
    }

    public List<UserInfo> getUserList() {
        return getUsers();
    }

    public List<UserInfo> getAllUsers() {
        return getUsers();
    }

    public List<UserInfo> getAll() {
        return getUsers();
    }

    public List<UserInfo> queryUserInfoAll() {
        return getUsers();
    }

    public List<UserInfo> queryAllUserInfo() {
        return getUsers();
    }

    /**
     * The user with this uid, or null when none is stored.
     */
    public UserInfo getUser(String uid) {
        List<UserInfo> list = dao().queryBuilder().where(UserInfoDao.Properties.Uid.eq(uid)).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    public UserInfo getUserByUid(String uid) {
        return getUser(uid);
    }

    public UserInfo getByUid(String uid) {
        return getUser(uid);
    }

    public UserInfo getUserInfo(String uid) {
        return getUser(uid);
    }

    public UserInfo queryUserInfo(String uid) {
        return getUser(uid);
    }

    /**
     * Inserts the user, or overwrites the stored row with the same uid, keeping its place in the
     * order.
     */
    public void save(UserInfo userInfo) {
        UserInfo stored = getUser(userInfo.getUid());
        if (stored != null) {
            userInfo.setId(stored.getId());
        }
        dao().insertOrReplace(userInfo);
    }

    public void saveUser(UserInfo userInfo) {
        save(userInfo);
    }

    public void insert(UserInfo userInfo) {
        save(userInfo);
    }

    /**
     * Saves each user in list order. A null list, which AppUtils.toUserInfoList gives for an
     * account without members, saves nothing.
     */
    public void saveAll(List<UserInfo> users) {
        if (users == null) {
            return;
        }
        for (UserInfo userInfo : users) {
            save(userInfo);
        }
    }

    public void saveUsers(List<UserInfo> users) {
        saveAll(users);
    }

    /**
     * Writes the user over the stored row with the same uid. Nothing is written when the uid is
     * not stored.
     */
    public void update(UserInfo userInfo) {
        UserInfo stored = getUser(userInfo.getUid());
        if (stored == null) {
            return;
        }
        userInfo.setId(stored.getId());
        dao().update(userInfo);
    }

    public void updateUserInfo(UserInfo userInfo) {
        update(userInfo);
    }

    /**
     * Removes the stored row of the user's uid.
     */
    public void deleteUser(UserInfo userInfo) {
        UserInfoDao dao = dao();
        dao.deleteInTx(dao.queryBuilder().where(UserInfoDao.Properties.Uid.eq(userInfo.getUid())).list());
    }

    public void remove(UserInfo userInfo) {
        deleteUser(userInfo);
    }

    public long getUserCount() {
        return dao().count();
    }

    public boolean isEmpty() {
        return getUserCount() == 0;
    }

    public boolean hasUserInfos() {
        return !isEmpty();
    }
}
