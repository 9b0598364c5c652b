/*
 * Drives the baby screens end to end under Robolectric against one HealthServer, started once for
 * the class and stopped after it. Each test puts baby members and weight records straight into the
 * phone's store through the static helpers. It then opens the baby home by tapping through the
 * main screen's health tools and follows each started intent into the next screen with tapTo.
 * Weighing tests feed the scale through the healthu.scale.weightKg system property and let the
 * main looper and real time run with runUntil. Server-backed tests check the account's stored
 * children through a fresh login.
 */
package com.dornenex.healthu.baby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.android.db.bean.BodyFat;
import com.dornenex.android.db.bean.UserInfo;
import com.dornenex.healthu.Accounts;
import com.dornenex.healthu.AppStartTest;
import com.dornenex.healthu.baby.dialog.BabyInfoDialogFragment;
import com.dornenex.healthu.entity.UserLoginBean;
import com.dornenex.healthu.ui.fragment.HomeDashboardTest;
import com.dornenex.healthu.ui.widget.RulerViewWeight;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.dornenex.healthu.R;
import com.dornenex.healthu.baby.hold.BabyHoldActivity;
import com.dornenex.healthu.baby.info.BabyInfoActivity;
import com.dornenex.healthu.baby.record.BabyRecordActivity;
import com.dornenex.healthu.baby.trend.BabyTrendActivity;
import com.dornenex.healthu.business.home.view.HomePagerOtherView;
import com.dornenex.healthu.ui.activity.FamilyActivity_3;
import com.dornenex.healthu.ui.activity.MainActivity;
import com.dornenex.healthu.ui.activity.MainShellTest;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Calendar;

import standin.server.HealthServer;
import unnamed.ApiClient;
import unnamed.BodyFatDao2;
import unnamed.DialogUtils;
import unnamed.UserCache;
import unnamed.UserPrefs;

/**
 * Baby mode from the home tool: the baby home, weighing a baby by holding it on the stand-in
 * scale, the baby profile, switching babies, the growth trend and the records; and the rules of
 * the held-weight difference, the age from the birthday and deleting a baby.
 */
@RunWith(RobolectricTestRunner.class)
public class BabyModeTest {

    private static HealthServer server;

    @BeforeClass
    public static void backend() throws IOException {
        server = AppStartTest.startServer();
    }

    @AfterClass
    public static void backendOff() {
        AppStartTest.stopServer();
    }

    @After
    public void scaleSettingsOff() {
        // Cleared so a reading set by one weighing test does not carry into the next test.
        System.clearProperty("healthu.scale.weightKg");
    }

