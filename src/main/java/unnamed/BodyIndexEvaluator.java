/*
 * Builds threshold tables and status texts for body-composition indicators shown on a slider
 * widget. Each build method returns a new ArrayList of BMIEntity objects, each made from a
 * threshold number, a localized label read through the Context, and an integer code. The update
 * method for an indicator asks BodyMetricsEvaluator for a level code. It then switches the
 * SlideLineBarView between its side and smile thumbs, writes a status text into the given
 * TextView, and returns an advice string for the caller to place. Every method is static and no
 * state is shared between calls. The update methods change views, so they belong on the UI thread.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import com.dornenex.healthu.entity.BMIEntity;
import com.dornenex.healthu.ui.widget.SlideLineBarView;
import com.dornenex.theme.R;

import java.util.ArrayList;

/**
 * Builds the range tables and status texts shown for the body composition indicators.
 */
public abstract class BodyIndexEvaluator {

    /**
     * Fixed three-entry table (9, 14, 16) whose integer codes run 2, 3, 4. Unlike the BMI tables
     * it starts at code 2, so no entry here carries code 1.
     */
    public static ArrayList<BMIEntity> buildSpecialBmiEntries(Context context) {
        ArrayList<BMIEntity> data = new ArrayList<>();
        data.add(new BMIEntity(9d, context.getString(R.string.standard), 2));
        data.add(new BMIEntity(14, context.getString(R.string.alter), 3));
        data.add(new BMIEntity(16, context.getString(R.string.danger), 4));
        return data;
    }

    /**
     * Maps the code from BodyMetricsEvaluator.muscleMassLevel onto the water texts. Only code 1
     * gets the side thumb and the low-side texts; 2, 3 and any other code all reach the same smile
     * thumb and normal texts. The status text goes straight into content, while the advice text is
     * returned.
     */
    public static String updateWaterStatus(Context context, int sex, double bmi, SlideLineBarView slideLineBarView, TextView content) {
        // 我的水分情况
        String adviceStr = "";
        int ret = BodyMetricsEvaluator.muscleMassLevel(sex, bmi);
        if (ret == 1) {
            slideLineBarView.showSideThumb();
            content.setText(context.getResources().getString(R.string.water_low_side));
            adviceStr = context.getResources().getString(R.string.water_low_side_bestWays);
        } else if (ret == 2) {
            slideLineBarView.showSmileThumb();
            content.setText(context.getResources().getString(R.string.water_normal));
            adviceStr = context.getResources()
                    .getString(R.string.water_normal_bestWays);
        } else if (ret == 3) {
            slideLineBarView.showSmileThumb();
            content.setText(context.getResources().getString(R.string.water_normal));
            adviceStr = context.getResources().getString(R.string.water_normal_bestWays);
        } else {
            slideLineBarView.showSmileThumb();
            content.setText(context.getResources().getString(R.string.water_normal));
            adviceStr = context.getResources().getString(R.string.water_normal_bestWays);
        }
        return adviceStr;
    }

    /**
     * Group 1 gets the 55/65 split, and any other value (0, 2, negative) gets the 45/60 split. The
     * closing 100 entry with code 6 is shared by both.
     */
    public static ArrayList<BMIEntity> buildRangesByGroup(Context context, int group) {
        ArrayList<BMIEntity> resultData = new ArrayList<>();
        if (group == 1) {
            resultData.add(new BMIEntity(55d, context.getString(R.string.lower), 1));
            resultData.add(new BMIEntity(65d, context.getString(R.string.standard), 2));
        } else {
            resultData.add(new BMIEntity(45d, context.getString(R.string.lower), 1));
            resultData.add(new BMIEntity(60d, context.getString(R.string.standard), 2));
        }
        resultData.add(new BMIEntity(100d, context.getString(R.string.superior), 6));
        return resultData;
    }


    /**
     * Feeds sex, bmi and height to BodyMetricsEvaluator.bodyWaterLevel and only sets the thumb and
     * status text. No branch assigns adviceStr, so the caller always receives an empty string.
     * Codes 1 and 3 show the side thumb; 2 and anything else show the smile thumb with the
     * standard text.
     */
    public static String updateWeightStatus(Context context, int sex, double bmi, double height, SlideLineBarView slideLineBarView, TextView content) {
        String adviceStr = "";
        int ret = BodyMetricsEvaluator.bodyWaterLevel(sex, bmi, height);
        if (ret == 1) {               //过轻
            slideLineBarView.showSideThumb();
            content.setText(context.getResources().getString(R.string.weight_low));
        } else if (ret == 2) {        //正常
            slideLineBarView.showSmileThumb();
            content.setText(context.getResources().getString(R.string.weight_standard));
        } else if (ret == 3) {//过重
            slideLineBarView.showSideThumb();
            content.setText(context.getResources().getString(R.string.weight_high));
        } else {
            slideLineBarView.showSmileThumb();
            content.setText(context.getResources().getString(R.string.weight_standard));
        }
        return adviceStr;
    }


