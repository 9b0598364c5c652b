/*
 * Robolectric tests that walk through the settings screen as a user would, and a pure
 * unit-conversion check. Most tests launch the app as a returning user and tap the home title's
 * settings icon to reach SettingActivity. They then tap rows and assert which activity each tap
 * asks for, building the next screen by hand from that intent. All helpers run on the main looper,
 * and idle advances its clock so click handlers and posted work finish before assertions. The home
 * order and the app language are static state, so setup clears the order and teardown resets both,
 * keeping tests independent of run order.
 */
package com.dornenex.healthu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.android.db.bean.BodyFat;
import com.dornenex.healthu.AppStartTest;
import com.dornenex.healthu.R;
import com.dornenex.healthu.application.MyApplication;
import com.dornenex.healthu.business.device.DeviceListActivity;
import com.dornenex.healthu.business.mine.subActivity.themeColor.activity.ThemeColorActivity;
import com.dornenex.healthu.order.OrderGroup;
import com.dornenex.healthu.order.OrderGroupItemVo;
import com.dornenex.healthu.order.OrderItemVo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.BodyFatDataHelper;
import unnamed.HomeOrderManager;
import unnamed.ThemeManager;
import unnamed.UnitConverter;
import unnamed.UserPrefs;

/**
 * The settings hub from the home title bar and the screens it opens for units, theme colour, home
 * layout and language; the unit conversions both ways and the saved home order.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Runs before each test, so settings() can expect MainActivity as the launched screen.
     */
    @Before
    public void returningUser() {
        AppStartTest.returningUser();
        // The home order lives in static state; start each test from the stored (here: default) one.
        HomeOrderManager.clearOrder();
    }

    /**
     * Undoes the language and home-order changes a test may leave behind, so the next test starts
     * from English and the default order.
     */
    @After
    public void englishAgain() {
        AppUtilsLocale.reset();
        HomeOrderManager.resetOrder();
    }

    /**
     * Advances the paused main looper by 500 ms and runs every task due by then, including delayed
     * posts from clicks. A task posted with a longer delay would stay queued.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Launches the app and taps the home title's settings icon. */
    private static SettingActivity settings() {
        MainActivity main = AppStartTest.launchExpecting(MainActivity.class);
        // The home fragment is looked up by its tag because the settings icon lives in its view,
        // not in the activity's own layout.
        Fragment home = main.getSupportFragmentManager().findFragmentByTag(MainActivity.HOME_FRAGMENT);
        home.requireView().findViewById(R.id.iv_Left).performClick();
        // Robolectric records the started intent instead of starting it. getNextStartedActivity
        // pops it, so each intent is read once.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        // setup() drives the built activity through create, start and resume, so its views and
        // listeners exist before any tap.
        return Robolectric.buildActivity(SettingActivity.class, next).setup().get();
    }

    /** Taps a view of the screen and returns the screen it starts. */
    private static Intent tap(Activity screen, int id) {
        // The click runs synchronously, and idle then flushes anything the handler posted before
        // the started intent is read. A tap that starts nothing yields null.
        screen.findViewById(id).performClick();
        idle();
        return shadowOf(screen).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Activity screen, int id, Class<T> expected) {
        Intent next = tap(screen, id);
        // Compares class names, because the started intent carries only a component, not a live
        // activity.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return AppStartTest.start(next);
    }

    private static String text(Activity screen, int id) {
        // The cast assumes the id names a TextView or a subclass such as EditText.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Saves one weighing for the current uid through the app's own helper: 25 % fat, 165 cm tall,
     * BMI as kg over 1.65 m squared. For example, 70 kg gives about 25.7.
     */
    private static void saveWeighing(double kg) {
        BodyFat bodyFat = new BodyFat();
        bodyFat.setUid(UserPrefs.getInstance().getUid());
        bodyFat.setWeightKg(kg);
        bodyFat.setFat(25);
        bodyFat.setHeight(165);
        bodyFat.setBmi(kg / (1.65 * 1.65));
        BodyFatDataHelper.saveBodyFat(bodyFat, null, null);
    }

    @Test
    public void eachSettingsItemOpensItsScreenAndTheTogglesKeepTheirState() {
        // The mode is read when the settings screen is built, so it is set before settings()
        // creates it.
        MyApplication.sMode = 1;
        SettingActivity settings = settings();
        // Parallel arrays: the row at index i must start the screen at index i, so both must keep
        // the same length and order.
        int[] rows = {R.id.ll_1_target_weight, R.id.ll_2_binding, R.id.ll_3_switching, R.id.ll_4_family,
                R.id.ll_5_goole_fit, R.id.ll_6_fit_bit, R.id.ll_7_privacy, R.id.ll_10_about, R.id.ll_language,
                R.id.ll_mainInterfaceEdit, R.id.ll_themeColor, R.id.ll_samsung_health,
                R.id.iv_personal_sync_question, R.id.mModifyTV};
        Class<?>[] screens = {TargetWeightActivity.class, DeviceListActivity.class, UnitSwitchActivity.class,
                FamilyActivity.class, GoogleFitActivity.class, FitbitActivity.class, PrivacyActivity.class,
                AboutActivity.class, LanguageListActivity.class, MainInterfaceEditActivity.class,
                ThemeColorActivity.class, SamsungActivity.class, QuestionSyncActivity.class,
                UserInfoEditActivity.class};
        // Every tap pops its own intent, so one screen can be tapped row after row without
        // rebuilding it.
        for (int i = 0; i < rows.length; i++) {
            Intent next = tap(settings, rows[i]);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
        // The help row opens the Wi-Fi FAQ in mode 1 and the Bluetooth FAQ otherwise.
        MyApplication.sMode = 0;
        // The mode changes without rebuilding the screen, so this shows the help row's handler
        // reads the mode when tapped.
        assertEquals(CommonIssueActivity.class.getName(), tap(settings, R.id.ll_9_personal).getComponent().getClassName());

        // The quick kg toggle shows the stored unit: a tap does not change it.
        MyApplication.sMode = 1;
        settings = settings();
        // Checked here means the stored weight unit is 0, the kg unit. The later tap leaves both
        // the check and the stored unit unchanged.
        assertTrue(((android.widget.CompoundButton) settings.findViewById(R.id.tb_switching)).isChecked());
        settings.findViewById(R.id.tb_switching).performClick();
        idle();
        assertTrue(((android.widget.CompoundButton) settings.findViewById(R.id.tb_switching)).isChecked());
        assertEquals(0, UserPrefs.getInstance().getWeightUnit());
        // The reminder tone (mode 1) is stored as switched.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.lyRemindTone).getVisibility());
        // The current value is read first, so the toggle check holds whatever the default is.
        boolean tone = UserPrefs.getInstance().getToneReminderSwitch();
        settings.findViewById(R.id.tbRemindTone).performClick();
        // No idle is needed: the click writes the preference before performClick returns.
        assertEquals(!tone, UserPrefs.getInstance().getToneReminderSwitch());
    }

    @Test
    public void aPickedUnitIsShownInSettingsAndOnHome() {
        // Target 60 kg and a 70 kg weighing give home two values to convert once the unit is
        // switched.
        UserPrefs.getInstance().setTargetWeight(60);
        saveWeighing(70);
        SettingActivity settings = settings();
        UnitSwitchActivity units = open(settings, R.id.ll_3_switching, UnitSwitchActivity.class);
        units.findViewById(R.id.unit_switch_id_lb).performClick();
        idle();
        // Unit 1 is the pound unit picked by the lb button. The toast confirms the switch.
        assertEquals(1, UserPrefs.getInstance().getWeightUnit());
        assertEquals(units.getString(com.dornenex.theme.R.string.unit_switch_hint), ShadowToast.getTextOfLatestToast());
        units.findViewById(R.id.unit_switch_id_inch).performClick();
        idle();
        assertEquals(0, UserPrefs.getInstance().getHeightUnit());

        // A new settings screen reads the stored unit when it is built, so its unit row now names
        // lb.
        settings = settings();
        assertTrue(text(settings, R.id.mUnitValueTV).contains("lb"));
        MainActivity main = AppStartTest.launchExpecting(MainActivity.class);
        idle();
        // The 60 kg target is shown converted: 60 × 2.20462 = 132.28, rounded to one decimal gives
        // 132.3 lb.
        assertEquals(main.getString(com.dornenex.theme.R.string.theTargetWeight) + "132.3lb",
                text(main, R.id.tv_targetWeight));
        // The latest record on home: 70 kg shown as 154.3 lb.
        assertEquals("154.3", text(main, R.id.tv_weight_kg));
        assertEquals("lb", text(main, R.id.tvWUnit));
    }

    @Test
    public void aPickedThemeColourIsStoredAndApplied() {
        SettingActivity settings = settings();
        ThemeColorActivity themes = open(settings, R.id.ll_themeColor, ThemeColorActivity.class);
        GridView grid = themes.findViewById(R.id.gridView);
        // Clicks grid position 1 with id 1, using the adapter's own view for that position.
        // Position 1 maps to theme type 1, the pink colour.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        idle();
        assertEquals(1, UserPrefs.getInstance().getThemeColorType());
        assertEquals(R.color.ThemePink, ThemeManager.getInstance(themes).getThemeColor());
        // Settings, opened again, shows its log-out button in pink.
        settings = settings();
        int pink = ContextCompat.getColor(settings, R.color.ThemePink);
        // The new theme shows as the background tint of the log-out button, read as its default
        // colour.
        assertEquals(pink, settings.findViewById(R.id.tv_log_out).getBackgroundTintList().getDefaultColor());
    }

    /** Taps a control of the row at the adapter position. */
    private static void tapRow(RecyclerView list, int position, int id) {
        // Measures the list at exactly 1080 by 20000 px and lays it out, so the RecyclerView binds
        // holders for the rows that fit. Without this layout pass,
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        idle();
    }

    private static List<OrderGroup> storedGroupOrder() {
        // Clearing first makes the copy below come from the stored order, not from edits held in
        // memory.
        HomeOrderManager.clearOrder();
        List<OrderGroup> order = new ArrayList<>();
        // Keeps only the group of each entry, in order, so the result can be compared with a plain
        // list.
        for (OrderGroupItemVo group : HomeOrderManager.copyOrderGroups()) {
            order.add(group.getGroup());
        }
        return order;
    }

    @Test
    public void theEditedHomeOrderIsSavedAndTheHomeScreenFollowsIt() {
        saveWeighing(70);
        SettingActivity settings = settings();
        MainInterfaceEditActivity edit = open(settings, R.id.ll_mainInterfaceEdit, MainInterfaceEditActivity.class);
        RecyclerView list = edit.findViewById(R.id.rcv_binding);
        // Row 1 is the first body item (BMI, id 1): remove it; then move the body group down.
        tapRow(list, 1, R.id.iv_reduce);
        // Position 0 is the body group's header, and its down arrow swaps it with the health
        // group.
        tapRow(list, 0, R.id.main_interface_edit_id_order_down);
        // This title-bar text saves the edits and closes the editor.
        edit.findViewById(R.id.tv_tab_et).performClick();
        assertTrue(edit.isFinishing());

        // Body and health have swapped, and drink and hidden keep their places. Compare the
        // default order in the back-arrow test.
        assertEquals(List.of(OrderGroup.HEALTH, OrderGroup.BODY, OrderGroup.DRINK, OrderGroup.HIDDEN), storedGroupOrder());
        // A removed item moves into the hidden group and leaves its own group.
        assertTrue(HomeOrderManager.getItemsInGroup(OrderGroup.HIDDEN).contains(new OrderItemVo(OrderGroup.BODY, 1)));
        assertFalse(HomeOrderManager.getItemsInGroup(OrderGroup.BODY).contains(new OrderItemVo(OrderGroup.BODY, 1)));

        // The home screen's first card is now the health tools.
        MainActivity main = AppStartTest.launchExpecting(MainActivity.class);
        idle();
        RecyclerView home = main.findViewById(R.id.rcv_home);
        // Lays out the home list so the first card's holder can be looked up.
        tapFree(home);
        // otherView is shown only in the card that now comes first, the health tools.
        assertEquals(View.VISIBLE, home.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.otherView).getVisibility());
    }

    /**
     * Runs the same layout pass as tapRow but taps nothing, for lists whose holders are read
     * directly.
     */
    private static void tapFree(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    /** Leaving the editor by its back arrow keeps the saved order: the edits are dropped. */
    @Test
    public void leavingTheHomeEditorWithoutSavingKeepsTheSavedOrder() {
        SettingActivity settings = settings();
        MainInterfaceEditActivity edit = open(settings, R.id.ll_mainInterfaceEdit, MainInterfaceEditActivity.class);
        RecyclerView list = edit.findViewById(R.id.rcv_binding);
        // Moves the body group down, as the saving test does, but leaves through the back arrow
        // instead of the save text.
        tapRow(list, 0, R.id.main_interface_edit_id_order_down);
        edit.findViewById(R.id.iv_Left).performClick();
        assertTrue(edit.isFinishing());
        // The default order is unchanged, so the move above was never written.
        assertEquals(List.of(OrderGroup.BODY, OrderGroup.HEALTH, OrderGroup.DRINK, OrderGroup.HIDDEN), storedGroupOrder());
    }

    @Test
    public void aChosenLanguageIsStoredAndAppliedAndTheAppRestartsOnHome() {
        SettingActivity settings = settings();
        LanguageListActivity languages = open(settings, R.id.ll_language, LanguageListActivity.class);
        RecyclerView list = languages.findViewById(R.id.rcv_binding);
        tapFree(list);
        // Adapter position 3 is the German entry. The click stores and applies it at once, before
        // any idle.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals("Deutsch", UserPrefs.getInstance().getLanguage());
        // The locale is checked on the application's resources, so it applies to the whole app,
        // not just this screen.
        assertEquals(Locale.GERMAN.getLanguage(),
                RuntimeEnvironment.getApplication().getResources().getConfiguration().locale.getLanguage());
        Intent next = shadowOf(languages).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // CLEAR_TASK on the MainActivity intent restarts the app on home with the new language.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(languages.isFinishing());
        // Settings shows the stored language.
        assertEquals("Deutsch", text(settings(), R.id.mLanguageTV));
    }

    /** Kilograms to pounds and back (one decimal), as the unit screens and rulers convert them. */
    @Test
    public void weightsConvertBothWays() {
        // Delta 0 requires exact float results, which holds because both conversions round to one
        // decimal.
        assertEquals(154.3f, UnitConverter.kgToLb(70f), 0f);
        assertEquals(70.0f, UnitConverter.lbToKg(154.3f), 0f);
        // Round trip: 55.5 kg is 122.356 lb, shown as 122.4. 122.4 lb is 55.52 kg, which rounds
        // back to 55.5.
        assertEquals(55.5f, UnitConverter.lbToKg(UnitConverter.kgToLb(55.5f)), 0f);
    }

    /** Puts the application's locale back to English after a language test. */
    private static final class AppUtilsLocale {
        static void reset() {
            // Passes the language by display name, the same form the tests store and show.
            unnamed.AppUtils.setAppLanguage(RuntimeEnvironment.getApplication(), "English");
        }
    }
}
