/*
 * Checks how AppUtils formats a kilogram reading in each weight unit, with the unit set on a new
 * UserPrefs built for each test. It covers decimal, whole-number and precision-aware text, the
 * float value and the unit label.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The weight shown for a kg reading in each unit the user can pick (prefs: 0 kg, 1 lb, 2 jin, 3 st).
 */
@RunWith(RobolectricTestRunner.class)
public class WeightDisplayTest {

    private UserPrefs prefs;

    @Before
    public void setUp() {
        prefs = new UserPrefs(RuntimeEnvironment.getApplication());
    }

    @Test
    public void kilograms() {
        prefs.setWeightUnit(0);
        assertEquals("70.0kg", AppUtils.formatWeightDecimal(prefs, 70.0));
        // The whole-number form drops the decimals, so 70.46 shows as 70.
        assertEquals("70kg", AppUtils.formatWeightWhole(prefs, 70.46));
        // A 0.05 kg scale shows two decimals, a 0.1 kg scale one.
        assertEquals("70.05kg", AppUtils.getWeightText(prefs, 70.05, 2));
        assertEquals("70.1kg", AppUtils.getWeightText(prefs, 70.05, 1));
    }

    @Test
    public void pounds() {
        prefs.setWeightUnit(1);
        // 70 kg × 2.20462 = 154.32, shown as 154.3 lb. The precision-aware form also gives one
        // decimal in pounds, even when asked for 2.
        assertEquals("154.3lb", AppUtils.formatWeightDecimal(prefs, 70.0));
        assertEquals("154.3lb", AppUtils.formatWeightDetailed(prefs, 70.0));
        assertEquals("154.3lb", AppUtils.getWeightText(prefs, 70.0, 2));
        assertEquals(154.3f, AppUtils.getWeightFloat(prefs, 70.0), 0.0001f);
    }

    @Test
    public void stone() {
        prefs.setWeightUnit(3);
        // 70 / 6.35029 = 11.02, shown as 11.0 st.
        assertEquals("11.0st", AppUtils.formatWeightDecimal(prefs, 70.0));
        assertEquals("11.0st", AppUtils.getWeightText(prefs, 70.0, 1));
        assertEquals(11.0f, AppUtils.getWeightFloat(prefs, 70.0), 0.0001f);
        assertEquals("st", AppUtils.getWeightUnitLabel(prefs));
    }

    @Test
    public void jin() {
        prefs.setWeightUnit(2);
        // One kilogram is 2 jin, so 70 gives 140.0 and 70.05 gives 140.1.
        assertEquals("140.0斤", AppUtils.formatWeightDecimal(prefs, 70.0));
        assertEquals("140.1斤", AppUtils.getWeightText(prefs, 70.05, 2));
        assertEquals(140.0f, AppUtils.getWeightFloat(prefs, 70.0), 0.0001f);
    }
}
