package com.dornenex.healthu.business.curve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dornenex.healthu.AppStartTest;
import com.dornenex.healthu.R;
import com.dornenex.healthu.boundary.record.BoundaryRecordActivity;
import com.dornenex.healthu.ui.activity.MainActivity;
import com.dornenex.healthu.ui.activity.history.PkListDataActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The Curve tab of the main screen: its weight, girth and drink pages, and the title icon that
 * opens the history of the page shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class CurveTabTest {

    /** The chosen period tab is selected and drawn apart from the other three. */
    public static void assertChosenTab(View page, int chosen) {
        assertTrue(page.findViewById(chosen).isSelected());
        int color = ((TextView) page.findViewById(chosen)).getCurrentTextColor();
        for (int id : new int[]{R.id.tv_day, R.id.tv_week, R.id.tv_month, R.id.tv_year}) {
            assertEquals(id == chosen, color == ((TextView) page.findViewById(id)).getCurrentTextColor());
        }
    }

    /** Taps the Curve tab of the main screen; returns the tab's page. */
    public static View openCurveTab(MainActivity main) {
        main.findViewById(R.id.rb_curve).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentByTag(MainActivity.CURVE_FRAGMENT).requireView();
    }

    /** Taps the Curve tab, then its page tab tabId; returns the page's fragment of that type. */
    public static <T extends Fragment> T openCurvePage(MainActivity main, int tabId, Class<T> type) {
        openCurveTab(main).findViewById(tabId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        T page = null;
        for (Fragment f : main.getSupportFragmentManager().findFragmentByTag(MainActivity.CURVE_FRAGMENT)
                .getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                page = type.cast(f);
            }
        }
        assertNotNull(page);
        return page;
    }

    private static void tap(View page, int id) {
        page.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void titleIconOpensTheHistoryOfThePageShown() {
        AppStartTest.returningUser();
        MainActivity main = AppStartTest.launchExpecting(MainActivity.class);
        View curve = openCurveTab(main);
        ViewPager pager = curve.findViewById(R.id.curve_id_viewpager);
        View icon = curve.findViewById(R.id.iv_title_share);

        // Weight page: the records' history.
        assertEquals(0, pager.getCurrentItem());
        tap(curve, R.id.iv_title_share);
        Intent history = shadowOf(main).getNextStartedActivity();
        assertEquals(PkListDataActivity.class.getName(), history.getComponent().getClassName());
        assertEquals(0, history.getIntExtra("historyTag", -1));
        AppStartTest.start(history);

        // Girth page: the girth records.
        tap(curve, R.id.mCurveBoundaryTV);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, icon.getVisibility());
        tap(curve, R.id.iv_title_share);
        Intent girths = shadowOf(main).getNextStartedActivity();
        assertEquals(BoundaryRecordActivity.class.getName(), girths.getComponent().getClassName());
        AppStartTest.start(girths);

        // Drink page: no history; the icon hides and a tap opens nothing.
        tap(curve, R.id.mCurveDrinkTV);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.INVISIBLE, icon.getVisibility());
        tap(curve, R.id.iv_title_share);
        assertNull(shadowOf(main).getNextStartedActivity());

        // Back to the weight page: the icon shows again and opens the records' history.
        tap(curve, R.id.mWeightChangeTV);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.VISIBLE, icon.getVisibility());
        tap(curve, R.id.iv_title_share);
        assertEquals(PkListDataActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
