/*
 * Robolectric tests of the profile screen as a first launch reaches it: through the intro video's
 * close button. They fill in the rulers, birthday, device or camera avatar and name, then tap
 * save. Saving waits for a server name check. With the test's default address the check fails and
 * a network-error toast shows. Once AppStartTest.startServer runs, the user is written to
 * UserCache and UserPrefs and MainActivity starts. The server is started only right before saving,
 * so everything set up earlier runs without it. Teardown stops the server only when a test started
 * one.
 */
package com.dornenex.healthu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.android.db.bean.UserInfo;
import com.dornenex.healthu.AppStartTest;
import com.dornenex.healthu.R;
import com.dornenex.healthu.business.user.DeviceMemeberListActivity;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.HealthServer;

import unnamed.DateUtils;
import unnamed.UserCache;
import unnamed.UserPrefs;

/**
 * Creating the main user on first launch: the profile screen as the intro video opens it, its
 * rulers, birthday, avatar and name checks, and where saving leads.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoEditTest {

    /**
     * Stays null unless a test starts the server, and teardown uses it to decide whether to stop
     * it.
     */
    private HealthServer server;
    private Application app;

    @Before
    public void freshInstall() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Resets stored state so the intro leads to the first-user profile, with no user saved
        // yet.
        AppStartTest.freshInstall();
    }

    @After
    public void stopServer() {
        if (server != null) {
            AppStartTest.stopServer();
        }
    }

    /** The profile screen as the intro video's close button opens it on first launch. */
    private UserInfoEditActivity openFromIntro() {
        HelloVideoPageActivity hello = Robolectric.buildActivity(HelloVideoPageActivity.class).setup().get();
        hello.findViewById(R.id.hello_id_close).performClick();
        // The intro starts the profile through the application, so its intent is popped from the
        // application shadow.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(UserInfoEditActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(UserInfoEditActivity.class, next).setup().get();
    }

    /** Drags a ruler by the given number of ticks (8 dp apart), slowly, so that it snaps. */
    private static void drag(View ruler, int ticks) {
        // Converts ticks to pixels: 8 dp per tick at the current density. At density 2, for
        // example, 7 ticks is 112 px. Moving left by that distance raises the value.
        float dx = ticks * 8 * ruler.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        float x = 10000;
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        // The move comes 2 s after the down and the up 2 s later, keeping the drag speed low.
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_MOVE, x - dx, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 4000, MotionEvent.ACTION_UP, x - dx, 10, 0));
    }

    private static void typeName(Activity activity, String name) {
        ((EditText) activity.findViewById(R.id.tv_profile_name)).setText(name);
    }

    /** Taps save and lets the name check answer; returns the toast shown, if any. */
    private String save(Activity activity) throws InterruptedException {
        activity.findViewById(R.id.tv_user_save).performClick();
        // Waits across the background name check until it either toasts or closes the screen. The
        // returned toast is null when the screen closed without one.
        AppStartTest.awaitCondition(() -> ShadowToast.getTextOfLatestToast() != null || activity.isFinishing());
        return ShadowToast.getTextOfLatestToast();
    }

    /** Names the user Ann and saves with the server running; checks that saving opens the main screen. */
    private void nameAnnAndSaveToMain(Activity activity) throws Exception {
        typeName(activity, "Ann");
        // The server starts only now, after everything up to here has run without a reachable
        // server.
        server = AppStartTest.startServer();
        // Clears earlier started intents so the wait below sees only what saving starts.
        shadowOf(app).clearNextStartedActivities();
        activity.findViewById(R.id.tv_user_save).performClick();
        assertEquals(MainActivity.class.getName(), AppStartTest.awaitNextScreen(app).getComponent().getClassName());
    }

    @Test
    public void firstLaunchSavesTheMainUserLocallyAndOpensMain() throws Exception {
        UserInfoEditActivity activity = openFromIntro();
        // The title stands clear of the "Log in" link.
        assertTrue(activity.findViewById(R.id.tv_title).getRight() <= activity.findViewById(R.id.tv_tab_et).getLeft());
        typeName(activity, "Ann");
        // The male button stores sex 1, which also picks the male default avatar checked below.
        activity.findViewById(R.id.rb_profile_male).performClick();
        // The height row opens its picker; OK closes it and shows the height in the row.
        activity.findViewById(R.id.mUserHeightCL).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mHeightSelectCL).getVisibility());
        drag(activity.findViewById(R.id.ruler_height), 7);     // 168 -> 175 cm
        activity.findViewById(R.id.mHeightSelectTV).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.mHeightSelectCL).getVisibility());
        // startsWith is used because the row adds a unit after the number.
        assertTrue(((TextView) activity.findViewById(R.id.mHeightValueTV)).getText().toString().startsWith("175"));
        drag(activity.findViewById(R.id.ruler_weight), 325);   // 30 -> 62.5 kg
        drag(activity.findViewById(R.id.ruler_age), 6);        // 24 -> 30
        assertEquals("175", ((TextView) activity.findViewById(R.id.tv_profile_heigh_to)).getText().toString());
        assertEquals("62.5", ((TextView) activity.findViewById(R.id.tv_profile_target_weight_to)).getText().toString());
        assertEquals("30", ((TextView) activity.findViewById(R.id.tv_profile_age_to)).getText().toString());
        // Birthday: 1 January, 30 years ago.
        String birthday = (Calendar.getInstance().get(Calendar.YEAR) - 30) + "-01-01";
        activity.findViewById(R.id.mUserBirthdayCL).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(Calendar.getInstance().get(Calendar.YEAR) - 30, Calendar.JANUARY, 1);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // Runs the date-set callback the positive button posts, before the birthday row is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Age 30 holds on any date, since 1 January of this year has always passed.
        assertEquals("30", ((TextView) activity.findViewById(R.id.mBirthdayValueTV)).getText().toString());
        server = AppStartTest.startServer();

        activity.findViewById(R.id.tv_user_save).performClick();
        Intent next = AppStartTest.awaitNextScreen(app);

        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Flag 1 marks the main screen as opened for the first user.
        assertEquals(1, next.getIntExtra("FLAG_ADD_NEW_FIRST_LAUNCH", 0));
        assertTrue(activity.isFinishing());
        String uid = UserPrefs.getInstance().getMainUserId();
        assertFalse(uid.isEmpty());
        // The new user becomes both the main user and the current uid.
        assertEquals(uid, UserPrefs.getInstance().getUid());
        UserInfo user = UserCache.getInstance().getByUid(uid);
        assertEquals("Ann", user.getUserName());
        assertEquals(1, user.getSex());
        assertEquals(175, user.getHeightCm(), 0.001);
        assertEquals(62.5, user.getTargetWeightKg(), 0.001);
        assertEquals(30, user.getAge());
        assertEquals(DateUtils.parseTime(birthday), user.getBirthdayTimeStampMs());
        assertEquals(1, user.getUserType());
        // With no avatar picked, the male default image name is stored.
        assertEquals("family_img_avatar_male", user.getUserHeadImage());
        assertEquals(0, user.getFlag());
        // Exactly one user is saved, so the save made no duplicate.
        assertEquals(1, UserCache.getInstance().getUserCount());
    }

    @Test
    public void theAgeSetOnTheRulerIsSavedWithoutPickingABirthday() throws Exception {
        UserInfoEditActivity activity = openFromIntro();
        drag(activity.findViewById(R.id.ruler_age), 11);       // 24 -> 35
        assertEquals("35", ((TextView) activity.findViewById(R.id.tv_profile_age_to)).getText().toString());

        nameAnnAndSaveToMain(activity);

        // The ruler's age is stored even though no birthday was picked.
        assertEquals(35, UserCache.getInstance().getByUid(UserPrefs.getInstance().getMainUserId()).getAge());
    }

    @Test
    public void aBlankNameIsRefusedWithItsMessage() throws Exception {
        UserInfoEditActivity activity = openFromIntro();
        // Whitespace only, to show the name is trimmed before it is checked.
        typeName(activity, "   ");

        String toast = save(activity);

        // No server runs here, and the message is not the network error, so the blank check
        // happens before any server call.
        assertEquals(activity.getString(R.string.inputUsername), toast);
        assertFalse(activity.isFinishing());
        // A refused save starts no screen and stores nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(UserCache.getInstance().isEmpty());
    }

    @Test
    public void aNameWithBannedWordsIsRefused() throws Exception {
        UserInfoEditActivity activity = openFromIntro();
        typeName(activity, "Ann the Admin");
        // The server is running, so the refusal comes from its word check, not from the network.
        server = AppStartTest.startServer();

        String toast = save(activity);

        assertEquals(activity.getString(R.string.content_contains_sensitive_words), toast);
        assertFalse(activity.isFinishing());
        assertTrue(UserCache.getInstance().isEmpty());
    }

    @Test
    public void withoutTheNameCheckNothingIsSaved() throws Exception {
        // The test's server address is a closed port: the check fails, as offline.
        UserInfoEditActivity activity = openFromIntro();
        typeName(activity, "Ann");

        String toast = save(activity);

        assertEquals(activity.getString(R.string.netError), toast);
        assertFalse(activity.isFinishing());
        assertTrue(UserCache.getInstance().isEmpty());
        // An empty main user id shows that no user was made main after the failed check.
        assertEquals("", UserPrefs.getInstance().getMainUserId());
    }

    @Test
    public void aDeviceAvatarPickedFromTheListIsSavedWithTheUser() throws Exception {
        UserInfoEditActivity activity = openFromIntro();
        // The device-head row asks the member list for a result, popped below.
        activity.findViewById(R.id.mUserDeviceHead).performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(DeviceMemeberListActivity.class.getName(), request.getComponent().getClassName());

        DeviceMemeberListActivity list = Robolectric.buildActivity(DeviceMemeberListActivity.class, request).setup().get();
        RecyclerView grid = list.findViewById(R.id.device_member_id_recyclerview);
        // Ten device avatars are offered. The icon at position 3 returns index 3.
        assertEquals(10, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.iv_family_icon).performClick();
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        Intent result = shadowOf(list).getResultIntent();
        assertEquals(3, result.getIntExtra("deviceHeaderIndex", -1));

        // Delivers the list's result against the popped request, so the screen matches it to its
        // request code.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
        nameAnnAndSaveToMain(activity);

        assertEquals(3, UserCache.getInstance().getByUid(UserPrefs.getInstance().getMainUserId()).getDeviceHeaderIndex());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void theCameraChoiceAsksThePickerForAPhotoThatBecomesTheAvatar() throws Exception {
        // With camera permission granted in advance, choosing the camera leads straight to the
        // picker without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        UserInfoEditActivity activity = openFromIntro();
        activity.findViewById(R.id.iv_profile_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment choices = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("circleDialog");
        // The dialog fragment's first child is the list of choices, and item 0 is the camera
        // option.
        ListView items = (ListView) ((ViewGroup) choices.getView()).getChildAt(0);
        assertEquals(activity.getString(R.string.Taking_pictures), items.getAdapter().getItem(0));

        // Clicks item 0 by position only, so no row view is needed.
        items.performItemClick(null, 0, 0);

        IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), asked.intent.getComponent().getClassName());
        assertTrue(asked.intent.getBooleanExtra("TAKE", false));
        // The picker is asked to take a photo, with request code 2000, which its answer must
        // carry.
        assertEquals(2000, asked.requestCode);

        // The picker's answer: one photo, which becomes the avatar saved with the user.
        AppStartTest.answerPickerWithPhoto(activity, asked.intent);
        // The screen shrinks the photo in the background and then takes the smaller copy.
        AppStartTest.awaitCondition(() -> app.getCacheDir().list((dir, name) -> name.startsWith("avatar_")).length > 0);
        // The file can appear before the background thread posts its result. The pause and idle
        // let that post run before saving.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        nameAnnAndSaveToMain(activity);

        String avatar = UserCache.getInstance().getByUid(UserPrefs.getInstance().getMainUserId()).getUserHeadImage();
        // The stored avatar is the shrunk copy in the cache directory. The message argument shows
        // the actual path if the check fails.
        assertTrue(avatar, avatar.startsWith(new File(app.getCacheDir(), "avatar_").getPath()) && avatar.endsWith(".jpg"));
    }
}
