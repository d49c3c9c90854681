package com.renvato.telvavex.jike.ui.calendar;

import java.util.Calendar;

/**
 * A calendar day; a new one is today.
 */
public class CustomDate {
    public int year;
    /**
     * 1 to 12.
     */
    public int month;
    public int day;

    public CustomDate() {
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
    }
}
