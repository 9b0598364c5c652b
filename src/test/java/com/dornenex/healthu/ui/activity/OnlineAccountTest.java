/*
 * Runs the app's online account flows under Robolectric against a local HealthServer that starts
 * once for the class and stops after it. Before each test, a fresh install agrees to the protocol
 * and a new account with a unique e-mail is registered, so each test works on its own account.
 * Some tests put the phone straight into the logged-in state through loggedIn. Others go through
 * the login and register screens. All of them drive screens by clicks, wait with awaitCondition
 * for background work, and check both the local stores and what a fresh login returns from the
 * server.
 */
package com.dornenex.healthu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.android.db.bean.BodyFat;
import com.dornenex.android.db.bean.DeviceInfo;
import com.dornenex.android.db.bean.UserInfo;
import com.dornenex.healthu.Accounts;
import com.dornenex.healthu.AppStartTest;
import com.dornenex.healthu.R;
import com.dornenex.healthu.entity.DeviceInfoEntity;
import com.dornenex.healthu.entity.UserLoginBean;
import com.google.gson.Gson;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import standin.server.HealthServer;
import unnamed.ApiClient;
import unnamed.AppUtils;
import unnamed.BodyFatDao2;
import unnamed.DeviceInfoStore;
import unnamed.UserCache;
import unnamed.UserPrefs;