    private static void idle() {
        // Runs the main looper's pending tasks, so work posted by a click finishes before the next
        // step or assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A baby member (55 cm, born 2023-06-01) stored on the phone; it becomes the chosen baby when chosen. */
    static UserInfo baby(String uid, String name, boolean chosen) {
        // The member is written only to the phone's cache, not to the server. A false chosen
        // leaves the chosen baby unchanged.
        UserInfo baby = new UserInfo();
        baby.setUid(uid);
        baby.setUserName(name);
        baby.setUserType(0);
        baby.setSex(1);
        baby.setHeightCm(55);
        baby.setTargetWeightKg(10);
        baby.setBirthdayTimeStampMs(1685577600000L);
        UserCache.getInstance().insert(baby);
        if (chosen) {
            UserPrefs.getInstance().setUidBaby(uid);
        }
        return baby;
    }

    /** A record of the baby, hoursAgo hours old. */
    static BodyFat record(String uid, double kg, int hoursAgo) {
        BodyFat bodyFat = new BodyFat();
        bodyFat.setUid(uid);
        // The info id is unique only while a baby's records differ in hoursAgo.
        bodyFat.setInfoId(uid + "-" + hoursAgo);
        bodyFat.setWeightKg(kg);
        bodyFat.setHeight(55);
        // 0.3025 is 0.55 squared, so this is kg over the square of the 55 cm height in metres,
        // rounded to one decimal. For example, 8.0 kg gives 26.446, then 264.46, rounded to 264,
        // which is 26.4.
        bodyFat.setBmi(Math.round(kg / 0.3025 * 10) / 10.0);
        // The long literal makes the product long. For example, 72 hours is 259,200,000 ms.
        bodyFat.setTimeStamp(System.currentTimeMillis() - hoursAgo * 3_600_000L);
        BodyFatDao2.insert(bodyFat);
        return bodyFat;
    }

    /** The stand-in scale bound to the account on the server, as the phone lists it after a login. */
    static void scaleOnAccount(String email) throws InterruptedException {
        // The email is pasted into the JSON unescaped, so it must not contain quotes or
        // backslashes.
        String json = "[{\"email\":\"" + email + "\",\"address\":\"CF:E7:55:00:00:01\",\"name\":\"BodyFat Scale\",\"scaleType\":\"BS-100\"}]";
        Accounts.call(cb -> ApiClient.getInstance().uploadDevices(json, cb));
    }

    /** Taps the baby tool on the home card (the last tool) and opens the baby home. */
    static BabyMainActivity openBabyHome() {
        // A scale is bound only when the phone lists no device, so a test that already bound one
        // keeps it.
        if (unnamed.DeviceInfoStore.getAllDevices().isEmpty()) {
            AppStartTest.boundStandInScale();
        }
        MainActivity main = AppStartTest.launchExpecting(MainActivity.class);
        HomePagerOtherView tools = HomeDashboardTest.homeTools(main);
        // The baby tool is the one of the health tools that opens the baby home.
        for (int i = 0; i < tools.healthLayout.getChildCount(); i++) {
            tools.healthLayout.getChildAt(i).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            if (next != null && BabyMainActivity.class.getName().equals(next.getComponent().getClassName())) {
                return AppStartTest.start(next);
            }
        }
        throw new AssertionError("no baby tool on the home card");
    }

    /** Taps the view and opens the screen it starts, checking its class. */
    static <T extends Activity> T tapTo(Activity screen, int viewId, Class<T> expected) {
        // The tap must start exactly the expected screen: next is null when nothing started, which
        // fails at assertNotNull, and the class name is checked before the screen is opened.
        screen.findViewById(viewId).performClick();
        idle();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return AppStartTest.start(next);
    }

    /** Lets the app and the stand-in scale run, its clock included, until the condition holds or 30 s pass. */
    static void runUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before every round, so one that already holds returns at once.
        // The limit is 60 rounds of 500 ms of looper time, about 30 s in all. Each 20 ms sleep
        // gives other threads real time to deliver readings. Nothing fails on timeout; callers
        // assert afterwards.
        for (int i = 0; i < 60 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            Thread.sleep(20);
        }
    }