    /**
     * Derives three weight bounds from height. The base is weightRatio × (height − benchWeight),
     * using 70 and 0.6 by default and 80 and 0.7 when sex is 1; the bounds are then 0.9×, 1.1× and
     * 1.2× that base. Example: sex 0 at height 160 gives 0.6 × 90 = 54, so about 48.6, 59.4 and
     * 64.8. Sex 1 at height 175 gives 0.7 × 95 = 66.5, so about 59.85, 73.15 and 79.8.
     */
    public static ArrayList<BMIEntity> buildWeightRanges(Context context, int sex, double height) {
        // 过轻 标准 过重
        ArrayList<BMIEntity> resultData = new ArrayList<>();
        double benchWeight = 70;
        // The ratios and multipliers are float literals, so 0.6f and 0.7f are not exact decimals
        // and the bounds come out a few millionths off the round figures. Format them before
        // display.
        double weightRatio = 0.6f;
        if (sex == 1) {
            benchWeight = 80;
            weightRatio = 0.7f;
        }
        // benchWeight is reused: it first holds the height offset, then the base weight. A height
        // at or below the offset (70 or 80) makes the base zero or negative. The three bounds then
        // collapse to zero or run in descending order.
        benchWeight = weightRatio * (height - benchWeight);
        resultData.add(new BMIEntity((benchWeight - 0.1f * benchWeight), context.getString(R.string.lower), 1));
        resultData.add(new BMIEntity((benchWeight + 0.1f * benchWeight), context.getString(R.string.standard), 2));
        resultData.add(new BMIEntity((benchWeight + 0.2f * benchWeight), context.getString(R.string.overHeight), 3));
        return resultData;
    }

    /**
     * General BMI table with cut points 18.5, 24, 30 and 60 and codes 1 to 4. It differs from
     * buildBmiRangesAdult only in the third bound (30 instead of 28) and in the label resource of
     * the second entry.
     */
    public static ArrayList<BMIEntity> buildBmiRanges(Context context) {
        ArrayList<BMIEntity> data = new ArrayList<>();
        data.add(new BMIEntity(18.5, context.getString(R.string.slim), 1));
        data.add(new BMIEntity(24, context.getString(R.string.bmi_health), 2));
        data.add(new BMIEntity(30, context.getString(R.string.chubby), 3));
        data.add(new BMIEntity(60, context.getString(R.string.fat), 4));
        return data;
    }

    /**
     * Ages 5 and below, including zero and negative values, get the child table; 6 and above get
     * the adult table. Both callees build a fresh list on every call, so callers may modify the
     * result.
     */
    public static ArrayList<BMIEntity> buildBmiRangesByAge(Context context, int age) {
        if (age <= 5) {
            return buildBmiRangesChild(context);
        } else {
            return buildBmiRangesAdult(context);
        }
    }

    public static ArrayList<BMIEntity> buildBmiRangesAdult(Context context) {
        ArrayList<BMIEntity> data = new ArrayList<>();
        data.add(new BMIEntity(18.5, context.getString(R.string.slim), 1));
        data.add(new BMIEntity(24, context.getString(R.string.health), 2));
        data.add(new BMIEntity(28, context.getString(R.string.chubby), 3));
        data.add(new BMIEntity(60, context.getString(R.string.fat), 4));
        return data;
    }

    /**
     * The child table uses lower cut points (16, 19, 23) than the adult one but keeps the same
     * labels, the same codes and the same top bound of 60.
     */
    public static ArrayList<BMIEntity> buildBmiRangesChild(Context context) {
        ArrayList<BMIEntity> data = new ArrayList<>();
        data.add(new BMIEntity(16, context.getString(R.string.slim), 1));
        data.add(new BMIEntity(19, context.getString(R.string.health), 2));
        data.add(new BMIEntity(23, context.getString(R.string.chubby), 3));
        data.add(new BMIEntity(60, context.getString(R.string.fat), 4));
        return data;
    }

    /**
     * The level comes from BodyMetricsEvaluator.weightStatusCode with sex, age, proteins and
     * weight. Only code 1 produces the side thumb and the low-side texts. Every other code, known
     * or not, yields the smile thumb and the normal texts.
     */
    public static String updateBmrStatus(Context context, int sex, int age, double proteins, double weight, SlideLineBarView slideLineBarView, TextView content) {
        String adviceStr = "";
        int ret = BodyMetricsEvaluator.weightStatusCode(sex, age, proteins, weight);
        if (ret == 1) {
            slideLineBarView.showSideThumb();
            content.setText(context.getResources().getString(R.string.bmr_low_side));
            adviceStr = context.getResources().getString(R.string.bmr_low_side_bestWays);
        } else if (ret == 2) {
            slideLineBarView.showSmileThumb();
            content.setText(context.getResources().getString(R.string.bmr_normal));
            adviceStr = context.getResources()
                    .getString(R.string.bmr_normal_bestWays);
        } else if (ret == 3) {
            slideLineBarView.showSmileThumb();
            content.setText(context.getResources().getString(R.string.bmr_normal));
            adviceStr = context.getResources().getString(R.string.bmr_normal_bestWays);
        } else {
            slideLineBarView.showSmileThumb();
            content.setText(context.getResources().getString(R.string.bmr_normal));
            adviceStr = context.getResources().getString(R.string.bmr_normal_bestWays);
        }
        return adviceStr;
    }

