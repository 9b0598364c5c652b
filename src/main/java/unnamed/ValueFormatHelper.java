package unnamed;

import android.content.Context;

import com.github.mikephil.charting.data.Entry;

/**
 * The weight curves' marker text under the name the full-screen curve uses; see
 * CurveValueFormatter.
 */
public class ValueFormatHelper {

    public static String formatValue(Context context, Entry entry, int bType) {
        return CurveValueFormatter.format(context, entry, bType);
    }
}
