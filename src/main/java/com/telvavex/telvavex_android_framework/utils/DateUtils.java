package com.telvavex.telvavex_android_framework.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * The date as yyyy-MM-dd, the form the server takes a day in.
     */
    public static String formatSimpleDateString(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * Re-formats a "yyyy-MM-dd HH:mm:ss" string with the given pattern; text that does not parse is
     * returned as it is.
     */
    public static String formatString(String dateStr, String pattern) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(dateStr);
            return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
        } catch (ParseException | NullPointerException e) {
            return dateStr;
        }
    }

    public static boolean isSameDay(Date date1, Date date2) {
        if (date1 == null || date2 == null) return false;
        Calendar c1 = Calendar.getInstance();
        c1.setTime(date1);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(date2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }
}
