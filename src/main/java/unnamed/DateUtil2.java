package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Day strings for the measurement queries, in the device's time zone.
 */
public abstract class DateUtil2 {

    /** Today's date less days, as "yyyy-MM-dd"; 0 gives today, 1 yesterday. */
    public static String getCurrentDateBeforePresent(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(calendar.getTime());
    }

    /** Parses date with pattern into milliseconds, as DateUtils.parseToMillis. */
    public static long parseToMillis(String date, String pattern) throws ParseException {
        return DateUtils.parseToMillis(date, pattern);
    }
}