    /**
     * Two-entry table made from the ideal weight returned by BodyMetricsEvaluator.idealWeight. The
     * weight passes through UnitConverter.formatWeight and Float.valueOf before use, so both
     * bounds carry whatever rounding and unit that conversion applies. Example: a converted value
     * of 60 gives bounds 60 and 120.
     */
    public static ArrayList<BMIEntity> buildBodyFatRanges(Context context, int sex, int age, double height, double weight) {
        ArrayList<BMIEntity> resultData = new ArrayList<>();
        float ideaWeight = BodyMetricsEvaluator.idealWeight(sex, age, height);
        resultData.add(new BMIEntity(Float.valueOf(UnitConverter.formatWeight(ideaWeight)), context.getString(R.string.lower), 1));
        // The second bound doubles the converted figure rather than the raw ideal weight, which
        // keeps both entries in the same unit. It uses code 6, the same code the other tables give
        // their superior entry.
        resultData.add(new BMIEntity(2 * Float.valueOf(UnitConverter.formatWeight(ideaWeight)), context.getString(R.string.superior), 6));
        return resultData;
    }


    /**
     * Four recognized levels from BodyMetricsEvaluator.bmiLevel. Codes 1, 3 and 4 show the side
     * thumb with the low-side, high-side and too-high texts, and 2 shows the smile thumb. Any
     * other code falls back to the normal texts with the smile thumb. The Context parameter
     * supplies the resources.
     */
    public static String updateBmiStatus(Context content, double bmi, SlideLineBarView slideLineBarView, TextView statusTxt) {
        String adviceStr = "";
        int ret = BodyMetricsEvaluator.bmiLevel(bmi);
        if (ret == 1) {
            slideLineBarView.showSideThumb();
            statusTxt.setText(content.getResources().getString(R.string.bmi_low_side));
            adviceStr = content.getResources().getString(R.string.bmi_low_side_bestWays);
        } else if (ret == 2) {
            slideLineBarView.showSmileThumb();
            statusTxt.setText(content.getResources().getString(R.string.bmi_normal));
            adviceStr = content.getResources()
                    .getString(R.string.bmi_normal_bestWays);
        } else if (ret == 3) {
            slideLineBarView.showSideThumb();
            statusTxt.setText(content.getResources().getString(R.string.bmi_high_side));
            adviceStr = content.getResources().getString(R.string.bmi_high_side_bestWays);
        } else if (ret == 4) {
            slideLineBarView.showSideThumb();
            statusTxt.setText(content.getResources().getString(R.string.bmi_too_high));
            adviceStr = content.getResources().getString(R.string.bmi_too_high_bestWays);
        } else {
            slideLineBarView.showSmileThumb();
            statusTxt.setText(content.getResources().getString(R.string.bmi_normal));
            adviceStr = content.getResources().getString(R.string.bmi_normal_bestWays);
        }
        return adviceStr;
    }

    /**
     * Passes the calendar age and the body age to BodyMetricsEvaluator.belowThresholdCode. Code 1
     * alone gets the smile thumb and the superior texts; code 2 or anything else shows the side
     * thumb with the over-height texts.
     */
    public static String updateBodyAgeStatus(Context context, int age, double bodyAge, SlideLineBarView slideLineBarView, TextView statusTxt) {
        String adviceStr = "";
        int ret = BodyMetricsEvaluator.belowThresholdCode(age, bodyAge);
        if (ret == 1) {
            slideLineBarView.showSmileThumb();
            statusTxt.setText(context.getResources().getString(R.string.bodyAge_superior_describe));
            adviceStr = context.getResources()
                    .getString(R.string.bodyAge_superior_coup);
        } else if (ret == 2) {
            slideLineBarView.showSideThumb();
            statusTxt.setText(context.getResources().getString(R.string.bodyAge_overHeight_describe));
            adviceStr = context.getResources().getString(R.string.bodyAge_overHeight_coup);
        } else {
            slideLineBarView.showSideThumb();
            statusTxt.setText(context.getResources().getString(R.string.bodyAge_overHeight_describe));
            adviceStr = context.getResources().getString(R.string.bodyAge_overHeight_coup);
        }
        return adviceStr;
    }


    /**
     * Scale built from the calendar age: the first entry sits at age and the second at twice age.
     * For example, age 30 gives 30 and 60. Age 0 puts both entries at 0.
     */
    public static ArrayList<BMIEntity> buildBodyAgeRanges(Context context, int age) {
        ArrayList<BMIEntity> resultData = new ArrayList<>();
        resultData.add(new BMIEntity(age, context.getString(R.string.bodyAge_title_superior), 2));
        resultData.add(new BMIEntity(age * 2, context.getString(R.string.bodyAge_title_overHeight), 3));
        return resultData;
    }

