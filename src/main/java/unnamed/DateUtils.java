package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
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

    /**
     * As parseToMillis, as a Date; text that does not match the pattern throws
     * IllegalArgumentException.
     */
    public static Date parse(String date, String pattern) {
        try {
            return new Date(parseToMillis(date, pattern));
        } catch (ParseException e) {
            throw new IllegalArgumentException("\"" + date + "\" does not match " + pattern, e);
        }
    }

    /**
     * A day as "yyyy-MM-dd", in milliseconds.
     */
    public static long parseTime(String day) {
        return parse(day, "yyyy-MM-dd").getTime();
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    /**
     * Milliseconds as text in pattern, e.g. (0, "yyyy") gives "1970" in a UTC zone.
     */
    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date(millis));
    }

    public static String formatTime(long millis, String pattern) {
        return format(millis, pattern);
    }

    public static String formatNow(String pattern) {
        return format(now(), pattern);
    }

    public static String getCurrentDate(String pattern) {
        return format(now(), pattern);
    }

    /**
     * The day as "yyyy-MM-dd", the form the day queries take.
     */
    public static String formatDay(long millis) {
        return format(millis, "yyyy-MM-dd");
    }

    /**
     * Date and time as "yyyy-MM-dd HH:mm:ss", the form saved measurements take.
     */
    public static String formatDateTime(long millis) {
        return format(millis, "yyyy-MM-dd HH:mm:ss");
    }

    public static String formatTimestamp(long millis) {
        return formatDateTime(millis);
    }

    /**
     * A picked day "yyyy-MM-dd" as the curve's date label "yyyy/MM/dd".
     */
    public static String formatDate(String day) {
        return format(parse(day, "yyyy-MM-dd").getTime(), "yyyy/MM/dd");
    }

    /** A yyyy-MM-dd date as milliseconds at the start of that local day. */
    public static long parseDate(String day) {
        return parseTime(day);
    }
}
