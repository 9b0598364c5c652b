package com.dornenex.healthu.ui.scalemeasure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dornenex.android.db.bean.BodyFat;
import com.dornenex.healthu.AppStartTest;
import com.dornenex.healthu.R;
import com.dornenex.healthu.ui.activity.MainActivity;
import com.dornenex.healthu.ui.activity.MainShellTest;
import com.dornenex.healthu.ui.guide.GuideDialogOption1Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import unnamed.BodyFatDao2;
import unnamed.DeviceInfoStore;

/**
 * Weighing on the stand-in scale from the shell's scale button, as a returning member with no
 * bound scale: the popup shows the locked weight, binds the scale, asks about the guide, saves the
 * record and closes; the home screen shows the weight. A second weighing goes to the bound scale.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScaleMeasurePopupTest {

    @Before
    public void setUp() {
        AppStartTest.returningUser();
        MainShellTest.allowScale(true);
        System.setProperty("healthu.scale.weightKg", "68.4");
    }

    @After
    public void clear() {
        System.clearProperty("healthu.scale.weightKg");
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
    private static void screenshot(DialogFragment dialog, File file) throws Exception {
        View decor = dialog.requireDialog().getWindow().getDecorView();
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
        // The first-launch guide asks over the main screen.
        GuideDialogOption1Fragment ask = (GuideDialogOption1Fragment) main.getSupportFragmentManager().findFragmentByTag("GuideDialogOption1Fragment");
        assertNotNull(ask);
        TextView ok = ask.requireView().findViewById(R.id.guide_id_option_1_ok);
        TextView cancel = ask.requireView().findViewById(R.id.guide_id_option_1_cancel);
        assertEquals(main.getString(com.dornenex.theme.R.string.guide_option_1_ok), ok.getText().toString());
        assertEquals(main.getString(com.dornenex.theme.R.string.guide_option_1_cancel), cancel.getText().toString());
        assertTrue(ok.getHeight() > 0 && cancel.getHeight() > 0);
        screenshot(ask, new File("target/screens/first-launch-guide.png"));
        cancel.performClick();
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
}