    /**
     * Score level from BodyMetricsEvaluator.weightLevel. Codes 1 and 2 show the side thumb, and 3
     * and 4 show the smile thumb. Any unexpected code reuses the not-good texts with the side
     * thumb.
     */
    public static String updateBodyGradeStatus(Context context, double score, SlideLineBarView slideLineBarView, TextView contentTxt) {
        String adviceStr = "";
        int ret = BodyMetricsEvaluator.weightLevel(score);
        if (ret == 1) {
            slideLineBarView.showSideThumb();
            contentTxt.setText(context.getResources().getString(R.string.bodyGrade_notGood_describe));
            adviceStr = context.getResources().getString(R.string.bodyGrade_notGood_coup);
        } else if (ret == 2) {
            slideLineBarView.showSideThumb();
            contentTxt.setText(context.getResources().getString(R.string.bodyGrade_general_describe));
            adviceStr = context.getResources().getString(R.string.bodyGrade_general_coup);
        } else if (ret == 3) {
            slideLineBarView.showSmileThumb();
            contentTxt.setText(context.getResources().getString(R.string.bodyGrade_well_describe));
            adviceStr = context.getResources().getString(R.string.bodyGrade_well_coup);
        } else if (ret == 4) {
            slideLineBarView.showSmileThumb();
            contentTxt.setText(context.getResources().getString(R.string.bodyGrade_veryWell_describe));
            adviceStr = context.getResources().getString(R.string.bodyGrade_veryWell_coup);
        } else {
            slideLineBarView.showSideThumb();
            contentTxt.setText(context.getResources().getString(R.string.bodyGrade_notGood_describe));
            adviceStr = context.getResources().getString(R.string.bodyGrade_notGood_coup);
        }
        return adviceStr;

    }


    /**
     * Grade scale of 70, 80, 90 and 100. Its codes fall (4, 3, 2) and end at 6, the reverse of the
     * BMI tables, where the codes climb with the value.
     */
    public static ArrayList<BMIEntity> buildBodyGradeRanges(Context context) {
        ArrayList<BMIEntity> resultData = new ArrayList<>();
        resultData.add(new BMIEntity((double) 70, context.getString(R.string.notGood), 4));
        resultData.add(new BMIEntity((double) 80, context.getString(R.string.general), 3));
        resultData.add(new BMIEntity((double) 90, context.getString(R.string.well), 2));
        resultData.add(new BMIEntity((double) 100, context.getString(R.string.veryWell), 6));
        return resultData;
    }


    /**
     * Classifies bone mass against weight and sex through BodyMetricsEvaluator.boneMassLevel. Code
     * 3 selects the optimal texts and code 1 the low-side texts with the side thumb. Code 2 or any
     * other code selects the normal texts.
     */
    public static String updateBoneAgeStatus(Context context, int sex, double boneMass, double weight, SlideLineBarView slideLineBarView, TextView contentTxt) {
        String adviceStr = "";
        int ret = BodyMetricsEvaluator.boneMassLevel(sex, boneMass, weight);
        if (ret == 1) {
            slideLineBarView.showSideThumb();
            contentTxt.setText(context.getResources().getString(R.string.boneAge_low_side));
            adviceStr = context.getResources().getString(R.string.boneAge_low_side_bestWays);
        } else if (ret == 2) {
            slideLineBarView.showSmileThumb();
            contentTxt.setText(context.getResources().getString(R.string.boneAge_normal));
            adviceStr = context.getResources().getString(R.string.boneAge_normal_bestWays);
        } else if (ret == 3) {
            slideLineBarView.showSmileThumb();
            contentTxt.setText(context.getResources().getString(R.string.boneAge_optimal));
            adviceStr = context.getResources().getString(R.string.boneAge_optimal_bestWays);

        } else {
            slideLineBarView.showSmileThumb();
            contentTxt.setText(context.getResources().getString(R.string.boneAge_normal));
            adviceStr = context.getResources().getString(R.string.boneAge_normal_bestWays);
        }
        return adviceStr;
    }


    /**
     * Three bounds (insufficient, standard, superior), chosen from a band by sex and body weight,
     * each passed through UnitConverter.convertWeight. Sex 1 uses the bands below 60, 60 to 75
     * inclusive, and above 75. Any other sex uses below 45, 45 to 60 inclusive, and above 60.
     * Example: sex 1 at exactly 75 takes 2.8, 3.0 and 3.2, while 75.1 takes 3.1, 3.3 and 3.4.
     */
    public static ArrayList<BMIEntity> buildInsufficientRanges(Context context, double weight, int sex) {
        ArrayList<BMIEntity> resultData = new ArrayList<>();
        // These defaults survive only when no band matches. That happens for a NaN weight, since
        // every comparison is then false; for either sex the result is then 2.4, 2.6 and 3.2.
        float lowWeight = 2.4F;
        float standardWeight = 2.6F;
        float superiorWeight = 3.2F;

        if (sex == 1) {
            if (weight < 60) {
                lowWeight = 2.4F;
                standardWeight = 2.6F;
                superiorWeight = 3.2F;
            } else if (weight >= 60 && weight <= 75) {
                lowWeight = 2.8F;
                standardWeight = 3.0F;
                superiorWeight = 3.2F;
            } else if (weight > 75) {
                lowWeight = 3.1F;
                standardWeight = 3.3F;
                superiorWeight = 3.4F;
            }
        } else {
            if (weight < 45) {
                lowWeight = 1.7F;
                standardWeight = 1.9F;
                superiorWeight = 2.5F;
            } else if (weight >= 45 && weight <= 60) {
                lowWeight = 2.1F;
                standardWeight = 2.3F;
                superiorWeight = 2.5F;
            } else if (weight > 60) {
                lowWeight = 2.4F;
                standardWeight = 2.6F;
                superiorWeight = 3.0F;
            }
        }
        resultData.add(new BMIEntity(UnitConverter.convertWeight(lowWeight), context.getString(R.string.insufficient), 1));
        resultData.add(new BMIEntity(UnitConverter.convertWeight(standardWeight), context.getString(R.string.standard), 2));
        resultData.add(new BMIEntity(UnitConverter.convertWeight(superiorWeight), context.getString(R.string.superior), 6));
        return resultData;
    }


