/*
 * A single test weighs on the main screen with the scale allowed, reads the stored record back,
 * and then follows taps from the curve tab to the history, the record's details, one index's page
 * and the share action. At each step it checks the intent the tap started before starting that
 * screen with AppStartTest.start. setUp sets the system property "healthu.scale.weightKg" to 68.4,
 * the weight the details screen is later expected to show, and clear removes it after each test.
 * Native graphics mode lets the details screen be saved as a real screenshot.
 */
package com.dornenex.healthu.ui.bodydatadetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.android.db.bean.BodyFat;
import com.dornenex.healthu.AppStartTest;
import com.dornenex.healthu.R;
import com.dornenex.healthu.business.home.BodyIndexDetailsTest;
import com.dornenex.healthu.business.home.bodyFatDetail.activity.BodyFatDetailsActivity;
import com.dornenex.healthu.ui.activity.MainActivity;
import com.dornenex.healthu.ui.activity.MainShellTest;
import com.dornenex.healthu.ui.activity.history.PkListDataActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.BodyFatDao2;

/**
 * A record tapped in the history (from the curve tab) opens the list of all its indices; an index
 * opens its details, and the share control shares the report as text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BodyDataDetailsTest {

    @Before
    public void setUp() {
        AppStartTest.returningUser();
        MainShellTest.allowScale(true);
        // 68.4 is the value asserted later on the details screen and in the share text.
        System.setProperty("healthu.scale.weightKg", "68.4");
    }

    @After
    public void clear() {
        // Removed after each test so the property does not carry over to later tests in the same
        // process.
        System.clearProperty("healthu.scale.weightKg");
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void aHistoryRecordListsAllItsIndicesOpensOneAndSharesTheReport() throws Exception {
        MainActivity main = AppStartTest.launchExpecting(MainActivity.class);
        BodyIndexDetailsTest.weigh(main);
        // The first record of "main-1" that is not deleted; its fat value is checked in the share
        // text.
        BodyFat record = BodyFatDao2.queryNotDeleted("main-1").get(0);

        // The curve tab's history icon opens today's records.
        main.findViewById(R.id.rb_curve).performClick();
        // Runs pending main-thread work so the curve fragment is attached before it is looked up
        // by tag.
        shadowOf(Looper.getMainLooper()).idle();
        // requireView throws if the fragment has no view yet.
        main.getSupportFragmentManager().findFragmentByTag("CurveFragment").requireView().findViewById(R.id.iv_title_share).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PkListDataActivity.class.getName(), next.getComponent().getClassName());
        PkListDataActivity history = AppStartTest.start(next);
        RecyclerView records = history.findViewById(R.id.listView);
        // The adapter counts every item, not just the laid-out ones: exactly the one record just
        // weighed.
        assertEquals(1, records.getAdapter().getItemCount());
        records.getChildAt(0).performClick();
        next = shadowOf(history).getNextStartedActivity();
        assertEquals(BodyDataDetailsActivity.class.getName(), next.getComponent().getClassName());

        BodyDataDetailsActivity details = AppStartTest.start(next);
        // The weight set in setUp, shown as "68.4".
        assertEquals("68.4", text(details.getWindow().getDecorView(), R.id.mWeightValueTV));
        RecyclerView indices = details.findViewById(R.id.mBodyDataRV);
        int count = indices.getAdapter().getItemCount();
        // More than five indices are expected; there is no exact count.
        assertTrue(count > 5);
        List<String> names = new ArrayList<>();
        // Only laid-out children are read, so names can hold fewer entries than count.
        for (int i = 0; i < indices.getChildCount(); i++) {
            names.add(text(indices.getChildAt(i), R.id.tv_fat_name));
        }
        String bmi = details.getString(com.dornenex.theme.R.string.bmi);
        String fat = details.getString(com.dornenex.theme.R.string.bodyFat);
        // The names list is the failure message.
        assertTrue(names.toString(), names.contains(bmi) && names.contains(fat));
        // Written under target/screens so the rendered details screen can be inspected.
        AppStartTest.screenshot(details, new File("target/screens/body-data-details.png"));

        // An index opens its page among the record's indices.
        indices.getChildAt(names.indexOf(fat)).findViewById(R.id.mItemCL).performClick();
        next = shadowOf(details).getNextStartedActivity();
        assertEquals(BodyFatDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The tapped index's name is passed as "body_fat_current".
        assertEquals(fat, next.getStringExtra("body_fat_current"));
        // The page receives the record's full list of indices, at least as many as the details
        // list had.
        assertTrue(next.getParcelableArrayListExtra("body_fat_detail").size() >= count);

        // Share: the report as text, with the record's weight.
        details.findViewById(R.id.iv_title_share).performClick();
        Intent share = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        String report = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(report, report.contains("Ann") && report.contains("68.4"));
        // The fat value is formatted with UnitConverter.formatFixed, as the report shows it, and
        // followed by "%".
        assertTrue(report, report.contains(unnamed.UnitConverter.formatFixed(record.getFat()) + "%"));
    }
}
