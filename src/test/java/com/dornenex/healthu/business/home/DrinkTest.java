/*
 * Tests the home water card, its advice screen and the drink trend chart, which all read and write
 * DrinkService records keyed by user id and a yyyy-MM-dd day. Cups are tapped on the card's cup
 * list after it is laid out by hand, and the shown total is cups times 250 ml over 2000 ml. For a
 * logged-in member the eighth cup raises the goal dialog, the record's flag reaches 1 and the
 * server logs the cup count. A returning user's cups stay at flag 0 with no new server log lines.
 * The trend test stores three days directly and reads the chart per period, then again full
 * screen.
 */
package com.dornenex.healthu.business.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.android.db.bean.DrinkEntity;
import com.dornenex.healthu.Accounts;
import com.dornenex.healthu.AppStartTest;
import com.dornenex.healthu.R;
import com.dornenex.healthu.business.curve.CurveTabTest;
import com.dornenex.healthu.business.curve.drink.CurveDrinkActivity;
import com.dornenex.healthu.business.curve.drink.CurveDrinkFragment;
import com.dornenex.healthu.business.home.view.HomePagerDrinkView;
import com.dornenex.healthu.ui.activity.MainActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import standin.server.HealthServer;
import unnamed.DrinkService;
import unnamed.DrinkToStandardDialog;

