/*
 * Plain JUnit tests, with no Android runtime, of the body-data level rules. They cover BMI from
 * weight and height, the BMI category table and its fallback, body-fat levels that depend on sex,
 * ideal weight and the status code around it, bone-mass bands by age and sex, and heart-rate
 * levels. The last test checks that two separate BMI rules agree at a boundary.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.dornenex.android.db.bean.BodyFat;
import com.dornenex.device.BodyFatHelper;

import org.junit.Test;

/**
 * The level rules behind the body-data screens and the shared report.
 */
public class BodyMetricsEvaluatorTest {

    @Test
    public void bmiFromWeightAndHeightInCentimetres() {
        BodyFat bodyFat = new BodyFat();
        bodyFat.setWeightKg(70.0);
        bodyFat.setHeight(175.0);
        // 70 / (1.75 × 1.75) = 22.857…, and the expected 22.9 with a 1e-9 tolerance shows the
        // result is rounded to one decimal.
        assertEquals(22.9, AppUtils.calcBmi(bodyFat), 1e-9);
    }

    @Test
    public void bmiCategoryBounds() {
        // 18.4 gives 1 and 18.5 gives 2, so each bound belongs to the level it opens.
        assertEquals(1, BodyMetricsEvaluator.bmiCategory(18.4));
        assertEquals(2, BodyMetricsEvaluator.bmiCategory(18.5));
        assertEquals(3, BodyMetricsEvaluator.bmiCategory(24.9));
        assertEquals(4, BodyMetricsEvaluator.bmiCategory(30.0));
        assertEquals(5, BodyMetricsEvaluator.bmiCategory(35.0));
        assertEquals(6, BodyMetricsEvaluator.bmiCategory(40.0));
        // Out of range falls back to 2.
        assertEquals(2, BodyMetricsEvaluator.bmiCategory(-1.0));
        assertEquals(2, BodyMetricsEvaluator.bmiCategory(90.0));
    }

    @Test
    public void bodyFatLevelDependsOnSex() {
        // The same percentage is read against a different table for each sex. For example, 18.4 is
        // the lowest level for sex 0.
        assertEquals(2, BodyMetricsEvaluator.bodyFatLevel(1, 8.6));
        assertEquals(4, BodyMetricsEvaluator.bodyFatLevel(1, 20.7));
        assertEquals(1, BodyMetricsEvaluator.bodyFatLevel(0, 18.4));
        assertEquals(3, BodyMetricsEvaluator.bodyFatLevel(0, 30.0));
    }

    @Test
    public void idealWeightIsRoundedToWholeKilograms() {
        // Factor 24 for a man up to 29, 21.7 for a woman of 30 to 49.
        assertEquals(60.0f, BodyMetricsEvaluator.idealWeight(1, 25, 2.5), 0f);
        // 24 × 2.5 = 60 and 21.7 × 1.75 = 37.975, which rounds to 38. So the third argument is
        // multiplied by the factor as given.
        assertEquals(38.0f, BodyMetricsEvaluator.idealWeight(0, 40, 1.75), 0f);
        // A weight equal to the ideal 38.0 gives code 1, while 38.1, just above it, already gives
        // 3.
        assertEquals(1, BodyMetricsEvaluator.weightStatusCode(0, 40, 1.75, 38.0));
        assertEquals(3, BodyMetricsEvaluator.weightStatusCode(0, 40, 1.75, 38.1));
    }

    @Test
    public void boneMassBandsByAgeAndSex() {
        // Woman 45 to 60: 2.1 to 2.3 is standard.
        assertEquals(1, BodyMetricsEvaluator.boneMassLevel(0, 50, 2.0));
        // 2.3 is still standard, so the upper bound is inclusive; 2.4 above it is the next level.
        assertEquals(2, BodyMetricsEvaluator.boneMassLevel(0, 50, 2.3));
        assertEquals(3, BodyMetricsEvaluator.boneMassLevel(0, 50, 2.4));
        // Man over 75: 3.1 to 3.3.
        assertEquals(1, BodyMetricsEvaluator.boneMassLevel(1, 80, 3.0));
    }

    @Test
    public void heartRateLevels() {
        // 39 gives 1 and 40 gives 2, so 40 opens level 2; likewise 60, 100 and 160 each open the
        // next level.
        assertEquals(1, BodyMetricsEvaluator.heartRateLevel(39));
        assertEquals(2, BodyMetricsEvaluator.heartRateLevel(40));
        assertEquals(3, BodyMetricsEvaluator.heartRateLevel(60));
        assertEquals(4, BodyMetricsEvaluator.heartRateLevel(100));
        assertEquals(5, BodyMetricsEvaluator.heartRateLevel(160));
    }

    @Test
    public void bmiFrom29Point9ToJustUnderThirtyIsTheFirstObesityLevel() {
        // Both level rules place it with 30 rather than with 35 and above.
        assertEquals(4, BodyMetricsEvaluator.bmiCategory(29.95));
        // BodyFatHelper's rule gives the same level 4 for this value.
        assertEquals(4, BodyFatHelper.obsInt(29.95));
    }
}
