/*
 * Static helpers that turn millisecond timestamps into text: a relative age string built from
 * string resources, fixed-pattern dates, an age in whole years, and a round trip that cuts a
 * timestamp string to whole seconds. Most fixed-pattern methods route through formatDate.
 */
package unnamed;

import android.content.Context;

import com.dornenex.theme.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public abstract class TimeUtils {
    /**
     * Compares instead of subtracting, so extreme values cannot overflow the way first - second
     * could.
     */
    public static int compare(long first, long second) {
        return first < second ? -1 : first == second ? 0 : 1;
    }

    public static String getRelativeTime(Context context, long date) {
        if (date > System.currentTimeMillis()) {
            // Values ahead of the current time are divided by 1000
            date /= 1000;
        }

        long diff = (System.currentTimeMillis() - date) / 1000; // Get delta of seconds
        // Bands in seconds: under 60 returns R.string.updateJust, then minutes below 3600, hours
        // below 86400, days below 30 days, months of 30 days below 31104000, and years beyond
        // that. For example, diff 7200 falls in the hour band and gives 2.
        if (diff < 60 && diff >= 0) {
            return context.getString(R.string.updateJust);
        } else if (diff >= 60 && diff < 3600) {
            // For zh, zh-TW and zh-HK the count is put in front of the resource text; other
            // languages put it in place of the X in the resource string.
            if (AppUtils.getLanguageCode(context).equals("zh") || AppUtils.getLanguageCode(context).equals("zh-TW") || AppUtils.getLanguageCode(context).equals("zh-HK"))
            {
                return diff / 60 + context.getString(R.string.updateMinute);
            }
            return context.getString(R.string.updateMinute).replace("X",diff / 60 + "");
        } else if (diff >= 3600 && diff < 86400) {
            if (AppUtils.getLanguageCode(context).equals("zh") || AppUtils.getLanguageCode(context).equals("zh-TW") || AppUtils.getLanguageCode(context).equals("zh-HK"))
            {
                return diff / 3600 + context.getString(R.string.updateHour);
            }
            return context.getString(R.string.updateHour).replace("X",diff / 3600 + "");
        } else if (diff >= 86400 && diff < 2592000) { // 86400 = 1 day
            // Integer division truncates: diff 172799 is just under two days and still reports 1.
            int sss = (int)(diff / 3600 / 24);
            if (AppUtils.getLanguageCode(context).equals("zh") || AppUtils.getLanguageCode(context).equals("zh-TW") || AppUtils.getLanguageCode(context).equals("zh-HK"))
            {
                if (sss > 0)
                return sss
                        + context.getString(R.string.updateDay);
                else {
                    return "";
                }
            }
            return context.getString(R.string.updateDay).replace("X",diff / 3600 / 24 + "");
        } else if (diff >= 2592000 && diff < 31104000) {
            if (AppUtils.getLanguageCode(context).equals("zh") || AppUtils.getLanguageCode(context).equals("zh-TW") || AppUtils.getLanguageCode(context).equals("zh-HK"))
            {
                // Months count as 30 days, so diff 5184000 (60 days) gives 2.
                return diff / 3600 / 24 / 30
                        + context.getString(R.string.updateMonth);
            }
            return context.getString(R.string.updateMonth).replace("X", diff / 3600 / 24 / 30 + "");
        } else if (diff >= 31104000) {
            if (AppUtils.getLanguageCode(context).equals("zh") || AppUtils.getLanguageCode(context).equals("zh-TW") || AppUtils.getLanguageCode(context).equals("zh-HK"))
            {
                // Years are twelve 30-day months, so diff 31104000 gives 1.
                return diff / 3600 / 24 / 30 / 12
                        + context.getString(R.string.updateYear);
            }
            return context.getString(R.string.updateYear).replace("X",diff / 3600 / 24 / 30 / 12 + "");
        } else {
            // Reached only when diff is negative; it formats the possibly rescaled date with the
            // full date-time pattern.
            return formatDefault(date);
        }
    }

    /**
     * 10:20
     */
    public static String formatHourMinute(long milliseconds, Context context) {
        return formatDate(milliseconds, "HH:mm", context);
    }

    /**
     *
     * 10:20:45
     */
    public static String formatTimeWithSeconds(long milliseconds, Context context) {
        return formatDate(milliseconds, "HH:mm:ss", context);
    }

    /**
     * 11/10
     */
    public static String formatMonthDay(long milliseconds, Context context) {
        return formatDate(milliseconds, "MM/dd", context);
    }

    /**
     * 2012-10-18 10:20:15
     */
    public static String formatDateTime(long milliseconds, Context context) {
        return formatDate(milliseconds, "yyyy-MM-dd HH:mm:ss", context);
    }


    public static String formatDate(long milliseconds, String pattern, Context context) {
        Date date = new Date(milliseconds);
        // A new SimpleDateFormat on each call avoids sharing one instance across threads.
        // Locale.ENGLISH keeps digits and symbols fixed whatever the device locale is, while the
        // device's default time zone still applies.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        return format.format(date);
    }


    /**
     * 2012/10
     */
    public static String formatYearMonth(long milliseconds, Context context) {
        return formatDate(milliseconds, "yyyy/MM", context);
    }

    /**
     * 2012-10-28
     */
    public static String formatDateDashed(long milliseconds, Context context) {
        return formatDate(milliseconds, "yyyy-MM-dd", context);
    }

    /**
     * 2012.10.28
     */
    public static String formatDateDotted(long milliseconds, Context context) {
        return formatDate(milliseconds, "yyyy.MM.dd", context);
    }

    /**
     * 获取年龄
     */
    public static int getAge(Date birthDay) {
        Calendar cal = Calendar.getInstance();

        if (cal.before(birthDay)) { //出生日期晚于当前时间，无法计算
            throw new IllegalArgumentException(
                    "The birthDay is before Now.It's unbelievable!");
        }
        int yearNow = cal.get(Calendar.YEAR);  //当前年份
        int monthNow = cal.get(Calendar.MONTH);  //当前月份
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH); //当前日期
        cal.setTime(birthDay);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);
        // Starts from the difference in years and takes one off if this year's birthday has not
        // yet come. A birthday on month 5 day 20, with today on month 5 day 10 and a 30-year
        // difference, gives 29; an earlier month today also takes one off.
        int age = yearNow - yearBirth;   //计算整岁数
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) age--;//当前日期在生日之前，年龄减一
            } else {
                age--;//当前月份在生日之前，年龄减一
            }
        }
        Logger2.debug("****age-->" + age);
        return age;
    }

    public static String normalizeTimestamp(String time) {
        String ret = time;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            // Formatting the millisecond value to second resolution and parsing it back drops the
            // milliseconds, so "1500" becomes "1000", since both steps use the same default time
            // zone.
            String d = sdf.format(Long.parseLong(time));
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(formatter.parse(d));

            ret = String.valueOf(calendar.getTimeInMillis());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return ret;
    }


    /**
     * 获取系统当前日期
     *
     * @return String
     */
    public static String getToday() {
        Date today = new Date();
        // Uses the device's default locale and time zone.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        return f.format(today);
    }

    /**
     * 2012
     */
    public static String formatYear(long milliseconds, Context context) {
        return formatDate(milliseconds, "yyyy", context);
    }
    public static String formatDefault(long milliseconds) {
        // Uses Android's DateFormat, so the device's default time zone applies.
        return android.text.format.DateFormat.format("yyyy-MM-dd HH:mm:ss", milliseconds).toString();
    }

    /**
     * Chart label of a day, e.g. 11/10.
     */
    public static String formatDay(long milliseconds, Context context) {
        return formatMonthDay(milliseconds, context);
    }

    /**
     * Chart label of a month, e.g. 2012/10.
     */
    public static String formatMonth(long milliseconds, Context context) {
        return formatYearMonth(milliseconds, context);
    }

    /**
     * Heart-rate label within a day or a custom range: day and time, e.g. 11/10 10:20.
     */
    public static String formatHeartDay(long milliseconds, Context context) {
        return formatDate(milliseconds, "MM/dd HH:mm", context);
    }

    /**
     * Heart-rate label over a week, month or year: the day, e.g. 11/10.
     */
    public static String formatHeartRange(long milliseconds, Context context) {
        return formatMonthDay(milliseconds, context);
    }

    public static String parseTimestamp(String time) {
        // Gives the same result as normalizeTimestamp, including returning the input unchanged on
        // a parse failure.
        return normalizeTimestamp(time);
    }
}
