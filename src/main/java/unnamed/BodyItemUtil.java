package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.dornenex.android.db.bean.BodyFat;
import com.dornenex.healthu.entity.BodyItem;
import com.dornenex.theme.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class BodyItemUtil {
    /**
     * Appends to the list it is given and returns that same list. Items are added in a fixed
     * order, and the one with id 19 appears only when AppUtils.hasCcOrListedDevice() is false.
     */
    public static ArrayList addExtraItems(Context context, ArrayList<BodyItem> arrayList) {
        BodyItem bodyItem = new BodyItem();
        bodyItem.setId(18);
        bodyItem.setName(context.getString(R.string.home_string_drink_water_daily));
        arrayList.add(bodyItem);

        if (!AppUtils.hasCcOrListedDevice()) {
            BodyItem bodyItem2 = new BodyItem();
            bodyItem2.setId(19);
            bodyItem2.setBodyId(R.mipmap.home_ic_baby_back);
            bodyItem2.setImgId(com.dornenex.healthu.R.drawable.bg_baby_weight);
            bodyItem2.setName(context.getString(R.string.baby_hold_title));
            arrayList.add(bodyItem2);
        }

        BodyItem bodyItem3 = new BodyItem();
        bodyItem3.setId(20);
        bodyItem3.setName(context.getString(R.string.boundary_record_title));
        bodyItem3.setBodyId(R.mipmap.home_ic_boundary_back);
        bodyItem3.setImgId(com.dornenex.healthu.R.drawable.bg_the_waist);
        arrayList.add(bodyItem3);

        BodyItem bodyItem4 = new BodyItem();
        bodyItem4.setId(16);
        bodyItem4.setBodyId(R.mipmap.home_ic_vs_back);
        bodyItem4.setImgId(com.dornenex.healthu.R.drawable.bg_data_pk);
        bodyItem4.setName(context.getString(R.string.Data_comparison));
        arrayList.add(bodyItem4);

        BodyItem bodyItem5 = new BodyItem();
        bodyItem5.setId(21);
        bodyItem5.setBodyId(R.mipmap.home_ic_vs_back);
        bodyItem5.setImgId(com.dornenex.healthu.R.drawable.bg_my_group);
        // This name is a fixed literal, not a localized resource, so it reads the same in every
        // language.
        bodyItem5.setName("myGroup");
        arrayList.add(bodyItem5);

        return arrayList;
    }

    /**
     * Builds the list used when the record has no body-fat value: weight, heart rate if present,
     * and BMI, followed by the extra items.
     */
    public static ArrayList buildBasicBodyItems(Context context, BodyFat bodyFat, boolean colorStatus) {
        BodyFatDao2.loadByUserId(UserPrefs.getInstance(context).getMainUserId());
        ArrayList<BodyItem> arrayList = new ArrayList<>();
        BodyItem bodyItem = new BodyItem();
        bodyItem.setId(0);
        bodyItem.setName(context.getString(R.string.weight));
        // The weight row's status text and colour both come from this one call, so the label and
        // its colour always agree.
        String bodyWaterText = BodyMetricsEvaluator.bodyWaterText(context, bodyFat.getSex(), (float) bodyFat.getHeight(), bodyFat.getWeightKg());
        bodyItem.setBodyIndex(bodyWaterText);
        bodyItem.setValue(AppUtils.getWeightValueText(UserPrefs.getInstance(), bodyFat.getWeightKg(), bodyFat.getAccuracyType()));
        bodyItem.setUnit(AppUtils.getWeightUnitLabel(UserPrefs.getInstance()));
        bodyItem.setImgId(R.mipmap.home_ic_weight_below);
        bodyItem.setHtWeightKg(bodyFat.getWeightKg());
        bodyItem.setHtSex(bodyFat.getSex());
        bodyItem.setHtHeightCm(bodyFat.getHeight());
        if (colorStatus) {
            bodyItem.setBodyId(BodyMetricsEvaluator.statusColor(bodyWaterText, context));
        } else {
            bodyItem.setBodyId(BodyMetricsEvaluator.statusRadius8Drawable(bodyWaterText, context));
        }
        arrayList.add(bodyItem);
        // A heart rate of zero or below adds no heart-rate row at all, so the list can be one item
        // shorter.
        int heartRate = bodyFat.getHeartRate();
        if (heartRate > 0) {
            BodyItem bodyItem2 = new BodyItem();
            bodyItem2.setId(17);
            bodyItem2.setName(context.getString(R.string.heart_name));
            bodyItem2.setHeartRate(heartRate);
            String heartRateLevelText = BodyMetricsEvaluator.heartRateLevelText(context, heartRate);
            bodyItem2.setBodyIndex(heartRateLevelText);
            // Locale.US keeps the digits ASCII whatever the device locale is.
            bodyItem2.setValue(String.format(Locale.US, "%d", new Object[]{Integer.valueOf(heartRate)}));
            bodyItem2.setUnit(context.getString(R.string.heart_unit));
            bodyItem2.setImgId(R.mipmap.home_ic_heartrate_below);
            // Levels 1 and 5 share the overOverHeight colour. The remap happens after
            // setBodyIndex, so the text shown is still the original level name and only the colour
            // changes.
            if (heartRateLevelText.equals(context.getString(R.string.heart_leve1_name))) {
                heartRateLevelText = context.getString(R.string.overOverHeight);
            } else if (heartRateLevelText.equals(context.getString(R.string.heart_leve5_name))) {
                heartRateLevelText = context.getString(R.string.overOverHeight);
            }
            if (colorStatus) {
                bodyItem2.setBodyId(BodyMetricsEvaluator.statusColor(heartRateLevelText, context));
            } else {
                bodyItem2.setBodyId(BodyMetricsEvaluator.statusRadius8Drawable(heartRateLevelText, context));
            }
            arrayList.add(bodyItem2);
        }
        BodyItem bodyItem3 = new BodyItem();
        bodyItem3.setId(1);
        bodyItem3.setName(context.getString(R.string.bmi));
        bodyItem3.setHtBMI(bodyFat.getBmi());
        String bmiText = BodyMetricsEvaluator.bmiText(context, bodyFat.getBmi());
        bodyItem3.setBodyIndex(bmiText);
        // Locale.UK forces a dot as the decimal separator. For example, a BMI of 23.46 shows as
        // "23.5" even on a comma-decimal device.
        bodyItem3.setValue(String.format(Locale.UK, "%.1f", new Object[]{Double.valueOf(bodyFat.getBmi())}));
        bodyItem3.setUnit("");
        bodyItem3.setImgId(R.mipmap.home_ic_bmi_below);
        if (colorStatus) {
            bodyItem3.setBodyId(BodyMetricsEvaluator.statusColor(bmiText, context));
        } else {
            bodyItem3.setBodyId(BodyMetricsEvaluator.statusRadius8Drawable(bmiText, context));
        }
        arrayList.add(bodyItem3);
        // The extras go after the BMI row, so they always come last in the basic list.
        ArrayList addExtraItems = addExtraItems(context, arrayList);
        return addExtraItems;
    }

    /**
     * Builds the full list in a fixed order. Scale-dependent rows are added only for a named scale
     * that is not in ScaleNames.excludedScales. Otherwise the body-age row is the only possible
     * addition. Extras are appended only when withExtras is true.
     */
    public static ArrayList<BodyItem> buildBodyItems(Context context, BodyFat bodyFat, boolean withExtras, boolean colorStatus) {
        ArrayList<BodyItem> arrayList = new ArrayList<>();
        // The preferences are fetched once, so every weight-type value and unit label below comes
        // from the same settings and stays consistent.
        UserPrefs instance = UserPrefs.getInstance();
        BodyItem bodyItem = new BodyItem();
        bodyItem.setId(0);
        bodyItem.setName(context.getString(R.string.weight));
        String bodyWaterText = BodyMetricsEvaluator.bodyWaterText(context, bodyFat.getSex(), (float) bodyFat.getHeight(), bodyFat.getWeightKg());
        bodyItem.setBodyIndex(bodyWaterText);
        bodyItem.setValue(AppUtils.getWeightValueText(instance, bodyFat.getWeightKg(), bodyFat.getAccuracyType()));
        bodyItem.setUnit(AppUtils.getWeightUnitLabel(instance));
        bodyItem.setImgId(R.mipmap.home_ic_weight_below);
        bodyItem.setHtWeightKg(bodyFat.getWeightKg());
        bodyItem.setHtSex(bodyFat.getSex());
        bodyItem.setHtHeightCm(bodyFat.getHeight());
        if (colorStatus) {
            bodyItem.setBodyId(BodyMetricsEvaluator.statusColor(bodyWaterText, context));
        } else {
            bodyItem.setBodyId(BodyMetricsEvaluator.statusRadius8Drawable(bodyWaterText, context));
        }
        arrayList.add(bodyItem);
        if (bodyFat.getHeartRate() > 0) {
            BodyItem bodyItem2 = new BodyItem();
            bodyItem2.setId(17);
            bodyItem2.setName(context.getString(R.string.heart_name));
            bodyItem2.setHeartRate(bodyFat.getHeartRate());
            String heartRateLevelText = BodyMetricsEvaluator.heartRateLevelText(context, bodyFat.getHeartRate());
            bodyItem2.setBodyIndex(heartRateLevelText);
            bodyItem2.setValue(String.format(Locale.US, "%d", new Object[]{Integer.valueOf(bodyFat.getHeartRate())}));
            bodyItem2.setUnit(context.getString(R.string.heart_unit));
            bodyItem2.setImgId(R.mipmap.home_ic_heartrate_below);
            if (heartRateLevelText.equals(context.getString(R.string.heart_leve1_name))) {
                heartRateLevelText = context.getString(R.string.overOverHeight);
            } else if (heartRateLevelText.equals(context.getString(R.string.heart_leve5_name))) {
                heartRateLevelText = context.getString(R.string.overOverHeight);
            }
            if (colorStatus) {
                bodyItem2.setBodyId(BodyMetricsEvaluator.statusColor(heartRateLevelText, context));
            } else {
                bodyItem2.setBodyId(BodyMetricsEvaluator.statusRadius8Drawable(heartRateLevelText, context));
            }
            arrayList.add(bodyItem2);
        }
        BodyItem bodyItem3 = new BodyItem();
        bodyItem3.setId(1);
        bodyItem3.setName(context.getString(R.string.bmi));
        double bmi = bodyFat.getBmi();
        bodyItem3.setHtBMI(bmi);
        String bmiText = BodyMetricsEvaluator.bmiText(context, bmi);
        bodyItem3.setBodyIndex(bmiText);
        // The BMI text here is whatever UnitConverter.formatValue returns. The basic list uses
        // %.1f instead, so the two lists may not show the same digits.
        bodyItem3.setValue(String.format(Locale.UK, "%s", new Object[]{UnitConverter.formatValue(bmi)}));
        bodyItem3.setUnit("");
        bodyItem3.setImgId(R.mipmap.home_ic_bmi_below);
        if (colorStatus) {
            bodyItem3.setBodyId(BodyMetricsEvaluator.statusColor(bmiText, context));
        } else {
            bodyItem3.setBodyId(BodyMetricsEvaluator.statusRadius8Drawable(bmiText, context));
        }
        arrayList.add(bodyItem3);
        BodyItem bodyItem4 = new BodyItem();
        bodyItem4.setId(2);
        bodyItem4.setHtSex(bodyFat.getSex());
        bodyItem4.setHtAge(bodyFat.getAge());
        bodyItem4.setHtHeightCm(bodyFat.getHeight());
        bodyItem4.setHtBodyfatPercentage(bodyFat.getFat());
        bodyItem4.setName(context.getString(R.string.bodyFat));
        String metabolicAgeText = BodyMetricsEvaluator.metabolicAgeText(context, bodyFat.getSex(), bodyFat.getAge(), bodyFat.getFat());
        bodyItem4.setBodyIndex(metabolicAgeText);
        bodyItem4.setValue(String.format(Locale.UK, "%.1f", new Object[]{Double.valueOf(bodyFat.getFat())}));
        bodyItem4.setUnit("%");
        bodyItem4.setImgId(R.mipmap.home_ic_fat_below);
        if (colorStatus) {
            bodyItem4.setBodyId(BodyMetricsEvaluator.statusColor(metabolicAgeText, context));
        } else {
            bodyItem4.setBodyId(BodyMetricsEvaluator.statusRadius8Drawable(metabolicAgeText, context));
        }
        arrayList.add(bodyItem4);
        BodyItem bodyItem5 = new BodyItem();
        bodyItem5.setId(3);
        bodyItem5.setHtSex(bodyFat.getSex());
        bodyItem5.setHtHeightCm(bodyFat.getHeight());
        bodyItem5.setHtMuscleKg(bodyFat.getMuscleKg());
        bodyItem5.setName(context.getString(R.string.muscleMass));
        String muscleMassText = BodyMetricsEvaluator.ratioStatusText(context, bodyFat.getSex(), bodyFat.getHeight(), bodyFat.getMuscleKg());
        bodyItem5.setBodyIndex(muscleMassText);
        // The value is converted into the user's weight unit, and the label below comes from the
        // same prefs, so number and unit match.
        bodyItem5.setValue(String.valueOf(AppUtils.getWeightFloat(instance, bodyFat.getMuscleKg())));
        bodyItem5.setUnit(AppUtils.getWeightUnitLabel(instance));
        bodyItem5.setImgId(R.mipmap.home_ic_muscle_below);
        if (colorStatus) {
            bodyItem5.setBodyId(BodyMetricsEvaluator.statusColor(muscleMassText, context));
        } else {
            bodyItem5.setBodyId(BodyMetricsEvaluator.statusRadius8Drawable(muscleMassText, context));
        }
        arrayList.add(bodyItem5);
        BodyItem bodyItem6 = new BodyItem();
        bodyItem6.setId(4);
        bodyItem6.setName(context.getString(R.string.BodyMoistureRate));
        bodyItem6.setHtSex(bodyFat.getSex());
        bodyItem6.setHtWaterPercentage(bodyFat.getWatercontent());
        String waterRateText = BodyMetricsEvaluator.muscleMassText(context, bodyFat.getSex(), bodyFat.getWatercontent());
        bodyItem6.setBodyIndex(waterRateText);
        bodyItem6.setValue(String.format(Locale.UK, "%.1f", new Object[]{Double.valueOf(bodyFat.getWatercontent())}));
        bodyItem6.setUnit("%");
        bodyItem6.setImgId(R.mipmap.home_ic_moisturerate_below);
        if (colorStatus) {
            bodyItem6.setBodyId(BodyMetricsEvaluator.statusColor(waterRateText, context));
        } else {
            bodyItem6.setBodyId(BodyMetricsEvaluator.statusRadius8Drawable(waterRateText, context));
        }
        arrayList.add(bodyItem6);
        BodyItem bodyItem7 = new BodyItem();
        bodyItem7.setId(5);
        // The threshold field gets the value cast to int, which truncates it. The displayed text
        // below uses the uncast value.
        bodyItem7.setHtVFAL((int) bodyFat.getVisceralfat());
        bodyItem7.setName(context.getString(R.string.visceralFat));
        String fatRateText = BodyMetricsEvaluator.fatRateText(context, bodyFat.getVisceralfat());
        bodyItem7.setBodyIndex(fatRateText);
        bodyItem7.setValue(String.valueOf(bodyFat.getVisceralfat()));
        bodyItem7.setUnit("");
        bodyItem7.setImgId(R.mipmap.home_ic_visceralfat_below);
        if (colorStatus) {
            bodyItem7.setBodyId(BodyMetricsEvaluator.statusColor(fatRateText, context));
        } else {
            bodyItem7.setBodyId(BodyMetricsEvaluator.statusRadius8Drawable(fatRateText, context));
        }
        arrayList.add(bodyItem7);
        BodyItem bodyItem8 = new BodyItem();
        bodyItem8.setId(6);
        bodyItem8.setHtSex(bodyFat.getSex());
        bodyItem8.setHtBoneKg(bodyFat.getBoneKg());
        bodyItem8.setHtWeightKg(bodyFat.getWeightKg());
        bodyItem8.setHtBMI(bmi);
        bodyItem8.setName(context.getString(R.string.boneMass));
        String boneMassText = BodyMetricsEvaluator.boneMassText(context, bodyFat.getSex(), bodyFat.getWeightKg(), bodyFat.getBoneKg());
        bodyItem8.setBodyIndex(boneMassText);
        bodyItem8.setValue(String.valueOf(AppUtils.getWeightFloat(instance, bodyFat.getBoneKg())));
        bodyItem8.setUnit(AppUtils.getWeightUnitLabel(instance));
        bodyItem8.setImgId(R.mipmap.home_ic_bonemass_below);
        if (colorStatus) {
            bodyItem8.setBodyId(BodyMetricsEvaluator.statusColor(boneMassText, context));
        } else {
            bodyItem8.setBodyId(BodyMetricsEvaluator.statusRadius8Drawable(boneMassText, context));
        }
        arrayList.add(bodyItem8);

        BodyItem bodyItem9 = new BodyItem();
        bodyItem9.setHtSex(bodyFat.getSex());
        bodyItem9.setHtAge(bodyFat.getAge());
        bodyItem9.setHtHeightCm(bodyFat.getHeight());
        bodyItem9.setHtWeightKg(bodyFat.getWeightKg());
        bodyItem9.setHtBMR(bodyFat.getMetabolize());
        bodyItem9.setId(7);
        bodyItem9.setName(context.getString(R.string.basicMetabolism));
        // The status of the basal metabolism row uses sex, age, weight and the metabolize value
        // together.
        String idealWeightText = BodyMetricsEvaluator.idealWeightText(context, bodyFat.getSex(), bodyFat.getAge(), bodyFat.getWeightKg(), bodyFat.getMetabolize());
        bodyItem9.setBodyIndex(idealWeightText);
        bodyItem9.setValue(String.valueOf(bodyFat.getMetabolize()));
        bodyItem9.setUnit("Kcal");
        bodyItem9.setImgId(R.mipmap.home_ic_basalmetabolism_below);
        if (colorStatus) {
            bodyItem9.setBodyId(BodyMetricsEvaluator.statusColor(idealWeightText, context));
        } else {
            bodyItem9.setBodyId(BodyMetricsEvaluator.statusRadius8Drawable(idealWeightText, context));
        }
        arrayList.add(bodyItem9);
        // An empty or null scale name takes the else branch, as does any name in excludedScales.
        // In that case this record shows body age, if it is positive, instead of the rows below.
        if (!TextUtils.isEmpty(bodyFat.getScaleName()) && !ScaleNames.excludedScales.contains(bodyFat.getScaleName())) {
            List checkedScales = ScaleNames.checkedScales;
            checkedScales.contains(bodyFat.getScaleName());
            BodyItem bodyItem10 = new BodyItem();
            bodyItem10.setId(8);
            bodyItem10.setName(context.getString(R.string.protein));
            bodyItem10.setHtSex(bodyFat.getSex());
            bodyItem10.setHtProteinPercentage(bodyFat.getProtein());
            String ratioText = BodyMetricsEvaluator.ratioText(context, bodyFat.getProtein());
            bodyItem10.setBodyIndex(ratioText);
            bodyItem10.setValue(String.format(Locale.UK, "%.1f", new Object[]{Double.valueOf(bodyFat.getProtein())}));
            bodyItem10.setUnit("%");
            bodyItem10.setImgId(R.mipmap.home_ic_protein_below);
            if (colorStatus) {
                bodyItem10.setBodyId(BodyMetricsEvaluator.statusColor(ratioText, context));
            } else {
                bodyItem10.setBodyId(BodyMetricsEvaluator.statusRadius8Drawable(ratioText, context));
            }
            arrayList.add(bodyItem10);
            BodyItem bodyItem11 = new BodyItem();
            bodyItem11.setId(9);
            bodyItem11.setHtBMI(bodyFat.getBmi());
            bodyItem11.setName(context.getString(R.string.obesityLevels));
            String bmiDetailText = BodyMetricsEvaluator.bmiDetailText(context, bodyFat.getBmi());
            bodyItem11.setValue(String.format(Locale.UK, "%.1f", new Object[]{Double.valueOf(bodyFat.getBmi())}));
            bodyItem11.setUnit("");
            bodyItem11.setBodyIndex(bmiDetailText);
            bodyItem11.setImgId(R.mipmap.home_ic_obesityrating_below);
            if (colorStatus) {
                bodyItem11.setBodyId(BodyMetricsEvaluator.statusColor(bmiDetailText, context));
            } else {
                bodyItem11.setBodyId(BodyMetricsEvaluator.statusRadius8Drawable(bmiDetailText, context));
            }
            arrayList.add(bodyItem11);
            BodyItem bodyItem12 = new BodyItem();
            bodyItem12.setId(10);
            bodyItem12.setHtSex(bodyFat.getSex());
            bodyItem12.setHtBMI(bodyFat.getBmi());
            bodyItem12.setName(context.getString(R.string.subcutaneousFat));
            String bodyFatLevelText = BodyMetricsEvaluator.bodyFatLevelText(context, bodyFat.getSex(), bodyFat.getSubFat());
            bodyItem12.setBodyIndex(bodyFatLevelText);
            if (colorStatus) {
                bodyItem12.setBodyId(BodyMetricsEvaluator.statusColor(bodyFatLevelText, context));
            } else {
                bodyItem12.setBodyId(BodyMetricsEvaluator.statusRadius8Drawable(bodyFatLevelText, context));
            }
            // The float copy set by setValueNoUnit holds the same reading as this "%.1f" display
            // string, without formatting.
            bodyItem12.setValue(String.format(Locale.UK, "%.1f", new Object[]{Double.valueOf(bodyFat.getSubFat())}));
            bodyItem12.setValueNoUnit((float) bodyFat.getSubFat());
            bodyItem12.setUnit("%");
            bodyItem12.setImgId(R.mipmap.home_ic_subcutaneousfatrate_below);
            arrayList.add(bodyItem12);
            if (!TextUtils.isEmpty(bodyFat.getScaleName())) {
                checkedScales.contains(bodyFat.getScaleName());
            }
            // The lean mass row has no status text and no colour. It only shows the converted
            // weight.
            BodyItem bodyItem13 = new BodyItem();
            bodyItem13.setId(13);
            bodyItem13.setName(context.getString(R.string.leanBodyMass));
            bodyItem13.setHtIdealWeightKg(bodyFat.getNofatWeightKg());
            bodyItem13.setValue(String.valueOf(AppUtils.getWeightFloat(instance, bodyFat.getNofatWeightKg())));
            bodyItem13.setUnit(AppUtils.getWeightUnitLabel(instance));
            bodyItem13.setImgId(R.mipmap.home_ic_fatbodyweight_below);
            arrayList.add(bodyItem13);
            // A body type of -1 means no body-type row. Any other value is passed to bodyTypeText.
            if (bodyFat.getBodyType() != -1) {
                BodyItem bodyItem14 = new BodyItem();
                bodyItem14.setId(14);
                bodyItem14.setName(context.getString(R.string.bodyType));
                int bodyType = bodyFat.getBodyType();
                bodyItem14.setValue(BodyMetricsEvaluator.bodyTypeText(context, bodyType));
                bodyItem14.setUnit("");
                bodyItem14.setImgId(R.mipmap.home_ic_bodytype_below);
                arrayList.add(bodyItem14);
            }
            BodyItem bodyItem15 = new BodyItem();
            bodyItem15.setId(15);
            // Example: a height of 170 cm gives 170 × 21.75 × 170 / 10000 = 62.8575 kg. This is
            // then converted into the user's unit.
            bodyItem15.setName(context.getString(R.string.standardWeight));
            // Weight at a BMI of 21.75 for the measured height in cm
            bodyItem15.setValue(String.valueOf(AppUtils.getWeightFloat(instance, ((((double) bodyFat.getHeight()) * 21.75d) * ((double) bodyFat.getHeight())) / 10000.0d)));
            bodyItem15.setUnit(AppUtils.getWeightUnitLabel(instance));
            bodyItem15.setImgId(R.mipmap.home_ic_standardweight_below);
            arrayList.add(bodyItem15);

        } else if (bodyFat.getBodyAge() > 0) {
            BodyItem bodyItem16 = new BodyItem();
            bodyItem16.setId(11);
            bodyItem16.setName(context.getString(R.string.bodyAge));
            String bodyAgeTitleText = BodyMetricsEvaluator.bodyAgeTitleText(context, bodyFat.getAge(), bodyFat.getBodyAge());
            bodyItem16.setBodyIndex(bodyAgeTitleText);
            if (colorStatus) {
                bodyItem16.setBodyId(BodyMetricsEvaluator.statusColor(bodyAgeTitleText, context));
            } else {
                bodyItem16.setBodyId(BodyMetricsEvaluator.statusRadius8Drawable(bodyAgeTitleText, context));
            }
            bodyItem16.setHtAge(bodyFat.getAge());
            bodyItem16.setHtBodyAge(bodyFat.getBodyAge());
            bodyItem16.setValue(String.valueOf(bodyFat.getBodyAge()));
            bodyItem16.setUnit(context.getString(R.string.yearsOld));
            bodyItem16.setImgId(R.mipmap.home_ic_bodyage_below);
            arrayList.add(bodyItem16);
        }
        return withExtras ? addExtraItems(context, arrayList) : arrayList;
    }

    /**
     * Any fat value above 0.0 gives the full list with extras. Zero or negative fat falls back to
     * the basic list, which also appends the extras.
     */
    public static ArrayList<BodyItem> getBodyItems(Context context, BodyFat bodyFat, boolean colorStatus) {
        return bodyFat.getFat() > 0.0d ? buildBodyItems(context, bodyFat, true, colorStatus) : buildBasicBodyItems(context, bodyFat, colorStatus);
    }
}