    /**
     * Fat level from BodyMetricsEvaluator.metabolicAgeLevel with sex, age and muscleRate. Codes 1,
     * 3, 4 and 5 show the side thumb, with 4 and 5 sharing one text pair. Code 2 and any other
     * code show the normal texts with the smile thumb.
     */
    public static String updateFatStatus(Context context, int sex, int age, double muscleRate, SlideLineBarView slideLineBarView, TextView conteneTxt) {
        String adviceStr = "";
        int ret = BodyMetricsEvaluator.metabolicAgeLevel(sex, age, muscleRate);
        if (ret == 1) { //低脂肪
            slideLineBarView.showSideThumb();
            conteneTxt.setText(context.getResources().getString(R.string.fat_low_side));
            adviceStr = context.getResources().getString(R.string.fat_low_side_bestWays);
        } else if (ret == 2) { //正常脂肪
            slideLineBarView.showSmileThumb();
            conteneTxt.setText(context.getResources().getString(R.string.fat_normal));
            adviceStr = context.getResources().getString(R.string.fat_normal_bestWays);
        } else if (ret == 3) {//超高脂肪
            slideLineBarView.showSideThumb();
            conteneTxt.setText(context.getResources().getString(R.string.fat_high_side));
            adviceStr = context.getResources().getString(R.string.fat_high_side_bestWays);
        } else if (ret == 4) {
            slideLineBarView.showSideThumb();
            conteneTxt.setText(context.getResources().getString(R.string.fat_too_chaozhong));
            adviceStr = context.getResources().getString(R.string.fat_too_high_bestWays);
        } else if (ret == 5) {
            slideLineBarView.showSideThumb();
            conteneTxt.setText(context.getResources().getString(R.string.fat_too_chaozhong));
            adviceStr = context.getResources().getString(R.string.fat_too_high_bestWays);
        } else {
            slideLineBarView.showSmileThumb();
            conteneTxt.setText(context.getResources().getString(R.string.fat_normal));
            adviceStr = context.getResources().getString(R.string.fat_normal_bestWays);
        }
        return adviceStr;
    }

    /**
     * Four rate bounds chosen by sex and age band. The first three shift with age (below 40, 40 to
     * 59, 60 and up): sex 1 at age 45 gives 11, 22 and 27, and any other sex at age 60 gives 22,
     * 36 and 41. The last bound stays 45 for everyone.
     */
    public static ArrayList<BMIEntity> buildBodyCompositionRanges(Context context, int sex, int age) {
        ArrayList<BMIEntity> resultData = new ArrayList<>();
        // Every integer age reaches a branch that assigns the first three values, and the sex 1
        // under-40 branch repeats these same numbers. Only fatRate keeps its initial value in the
        // result.
        double slimRate = 10d;
        double standardRate = 21d;
        double seriousFatRate = 26d;
        double fatRate = 45d;
        if (sex == 1) {
            if (age < 40) {
                slimRate = 10d;
                standardRate = 21d;
                seriousFatRate = 26;
            } else if (age >= 40 && age < 60) {
                slimRate = 11d;
                standardRate = 22d;
                seriousFatRate = 27;

            } else if (age >= 60) {
                slimRate = 13d;
                standardRate = 24d;
                seriousFatRate = 29;
            }
        } else {
            if (age < 40) {
                slimRate = 20d;
                standardRate = 34d;
                seriousFatRate = 39;
            } else if (age >= 40 && age < 60) {
                slimRate = 21d;
                standardRate = 35d;
                seriousFatRate = 40;
            } else if (age >= 60) {
                slimRate = 22d;
                standardRate = 36d;
                seriousFatRate = 41;
            }
        }
        resultData.add(new BMIEntity(slimRate, context.getString(R.string.slim), 1));
        resultData.add(new BMIEntity(standardRate, context.getString(R.string.health), 2));
        resultData.add(new BMIEntity(seriousFatRate, context.getString(R.string.chubby), 3));
        resultData.add(new BMIEntity(fatRate, context.getString(R.string.fat), 4));
        return resultData;
    }

