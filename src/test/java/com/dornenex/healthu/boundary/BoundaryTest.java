package com.dornenex.healthu.boundary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.android.db.bean.Boundary;
import com.dornenex.android.db.service.BoundaryService;
import com.dornenex.healthu.Accounts;
import com.dornenex.healthu.AppStartTest;
import com.dornenex.healthu.R;
import com.dornenex.healthu.boundary.dialog.BoundaryDialogFragment;
import com.dornenex.healthu.boundary.target.BoundaryTargetActivity;
import com.dornenex.healthu.business.home.view.HomePagerOtherView;
import com.dornenex.healthu.ui.activity.MainActivity;
import com.dornenex.healthu.ui.fragment.HomeDashboardTest;
import com.dornenex.healthu.ui.widget.RulerViewWeight;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;
import java.util.Calendar;

import standin.server.HealthServer;
import unnamed.UserPrefs;

/**
 * Girths (boundary): recording them from the home tool, and setting girth targets, against the
 * stand-in server; and the rule that values are kept in cm and shown in the user's unit.
 */
@RunWith(RobolectricTestRunner.class)
public class BoundaryTest {

    private static HealthServer server;

    @BeforeClass
    public static void backend() throws IOException {
        server = AppStartTest.startServer();
    }

    @AfterClass
    public static void backendOff() {
        AppStartTest.stopServer();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the girth tool on the home card and opens the screen it starts. */
    private static BoundaryActivity openFromHomeTool() {
        MainActivity main = AppStartTest.launchExpecting(MainActivity.class);
        HomePagerOtherView tools = HomeDashboardTest.homeTools(main);
        // The tools in their default order: girth first.
        tools.healthLayout.getChildAt(0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(BoundaryActivity.class.getName(), next.getComponent().getClassName());
        return AppStartTest.start(next);
    }

    /** Drags the ruler by whole ticks (positive: to higher values), slowly so it does not fling. */
    private static void drag(RulerViewWeight ruler, int ticks) {
        float space = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, ruler.getResources().getDisplayMetrics());
        long t = SystemClock.uptimeMillis();
        float x = 500;
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, x - ticks * space, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 3000, MotionEvent.ACTION_UP, x - ticks * space, 10, 0));
        idle();
    }

    /** Taps a part's tile and moves the dialog's ruler by ticks; returns the open dialog. */
    private static BoundaryDialogFragment openPart(BoundaryActivity screen, int part, int ticks) {
        screen.mStyleView.get(part).performClick();
        idle();
        BoundaryDialogFragment dialog = (BoundaryDialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("BoundaryDialogFragment");
        assertNotNull(dialog);
        drag(dialog.getView().findViewById(R.id.boundary_id_dialog_ruler), ticks);
        return dialog;
    }

    /** Taps a part's tile, moves the dialog's ruler by ticks and confirms; returns the dialog's value text. */
    private static String editPart(BoundaryActivity screen, int part, int ticks) {
        View sheet = openPart(screen, part, ticks).getView();
        String shown = ((TextView) sheet.findViewById(R.id.boundary_id_dialog_value)).getText().toString()
                + " " + ((TextView) sheet.findViewById(R.id.boundary_id_dialog_unit)).getText();
        sheet.findViewById(R.id.boundary_id_dialog_confirm).performClick();
        idle();
        return shown;
    }

    private static String tile(BoundaryActivity screen, int part) {
        return screen.mStyleView.get(part).valueView.getText().toString();
    }

    @Test
    public void girthsRecordedFromTheHomeToolAreSavedAndUploaded() throws Exception {
        String uid = Accounts.loggedInMember(server, "girth@example.com", "secret12", "Gina", 60);
        BoundaryActivity screen = openFromHomeTool();

        // Waist (part 5): the ruler starts at the table default of 70 cm; two ticks up, and the
        // date page set to yesterday.
        BoundaryDialogFragment dialog = openPart(screen, 5, 2);
        View sheet = dialog.getView();
        assertEquals("72", ((TextView) sheet.findViewById(R.id.boundary_id_dialog_value)).getText().toString());
        sheet.findViewById(R.id.boundary_id_dialog_date).performClick();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        dialog.onSelectedDateChanged(yesterday);
        sheet.findViewById(R.id.boundary_id_dialog_date_confirm).performClick();
        idle();
        assertEquals(new java.text.SimpleDateFormat("yyyy/MM/dd").format(yesterday.getTime()),
                ((TextView) sheet.findViewById(R.id.boundary_id_dialog_date)).getText().toString());
        sheet.findViewById(R.id.boundary_id_dialog_confirm).performClick();
        idle();
        assertEquals("72cm", tile(screen, 5));

        screen.findViewById(R.id.boundary_body_id_action).performClick();
        AppStartTest.awaitCondition(() -> {
            idle();
            return BoundaryService.queryPendingBoundaries().isEmpty();
        });
        AppStartTest.tapInDialog(screen.getString(com.dornenex.theme.R.string.confirm));

        // Kept on the phone in cm, dated yesterday, and marked uploaded.
        Boundary saved = (Boundary) BoundaryService.queryUserBoundaries(uid).get(0);
        assertEquals(72.0, saved.getWaist(), 0);
        assertEquals(1, saved.getFlag());
        assertEquals(yesterday.get(Calendar.DAY_OF_YEAR), dayOfYear(Long.parseLong(saved.getTimeStamp())));
        // And the stand-in holds it.
        String line = server.log().stream().filter(l -> l.startsWith("girths of " + uid)).findFirst().orElse("");
        assertTrue(line, line.contains("\"waist\":72.0") && line.contains(saved.getInfoId()));
    }

    @Test
    public void aPickerDateThatWasCancelledIsNotTheOneSaved() {
        AppStartTest.returningUser();
        BoundaryActivity screen = openFromHomeTool();
        BoundaryDialogFragment dialog = openPart(screen, 5, 2);
        View sheet = dialog.getView();
        // Three days back on the date page, then cancelled: the sheet keeps today.
        sheet.findViewById(R.id.boundary_id_dialog_date).performClick();
        Calendar earlier = Calendar.getInstance();
        earlier.add(Calendar.DAY_OF_MONTH, -3);
        dialog.onSelectedDateChanged(earlier);
        sheet.findViewById(R.id.boundary_id_dialog_date_cancel).performClick();
        sheet.findViewById(R.id.boundary_id_dialog_confirm).performClick();
        idle();
        screen.findViewById(R.id.boundary_body_id_action).performClick();
        idle();

        Boundary saved = (Boundary) BoundaryService.queryUserBoundaries("main-1").get(0);
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR), dayOfYear(Long.parseLong(saved.getTimeStamp())));
    }

    private static int dayOfYear(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c.get(Calendar.DAY_OF_YEAR);
    }

    @Test
    public void aGirthTargetSetFromTheTitleIconIsSavedAndUploaded() throws Exception {
        String uid = Accounts.loggedInMember(server, "target@example.com", "secret12", "Tara", 60);
        BoundaryActivity screen = openFromHomeTool();
        screen.findViewById(R.id.iv_title_share).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(BoundaryTargetActivity.class.getName(), next.getComponent().getClassName());
        BoundaryTargetActivity target = AppStartTest.start(next);

        // Bust (part 2): starts at the table default 70 cm; five ticks down to 65 cm.
        RecyclerView parts = target.findViewById(R.id.boundary_target_id_styles);
        parts.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        TextView value = target.findViewById(R.id.boundary_target_id_style_value);
        assertEquals("70", value.getText().toString());
        drag(target.findViewById(R.id.boundary_target_id_ruler), -5);
        assertEquals("65", value.getText().toString());
        target.findViewById(R.id.boundary_target_id_style_action).performClick();
        idle();
        assertEquals("Target saved", ShadowToast.getTextOfLatestToast());

        assertEquals(65.0, BoundaryService.getDefaultBoundary(uid).getBust(), 0);
        AppStartTest.awaitCondition(() -> BoundaryService.queryDefaultBoundaries().isEmpty());
        String line = server.log().stream().filter(l -> l.startsWith("girth targets of " + uid)).findFirst().orElse("");
        assertTrue(line, line.contains("\"bust\":65.0"));
        // The girth dialog for the bust now starts at the target.
        screen.mStyleView.get(2).performClick();
        idle();
        BoundaryDialogFragment dialog = (BoundaryDialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("BoundaryDialogFragment");
        assertEquals("65", ((TextView) dialog.getView().findViewById(R.id.boundary_id_dialog_value)).getText().toString());
    }

    @Test
    public void valuesAreKeptInCmAndShownInTheUsersUnit() throws Exception {
        AppStartTest.returningUser();
        BoundaryService.saveAll(Arrays.asList(new Boundary(null, 1, "r1", "main-1", 1,
                0, 0, 0, 0, 0, 80.0, 0, 0, 0, 0, 0, String.valueOf(System.currentTimeMillis()))));

        // cm: the tile shows the stored cm.
        BoundaryActivity cm = openFromHomeTool();
        assertEquals("80cm", tile(cm, 5));

        // Inch: the same 80 cm shows as 31.5 in, rounded to 2'8"; the dialog works in inches
        // (its ruler starts on the 32 in tick) and the value chosen is stored back in cm.
        UserPrefs.getInstance().setHeightKgIn(0);
        BoundaryActivity inch = openFromHomeTool();
        assertEquals("2'8\"ft/in", tile(inch, 5));
        String shown = editPart(inch, 5, 4);
        assertEquals("3'0\" ft/in", shown);
        assertEquals("3'0\"ft/in", tile(inch, 5));
        inch.findViewById(R.id.boundary_body_id_action).performClick();
        idle();
        // 36 in = 91.4 cm.
        assertEquals(91.4, BoundaryService.queryBoundaryExtends("main-1").getWaist(), 0.0001);
    }
}
