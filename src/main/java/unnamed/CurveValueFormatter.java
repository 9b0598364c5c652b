package unnamed;

import android.content.Context;

import com.github.mikephil.charting.data.Entry;

import java.util.Locale;

/**
 * Marker text of the weight curves: the point's value, with the decimals the curve's y axis uses
 * and the unit of the metric. bType: 0 weight, 1 heart rate, 2 BMI, 3 body fat, 4 water,
 * 5 muscle, 6 visceral fat, 7 bone, 8 BMR; other values are weight, as when the curve loads.
 */
public class CurveValueFormatter {

    public static String format(Context context, Entry entry, int bType) {
        float value = entry.c();
        String weightUnit = AppUtils.getWeightUnitLabel(UserPrefs.getInstance(context));
        switch (bType) {
            case 1:
                return String.format(Locale.UK, "%.0f", value) + "bpm";
            case 2:
            case 6:
                return String.format(Locale.UK, "%.1f", value);
            case 3:
            case 4:
                return String.format(Locale.UK, "%.1f", value) + "%";
            case 5:
            case 7:
                return String.format(Locale.UK, "%.2f", value) + weightUnit;
            case 8:
                return String.format(Locale.UK, "%.0f", value) + "Kcal";
            default:
                return String.format(Locale.UK, "%.1f", value) + weightUnit;
        }
    }
}
