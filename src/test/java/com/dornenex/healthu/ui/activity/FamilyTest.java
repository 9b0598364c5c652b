/*
 * Exercises the family member screens against a loopback server started and stopped around each
 * test. Members and weighings are seeded directly into the local user cache and the weighing DAO.
 * The app is launched from splash to main, and each screen a click opens is started from its
 * recorded intent. The tests check three things. Picking a member on the list makes it the current
 * user and changes the home weight. Edit mode deletes a non-main member locally and on the server.
 * Members added through the edit form show as rows and can be renamed from Settings.
 */
package com.dornenex.healthu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.android.db.bean.BodyFat;
import com.dornenex.android.db.bean.UserInfo;
import com.dornenex.healthu.Accounts;
import com.dornenex.healthu.AppStartTest;
import com.dornenex.healthu.R;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import standin.server.HealthServer;
import unnamed.BodyFatDao2;
import unnamed.UserCache;
import unnamed.UserPrefs;

/**
 * Family members: the family list from the home avatar and from Settings (switch, delete in edit
 * mode, add), and the profile screen's add and edit forms.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyTest {

    /**
     * Static, so it keeps counting across test instances in one run. Each account-based test then
     * registers a different e-mail.
     */
    private static int accounts;
    private HealthServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = AppStartTest.startServer();
    }

    @After
    public void tearDown() {
        AppStartTest.stopServer();
    }

    /** From the launcher to the main screen, keeping its controller so that it can be resumed. */
    private ActivityController<MainActivity> launchMain() {
        Activity splash = AppStartTest.start(new Intent(app, SplashActivity.class));
        Intent next = AppStartTest.awaitNextScreen(app);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Built through a controller rather than started by the helper, so the test can later
        // pause and resume the same screen.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        // Recorded like other started screens, but through a weak reference so the list does not
        // keep the activity alive.
        AppStartTest.started.add(new WeakReference<>(main.get()));
        // Waits again for any screen main starts on its own, then clears the record so later reads
        // see only the starts the test's clicks cause.
        AppStartTest.awaitNextScreen(app);
        shadowOf(app).clearNextStartedActivities();
        return main;
    }

    private static View home(MainActivity main) {
        Fragment home = main.getSupportFragmentManager().findFragmentByTag(MainActivity.HOME_FRAGMENT);
        return home.requireView();
    }

    /**
     * Inserts one weighing a minute old for the uid, at 165 cm, straight through the DAO, so the
     * home screen has a record to show.
     */
    private static void weighing(String uid, double kg) {
        BodyFat record = new BodyFat();
        record.setUid(uid);
        record.setInfoId("rec-" + uid);
        record.setWeightKg(kg);
        record.setHeight(165);
        record.setTimeStamp(System.currentTimeMillis() - 60_000L);
        BodyFatDao2.insert(record);
    }

    /**
     * Puts the member only into the local cache; the server knows nothing of it.
     */
    private static UserInfo member(String uid, String name) {
        UserInfo user = new UserInfo();
        user.setUid(uid);
        user.setUserName(name);
        user.setSex(1);
        user.setAge(8);
        user.setHeightCm(120);
        UserCache.getInstance().insert(user);
        return user;
    }

    /** The member rows the family list shows, by name (the add cell has none). */
    private static List<View> rows(FamilyActivity family) {
        RecyclerView list = family.findViewById(R.id.family_rcv);
        // Measuring and laying out at 1080x1920 makes the RecyclerView bind its view holders
        // before they are looked up by position.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // Skips the add cell, which has no name view.
            if (row.findViewById(R.id.tv_family_Name) != null) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static View row(FamilyActivity family, String name) {
        for (View row : rows(family)) {
            if (name.contentEquals(((TextView) row.findViewById(R.id.tv_family_Name)).getText())) {
                return row;
            }
        }
        // Fails the test with the missing name rather than returning null.
        throw new AssertionError("no row " + name);
    }

    /** Taps the add cell and saves the new member under the name; the list gets the result. */
    private void addOnTheList(FamilyActivity family, String name) throws Exception {
        RecyclerView list = family.findViewById(R.id.family_rcv);
        View add = null;
        for (int i = 0; i < list.getChildCount() && add == null; i++) {
            add = list.getChildAt(i).findViewById(R.id.iv_userAdd);
        }
        add.performClick();
        IntentForResult asked = shadowOf(family).getNextStartedActivityForResult();
        // 2 puts the form in add mode. Settings' modify button uses 3, as the last test checks.
        assertEquals(2, asked.intent.getIntExtra("UPDATE_ADD_DELETE_USER", 0));
        UserInfoEditActivity edit = Robolectric.buildActivity(UserInfoEditActivity.class, asked.intent).setup().get();
        ((EditText) edit.findViewById(R.id.tv_profile_name)).setText(name);
        edit.findViewById(R.id.tv_user_save).performClick();
        // Saving finishes the form asynchronously, so the test waits for it before going on.
        AppStartTest.awaitCondition(edit::isFinishing);
        assertTrue(edit.isFinishing());
        // Robolectric does not deliver results by itself, so RESULT_OK is handed to the list here
        // so it can take in the new member.
        shadowOf(family).receiveResult(asked.intent, Activity.RESULT_OK, null);
    }

    @Test
    public void switchingOnTheHomeAvatarsListShowsThatMembersRecordsOnTheHome() throws Exception {
        AppStartTest.returningUser();
        member("member-2", "Bob");
        weighing("main-1", 60.0);
        weighing("member-2", 82.5);
        ActivityController<MainActivity> main = launchMain();
        TextView weight = home(main.get()).findViewById(R.id.tv_weight_kg);
        // The home screen first shows the main user's 60.0 kg.
        AppStartTest.awaitCondition(() -> weight.getText().toString().contains("60.0"));
        assertTrue(weight.getText().toString(), weight.getText().toString().contains("60.0"));

        home(main.get()).findViewById(R.id.iv_icon).performClick();
        FamilyActivity family = AppStartTest.start(shadowOf(app).getNextStartedActivity());
        assertEquals(2, rows(family).size());
        // Tapping Bob's icon makes him the current user and finishes the list.
        row(family, "Bob").findViewById(R.id.iv_family_icon).performClick();
        // Pausing and resuming main, then running 500 ms of looper time, lets it show the current
        // member's data.
        main.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        AppStartTest.awaitCondition(() -> weight.getText().toString().contains("82.5"));

        assertTrue(family.isFinishing());
        assertEquals("member-2", UserPrefs.getInstance().getUid());
        assertTrue(weight.getText().toString(), weight.getText().toString().contains("82.5"));
    }

    @Test
    public void inEditModeAMemberIsDeletedHereAndOnTheServerButTheMainUserIsNot() throws Exception {
        String email = "family" + (++accounts) + "@example.com";
        // Registers the account on the server and logs it in on the phone, with Ann as the main
        // user.
        Accounts.loggedInMember(server, email, "secret12", "Ann", 60);
        String bobUid = Accounts.addMember(email, "Bob");
        ActivityController<MainActivity> main = launchMain();
        // Bob's weighing is seeded only after the sync has put him into the local cache.
        AppStartTest.awaitCondition(() -> UserCache.getInstance().getByUid(bobUid) != null);
        weighing(bobUid, 82.5);
        home(main.get()).findViewById(R.id.iv_Left).performClick();
        SettingActivity settings = AppStartTest.start(shadowOf(app).getNextStartedActivity());
        settings.findViewById(R.id.ll_4_family).performClick();
        FamilyActivity family = AppStartTest.start(shadowOf(app).getNextStartedActivity());

        // Switches the list into edit mode, where each row gets a delete mark.
        family.findViewById(R.id.tv_tab_et).performClick();
        View annMark = row(family, "Ann").findViewById(R.id.iv_rcv_family_item);
        assertEquals(View.GONE, annMark.getVisibility());
        // The main user's mark is hidden, and tapping it opens no dialog: the latest dialog is
        // still the one from before.
        Dialog before = ShadowDialog.getLatestDialog();
        annMark.performClick();
        assertSame(before, ShadowDialog.getLatestDialog());
        View bobMark = row(family, "Bob").findViewById(R.id.iv_rcv_family_item);
        assertEquals(View.VISIBLE, bobMark.getVisibility());
        bobMark.performClick();
        AppStartTest.tapInDialog(family.getString(com.dornenex.theme.R.string.confirm));
        // Polls the server up to 50 times, 100 ms apart, until the account lists no members. It
        // idles the main looper each round so the delete's callbacks run.
        for (int i = 0; i < 50 && !Accounts.logIn(email, "secret12").getSon().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }

        assertNull(UserCache.getInstance().getByUid(bobUid));
        // Deleting a member also removes his weighings from the DAO.
        assertTrue(BodyFatDao2.queryAll(bobUid).isEmpty());
        assertEquals(1, rows(family).size());
        assertTrue(Accounts.logIn(email, "secret12").getSon().isEmpty());
        // The main user is still the account's father on the server.
        assertEquals(UserPrefs.getInstance().getMainUserId(), Accounts.logIn(email, "secret12").getFather().getUid());
    }

    @Test
    public void twoMembersAddedOnTheListShowAsTwoRowsAndSettingsEditsTheCurrentOne() throws Exception {
        AppStartTest.returningUser();
        ActivityController<MainActivity> main = launchMain();
        home(main.get()).findViewById(R.id.iv_Left).performClick();
        SettingActivity settings = AppStartTest.start(shadowOf(app).getNextStartedActivity());
        settings.findViewById(R.id.ll_4_family).performClick();
        FamilyActivity family = AppStartTest.start(shadowOf(app).getNextStartedActivity());

        addOnTheList(family, "Bob");
        addOnTheList(family, "Cid");

        // Three rows: the main user plus the two added members.
        assertEquals(3, rows(family).size());
        row(family, "Bob");
        row(family, "Cid");
        assertEquals(3, UserCache.getInstance().getUserCount());
        // The member added last is now the current user.
        String cidUid = UserPrefs.getInstance().getUid();
        assertEquals("Cid", UserCache.getInstance().getByUid(cidUid).getUserName());

        // The modify button opens the form in mode 3 for the current user, which the prefilled
        // name confirms.
        settings.findViewById(R.id.mModifyTV).performClick();
        Intent toEdit = shadowOf(settings).getNextStartedActivity();
        assertEquals(3, toEdit.getIntExtra("UPDATE_ADD_DELETE_USER", 0));
        UserInfoEditActivity edit = AppStartTest.start(toEdit);
        assertEquals("Cid", ((EditText) edit.findViewById(R.id.tv_profile_name)).getText().toString());
        ((EditText) edit.findViewById(R.id.tv_profile_name)).setText("Cyd");
        edit.findViewById(R.id.tv_user_save).performClick();
        AppStartTest.awaitCondition(edit::isFinishing);

        assertTrue(edit.isFinishing());
        assertEquals("Cyd", UserCache.getInstance().getByUid(cidUid).getUserName());
        assertEquals(3, UserCache.getInstance().getUserCount());
    }
}
