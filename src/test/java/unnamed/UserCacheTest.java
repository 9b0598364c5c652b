/*
 * Tests of UserCache on an emptied shared database. They cover one row per uid, where later saves
 * replace the stored fields while the first-stored member stays first; deletion and update keyed
 * on uid alone; and the login sync that rewrites the stored members from a parsed reply. The last
 * test builds its preferences through AppStartTest's fresh-install helper and sets the current uid
 * before syncing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dornenex.android.db.bean.UserInfo;
import com.dornenex.healthu.AppStartTest;
import com.dornenex.healthu.entity.UserLoginBean;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The member rules the login, family and measuring screens rest on, through UserCache.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCacheTest {

    @Before
    public void emptyDatabase() {
        DatabaseHolder.getInstance().clear();
    }

    private static UserInfo user(String uid, String name) {
        UserInfo userInfo = new UserInfo();
        userInfo.setUid(uid);
        userInfo.setUserName(name);
        return userInfo;
    }

    @Test
    public void oneRowPerUidAndTheFirstStoredStaysFirst() {
        UserCache.getInstance().saveUser(user("main", "Ann"));
        // "main" appears again in this batch, so the count stays at 2, the name becomes "Ann B."
        // and "main" keeps index 0.
        UserCache.getInstance().saveUsers(Arrays.asList(user("kid", "Bob"), user("main", "Ann B.")));

        List<UserInfo> users = UserCache.getInstance().getUsers();
        assertEquals(2, UserCache.getInstance().getUserCount());
        assertEquals("main", users.get(0).getUid());
        assertEquals("Ann B.", UserCache.getInstance().getUser("main").getUserName());
    }

    @Test
    public void deleteAndUpdateGoByUid() {
        UserCache.getInstance().insert(user("main", "Ann"));
        UserCache.getInstance().insert(user("kid", "Bob"));

        // Only the uid is used: a user with a null name still removes the "kid" row.
        UserCache.getInstance().deleteUser(user("kid", null));
        // Updating a uid that is not stored adds no row.
        UserCache.getInstance().update(user("stranger", "Eve"));

        assertNull(UserCache.getInstance().getByUid("kid"));
        assertNull(UserCache.getInstance().getByUid("stranger"));
        assertEquals(1, UserCache.getInstance().getAllUsers().size());
        // remove also matches by uid; after it, the cache is empty.
        UserCache.getInstance().remove(user("main", null));
        assertTrue(UserCache.getInstance().isEmpty());
    }

    @Test
    public void aLoginReplyWithoutASonListRemovesTheStoredMembers() {
        UserPrefs prefs = AppStartTest.freshInstall();
        prefs.setUid("main");
        UserCache.getInstance().saveUser(user("main", "Ann"));
        UserCache.getInstance().saveUser(user("kid", "Bob"));
        // The login reply of an account with no members names no son list at all.
        UserLoginBean reply = new Gson().fromJson(
                "{\"code\":200,\"obj\":{\"father\":{\"uid\":\"main\",\"userName\":\"Ann B.\",\"userType\":1}}}", UserLoginBean.class);

        // The reply names only the father, so after the sync "kid" is gone and "main" carries the
        // reply's name.
        AppUtils.syncUserLogin(prefs, reply);

        assertEquals(1, UserCache.getInstance().getUserCount());
        assertEquals("Ann B.", UserCache.getInstance().getUser("main").getUserName());
        assertNull(UserCache.getInstance().getByUid("kid"));
    }
}