/**
 * A logged-in account in the online mode: what the main screen brings from the server when it
 * comes to the front, and how the profile screen's changes reach the server.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineAccountTest {
    /**
     * The password used to register each account and for every later login check.
     */
    private static final String PASSWORD = "secret1";
    private static HealthServer server;
    private static int accounts;
    private Application app;
    private String email;
    private String mainUid;

    @BeforeClass
    public static void backend() throws Exception {
        // One server for the whole class; each test adds only its own account to it.
        server = AppStartTest.startServer();
    }

    @AfterClass
    public static void backendOff() {
        AppStartTest.stopServer();
    }

    /** A fresh phone and a new account on the server with its main user Ann. */
    @Before
    public void freshPhoneAndAccount() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppStartTest.freshInstall().setAgreeProtocol(true);
        email = "online" + (++accounts) + "@example.com";
        // register returns the main user's uid, which loggedIn and record key their data on.
        mainUid = Accounts.register(server, email, PASSWORD, "Ann");
    }

    /** The phone as a login leaves it: the account's main user stored and logged in. */
    private void loggedIn() {
        // Mirrors the state a login leaves: the user in the cache and applied to the preferences,
        // plus the main-user id, password and the first-login and status flags.
        UserPrefs prefs = UserPrefs.getInstance();
        UserInfo user = new UserInfo();
        user.setUid(mainUid);
        user.setEmail(email);
        user.setUserName("Ann");
        user.setUserType(1);
        user.setAge(30);
        user.setHeightCm(165);
        user.setTargetWeightKg(60);
        user.setUserHeadImage("family_img_avatar_female");
        user.setFlag(1);
        UserCache.getInstance().insert(user);
        AppUtils.applyUserInfo(prefs, user);
        prefs.setMainUserId(mainUid);
        prefs.setPassword(PASSWORD);
        prefs.setLoginFirst(false);
        prefs.setLoginStatus(true);
    }

    private BodyFat record(int minutesAgo) {
        BodyFat record = new BodyFat();
        record.setUid(mainUid);
        // The id joins the e-mail and the minutes, so rebuilding record(n) later yields the same
        // id to look up, and ids differ between accounts.
        record.setInfoId("rec-" + email + "-" + minutesAgo);
        // Weight grows with age: record(12) is 61.2 kg and record(1) is 60.1 kg.
        record.setWeightKg(60 + minutesAgo / 10.0);
        record.setHeight(165);
        // The long literal keeps the offset in long arithmetic; record(12) is stamped twelve
        // minutes (720000 ms) before now.
        record.setTimeStamp(System.currentTimeMillis() - minutesAgo * 60_000L);
        // Flag 1, the value the tests expect on data that has reached the server.
        record.setFlag(1);
        return record;
    }

    @Test
    public void mainBringsTheRecordsDevicesAndMembersFromTheServerOnResume() throws Exception {
        // Another phone of the account weighed 12 times, bound a scale and added Bob.
        List<BodyFat> weighings = new ArrayList<>();
        // Twelve weighings, from the oldest (12 minutes ago) to the newest (1 minute ago).
        for (int i = 12; i >= 1; i--) {
            weighings.add(record(i));
        }
        String weighingsJson = new Gson().toJson(weighings);
        // The upload goes through the app's own client, as another phone of the account would send
        // it.
        Accounts.call(cb -> ApiClient.getInstance().uploadBodyFatList(weighingsJson, app, cb));
        DeviceInfoEntity scale = new DeviceInfoEntity();
        scale.setUid(mainUid);
        scale.setEmail(email);
        scale.setName("Body Fat Scale");
        scale.setAddress("CF:E7:01:02:03:04");
        scale.setScaleType("BLE Scale");
        String scaleJson = new Gson().toJson(Collections.singletonList(scale));
        Accounts.call(cb -> ApiClient.getInstance().uploadDevices(scaleJson, cb));
        // Adds the second member on the server side and keeps his uid for the check below.
        String bobUid = Accounts.addMember(email, "Bob");
        // This phone holds the oldest weighing already.
        loggedIn();
        // The local store starts with only the oldest weighing, record(12).
        BodyFatDao2.insert(record(12));

        AppStartTest.launchExpecting(MainActivity.class);
        // Waits until the resume work has brought all three kinds of data: more than one weighing,
        // at least one device and a second cached user.
        AppStartTest.awaitCondition(() -> BodyFatDao2.queryAll(mainUid).size() > 1 && !DeviceInfoStore.getAllDevices().isEmpty()
                && UserCache.getInstance().getUserCount() > 1);

        // The last ten weighings; the eleventh newest was neither here nor fetched.
        assertEquals(11, BodyFatDao2.queryAll(mainUid).size());
        // The newest, record(1), came from the server and record(11) did not, so the 11 rows are
        // records 1 to 10 plus the local record(12).
        assertNotNull(BodyFatDao2.findByInfoId(record(1).getInfoId()));
        assertNull(BodyFatDao2.findByInfoId(record(11).getInfoId()));
        List<DeviceInfo> devices = DeviceInfoStore.getAllDevices();
        assertEquals(1, devices.size());
        assertEquals("CF:E7:01:02:03:04", devices.get(0).getAddress());
        // The fetched device is stored with flag 1.
        assertEquals(1, devices.get(0).getFlag());
        assertEquals("Bob", UserCache.getInstance().getByUid(bobUid).getUserName());
        // The resume fetch leaves the logged-in main user and the login status as they were.
        assertEquals(mainUid, UserPrefs.getInstance().getMainUserId());
        assertTrue(UserPrefs.getInstance().getLoginStatus());
    }

    @Test
    public void theFirstProfileAfterRegisteringUploadsTheMainUser() throws Exception {
        UserPrefs.getInstance().resetPreferences();   // logged out: the launcher reaches the login screen
        LoginActivity login = AppStartTest.launchExpecting(LoginActivity.class);
        login.findViewById(R.id.ll_regist).performClick();
        // The register row starts RegisterActivity for a result; Robolectric only records that
        // start, so the test builds the activity from the recorded intent.
        Intent toRegister = shadowOf(login).getNextStartedActivityForResult().intent;
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, toRegister).setup().get();
        // Empties the application's queue of started activities, so the next screen read
        // afterwards is the one the register tap opens.
        shadowOf(app).clearNextStartedActivities();
        // Prefixing "new" gives an address not used by the account made in setup.
        String newEmail = "new" + email;
        Accounts.fillInAndTapRegister(register, newEmail, PASSWORD, PASSWORD);
        Intent toProfile = AppStartTest.awaitNextScreen(app);
        assertEquals(UserInfoEditActivity.class.getName(), toProfile.getComponent().getClassName());
        assertTrue(toProfile.getBooleanExtra("LoginFlag", false));
        UserInfoEditActivity profile = Robolectric.buildActivity(UserInfoEditActivity.class, toProfile).setup().get();
        ((EditText) profile.findViewById(R.id.tv_profile_name)).setText("Cara");
        // Cleared again so only the screen opened by the save tap is read.
        shadowOf(app).clearNextStartedActivities();

        profile.findViewById(R.id.tv_user_save).performClick();
        Intent toMain = AppStartTest.awaitNextScreen(app);

        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        UserPrefs prefs = UserPrefs.getInstance();
        assertTrue(prefs.getLoginStatus());
        UserInfo cara = UserCache.getInstance().getByUid(prefs.getMainUserId());
        assertEquals("Cara", cara.getUserName());
        assertEquals(1, cara.getFlag());
        // A fresh server login must return a father matching the phone's main-user id, the entered
        // name and user type 1.
        UserLoginBean.ObjBean.FatherBean held = Accounts.logIn(newEmail, PASSWORD).getFather();
        assertEquals(prefs.getMainUserId(), held.getUid());
        assertEquals("Cara", held.getUserName());
        assertEquals(1, held.getUserType());
    }

    @Test
    public void aMemberAddedOnTheFamilyScreenReachesTheServer() throws Exception {
        loggedIn();
        FamilyActivity family = Robolectric.buildActivity(FamilyActivity.class).setup().get();
        RecyclerView list = family.findViewById(R.id.family_rcv);
        shadowOf(Looper.getMainLooper()).idle();
        // The add button sits inside one of the list's item views, so the loop stops at the first
        // child that has it; if none does, add stays null and the click throws.
        View add = null;
        for (int i = 0; i < list.getChildCount() && add == null; i++) {
            add = list.getChildAt(i).findViewById(R.id.iv_userAdd);
        }
        add.performClick();
        // The add button starts the profile editor for a result, and the editor is built from that
        // intent.
        IntentForResult asked = shadowOf(family).getNextStartedActivityForResult();
        UserInfoEditActivity edit = Robolectric.buildActivity(UserInfoEditActivity.class, asked.intent).setup().get();
        ((EditText) edit.findViewById(R.id.tv_profile_name)).setText("Bob");

        edit.findViewById(R.id.tv_user_save).performClick();
        // The save's work does not finish within the click, so the test waits until the editor is
        // finishing.
        AppStartTest.awaitCondition(edit::isFinishing);

        assertTrue(edit.isFinishing());
        // After the save, the preferences' current uid is the new member's, and the test uses it
        // to find Bob in the cache.
        String bobUid = UserPrefs.getInstance().getUid();
        UserInfo bob = UserCache.getInstance().getByUid(bobUid);
        assertEquals("Bob", bob.getUserName());
        assertEquals(1, bob.getFlag());
        UserLoginBean.ObjBean held = Accounts.logIn(email, PASSWORD);
        // The login lists exactly one member under son and keeps Ann as father, so the member was
        // added to the same account.
        assertEquals(1, held.getSon().size());
        assertEquals(bobUid, held.getSon().get(0).getUid());
        assertEquals("Bob", held.getSon().get(0).getUserName());
        assertEquals(mainUid, held.getFather().getUid());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void aNewPhotoAndNameFromTheSettingsEditReachTheServer() throws Exception {
        loggedIn();
        // Camera permission is granted up front for the camera choice made below.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.mModifyTV).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        UserInfoEditActivity edit = Robolectric.buildActivity(UserInfoEditActivity.class, next).setup().get();
        // The camera choice; the picker answers with one photo.
        edit.findViewById(R.id.iv_profile_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The avatar tap shows a dialog fragment tagged circleDialog; the first child of its root
        // view is the list of choices, and item 0 is clicked.
        DialogFragment choices = (DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("circleDialog");
        ((ListView) ((ViewGroup) choices.getView()).getChildAt(0)).performItemClick(null, 0, 0);
        // Answers the intent the edit screen started for a result with one photo.
        AppStartTest.answerPickerWithPhoto(edit, shadowOf(edit).getNextStartedActivityForResult().intent);
        // imgPath is private, so it is read by reflection; the wait ends only when its text starts
        // with http, and String.valueOf turns a null field into "null", which does not match.
        Field imgPath = UserInfoEditActivity.class.getDeclaredField("imgPath");
        imgPath.setAccessible(true);
        AppStartTest.awaitCondition(() -> {
            try {
                return String.valueOf(imgPath.get(edit)).startsWith("http");
            } catch (IllegalAccessException e) {
                // The lambda cannot throw a checked exception, so an access failure is rethrown as
                // AssertionError and fails the test.
                throw new AssertionError(e);
            }
        });
        ((EditText) edit.findViewById(R.id.tv_profile_name)).setText("Anna");

        edit.findViewById(R.id.tv_user_save).performClick();
        AppStartTest.awaitCondition(edit::isFinishing);

        assertTrue(edit.isFinishing());
        UserLoginBean.ObjBean.FatherBean held = Accounts.logIn(email, PASSWORD).getFather();
        assertEquals("Anna", held.getUserName());
        String image = held.getHeadImage();
        // The stored head image must be under this server's /images/ path and must download with
        // at least one byte.
        assertTrue(image, image.startsWith(server.url() + "/images/"));
        try (InputStream in = new URL(image).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
        // The local copy of Ann carries the same name and image address, with flag 1.
        UserInfo ann = UserCache.getInstance().getByUid(mainUid);
        assertEquals("Anna", ann.getUserName());
        assertEquals(image, ann.getUserHeadImage());
        assertEquals(1, ann.getFlag());
    }
}
