package com.dornenex.healthu.ui.scalemeasure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.android.db.bean.BodyFat;
import com.dornenex.android.db.bean.UserInfo;
import com.dornenex.healthu.business.device.BindNewDeviceActivity;
import com.dornenex.healthu.Accounts;
import com.dornenex.healthu.AppStartTest;
import com.dornenex.healthu.entity.BodyFatEntity;
import com.google.gson.Gson;
import com.dornenex.healthu.R;
import com.dornenex.healthu.application.MyApplication;
import com.dornenex.healthu.ui.activity.CommonIssueActivity;
import com.dornenex.healthu.business.wifi.WifiFaqSelectActivity;
import com.dornenex.healthu.ui.activity.MainActivity;
import com.dornenex.healthu.ui.activity.MainShellTest;
import com.dornenex.healthu.ui.guide.GuideDialogOption2Fragment;
import com.dornenex.healthu.ui.guide.GuideTest;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import standin.server.HealthServer;
import unnamed.ApiClient;
import unnamed.BodyFatDao2;
import unnamed.DatabaseHolder;
import unnamed.BodyFatDialog;
import unnamed.DeviceInfoStore;
import unnamed.UserCache;
import unnamed.UserPrefs;

/**
 * Weighing on the stand-in scale from the shell's scale button, as a returning member with no
 * bound scale: the popup shows the locked weight, binds the scale, asks about the guide, saves the
 * record and closes; the home screen shows the weight. A second weighing goes to the bound scale.
 * On a bound scale: the heart-rate view and the record's body values, whose reading it is when the
 * weight could be another member's, the weight in pounds; an unbound Torre scale offers binding.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScaleMeasurePopupTest {

    private static HealthServer server;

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
        MainShellTest.allowScale(true);
        System.setProperty("healthu.scale.weightKg", "68.4");
    }

    @After
    public void clear() {
        for (String name : new String[]{"weightKg", "heartRate", "impedance", "protocol"}) {
            System.clearProperty("healthu.scale." + name);
        }
    }

    private static void run(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static ScaleMeasurePopupWindowActivity openPopup(MainActivity main) {
        main.findViewById(R.id.iv_scale).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ScaleMeasurePopupWindowActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ScaleMeasurePopupWindowActivity.class, next).setup().get();
    }

    /** Draws a dialog's window as the phone would show it. */
    private static void screenshot(Dialog dialog, File file) throws Exception {
        View decor = dialog.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Lets the popup run until it closes or the time is up. */
    private static void awaitClose(Activity popup) {
        for (int i = 0; i < 40 && !popup.isFinishing(); i++) {
            run(500);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Test
    public void firstWeighingBindsTheScaleSavesTheRecordAndHomeShowsIt() throws Exception {
        MainActivity main = (MainActivity) AppStartTest.launch();
        // The first-launch guide prompts over the main screen.
        GuideDialogOption2Fragment ask = (GuideDialogOption2Fragment) main.getSupportFragmentManager().findFragmentByTag("GuideDialogOption2Fragment");
        assertNotNull(ask);
        TextView ok = ask.requireView().findViewById(R.id.guide_id_option_1_ok);
        assertEquals(main.getString(com.dornenex.theme.R.string.show_case_ok), ok.getText().toString());
        assertTrue(ok.getHeight() > 0);
        screenshot(ask.requireDialog(), new File("target/screens/first-launch-guide.png"));
        ok.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ask.isRemoving() || !ask.isAdded());

        // No scale bound yet: the first locked reading binds the scale and saves the record.
        long opened = System.currentTimeMillis();
        ScaleMeasurePopupWindowActivity popup = openPopup(main);
        assertEquals(0, DeviceInfoStore.getInstance().listAll().size());
        TextView weight = popup.findViewById(R.id.tv_weight_kg);
        for (int i = 0; i < 20 && !weight.getText().toString().startsWith("68.4"); i++) {
            run(250);
        }
        assertTrue(weight.getText().toString(), weight.getText().toString().startsWith("68.4"));
        AppStartTest.screenshot(popup, new File("target/screens/weighing-popup.png"));
        // The first weighing's guide, declined.
        GuideTest.declineGuide(popup);
        awaitClose(popup);
        assertTrue(popup.isFinishing());
        assertEquals(1, DeviceInfoStore.getInstance().listAll().size());
        assertEquals("CF:E7:55:00:00:01", DeviceInfoStore.getInstance().listAll().get(0).getAddress());
        List<BodyFat> records = BodyFatDao2.queryNotDeleted("main-1");
        assertEquals(1, records.size());
        assertEquals(68.4, records.get(0).getWeightKg(), 0.05);
        run(1000);
        assertEquals("68.4", ((TextView) main.findViewById(R.id.tv_weight_kg)).getText().toString());
        AppStartTest.screenshot(main, new File("target/screens/home-after-weighing.png"));

        // Bound now: the next weighing goes straight to the record.
        System.setProperty("healthu.scale.weightKg", "68.0");
        // The scale button ignores taps within 4 s of the last one.
        Thread.sleep(Math.max(0, opened + 4100 - System.currentTimeMillis()));
        ScaleMeasurePopupWindowActivity second = openPopup(main);
        awaitClose(second);
        assertTrue(second.isFinishing());
        assertEquals(2, BodyFatDao2.queryNotDeleted("main-1").size());
        assertEquals(1, DeviceInfoStore.getInstance().listAll().size());
        run(1000);
        assertEquals("68.0", ((TextView) main.findViewById(R.id.tv_weight_kg)).getText().toString());
    }

    /** A stored record of the user, weighed a day ago. */
    private static void lastWeighed(String uid, double weightKg) {
        BodyFat record = new BodyFat();
        record.setUid(uid);
        record.setInfoId(uid + "-last");
        record.setTimeStamp(System.currentTimeMillis() - 86_400_000L);
        record.setWeightKg(weightKg);
        record.setBmi(weightKg / (1.65 * 1.65));
        BodyFatDao2.insert(record);
    }

    /** A second family member, Bob. */
    private static void memberBob() {
        UserInfo bob = new UserInfo();
        bob.setUid("son-1");
        bob.setUserName("Bob");
        bob.setUserType(2);
        bob.setSex(1);
        bob.setAge(35);
        bob.setHeightCm(180);
        UserCache.getInstance().insert(bob);
    }

    /** Lets the popup run until the condition holds or 10 s pass. */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 40 && !done.getAsBoolean(); i++) {
            run(250);
            Thread.sleep(20);
        }
    }

    private static BodyFatDialog awaitMemberDialog() throws InterruptedException {
        await(() -> ShadowDialog.getLatestDialog() instanceof BodyFatDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(dialog), dialog instanceof BodyFatDialog && dialog.isShowing());
        return (BodyFatDialog) dialog;
    }

    /** The member row whose name is the given one. */
    private static View memberRow(RecyclerView members, String name) {
        for (int i = 0; i < members.getChildCount(); i++) {
            View row = members.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tvUser)).getText().toString().equals(name)) {
                return row.findViewById(R.id.lyItem);
            }
        }
        throw new AssertionError("no member " + name);
    }

    /** A finger's tap: the member rows answer to the touch, not to a click. */
    private static void touch(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The button of a dialog with the given word. */
    private static Button button(View parent, String word) {
        if (parent instanceof Button && ((Button) parent).getText().toString().equals(word)) {
            return (Button) parent;
        }
        if (parent instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) parent).getChildCount(); i++) {
                Button found = button(((ViewGroup) parent).getChildAt(i), word);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String homeText(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** The home screen's weight row: its value and its change from the record before. */
    private static View homeWeightRow(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.rcv_home);
        String name = main.getString(com.dornenex.theme.R.string.weight);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(R.id.ll_default).getVisibility() == View.VISIBLE
                    && ((TextView) row.findViewById(R.id.tv_fat_name)).getText().toString().equals(name)) {
                return row;
            }
        }
        throw new AssertionError("no weight row");
    }

    @Test
    public void boundScaleMeasuresTheHeartRateAndTheNextReadingShowsTheChangeAtHome() throws Exception {
        AppStartTest.boundStandInScale();
        System.setProperty("healthu.scale.heartRate", "72");
        MainActivity main = (MainActivity) AppStartTest.launch();
        long opened = System.currentTimeMillis();
        ScaleMeasurePopupWindowActivity popup = openPopup(main);
        // The weight locks, then the scale measures the pulse: the popup shows the heart-rate view.
        View heart = popup.findViewById(R.id.llHeartRate);
        await(() -> heart.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, heart.getVisibility());
        assertEquals(View.GONE, popup.findViewById(R.id.llWeight).getVisibility());
        AppStartTest.screenshot(popup, new File("target/screens/weighing-heart-rate.png"));
        awaitClose(popup);
        assertTrue(popup.isFinishing());
        List<BodyFat> records = BodyFatDao2.queryNotDeleted("main-1");
        assertEquals(1, records.size());
        BodyFat first = records.get(0);
        assertEquals(72, first.getHeartRate());
        // Bare feet (an impedance) and a member with an age: the record carries the body composition.
        assertEquals(500, first.getImpedance());
        assertTrue(first.getFat() > 0 && first.getMuscleKg() > 0 && first.getWatercontent() > 0);
        // 68.4 kg at 1.65 m: BMI 25.1, obesity level 3 (BMI 24.9 to 29.9).
        assertEquals(25.1, first.getBmi(), 0.001);
        assertEquals(3, first.getObsLevel());
        // A scale not among the basic models gives no body age.
        assertEquals(0, first.getBodyAge());
        assertEquals("BodyFat Scale", first.getScaleName());
        assertEquals("main-1", first.getUid());

        // A second reading, in shoes (no impedance) and without the pulse: the weight and BMI only.
        System.setProperty("healthu.scale.heartRate", "0");
        System.setProperty("healthu.scale.impedance", "0");
        System.setProperty("healthu.scale.weightKg", "69.0");
        Thread.sleep(Math.max(0, opened + 4100 - System.currentTimeMillis()));
        ScaleMeasurePopupWindowActivity second = openPopup(main);
        awaitClose(second);
        assertTrue(second.isFinishing());
        records = BodyFatDao2.queryNotDeleted("main-1");
        assertEquals(2, records.size());
        BodyFat latest = records.get(0);
        assertEquals(69.0, latest.getWeightKg(), 0.001);
        assertEquals(25.3, latest.getBmi(), 0.001);
        assertEquals(0.0, latest.getFat(), 0.0);
        assertEquals(0, latest.getImpedance());
        assertEquals(0, latest.getObsLevel());
        assertEquals(0, latest.getHeartRate());

        // The home screen shows the new weight and its change from the reading before.
        run(1000);
        assertEquals("69.0", homeText(main, R.id.tv_weight_kg));
        View weightRow = homeWeightRow(main);
        assertEquals("69.0", ((TextView) weightRow.findViewById(R.id.tv_fat_key)).getText().toString());
        assertEquals("0.6kg", ((TextView) weightRow.findViewById(R.id.tv_compare)).getText().toString());
    }

    @Test
    public void aWeightFarFromTheUsersOwnAsksWhoseItIsAndTheChosenMembersRecordReachesTheServer() throws Exception {
        // An account on the server with Ann and her member Bob; this phone logged in as Ann.
        String email = "weigh" + System.nanoTime() + "@example.com";
        String annUid = Accounts.register(server, email, "secret1", "Ann");
        String bobUid = Accounts.addMember(email, "Bob");
        UserPrefs.prefs.edit().clear().commit();
        DatabaseHolder.getInstance().clear();
        UserPrefs prefs = UserPrefs.getInstance();
        prefs.setAgreeProtocol(true);
        Accounts.logInOnPhone(annUid, email, "secret1", "Ann", 0);
        AppStartTest.boundStandInScale();
        lastWeighed(annUid, 60.0);
        System.setProperty("healthu.scale.weightKg", "80.0");
        MainActivity main = (MainActivity) AppStartTest.launch();
        // Main brings the members from the server.
        await(() -> UserCache.getInstance().getByUid(bobUid) != null);

        ScaleMeasurePopupWindowActivity popup = openPopup(main);
        // The server's device list (none) replaced the phone's: the reading binds the scale, and
        // the first weighing's guide, declined, comes first.
        GuideTest.declineGuide(popup);
        // 80.0 kg is more than 2 kg from Ann's 60.0: the popup asks whose reading it is.
        BodyFatDialog ask = awaitMemberDialog();
        RecyclerView members = ask.findViewById(R.id.rcvMembers);
        assertEquals(2, members.getAdapter().getItemCount());
        screenshot(ask, new File("target/screens/weighing-whose-reading.png"));
        touch(memberRow(members, "Bob"));
        assertFalse(ask.isShowing());
        awaitClose(popup);
        assertTrue(popup.isFinishing());
        assertEquals(1, BodyFatDao2.queryNotDeleted(annUid).size());
        List<BodyFat> bobs = BodyFatDao2.queryNotDeleted(bobUid);
        assertEquals(1, bobs.size());
        assertEquals(80.0, bobs.get(0).getWeightKg(), 0.001);
        // Uploaded: the phone marks it held by the server, and the server lists it for Bob.
        await(() -> BodyFatDao2.queryNotDeleted(bobUid).get(0).getFlag() == 1);
        assertEquals(1, BodyFatDao2.queryNotDeleted(bobUid).get(0).getFlag());
        String held = Accounts.call(cb -> ApiClient.getInstance().fetchBodyFats(bobUid, main, cb));
        List<BodyFatEntity.ObjBean.ListBean> list = new Gson().fromJson(held, BodyFatEntity.class).getObj().getList();
        assertEquals(1, list.size());
        assertEquals(bobs.get(0).getInfoId(), list.get(0).getInfoId());
        assertEquals(80.0, list.get(0).getWeightKg(), 0.001);
    }

    @Test
    public void twoMembersNearTheWeightAreAskedTooAndClosingTheQuestionSavesNothing() throws Exception {
        AppStartTest.boundStandInScale();
        lastWeighed("main-1", 70.0);
        memberBob();
        lastWeighed("son-1", 69.5);
        System.setProperty("healthu.scale.weightKg", "70.5");
        MainActivity main = (MainActivity) AppStartTest.launch();
        ScaleMeasurePopupWindowActivity popup = openPopup(main);
        // 70.5 kg is within 2 kg of Ann's 70.0 and of Bob's 69.5: it could be either's.
        BodyFatDialog ask = awaitMemberDialog();
        ask.findViewById(R.id.ivClose).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ask.isShowing());
        assertTrue(popup.isFinishing());
        run(2000);
        assertEquals(1, BodyFatDao2.queryNotDeleted("main-1").size());
        assertEquals(1, BodyFatDao2.queryNotDeleted("son-1").size());
    }

    @Test
    public void poundsChosenInTheSettingsShowTheReadingInPounds() throws Exception {
        AppStartTest.boundStandInScale();
        UserPrefs.getInstance().setWeightUnit(1);
        MainActivity main = (MainActivity) AppStartTest.launch();
        ScaleMeasurePopupWindowActivity popup = openPopup(main);
        TextView weight = popup.findViewById(R.id.tv_weight_kg);
        // 68.4 kg = 150.8 lb.
        await(() -> weight.getText().toString().startsWith("150.8"));
        assertEquals("150.8lb", weight.getText().toString());
        awaitClose(popup);
        // The record keeps kilograms; the home screen shows pounds.
        assertEquals(68.4, BodyFatDao2.queryNotDeleted("main-1").get(0).getWeightKg(), 0.001);
        run(1000);
        assertEquals("150.8", homeText(main, R.id.tv_weight_kg));
        assertEquals("lb", homeText(main, R.id.tvWUnit));
    }

    @Test
    public void anUnboundTorreScaleOffersBindingAndOpensTheBindScreen() throws Exception {
        System.setProperty("healthu.scale.protocol", "torre");
        MainActivity main = (MainActivity) AppStartTest.launch();
        ScaleMeasurePopupWindowActivity popup = openPopup(main);
        String toBind = popup.getString(com.dornenex.theme.R.string.to_bind);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), toBind) != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        Button bind = button(offer.getWindow().getDecorView(), toBind);
        assertNotNull(bind);
        screenshot(offer, new File("target/screens/weighing-torre-bind-offer.png"));
        bind.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(popup).getNextStartedActivity();
        assertEquals(BindNewDeviceActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("BIND_SCALE", false));
        assertEquals(2000, next.getIntExtra("delayTime", 0));
        assertTrue(popup.isFinishing());
        assertFalse(offer.isShowing());
        // Nothing is bound or weighed until the bind screen does it.
        assertEquals(0, DeviceInfoStore.getInstance().listAll().size());
        assertEquals(0, BodyFatDao2.queryNotDeleted("main-1").size());
    }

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
