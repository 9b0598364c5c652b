package unnamed;

import com.haibin.calendarview.Calendar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The history calendar's marked days, kept for the life of the process so the calendar need not
 * scan every record each time it opens, and the language that day strings are written in.
 */
public abstract class SchemeCache {
    private static final Map<String, Calendar> schemeMap = new HashMap<>();
    private static final List<String> dateList = new ArrayList<>();
    private static String language = Locale.getDefault().getLanguage();

    public static Map<String, Calendar> getSchemeMap() {
        return schemeMap;
    }

    public static void saveSchemeMap(Map<String, Calendar> map) {
        schemeMap.clear();
        schemeMap.putAll(map);
    }

    public static void saveDateList(List<String> dates) {
        dateList.clear();
        dateList.addAll(dates);
    }

    public static void setLanguage(String languageCode) {
        language = languageCode;
    }

    /**
     * The start of the time unit the pattern keeps, e.g. midnight of the day for "yyyy-MM-dd".
     */
    public static Date parseDate(long timeStamp, String pattern) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(pattern, new Locale(language));
        return format.parse(format.format(new Date(timeStamp)));
    }

    public static String formatTimestamp(long timeStamp, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, new Locale(language)).format(parseDate(timeStamp, pattern));
    }
}