    /**
     * Heart rate level from BodyMetricsEvaluator.heartRateLevel. Codes 1 to 5 each have their own
     * evaluation and suggestion texts, and only code 3 uses the smile thumb. Any other code shows
     * the level-1 texts with the smile thumb. Suggestions are read with context.getString, which
     * resolves the same resources as getResources().getString.
     */
    public static String updateHeartStatus(Context context, int heartRate, SlideLineBarView slideLineBarView, TextView conteneTxt) {
        String adviceStr = "";
        int ret = BodyMetricsEvaluator.heartRateLevel(heartRate);
        if (ret == 1) {
            slideLineBarView.showSideThumb();
            conteneTxt.setText(context.getResources().getString(R.string.heart_leve1_evaluation));
            adviceStr = context.getString(R.string.heart_leve1_suggestion);
        } else if (ret == 2) {
            slideLineBarView.showSideThumb();
            conteneTxt.setText(context.getResources().getString(R.string.heart_leve2_evaluation));
            adviceStr = context.getString(R.string.heart_leve2_suggestion);
        } else if (ret == 3) {
            slideLineBarView.showSmileThumb();
            conteneTxt.setText(context.getResources().getString(R.string.heart_leve3_evaluation));
            adviceStr = context.getString(R.string.heart_leve3_suggestion);

        } else if (ret == 4) {
            slideLineBarView.showSideThumb();
            conteneTxt.setText(context.getResources().getString(R.string.heart_leve4_evaluation));
            adviceStr = context.getString(R.string.heart_leve4_suggestion);
        } else if (ret == 5) {
            slideLineBarView.showSideThumb();
            conteneTxt.setText(context.getResources().getString(R.string.heart_leve5_evaluation));
            adviceStr = context.getString(R.string.heart_leve5_suggestion);
        } else {
            slideLineBarView.showSmileThumb();
            conteneTxt.setText(context.getResources().getString(R.string.heart_leve1_evaluation));
            adviceStr = context.getString(R.string.heart_leve1_suggestion);
        }
        return adviceStr;
    }

    /**
     * Heart rate scale of 40, 60, 100, 160 and 180 with codes 4, 1, 2, 3, 4, so the lowest and
     * highest entries share code 4.
     */
    public static ArrayList<BMIEntity> buildHeartLevelRanges(Context context) {
        ArrayList<BMIEntity> resultData = new ArrayList<>();
        resultData.add(new BMIEntity(40d, context.getString(R.string.heart_leve1_name), 4));
        resultData.add(new BMIEntity(60d, context.getString(R.string.heart_leve2_name), 1));
        resultData.add(new BMIEntity(100d, context.getString(R.string.heart_leve3_name), 2));
        resultData.add(new BMIEntity(160d, context.getString(R.string.heart_leve4_name), 3));
        resultData.add(new BMIEntity(180d, context.getString(R.string.heart_leve5_name), 4));
        return resultData;
    }

    /**
     * Muscle level from BodyMetricsEvaluator.ratioStatusLevel using sex, height and musclePret.
     * Only code 1 shows the side thumb, and code 3 selects the muscle_you texts. Code 2 or any
     * other code selects the normal texts.
     */
    public static String updateMuscleStatus(Context context, int sex, double height, double musclePret, SlideLineBarView slideLineBarView, TextView conteneTxt) {
        String adviceStr = "";
        int ret = BodyMetricsEvaluator.ratioStatusLevel(sex, height, musclePret);
        if (ret == 1) {
            slideLineBarView.showSideThumb();
            conteneTxt.setText(context.getResources().getString(R.string.muscle_low_side));
            adviceStr = context.getResources().getString(R.string.muscle_low_side_bestWays);
        } else if (ret == 2) {
            slideLineBarView.showSmileThumb();
            conteneTxt.setText(context.getResources().getString(R.string.muscle_normal));
            adviceStr = context.getResources().getString(R.string.muscle_normal_bestWays);
        } else if (ret == 3) {
            slideLineBarView.showSmileThumb();
            conteneTxt.setText(context.getResources().getString(R.string.muscle_you));
            adviceStr = context.getResources().getString(R.string.muscle_you_bestWays);
        } else {
            slideLineBarView.showSmileThumb();
            conteneTxt.setText(context.getResources().getString(R.string.muscle_normal));
            adviceStr = context.getResources().getString(R.string.muscle_normal_bestWays);
        }
        return adviceStr;
    }


    /**
     * Skeletal muscle bounds by sex and height, each converted with UnitConverter.convertWeight.
     * Sex 1 bands are below 160, 160 to 170 inclusive, and above 170; the other sex uses below
     * 150, 150 to 160 inclusive, and above 160. Example: sex 1 at 170 gives 44 and 52.4, and at
     * 170.5 gives 49.4 and 59.4. The superior bound is 100 in every case.
     */
    public static ArrayList<BMIEntity> buildSkeletalMuscleRanges(Context context, int sex, double height) {
        ArrayList<BMIEntity> resultData = new ArrayList<>();
        // Each height chain ends in a plain else, so both zeros are always overwritten. A NaN
        // height fails every comparison and lands in the last band.
        float lowMuscle = 0f;
        float standardMuscle = 0F;
        float superiorMuscle = 100F;
        if (sex == 1) {
            if (height < 160) {
                lowMuscle = 38.5F;
                standardMuscle = 46.5F;
            } else if (height >= 160 && height <= 170) {
                lowMuscle = 44F;
                standardMuscle = 52.4F;
            } else {
                lowMuscle = 49.4F;
                standardMuscle = 59.4F;
            }
        } else {
            if (height < 150) {
                lowMuscle = 29.1F;
                standardMuscle = 34.7F;
            } else if (height >= 150 && height <= 160) {
                lowMuscle = 32.9F;
                standardMuscle = 37.5F;
            } else {
                lowMuscle = 36.5F;
                standardMuscle = 42.5F;
            }
        }
        resultData.add(new BMIEntity(UnitConverter.convertWeight(lowMuscle), context.getString(R.string.insufficient), 1));
        resultData.add(new BMIEntity(UnitConverter.convertWeight(standardMuscle), context.getString(R.string.standard), 2));
        resultData.add(new BMIEntity(UnitConverter.convertWeight(superiorMuscle), context.getString(R.string.superior), 6));
        return resultData;
    }

