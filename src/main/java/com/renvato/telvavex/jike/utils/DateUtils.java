package com.renvato.telvavex.jike.utils;

import org.threeten.bp.LocalDate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The app's date helpers. formatSimpleDateString and isSameDay come from the framework's DateUtils.
 * Server times are "yyyy-MM-dd HH:mm:ss" strings (or shorter prefixes of that form); weekdays are
 * the server's own labels, 周一 to 周日.
 */
public class DateUtils extends com.telvavex.telvavex_android_framework.utils.DateUtils {

    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    /**
     * Reads a server time; null when the text has none of the server's forms.
     */
    private static Date parse(String dateStr) {
        if (dateStr == null) return null;
        String text = dateStr.trim();
        for (String pattern : PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            format.setLenient(false);
            try {
                return format.parse(text);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    private static Calendar calendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * The date in the given SimpleDateFormat pattern; "" for no date.
     */
    public static String formatDateString(Date date, String pattern) {
        if (date == null) return "";
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * The date cut down to what the pattern keeps, e.g. "yyyy-MM-dd HH:mm:ss" drops the
     * milliseconds.
     */
    public static Date formatDate(Date date, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        try {
            return format.parse(format.format(date));
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * The day and its weekday, e.g. "2018-06-14 周四".
     */
    public static String formatDateWithWeek(Date date) {
        if (date == null) return "";
        return formatSimpleDateString(date) + " " + WEEK_DAYS[calendar(date).get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * The weekday label of a server date or time, e.g. "2018-06-14" gives "周四"; "" when it does
     * not parse.
     */
    public static String getDayofweek(String dateStr) {
        Date date = parse(dateStr);
        if (date == null) return "";
        return WEEK_DAYS[calendar(date).get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * Today as yyyy-MM-dd.
     */
    public static String getToday() {
        return formatSimpleDateString(new Date());
    }

    /**
     * Yesterday as yyyy-MM-dd.
     */
    public static String getYesteday() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -1);
        return formatSimpleDateString(calendar.getTime());
    }

    /**
     * The Date of a yyyy-MM-dd string (longer server times are read too); null when it does not
     * parse.
     */
    public static Date getDateByStr(String dateStr) {
        return parse(dateStr);
    }

    /**
     * Calendar days from the first time to the second: the 10th 23:00 to the 11th 01:00 is 1, the
     * same day is 0, and a second time on an earlier day gives a negative count.
     */
    public static int dateInterval(long time1, long time2) {
        Calendar c1 = calendar(new Date(time1));
        Calendar c2 = calendar(new Date(time2));
        long day1 = Date.UTC(c1.get(Calendar.YEAR) - 1900, c1.get(Calendar.MONTH), c1.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        long day2 = Date.UTC(c2.get(Calendar.YEAR) - 1900, c2.get(Calendar.MONTH), c2.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        return (int) ((day2 - day1) / DAY_MS);
    }

    /**
     * Whole seconds from now until the server time; -1 when the time does not parse.
     */
    public static long getDistanceTime2(String dateStr) {
        Date date = parse(dateStr);
        if (date == null) return -1;
        return (date.getTime() - System.currentTimeMillis()) / 1000;
    }

    private static long distanceSeconds(String dateStr) {
        Date date = parse(dateStr);
        if (date == null) return 0;
        return (date.getTime() - System.currentTimeMillis()) / 1000;
    }

    /**
     * Whole hours left until the server time (negative once it has passed, 0 when it does not
     * parse).
     */
    public static long getDistanceHour(String dateStr) {
        return distanceSeconds(dateStr) / 3600;
    }

    /**
     * The minutes part (0-59) of the time left until the server time.
     */
    public static long getDistanceMin(String dateStr) {
        return distanceSeconds(dateStr) / 60 % 60;
    }

    /**
     * The seconds part (0-59) of the time left until the server time.
     */
    public static long getDistanceSec(String dateStr) {
        return distanceSeconds(dateStr) % 60;
    }

    /**
     * The calendar day of the date, in the device's time zone.
     */
    public static LocalDate toLocalDate(Date date) {
        Calendar calendar = calendar(date == null ? new Date() : date);
        return LocalDate.of(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    private static String reformat(String dateStr, String pattern) {
        Date date = parse(dateStr);
        return date == null ? (dateStr == null ? "" : dateStr) : formatDateString(date, pattern);
    }

    /**
     * The day of a server time for a date heading, e.g. "06月14日".
     */
    public static String toString(String dateStr) {
        return reformat(dateStr, "MM月dd日");
    }

    /**
     * The clock time of a server time, e.g. "20:30".
     */
    public static String toStringHour(String dateStr) {
        return reformat(dateStr, "HH:mm");
    }

    /**
     * The day of a server time as yyyy-MM-dd: two times on one day give the same string.
     */
    public static String toString4(String dateStr) {
        return reformat(dateStr, "yyyy-MM-dd");
    }

    /**
     * The weekday label of a server time, e.g. "周四".
     */
    public static String dateToWeek(String dateStr) {
        return getDayofweek(dateStr);
    }
}
