// Replacement of the scale SDK's class com.norveto.ppscale.vo.PPBodyFatModel (the SDK is not
// served): a locked reading with the body composition worked out for the member, each value from
// the weight, the impedance and the member (height, age, sex) by one published formula.
package com.norveto.ppscale.vo;

import com.norveto.ppscale.business.device.PPUnitType;

public class PPBodyFatModel extends PPBodyBaseModel {

    /** False on the first lock of a heart-rate scale, sent while it still measures the pulse. */
    public boolean heartRateEnd = true;

    /**
     * BMI and the standard weight need the height; the rest needs height, age and an impedance
     * (bare feet on the electrodes) as well, and stays 0 without them.
     */
    public PPBodyFatModel(double weightKg, int impedance, PPUserModel user, PPDeviceModel deviceModel, PPUnitType unit) {
        super(weightKg, deviceModel, unit);
        this.impedance = impedance;
        ppHeightCm = user.userHeight;
        ppAge = user.age;
        ppSex = user.sex;
        int male = ppSex == PPUserGender.PPUserGenderMale ? 1 : 0;
        double heightM = ppHeightCm / 100.0;
        if (heightM <= 0 || weightKg <= 0) {
            return;
        }
        // BMI = weight / height² (kg/m²)
        ppBMI = round1(weightKg / (heightM * heightM));
        // Standard weight: the weight at BMI 22
        ppBodystandard = round1(22 * heightM * heightM);
        if (ppAge <= 0 || impedance <= 0) {
            return;
        }
        double ht2r = ppHeightCm * ppHeightCm / (double) impedance;
        // Fat-free mass, Deurenberg et al. 1991 (Int J Obes 15:17):
        // FFM = -12.44 + 0.34 H²/R + 0.1534 H + 0.273 W - 0.127 A + 4.56 S (H cm, R ohm, S 1 male)
        double ffm = -12.44 + 0.34 * ht2r + 0.1534 * ppHeightCm + 0.273 * weightKg - 0.127 * ppAge + 4.56 * male;
        double fatKg = weightKg - ffm;
        ppBodyfatPercentage = round1(fatKg / weightKg * 100);
        ppLoseFatWeightKg = round1(ffm);
        // Water: fat-free mass is 73 % water (Pace and Rathbun 1945)
        ppWaterPercentage = round1(0.73 * ffm / weightKg * 100);
        // Skeletal muscle, Janssen et al. 2000 (J Appl Physiol 89:465):
        // SM = 0.401 H²/R + 3.825 S - 0.071 A + 5.102
        double muscleKg = 0.401 * ht2r + 3.825 * male - 0.071 * ppAge + 5.102;
        ppMuscleKg = round1(muscleKg);
        ppMusclePercentage = round1(muscleKg / weightKg * 100);
        // Bone (mineral) and protein: 6.8 % and 19.4 % of the fat-free body (Brozek et al. 1963)
        ppBoneKg = round1(0.068 * ffm);
        ppProteinPercentage = round1(0.194 * ffm / weightKg * 100);
        // Basal metabolic rate, Katch-McArdle: 370 + 21.6 FFM (kcal/day)
        ppBMR = (int) Math.round(370 + 21.6 * ffm);
        // Visceral fat: the visceral share of fat mass, 10-20 % in men and 5-8 % in women
        // (Wajchenberg 2000, Endocr Rev 21:697), midpoints taken; the level is that mass in kg, and
        // the rest of the fat mass is counted subcutaneous.
        double visceralKg = fatKg * (male == 1 ? 0.15 : 0.065);
        ppVFAL = (int) Math.round(visceralKg);
        ppVFPercentage = round1((fatKg - visceralKg) / weightKg * 100);
        ppBodyType = bodyType(male == 1, ppAge, ppBodyfatPercentage, ppMusclePercentage);
        // Body score: the clinical percent of ideal body weight, 100 at the standard weight and one
        // point less for each percent away from it
        ppBodyScore = (int) Math.max(0, Math.round(100 - Math.abs(weightKg / ppBodystandard - 1) * 100));
        // Body age: the metabolic age, the age at which Mifflin-St Jeor
        // (10 W + 6.25 H - 5 A + 5 men / -161 women) gives the Katch-McArdle BMR above
        ppBodyAge = (int) Math.round((10 * weightKg + 6.25 * ppHeightCm + (male == 1 ? 5 : -161) - (370 + 21.6 * ffm)) / 5);
    }

    /**
     * The 3 x 3 grid of PPBodyType: the row by the healthy fat range for sex and age of Gallagher
     * et al. 2000 (Am J Clin Nutr 72:694), the column by the skeletal muscle index (muscle % of
     * weight) of Janssen et al. 2002 (J Am Geriatr Soc 50:889): below 37 % (men) / 28 % (women) is
     * little muscle, and more than 1 SD (6 %) above the young-adult mean (43 % / 34 %) is much.
     */
    private static PPBodyType bodyType(boolean male, int age, double fatPercent, double musclePercent) {
        double[] range;
        if (age < 40) {
            range = male ? new double[]{8, 19} : new double[]{21, 33};
        } else if (age < 60) {
            range = male ? new double[]{11, 22} : new double[]{23, 35};
        } else {
            range = male ? new double[]{13, 25} : new double[]{24, 36};
        }
        int row = fatPercent < range[0] ? 0 : fatPercent <= range[1] ? 1 : 2;
        int column = musclePercent < (male ? 37 : 28) ? 0 : musclePercent <= (male ? 49 : 40) ? 1 : 2;
        return PPBodyType.values()[row * 3 + column];
    }

    private static double round1(double value) {
        return Math.round(value * 10) / 10.0;
    }

    public boolean isHeartRateEnd() {
        return heartRateEnd;
    }

    @Override
    public String toString() {
        return "PPBodyFatModel{weightKg=" + ppWeightKg + ", impedance=" + impedance + ", heartRate=" + ppHeartRate
                + ", fat=" + ppBodyfatPercentage + ", bmi=" + ppBMI + ", unit=" + unit + "}";
    }
}