    /**
     * Category from BodyMetricsEvaluator.bmiCategory applied to sarcopenicObesityRate. Codes 1 to
     * 6 each pick their own describe and crop texts, and only code 2 uses the smile thumb. Any
     * other code repeats the code 1 texts.
     */
    public static String updateObesityStatus(Context context, double sarcopenicObesityRate, SlideLineBarView slideLineBarView, TextView conteneTxt) {
        String adviceStr = "";
        int ret = BodyMetricsEvaluator.bmiCategory(sarcopenicObesityRate);
        if (ret == 1) {
            slideLineBarView.showSideThumb();
            conteneTxt.setText(context.getResources().getString(R.string.obs1_describe));
            adviceStr = context.getResources().getString(R.string.obs1_crop);
        } else if (ret == 2) {
            slideLineBarView.showSmileThumb();
            conteneTxt.setText(context.getResources().getString(R.string.obs2_describe));
            adviceStr = context.getResources().getString(R.string.obs2_crop);
        } else if (ret == 3) {
            slideLineBarView.showSideThumb();
            conteneTxt.setText(context.getResources().getString(R.string.obs3_describe));
            adviceStr = context.getResources().getString(R.string.obs3_crop);

        } else if (ret == 4) {
            slideLineBarView.showSideThumb();
            conteneTxt.setText(context.getResources().getString(R.string.obs4_describe));
            adviceStr = context.getResources().getString(R.string.obs4_crop);
        } else if (ret == 5) {
            slideLineBarView.showSideThumb();
            conteneTxt.setText(context.getResources().getString(R.string.obs5_describe));
            adviceStr = context.getResources().getString(R.string.obs5_crop);
        } else if (ret == 6) {
            slideLineBarView.showSideThumb();
            conteneTxt.setText(context.getResources().getString(R.string.obs6_describe));
            adviceStr = context.getResources().getString(R.string.obs6_crop);
        } else {
            slideLineBarView.showSideThumb();
            conteneTxt.setText(context.getResources().getString(R.string.obs1_describe));
            adviceStr = context.getResources().getString(R.string.obs1_crop);
        }
        return adviceStr;
    }


    /**
     * Six-step BMI scale of 18.5, 24.9, 29.9, 35, 40 and 90. Its codes run 1 to 5 and then jump to
     * 7 for the last entry.
     */
    public static ArrayList<BMIEntity> buildFullBmiRanges(Context context) {
        ArrayList<BMIEntity> data = new ArrayList<>();
        data.add(new BMIEntity(18.5, context.getString(R.string.slim), 1));
        data.add(new BMIEntity(24.9, context.getString(R.string.standard), 2));
        data.add(new BMIEntity(29.9, context.getString(R.string.overLoad), 3));
        data.add(new BMIEntity(35, context.getString(R.string.obesity1), 4));
        data.add(new BMIEntity(40, context.getString(R.string.obesity2), 5));
        data.add(new BMIEntity(90, context.getString(R.string.obesity3), 7));
        return data;
    }


    /**
     * Protein level from BodyMetricsEvaluator.ratioLevel. Codes 1 and 3 pick the tooLow and
     * tooHigh texts with the side thumb, and 2 picks the normal texts with the smile thumb.
     * Unknown codes fall back to the tooLow texts.
     */
    public static String updateProteinStatus(Context context, double pretein, SlideLineBarView slideLineBarView, TextView conteneTxt) {
        String adviceStr = "";
        int ret = BodyMetricsEvaluator.ratioLevel(pretein);
        if (ret == 1) {
            slideLineBarView.showSideThumb();
            conteneTxt.setText(context.getResources().getString(R.string.protein_tooLow));
            adviceStr = context.getResources().getString(R.string.protein_tooLow_crop);
        } else if (ret == 2) { //正常
            slideLineBarView.showSmileThumb();
            conteneTxt.setText(context.getResources().getString(R.string.protein_normal));
            adviceStr = context.getResources().getString(R.string.protein_normal_crop);
        } else if (ret == 3) {
            slideLineBarView.showSideThumb();
            conteneTxt.setText(context.getResources().getString(R.string.protein_tooHigh));
            adviceStr = context.getResources().getString(R.string.protein_tooHigh_crop);

        } else {
            slideLineBarView.showSideThumb();
            conteneTxt.setText(context.getResources().getString(R.string.protein_tooLow));
            adviceStr = context.getResources().getString(R.string.protein_tooLow_crop);
        }
        return adviceStr;
    }


