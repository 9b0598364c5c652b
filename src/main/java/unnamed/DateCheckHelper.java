package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

/**
 * Runs a check at most once a day: after a measurement the home screen asks; the day counts as
 * done once the check reports true, so a failed check is tried again at the next measurement.
 */
public abstract class DateCheckHelper {

    private static final String KEY = "DATE_CHECK_DAY";

    public static void show(Context context, FragmentManager manager, DateCheckCallback callback) {
        String today = DateUtils.formatDay(DateUtils.now());
        if (today.equals(PrefsUtils.get(context, KEY, ""))) {
            return;
        }
        if (callback.onCheck(today)) {
            PrefsUtils.put(context, KEY, today);
        }
    }
}
