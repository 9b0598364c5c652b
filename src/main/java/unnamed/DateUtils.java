package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date text to and from milliseconds, in the device's time zone.
 */
public abstract class DateUtils {

    /**
     * Parses date with pattern, e.g. ("1990-05-01", "yyyy-MM-dd") gives local midnight of that day.
     * Digits are read as ASCII whatever the device language.
     */
    public static long parseToMillis(String date, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(date).getTime();
    }
}
