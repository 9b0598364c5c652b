package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Heights and girths in feet and inches, as the profile and girth screens show and read them
 * when the height unit is 0.
 */
@RunWith(RobolectricTestRunner.class)
public class HeightUnitTest {

    @Test
    public void centimetresShowAsFeetAndInches() {
        assertEquals("5'7\"", UnitConverter.cmToFtIn(170));
        assertEquals("5'0\"", UnitConverter.formatCmAsFtIn(152));
        assertEquals(66.9f, UnitConverter.cmToInch(170), 0.0001f);
        // A fractional inch value is rounded to the nearest inch before it is split.
        assertEquals("2'8\"", UnitConverter.formatInch(31.6f));
    }

    @Test
    public void feetAndInchesReadBackAsCentimetres() {
        assertEquals(170, UnitConverter.ftInToCm("5'7\""));
        assertEquals(UnitConverter.ftInToCm(UnitConverter.cmToFtIn(183)), 183);
        // Text without a feet mark counts as inches.
        assertEquals(76, UnitConverter.ftInToCm("30"));
        assertEquals(76.2, UnitConverter.inchToCm(30), 0.0001);
    }

    @Test
    public void theUnitSwitchAndTheProfileShareOneHeightUnit() {
        UserPrefs prefs = new UserPrefs(RuntimeEnvironment.getApplication());
        prefs.setHeightUnit(0);
        assertEquals(0, prefs.getHeightUnit());
        assertEquals(0, prefs.getHeightKgIn());
        prefs.setHeightKgIn(1);
        assertEquals(1, prefs.getHeightUnit());
        assertEquals("cm", prefs.getHeightUnitLabel());
    }
}
