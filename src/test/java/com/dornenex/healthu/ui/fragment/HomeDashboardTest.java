/*
 * Before each test, two records for user "main-1" are written straight into the database, one day
 * apart (1_700_086_400_000 − 1_700_000_000_000 = 86,400,000 ms = 24 h). Each test then launches
 * MainActivity and reads one part of the home screen: the dashboard's latest values and changes,
 * the tools card, or the pull-to-refresh header. homeTools and pullDown are public so other tests
 * can reuse them; HistoryScreens uses homeTools to reach the data PK tool.
 */
package com.dornenex.healthu.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.android.db.bean.BodyFat;
import com.dornenex.healthu.AppStartTest;
import com.dornenex.healthu.R;
import com.dornenex.healthu.adapter.BodyFatAdapter;
import com.dornenex.healthu.business.home.view.HomePagerOtherView;
import com.dornenex.healthu.ui.activity.MainActivity;
import com.dornenex.healthu.ui.activity.history.PkListDataActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import unnamed.BodyFatDao2;
import unnamed.UserPrefs;

/**
 * The home dashboard of a returning member with two records stored on the phone.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeDashboardTest {

    @Before
    public void memberWithTwoRecords() {
        AppStartTest.returningUser();
        // These go straight into the database, not through the app's save path, so nothing is
        // uploaded; their infoIds are "a" and "b".
        BodyFatDao2.insert(record("a", 1_700_000_000_000L, 70.0, 30.0));
        // The later record is the latest one: 71.5 kg and 29.0% fat, against 70.0 kg and 30.0%.
        BodyFatDao2.insert(record("b", 1_700_086_400_000L, 71.5, 29.0));
    }

    private static BodyFat record(String infoId, long timeStamp, double weightKg, double fat) {
        BodyFat bodyFat = new BodyFat();
        bodyFat.setUid("main-1");
        bodyFat.setInfoId(infoId);
        bodyFat.setTimeStamp(timeStamp);
        bodyFat.setWeightKg(weightKg);
        bodyFat.setFat(fat);
        // BMI is taken at 1.65 m: 70.0 / 2.7225 ≈ 25.7.
        bodyFat.setBmi(weightKg / (1.65 * 1.65));
        bodyFat.setSex(0);
        return bodyFat;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The index row whose name is the given one. */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Rows whose ll_default part is hidden are skipped. Only laid-out children are
            // searched.
            if (row.findViewById(R.id.ll_default).getVisibility() == View.VISIBLE && text(row, R.id.tv_fat_name).equals(name)) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void dashboardShowsTheLatestRecordAndItsChangeFromThePreviousOne() {
        MainActivity main = AppStartTest.launchExpecting(MainActivity.class);
        assertEquals("Ann", text(main.getWindow().getDecorView(), R.id.tv_Name));
        // The label string and "60.0kg" are joined with no space.
        assertEquals(main.getString(com.dornenex.theme.R.string.theTargetWeight) + "60.0kg",
                text(main.getWindow().getDecorView(), R.id.tv_targetWeight));
        // The latest record's values: 71.5 kg and, just below, its 29.0% fat.
        assertEquals("71.5", text(main.getWindow().getDecorView(), R.id.tv_weight_kg));
        assertEquals("kg", text(main.getWindow().getDecorView(), R.id.tvWUnit));
        assertEquals("29.0%", text(main.getWindow().getDecorView(), R.id.tv_BaiFengBi));

        RecyclerView list = main.findViewById(R.id.rcv_home);
        assertTrue(list.getAdapter() instanceof BodyFatAdapter);
        View weight = row(list, main.getString(com.dornenex.theme.R.string.weight));
        assertEquals("71.5", text(weight, R.id.tv_fat_key));
        // 70.0 kg before, 71.5 kg now: up 1.5 kg.
        assertEquals("1.5kg", text(weight, R.id.tv_compare));
        // The compare row also carries a drawable marking the change.
        assertNotNull(((ImageView) weight.findViewById(R.id.tv_compare_cover)).getDrawable());
        View fat = row(list, main.getString(com.dornenex.theme.R.string.bodyFat));
        // Fat went from 30.0% to 29.0%, shown as "1%".
        assertEquals("1%", text(fat, R.id.tv_compare));
    }

    @Test
    public void dataPkTileOpensTheHistoryWithTwoRecords() {
        MainActivity main = AppStartTest.launchExpecting(MainActivity.class);
        HomePagerOtherView tools = homeTools(main);
        // The tools in their default order: girth, data PK, group (baby only once a scale is bound).
        assertEquals(3, tools.healthLayout.getChildCount());
        // Index 1 is the data PK tool, the middle of the three.
        tools.healthLayout.getChildAt(1).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PkListDataActivity.class.getName(), next.getComponent().getClassName());
        // The default 0 makes a missing "historyTag" extra fail the check.
        assertEquals(1, next.getIntExtra("historyTag", 0));
    }

    /** The tools card of the home list (girth, data PK, group, baby ...). */
    public static HomePagerOtherView homeTools(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.rcv_home);
        HomePagerOtherView tools = null;
        // If several visible otherView children were laid out, the last one would be returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            View other = list.getChildAt(i).findViewById(R.id.otherView);
            if (other.getVisibility() == View.VISIBLE) {
                tools = (HomePagerOtherView) other;
            }
        }
        // Fails when no laid-out row shows the tools card.
        assertNotNull(tools);
        return tools;
    }

    /** Pulls the home page down past the refresh header and lets go. */
    public static void pullDown(SmartRefreshLayout layout) {
        // All events share one down time t, with event times 10 ms apart, so they form a single
        // gesture.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, 40, 0));
        // The finger goes from y = 10 to 40, then to 440: a 430 px drag, meant to pass the
        // header's height.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, 440, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, 440, 0));
    }

    private static String headerText(SmartRefreshLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof ClassicsHeader) {
                // The status text is read from the header's first child, assumed to be a TextView.
                return ((TextView) ((ClassicsHeader) layout.getChildAt(i)).getChildAt(0)).getText().toString();
            }
        }
        throw new AssertionError("no header");
    }

    @Test
    public void pullToRefreshFinishes() {
        MainActivity main = AppStartTest.launchExpecting(MainActivity.class);
        SmartRefreshLayout refresh = main.findViewById(R.id.smartRefresh);
        pullDown(refresh);
        // Not signed in: nothing to fetch, the refresh ends at once.
        assertEquals(ClassicsHeader.REFRESH_HEADER_FINISH, headerText(refresh));
        // A second of looper time passes, and the finished header goes back to its pulling text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(ClassicsHeader.REFRESH_HEADER_PULLING, headerText(refresh));
        // The content is back at rest, with no drag offset left.
        assertEquals(0f, main.findViewById(R.id.nestedscroll).getTranslationY(), 0f);
    }

    @Test
    public void signedInRefreshAsksTheServerAndFinishesWhenItCannotBeReached() {
        // The login flag is set before launch so the refresh asks the server.
        UserPrefs.getInstance().setLoginStatus(true);
        MainActivity main = AppStartTest.launchExpecting(MainActivity.class);
        SmartRefreshLayout refresh = main.findViewById(R.id.smartRefresh);
        pullDown(refresh);
        assertEquals(ClassicsHeader.REFRESH_HEADER_REFRESHING, headerText(refresh));
        // The presenter's request for unclaimed Wi-Fi data fails: the refresh ends as failed.
        for (int i = 0; i < 40 && headerText(refresh).equals(ClassicsHeader.REFRESH_HEADER_REFRESHING); i++) {
            // Up to 40 rounds. Each runs 100 ms of main-looper time and sleeps 50 ms of real time
            // so the background request can fail, about 2 s of real waiting at most.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            SystemClock.sleep(50);
        }
        assertEquals(ClassicsHeader.REFRESH_HEADER_FAILED, headerText(refresh));
        // The failure also shows the network-error toast.
        assertEquals(main.getString(com.dornenex.theme.R.string.netError), ShadowToast.getTextOfLatestToast());
    }
}
