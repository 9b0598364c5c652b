package com.dornenex.healthu.ui.scalemeasure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.android.db.bean.BodyFat;
import com.dornenex.android.db.bean.UserInfo;
import com.dornenex.healthu.Accounts;
import com.dornenex.healthu.AppStartTest;
import com.dornenex.healthu.R;
import com.dornenex.healthu.application.MyApplication;
import com.dornenex.healthu.business.wifi.WifiFaqSelectActivity;
import com.dornenex.healthu.entity.BodyFatEntity;
import com.dornenex.healthu.ui.activity.CommonIssueActivity;
import com.dornenex.healthu.ui.activity.MainActivity;
import com.dornenex.healthu.ui.activity.MainShellTest;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.server.HealthServer;
import unnamed.ApiClient;
import unnamed.AppUtils;
import unnamed.BodyFatDao2;
import unnamed.BodyFatDialog;
import unnamed.DatabaseHolder;
import unnamed.UserCache;
import unnamed.UserPrefs;

/**
 * What becomes of a weighing: the dialog that asks whose reading it is when it does not fit the
 * current user, the record's upload for a logged-in user, and the help links of the popup's
 * error card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeasureRecordTest {
    private static HealthServer server;
    private ScaleMeasurePopupWindowActivity popup;

    @BeforeClass
    public static void backend() throws Exception {
        server = AppStartTest.startServer();
    }

    @AfterClass
    public static void backendOff() {
        AppStartTest.stopServer();
    }

    @Before
    public void setUp() {
        AppStartTest.returningUser();
        // The weighing guide was answered before.
        UserPrefs.getInstance().hideGuideFirstTipsView();
        MainShellTest.allowScale(true);
    }

    @After
    public void clear() {
        System.clearProperty("healthu.scale.weightKg");
    }

    /** Lets the main thread and the background work run until the condition holds, or 10 s pass. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(20);
        }
    }

    private static ScaleMeasurePopupWindowActivity openPopup(MainActivity main) {
        main.findViewById(R.id.iv_scale).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ScaleMeasurePopupWindowActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ScaleMeasurePopupWindowActivity.class, next).setup().get();
    }

    private static BodyFat record(String uid, double weightKg) {
        BodyFat record = new BodyFat();
        record.setUid(uid);
        record.setInfoId("earlier-" + uid);
        record.setWeightKg(weightKg);
        record.setHeight(165);
        record.setTimeStamp(System.currentTimeMillis() - 86_400_000L);
        record.setFlag(1);
        return record;
    }

    /** Ann (60 kg last time) and her family member Bob; the scale weighs 80 kg. */
    private BodyFatDialog weighBobOnAnnsPhone() throws Exception {
        UserInfo bob = new UserInfo();
        bob.setUid("member-2");
        bob.setUserName("Bob");
        bob.setUserType(0);
        bob.setSex(1);
        bob.setAge(40);
        bob.setHeightCm(180);
        UserCache.getInstance().insert(bob);
        BodyFatDao2.insert(record("main-1", 60.0));
        System.setProperty("healthu.scale.weightKg", "80.0");

        MainActivity main = (MainActivity) AppStartTest.launch();
        await(() -> UserPrefs.getInstance().getWeight() == 60f);
        assertEquals(60f, UserPrefs.getInstance().getWeight(), 0.01);
        popup = openPopup(main);
        await(() -> ShadowDialog.getLatestDialog() instanceof BodyFatDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(dialog), dialog instanceof BodyFatDialog);
        assertTrue(dialog.isShowing());
        return (BodyFatDialog) dialog;
    }

    private static void screenshot(Dialog dialog, File file) throws Exception {
        View decor = dialog.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** A finger put down on the view and lifted. */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void aReadingFarFromTheUsersWeightIsSavedForTheMemberChosenInTheDialog() throws Exception {
        BodyFatDialog dialog = weighBobOnAnnsPhone();
        RecyclerView members = dialog.findViewById(R.id.rcvMembers);
        assertEquals(2, members.getChildCount());
        View annRow = members.getChildAt(0), bobRow = members.getChildAt(1);
        assertEquals("Ann", ((TextView) annRow.findViewById(R.id.tvUser)).getText().toString());
        assertEquals("Bob", ((TextView) bobRow.findViewById(R.id.tvUser)).getText().toString());
        // Each choice is finger-sized and shown.
        View close = dialog.findViewById(R.id.ivClose);
        assertTrue(bobRow.getHeight() >= 48 && bobRow.getWidth() >= 200 && close.getHeight() >= 48);
        assertTrue(bobRow.getBottom() <= members.getHeight());
        screenshot(dialog, new File("target/screens/whose-reading-dialog.png"));

        tap(bobRow.findViewById(R.id.lyItem));
        await(() -> !BodyFatDao2.queryNotDeleted("member-2").isEmpty());
        assertFalse(dialog.isShowing());
        List<BodyFat> bobs = BodyFatDao2.queryNotDeleted("member-2");
        assertEquals(1, bobs.size());
        assertEquals(80.0, bobs.get(0).getWeightKg(), 0.05);
        assertEquals(1, BodyFatDao2.queryNotDeleted("main-1").size());
        assertTrue(popup.isFinishing());
    }

    @Test
    public void closingTheDialogSavesTheReadingForNoOne() throws Exception {
        BodyFatDialog dialog = weighBobOnAnnsPhone();
        dialog.findViewById(R.id.ivClose).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(dialog.isShowing());
        assertTrue(popup.isFinishing());
        assertTrue(BodyFatDao2.queryNotDeleted("member-2").isEmpty());
        assertEquals(1, BodyFatDao2.queryNotDeleted("main-1").size());
    }

    @Test
    public void aLoggedInUsersWeighingReachesTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String email = "weigh@example.com";
        String uid = Accounts.register(server, email, "secret1", "Ann");
        // The phone as LoginActivity leaves it after this account logged in.
        UserPrefs prefs = UserPrefs.getInstance();
        DatabaseHolder.getInstance().clear();
        prefs.setLoggedIn(true);
        prefs.setAccount(email);
        prefs.setPassword("secret1");
        UserInfo ann = AppUtils.toUserInfo(Accounts.logIn(email, "secret1").getFather());
        prefs.setUid(ann.getUid());
        AppUtils.applyUserInfo(prefs, ann);
        UserCache.getInstance().saveUser(ann);
        prefs.setCurrentUserId(uid);
        prefs.setLoginFirst(false);
        System.setProperty("healthu.scale.weightKg", "72.3");

        MainActivity main = (MainActivity) AppStartTest.launch();
        ScaleMeasurePopupWindowActivity popup = openPopup(main);
        await(() -> BodyFatDao2.queryNotDeleted(uid).size() == 1 && BodyFatDao2.queryNotDeleted(uid).get(0).getFlag() == 1);
        assertTrue(popup.isFinishing());
        BodyFat saved = BodyFatDao2.queryNotDeleted(uid).get(0);
        assertEquals(72.3, saved.getWeightKg(), 0.05);
        // Flag 1: the server took it.
        assertEquals(1, saved.getFlag());

        String body = Accounts.call(cb -> ApiClient.getInstance().fetchBodyFats(uid, app, cb));
        List<BodyFatEntity.ObjBean.ListBean> held = new Gson().fromJson(body, BodyFatEntity.class).getObj().getList();
        assertEquals(1, held.size());
        assertEquals(saved.getInfoId(), held.get(0).getInfoId());
        assertEquals(72.3, held.get(0).getWeightKg(), 0.05);
    }

    /**
     * Nothing in the code shows the error card (it is gone in the layout and only ever hidden),
     * so its links are reached only as their click handlers allow.
     */
    @Test
    public void theErrorCardsLinksRetryAndOpenTheHelpForTheMode() {
        MainActivity main = (MainActivity) AppStartTest.launch();
        ScaleMeasurePopupWindowActivity popup = openPopup(main);
        View card = popup.findViewById(R.id.mScaleMeasureErrorCL);
        View measuring = popup.findViewById(R.id.mScaleMeasureLL);
        assertEquals(View.GONE, card.getVisibility());

        // The splash leaves the app in the online mode: the Wi-Fi FAQ.
        assertEquals(1, MyApplication.sMode);
        popup.findViewById(R.id.mCommonIssueTV).performClick();
        assertEquals(WifiFaqSelectActivity.class.getName(), shadowOf(popup).getNextStartedActivity().getComponent().getClassName());
        assertFalse(MainActivity.flagUpScale);
        int mode = MyApplication.sMode;
        try {
            MyApplication.sMode = 0;
            popup.findViewById(R.id.mCommonIssueTV).performClick();
            assertEquals(CommonIssueActivity.class.getName(), shadowOf(popup).getNextStartedActivity().getComponent().getClassName());
        } finally {
            MyApplication.sMode = mode;
        }

        popup.findViewById(R.id.mRetryTV).performClick();
        assertEquals(View.GONE, card.getVisibility());
        assertEquals(View.VISIBLE, measuring.getVisibility());
        assertFalse(popup.isFinishing());
    }
}