    /** Drags the ruler by whole ticks (positive: to higher values), slowly so it does not fling. */
    private static void drag(RulerViewWeight ruler, int ticks) {
        // One tick is taken to be 8 dp. At density 1, five ticks is a 40 px drag, from x 500 to
        // 460. Moving the finger left raises the value.
        float space = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, ruler.getResources().getDisplayMetrics());
        long t = SystemClock.uptimeMillis();
        float x = 500;
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        // The move comes 1000 ms after the down and the up 2000 ms later at the same point, so the
        // speed stays low and the ruler stops on the dragged tick.
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, x - ticks * space, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 3000, MotionEvent.ACTION_UP, x - ticks * space, 10, 0));
        idle();
    }

    /** Opens the profile row's ruler, drags it by the ticks and confirms. */
    private static void pickOnRuler(BabyInfoActivity info, int rowId, int ticks) {
        info.findViewById(rowId).performClick();
        idle();
        // The dialog is found by this tag; the cast fails if another fragment holds the tag.
        BabyInfoDialogFragment ruler = (BabyInfoDialogFragment) info.getSupportFragmentManager().findFragmentByTag("BabyInfoDialogFragment");
        drag(ruler.getView().findViewById(R.id.baby_info_id_dialog_ruler), ticks);
        ruler.getView().findViewById(R.id.baby_info_id_dialog_confirm).performClick();
        idle();
    }

    /** Sets the birthday picker the profile shows to the date and confirms it. */
    private static void pickBirthday(BabyInfoActivity info, Calendar date) {
        info.findViewById(R.id.baby_info_id_birthday).performClick();
        // The latest dialog is taken to be the date picker this tap opened.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH and the picker's month are both zero-based, so the value passes through
        // unchanged.
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void babyHomeShowsTheChosenBabyAndOpensItsScreens() {
        AppStartTest.returningUser();
        baby("baby-1", "Mia", true);
        record("baby-1", 7.5, 72);
        record("baby-1", 8.0, 24);
        BabyMainActivity home = openBabyHome();

        // The newest record is shown: 8.0 splits into "8" and ".0". The 24-hour-old 8.0 minus the
        // 72-hour-old 7.5 gives +0.5, and 26.4 is record()'s BMI for 8.0 kg.
        assertEquals("Mia", text(home, R.id.baby_main_id_name));
        assertEquals("8", text(home, R.id.baby_main_id_value_int));
        assertEquals(".0", text(home, R.id.baby_main_id_value_float));
        assertTrue(text(home, R.id.baby_main_id_compare), text(home, R.id.baby_main_id_compare).startsWith("+0.5"));
        assertEquals("26.4", text(home, R.id.baby_main_id_bmi));
        assertTrue(home.findViewById(R.id.baby_main_id_bmi).getWidth() > 0);

        // Each tapTo takes its own started intent off the queue, so the four taps from one home do
        // not see each other's intents.
        tapTo(home, R.id.baby_main_id_scale, BabyHoldActivity.class);
        tapTo(home, R.id.baby_main_id_setting, BabyInfoActivity.class);
        tapTo(home, R.id.baby_main_id_trend, BabyTrendActivity.class);
        tapTo(home, R.id.baby_main_id_switch, FamilyActivity_3.class);
    }

    @Test
    public void holdingTheBabySavesTheDifferenceOfTheTwoReadings() throws Exception {
        AppStartTest.returningUser();
        AppStartTest.boundStandInScale();
        MainShellTest.allowScale(true);
        baby("baby-1", "Mia", true);
        record("baby-1", 7.5, 48);
        BabyHoldActivity hold = tapTo(openBabyHome(), R.id.baby_main_id_scale, BabyHoldActivity.class);

        // The adult alone: 70.0 kg locks and the screen asks for the baby.
        System.setProperty("healthu.scale.weightKg", "70.0");
        String holdBaby = hold.getString(com.dornenex.theme.R.string.baby_hold_step_1_title);
        runUntil(() -> holdBaby.equals(text(hold, R.id.baby_hold_id_title)));
        assertEquals(holdBaby, text(hold, R.id.baby_hold_id_title));
        // Then with the baby: 78.1 kg; the baby's 8.1 kg is saved and the app goes home.
        System.setProperty("healthu.scale.weightKg", "78.1");
        // The earlier record is 7.5 kg, so the latest weight passes 8 only once the held 8.1 kg is
        // saved.
        runUntil(() -> BodyFatDao2.queryLatest("baby-1").getWeightKg() > 8);
        assertEquals(8.1, BodyFatDao2.queryLatest("baby-1").getWeightKg(), 0.001);
        // The returned intent is the one the hold screen started after saving.
        Intent next = shadowOf(hold).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aBabyAddedFromThePickerIsKeptOnThePhoneAndTheServer() throws Exception {
        String email = "baby-parent@example.com";
        Accounts.loggedInMember(server, email, "secret12", "Ann", 60);
        scaleOnAccount(email);
        UserPrefs.getInstance().setHeightUnit(1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        FamilyActivity_3 picker = tapTo(openBabyHome(), R.id.baby_main_id_switch, FamilyActivity_3.class);
        idle();
        picker.findViewById(R.id.iv_userAdd).performClick();
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertTrue(next.getBooleanExtra("EXTRA_ADD_ACCOUNT", false));
        BabyInfoActivity info = AppStartTest.start(next);

        // Without a name the profile is refused.
        info.findViewById(R.id.baby_info_id_action).performClick();
        // The toast text is compared with the string, and the screen stays open after the refusal.
        assertEquals(info.getString(com.dornenex.theme.R.string.inputUsername), ShadowToast.getTextOfLatestToast());
        assertFalse(info.isFinishing());

        idle();
        ((EditText) info.findViewById(R.id.baby_info_id_name_value)).setText("Leo");
        info.findViewById(R.id.baby_info_id_gender).performClick();
        idle();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        idle();
        assertEquals(info.getString(com.dornenex.theme.R.string.sex_female), text(info, R.id.baby_info_id_gender_value));
        // Height: the ruler starts at 50 cm; five ticks up. Weight: from 8.0 kg, ten ticks up.
        pickOnRuler(info, R.id.baby_info_id_height, 5);
        // 50 plus five ticks gives 55.0, so a tick is 1 cm on the height ruler.
        assertEquals("55.0", text(info, R.id.baby_info_id_height_value));
        // From 8.0 kg, ten ticks reach the 9.0 the baby home shows below, so a tick is 0.1 kg
        // here.
        pickOnRuler(info, R.id.baby_info_id_weight, 10);
        // The avatar: the camera choice, the picker's photo, uploaded to the server.
        info.findViewById(R.id.baby_info_id_avatar).performClick();
        idle();
        DialogFragment choices = (DialogFragment) info.getSupportFragmentManager().findFragmentByTag("circleDialog");
        ((ListView) ((ViewGroup) choices.getView()).getChildAt(0)).performItemClick(null, 0, 0);
        AppStartTest.answerPickerWithPhoto(info, shadowOf(info).getNextStartedActivityForResult().intent);
        // The profile's baby is private, so it is read by reflection; renaming the field breaks
        // this with NoSuchFieldException.
        Field babyField = BabyInfoActivity.class.getDeclaredField("mCurrentBabyInfo");
        babyField.setAccessible(true);
        UserInfo leo = (UserInfo) babyField.get(info);
        // String.valueOf turns a null image into "null", so the wait keeps polling instead of
        // throwing until the uploaded image's URL points at the server.
        AppStartTest.awaitCondition(() -> String.valueOf(leo.getUserHeadImage()).startsWith(server.url()));

        info.findViewById(R.id.baby_info_id_action).performClick();
        assertTrue(info.isFinishing());
        // Waits for the stored member's flag to become 1 after saving.
        AppStartTest.awaitCondition(() -> UserCache.getInstance().getUser(leo.getUid()).getFlag() == 1);
        UserInfo kept = UserCache.getInstance().getUser(leo.getUid());
        assertEquals("Leo", kept.getUserName());
        assertEquals(0, kept.getSex());
        assertEquals(55.0, kept.getHeightCm(), 0.01);
        // The added baby becomes the chosen baby.
        assertEquals(leo.getUid(), UserPrefs.getInstance().getUidBaby());
        // The weight picked is the baby's: the baby home shows it.
        BabyMainActivity home = AppStartTest.start(new Intent(info, BabyMainActivity.class));
        assertEquals("9", text(home, R.id.baby_main_id_value_int));
        assertEquals(".0", text(home, R.id.baby_main_id_value_float));
        UserLoginBean.ObjBean.SonBean held = null;
        // A fresh login returns the account's children as the server holds them; the child with
        // Leo's uid is picked out.
        for (UserLoginBean.ObjBean.SonBean son : Accounts.logIn(email, "secret12").getSon()) {
            if (son.getUid().equals(leo.getUid())) {
                held = son;
            }
        }
        assertNotNull(held);
        assertEquals("Leo", held.getUserName());
        // The server keeps the same image URL the phone stored.
        assertEquals(kept.getUserHeadImage(), held.getHeadImage());
    }

    @Test
    public void thePickerSwitchesTheBaby() {
        AppStartTest.returningUser();
        baby("baby-1", "Mia", true);
        baby("baby-2", "Leo", false);
        FamilyActivity_3 picker = tapTo(openBabyHome(), R.id.baby_main_id_switch, FamilyActivity_3.class);
        RecyclerView grid = picker.findViewById(R.id.family_rcv_2);
        // The grid is measured and laid out by hand so its view holders exist;
        // findViewHolderForAdapterPosition returns null for positions that have not been laid out.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, 1920);
        // The close header, then Ann, Mia and Leo.
        RecyclerView.ViewHolder leo = grid.findViewHolderForAdapterPosition(3);
        assertEquals("Leo", ((TextView) leo.itemView.findViewById(R.id.tv_family_Name)).getText().toString());
        leo.itemView.findViewById(R.id.iv_family_icon).performClick();
        // Tapping the icon chooses Leo, returns RESULT_OK and closes the picker.
        assertEquals("baby-2", UserPrefs.getInstance().getUidBaby());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void theTrendChartsTheBabysWeightOrBmiByPeriod() {
        AppStartTest.returningUser();
        // A baby no other test weighs: a hold test's scale link may still deliver a reading.
        baby("baby-trend", "Mia", true);
        record("baby-trend", 7.5, 12);
        record("baby-trend", 7.8, 6);
        record("baby-trend", 8.0, 1);
        BabyTrendActivity trend = tapTo(openBabyHome(), R.id.baby_main_id_trend, BabyTrendActivity.class);
        idle();
        // The day: each weighing since yesterday.
        LineChart chart = trend.findViewById(R.id.baby_trend_id_chart);
        // All three records fall within the day view, and the newest, 8.0 kg, is the top value.
        assertEquals(3, chart.getData().getEntryCount());
        assertEquals(8.0f, chart.getData().getYMax(YAxis.AxisDependency.LEFT), 0.01f);

        trend.findViewById(R.id.baby_trend_id_radio_bmi).performClick();
        idle();
        assertEquals("BMI", text(trend, R.id.tv_weight));
        // 8.0 kg at 55 cm gives the same 26.4 as record()'s BMI.
        assertEquals(26.4f, chart.getData().getYMax(YAxis.AxisDependency.LEFT), 0.01f);
        // The week: one average a week (the three may span two weeks).
        trend.findViewById(R.id.tv_week).performClick();
        idle();
        assertTrue(chart.getData().getEntryCount() <= 2);
        // Week points are averages, so including the 7.5 and 7.8 records pulls the top below 26.4.
        // If all three fall in one week, the record BMIs 24.8, 25.8 and 26.4 average about 25.7.
        assertTrue(chart.getData().getYMax(YAxis.AxisDependency.LEFT) < 26.4f);
    }

    @Test
    public void theRecordsListTheBabysMeasurementsByDayAndDeleteOne() {
        AppStartTest.returningUser();
        baby("baby-1", "Mia", true);
        record("baby-1", 7.5, 48);
        BodyFat latest = record("baby-1", 8.0, 24);
        BabyTrendActivity trend = tapTo(openBabyHome(), R.id.baby_main_id_trend, BabyTrendActivity.class);
        BabyRecordActivity records = tapTo(trend, R.id.iv_title_share, BabyRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.baby_record_id_content);
        // Newest first: each day's heading, then its measurement.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(1, list.getAdapter().getItemViewType(0));
        assertEquals(0, list.getAdapter().getItemViewType(1));

        // Cancel keeps the record; OK deletes it. Either closes the question.
        list.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        AppStartTest.tapInDialog(records.getString(android.R.string.cancel));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(4, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        AppStartTest.tapInDialog(records.getString(com.dornenex.theme.R.string.confirm));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Deleting sets the record's flag to -1 instead of removing its row from the store.
        assertEquals(-1, BodyFatDao2.findByInfoId(latest.getInfoId()).getFlag());
        // With its only measurement gone, that day's heading leaves the list too.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void aHeldWeightFarFromTheLastIsConfirmedOrWeighedAgain() throws Exception {
        AppStartTest.returningUser();
        AppStartTest.boundStandInScale();
        MainShellTest.allowScale(true);
        baby("baby-1", "Mia", true);
        record("baby-1", 5.0, 48);
        BabyHoldActivity hold = tapTo(openBabyHome(), R.id.baby_main_id_scale, BabyHoldActivity.class);
        String holdBaby = hold.getString(com.dornenex.theme.R.string.baby_hold_step_1_title);
        String alone = hold.getString(com.dornenex.theme.R.string.baby_hold_step_0_title);

        // 70.0 kg, then 78.1 kg: 8.1 kg is 3.1 kg from the last 5.0 kg, so the app asks.
        System.setProperty("healthu.scale.weightKg", "70.0");
        runUntil(() -> holdBaby.equals(text(hold, R.id.baby_hold_id_title)));
        System.setProperty("healthu.scale.weightKg", "78.1");
        runUntil(() -> ShadowDialog.getLatestDialog() instanceof DialogUtils && ShadowDialog.getLatestDialog().isShowing());
        // Weighing again returns to the first step and saves nothing; the last record stays 5.0.
        AppStartTest.tapInDialog("Weigh again");
        assertEquals(alone, text(hold, R.id.baby_hold_id_title));
        assertEquals(5.0, BodyFatDao2.queryLatest("baby-1").getWeightKg(), 0.001);

        // Weighed again the other way round (78.1 kg, then 70.0 kg): the difference is the same
        // 8.1 kg, and confirmed it is saved.
        runUntil(() -> holdBaby.equals(text(hold, R.id.baby_hold_id_title)));
        System.setProperty("healthu.scale.weightKg", "70.0");
        // The earlier question is closed, so a showing latest dialog means a new question.
        runUntil(() -> ShadowDialog.getLatestDialog().isShowing());
        AppStartTest.tapInDialog(hold.getString(com.dornenex.theme.R.string.confirm));
        runUntil(() -> BodyFatDao2.queryLatest("baby-1").getWeightKg() > 8);
        assertEquals(8.1, BodyFatDao2.queryLatest("baby-1").getWeightKg(), 0.001);
    }

    @Test
    public void theAgeIsWorkedOutFromTheBirthday() {
        AppStartTest.returningUser();
        baby("baby-1", "Mia", true);
        BabyInfoActivity info = tapTo(openBabyHome(), R.id.baby_main_id_setting, BabyInfoActivity.class);
        Calendar birthday = Calendar.getInstance();
        // Three years ago tomorrow: not yet three.
        birthday.add(Calendar.YEAR, -3);
        // With a birthday one day short of three full years, the age rounds down to 2.
        birthday.add(Calendar.DAY_OF_MONTH, 1);
        pickBirthday(info, birthday);
        info.findViewById(R.id.baby_info_id_action).performClick();
        assertEquals(2, UserCache.getInstance().getUser("baby-1").getAge());

        // The profile is reopened from the home, and the same Calendar is moved back one day to
        // exactly three years ago.
        info = tapTo(openBabyHome(), R.id.baby_main_id_setting, BabyInfoActivity.class);
        // Three years ago today: three.
        birthday.add(Calendar.DAY_OF_MONTH, -1);
        pickBirthday(info, birthday);
        // Only the four-digit year of the shown birthday is compared.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(birthday.getTime()).substring(0, 4),
                text(info, R.id.baby_info_id_birthday_value).substring(0, 4));
        info.findViewById(R.id.baby_info_id_action).performClick();
        assertEquals(3, UserCache.getInstance().getUser("baby-1").getAge());
    }

    @Test
    public void deletingABabyRemovesItAndItsRecordsHereAndOnTheServer() throws Exception {
        String email = "baby-delete@example.com";
        Accounts.loggedInMember(server, email, "secret12", "Ann", 60);
        scaleOnAccount(email);
        // The baby is created on the server first, and its uid is reused on the phone so the
        // delete reaches the server's record.
        String uid = Accounts.addMember(email, "Mia");
        baby(uid, "Mia", true);
        record(uid, 8.0, 24);
        BabyInfoActivity info = tapTo(openBabyHome(), R.id.baby_main_id_setting, BabyInfoActivity.class);

        // In this profile, the title's share view is the delete action.
        info.findViewById(R.id.iv_title_share).performClick();
        idle();
        AppStartTest.tapInDialog(info.getString(com.dornenex.theme.R.string.confirm));
        assertTrue(info.isFinishing());
        assertNull(UserCache.getInstance().getUser(uid));
        assertTrue(BodyFatDao2.queryNotDeleted(uid).isEmpty());
        // The chosen baby is reset to an empty uid.
        assertEquals("", UserPrefs.getInstance().getUidBaby());
        // Removal from the server is polled. InterruptedException is wrapped because
        // BooleanSupplier cannot throw checked exceptions.
        AppStartTest.awaitCondition(() -> {
            try {
                return Accounts.logIn(email, "secret12").getSon().stream().noneMatch(s -> s.getUid().equals(uid));
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        assertTrue(Accounts.logIn(email, "secret12").getSon().stream().noneMatch(s -> s.getUid().equals(uid)));
    }
}