    /**
     * Fixed three-step table of 16, 20 and 60 with codes 1, 2 and 3, independent of sex or age.
     */
    public static ArrayList<BMIEntity> buildLowStandardRanges(Context context) {
        ArrayList<BMIEntity> resultData = new ArrayList<>();
        resultData.add(new BMIEntity(16d, context.getString(R.string.lower), 1));
        resultData.add(new BMIEntity(20d, context.getString(R.string.standard), 2));
        resultData.add(new BMIEntity(60d, context.getString(R.string.overHeight), 3));
        return resultData;
    }

    /**
     * Level from BodyMetricsEvaluator.bodyFatLevel with sex and rate. Only code 2 uses the smile
     * thumb. Codes 3 and 4 select the higher and over-high texts, and 1 or any unknown code
     * selects the low texts.
     */
    public static String updateSubcutaneousFatStatus(Context context, int sex, double subCutaneousFatRate, SlideLineBarView slideLineBarView, TextView conteneTxt) {
        String adviceStr = "";
        int ret = BodyMetricsEvaluator.bodyFatLevel(sex, subCutaneousFatRate);
        if (ret == 1) {
            slideLineBarView.showSideThumb();
            conteneTxt.setText(context.getResources().getString(R.string.subFat_Low_describe));
            adviceStr = context.getResources().getString(R.string.subFat_Low_crop);
        } else if (ret == 2) { //正常
            slideLineBarView.showSmileThumb();
            conteneTxt.setText(context.getResources().getString(R.string.subFat_standard_describe));
            adviceStr = context.getResources().getString(R.string.subFat_standard_crop);
        } else if (ret == 3) {
            slideLineBarView.showSideThumb();
            conteneTxt.setText(context.getResources().getString(R.string.subFat_higher_describe));
            adviceStr = context.getResources().getString(R.string.subFat_higher_crop);

        } else if (ret == 4) {
            slideLineBarView.showSideThumb();
            conteneTxt.setText(context.getResources().getString(R.string.subFat_overHigh_describe));
            adviceStr = context.getResources().getString(R.string.subFat_overHigh_crop);
        } else {
            slideLineBarView.showSideThumb();
            conteneTxt.setText(context.getResources().getString(R.string.subFat_Low_describe));
            adviceStr = context.getResources().getString(R.string.subFat_Low_crop);
        }
        return adviceStr;
    }

    /**
     * Sex 1 gets cut points 8.6, 16.7, 20.7 and 50; any other sex gets 18.5, 26.7, 30.8 and 60.
     * The first three are float literals, which are not exact decimals (8.6f is not exactly 8.6).
     */
    public static ArrayList<BMIEntity> buildRangesByGender(Context context, int sex) {
        ArrayList<BMIEntity> data = new ArrayList<>();
        if (sex == 1) {
            data.add(new BMIEntity(8.6f, context.getString(R.string.lower), 1));
            data.add(new BMIEntity(16.7f, context.getString(R.string.standard), 2));
            data.add(new BMIEntity(20.7f, context.getString(R.string.overHeight), 3));
            data.add(new BMIEntity(50, context.getString(R.string.overOverHeight), 4));
        } else {
            data.add(new BMIEntity(18.5f, context.getString(R.string.lower), 1));
            data.add(new BMIEntity(26.7f, context.getString(R.string.standard), 2));
            data.add(new BMIEntity(30.8f, context.getString(R.string.overHeight), 3));
            data.add(new BMIEntity(60, context.getString(R.string.overOverHeight), 4));
        }
        return data;
    }


    /**
     * Level from BodyMetricsEvaluator.fatRateLevel, where code 1 is the normal case with the smile
     * thumb. Codes 2 and 3 show the side thumb with the high-side and too-high status texts, and
     * both use the too-high advice. Unknown codes fall back to the normal texts.
     */
    public static String updateVisceralFatStatus(Context context, double visceralFatLevel, SlideLineBarView slideLineBarView, TextView conteneTxt) {
        String adviceStr = "";
        int ret = BodyMetricsEvaluator.fatRateLevel(visceralFatLevel);
        if (ret == 1) { //正常
            slideLineBarView.showSmileThumb();
            conteneTxt.setText(context.getResources().getString(R.string.visceralFat_normal));
            adviceStr = context.getResources().getString(R.string.visceralFat_normal_bestWays);
        } else if (ret == 2) {
            slideLineBarView.showSideThumb();
            conteneTxt.setText(context.getResources().getString(R.string.visceralFat_high_side));
            adviceStr = context.getResources().getString(R.string.visceralFat_too_high_bestWays);

        } else if (ret == 3) {
            slideLineBarView.showSideThumb();
            conteneTxt.setText(context.getResources().getString(R.string.visceralFat_too_high));
            adviceStr = context.getResources().getString(R.string.visceralFat_too_high_bestWays);
        } else {
            slideLineBarView.showSmileThumb();
            conteneTxt.setText(context.getResources().getString(R.string.visceralFat_normal));
            adviceStr = context.getResources().getString(R.string.visceralFat_normal_bestWays);
        }
        return adviceStr;
    }
}