/**
 * Drinking water: the home card's cups (kept on the phone, uploaded when logged in, the goal
 * message), its advice page, and the drink trend on the Curve tab and full screen; the rule of
 * the day's total (250 ml a cup) against the 2000 ml goal.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class DrinkTest {

    private static HealthServer server;

    @BeforeClass
    public static void backend() throws IOException {
        // Started once for the class; the logged-in test reads its log to see the uploads.
        server = AppStartTest.startServer();
    }

    @AfterClass
    public static void backendOff() {
        AppStartTest.stopServer();
    }

    private static void idle() {
        // Runs the main looper's due tasks so that a tap has taken effect before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String today() {
        // The same yyyy-MM-dd form the records are keyed by; Locale.US keeps the digits ASCII.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new java.util.Date());
    }

    /** The home card's water view, shown. */
    private static HomePagerDrinkView drinkCard(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.rcv_home);
        // Only attached rows are searched, and the first visible drinkView found is used.
        for (int i = 0; i < list.getChildCount(); i++) {
            View drink = list.getChildAt(i).findViewById(R.id.drinkView);
            if (drink != null && drink.getVisibility() == View.VISIBLE) {
                return (HomePagerDrinkView) drink;
            }
        }
        throw new AssertionError("no water card");
    }

    private static void tapCup(HomePagerDrinkView card, int position) {
        RecyclerView cups = card.drinkRecyclerView;
        // The cup list is measured up to 1080 px wide with free height and then laid out, so its
        // view holders exist; without a layout, findViewHolderForAdapterPosition returns null.
        cups.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        cups.layout(0, 0, cups.getMeasuredWidth(), cups.getMeasuredHeight());
        // Positions are zero-based: 7 is the eighth cup.
        cups.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static String drank(HomePagerDrinkView card) {
        return ((TextView) card.findViewById(R.id.home_item_drink_id_drank_value)).getText().toString();
    }

    @Test
    public void cupsAreKeptAndUploadedAndTheGoalShowsItsMessage() throws Exception {
        // The returned uid keys both the stored record and the server's log line.
        String uid = Accounts.loggedInMember(server, "water@example.com", "secret12", "Wendy", 60);
        MainActivity main = AppStartTest.launchExpecting(MainActivity.class);
        HomePagerDrinkView card = drinkCard(main);
        // A new day starts at zero cups.
        assertEquals("0ml/2000ml", drank(card));

        // The eighth cup fills the first eight: 2000 ml, the goal, and its message.
        tapCup(card, 7);
        // 8 cups × 250 ml = 2000 ml, equal to the goal.
        assertEquals("2000ml/2000ml", drank(card));
        Dialog goal = ShadowDialog.getLatestDialog();
        assertTrue(goal instanceof DrinkToStandardDialog);
        assertTrue(goal.isShowing());
        // The upload runs asynchronously, so the test waits for the stored record's flag to reach
        // 1 before reading it.
        AppStartTest.awaitCondition(() -> DrinkService.getInstance().queryDrink(uid, today()).getFlag() == 1);
        DrinkEntity stored = DrinkService.getInstance().queryDrink(uid, today());
        assertEquals(8, stored.getCupNum());
        assertEquals(1, stored.getFlag());
        // The server logs each upload with its uid, day and cup count.
        assertTrue(server.log().contains("drinks of " + uid + " on " + today() + ": 8 cups"));
        // Confirm closes the goal dialog.
        goal.findViewById(R.id.home_dialog_drink_tostandard_id_confirm).performClick();
        assertTrue(!goal.isShowing());

        // Tapping the last full cup again removes it.
        tapCup(card, 7);
        // 7 × 250 ml = 1750 ml.
        assertEquals("1750ml/2000ml", drank(card));
        // The lowered count is uploaded too, adding a 7-cup line to the log.
        AppStartTest.awaitCondition(() -> server.log().contains("drinks of " + uid + " on " + today() + ": 7 cups"));
        assertEquals(7, DrinkService.getInstance().queryDrink(uid, today()).getCupNum());
        assertTrue(server.log().contains("drinks of " + uid + " on " + today() + ": 7 cups"));
    }

    @Test
    public void offlineCupsStayOnThePhoneUntilUploaded() {
        // A returning user rather than a logged-in member, so the record is stored under main-1.
        AppStartTest.returningUser();
        MainActivity main = AppStartTest.launchExpecting(MainActivity.class);
        HomePagerDrinkView card = drinkCard(main);
        // Log size before the tap, to show afterwards that no upload followed.
        int before = server.log().size();
        // Tapping position 2 fills the first three cups: 3 × 250 = 750 ml.
        tapCup(card, 2);
        assertEquals("750ml/2000ml", drank(card));
        // Under the goal: no message.
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof DrinkToStandardDialog)
                || !ShadowDialog.getLatestDialog().isShowing());
        DrinkEntity stored = DrinkService.getInstance().queryDrink("main-1", today());
        assertEquals(3, stored.getCupNum());
        // Flag 0 marks the record as not uploaded.
        assertEquals(0, stored.getFlag());
        assertEquals(before, server.log().size());
        // The card shows the day's stored total when it loads again.
        card.setTitleAndContent("", "");
        // Reloading reads the day's record back, so the total survives the card's refresh.
        assertEquals("750ml/2000ml", drank(card));
    }

    @Test
    public void helpIconOpensTheDrinkingAdvice() {
        AppStartTest.returningUser();
        MainActivity main = AppStartTest.launchExpecting(MainActivity.class);
        drinkCard(main).findViewById(R.id.home_item_drink_id_helper).performClick();
        // The next started screen is awaited through the application rather than through the main
        // activity's shadow.
        Intent next = AppStartTest.awaitNextScreen(RuntimeEnvironment.getApplication());
        assertEquals(HomeDrinkSuggestActivity.class.getName(), next.getComponent().getClassName());
        HomeDrinkSuggestActivity advice = AppStartTest.start(next);
        // Only checks that the advice screen builds its window.
        assertNotNull(advice.getWindow().getDecorView());
    }

    private static List<Float> values(LineChart chart) {
        // Returns one float per entry, in order, or an empty list when the chart has no data yet,
        // so each period check compares plain lists.
        List<Float> values = new ArrayList<>();
        if (chart.getData() == null || chart.getData().h() == null) {
            return values;
        }
        for (Entry entry : chart.getData().h().get(0).getEntries()) {
            values.add(entry.c());
        }
        return values;
    }

    private static void saveCups(int daysAgo, int cups) {
        Calendar day = Calendar.getInstance();
        // Calendar.add rolls back across month and year boundaries, so 40 days ago lands on the
        // right date.
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        DrinkService.getInstance().saveDrink(new DrinkEntity(null, "main-1", cups,
                new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime()), day.getTimeInMillis(), 0));
    }

    @Test
    public void drinkTrendByPeriodUnderTheGoalLineAndFullScreen() {
        AppStartTest.returningUser();
        // Three records: 40 days ago 6 cups (1500 ml), 3 days ago 9 cups (2250 ml) and today 4
        // cups (1000 ml).
        saveCups(40, 6);
        saveCups(3, 9);
        saveCups(0, 4);
        MainActivity main = AppStartTest.launchExpecting(MainActivity.class);
        View page = CurveTabTest.openCurvePage(main, R.id.mCurveDrinkTV, CurveDrinkFragment.class).requireView();
        LineChart chart = page.findViewById(R.id.baby_trend_id_chart);

        // Day: every stored day, in ml, under the 2000 ml line.
        CurveTabTest.assertChosenTab(page, R.id.tv_day);
        // The day view shows every stored day: 6, 9 and 4 cups × 250 ml.
        assertEquals(List.of(1500f, 2250f, 1000f), values(chart));
        // The first limit line on the left axis sits at the 2000 ml goal.
        assertEquals(2000f, chart.getAxisLeft().getLimitLines().get(0).getLimit(), 0f);
        page.findViewById(R.id.tv_week).performClick();
        idle();
        // Week and month both leave out the record from 40 days ago, keeping 2250 and 1000.
        assertEquals(List.of(2250f, 1000f), values(chart));
        page.findViewById(R.id.tv_month).performClick();
        idle();
        assertEquals(List.of(2250f, 1000f), values(chart));
        page.findViewById(R.id.tv_year).performClick();
        idle();
        // The year view shows all three again.
        assertEquals(List.of(1500f, 2250f, 1000f), values(chart));

        // Full screen keeps the period.
        while (shadowOf(main).getNextStartedActivityForResult() != null) {
            // screens the launch started
        }
        // Portrait is requested before the enlarge tap; the loop above drained the launch's
        // for-result intents, so the next one read comes from the enlarge icon.
        main.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        page.findViewById(R.id.baby_trend_id_screen_transfer).performClick();
        idle();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull("the enlarge icon opened nothing", request);
        assertEquals(CurveDrinkActivity.class.getName(), request.intent.getComponent().getClassName());
        CurveDrinkActivity full = AppStartTest.start(request.intent);
        idle();
        // The year tab chosen on the Curve page stays selected full screen, with the same three
        // values.
        assertTrue(full.findViewById(R.id.tv_year).isSelected());
        assertEquals(List.of(1500f, 2250f, 1000f), values(full.findViewById(R.id.baby_trend_id_chart)));
    }
}
