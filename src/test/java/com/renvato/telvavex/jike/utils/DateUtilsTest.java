package com.renvato.telvavex.jike.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;

/**
 * The date rules the match, review and article screens rest on.
 */
public class DateUtilsTest {

    private static long time(String text) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(text).getTime();
    }

    /** Weekday labels are compared with the server's 周一..周日 strings. */
    @Test
    public void weekdayLabelsMatchTheServers() throws Exception {
        assertEquals("周四", DateUtils.getDayofweek("2018-06-14 20:00:00"));
        assertEquals("周日", DateUtils.getDayofweek("2018-06-17"));
        assertEquals("2018-06-14 周四", DateUtils.formatDateWithWeek(new Date(time("2018-06-14 23:00:00"))));
    }

    /** The match list adds a next-day section while the interval is positive, and stops at 1 going back. */
    @Test
    public void dateIntervalCountsCalendarDays() throws Exception {
        assertEquals(1, DateUtils.dateInterval(time("2018-06-10 23:00:00"), time("2018-06-11 01:00:00")));
        assertEquals(0, DateUtils.dateInterval(time("2018-06-10 00:00:00"), time("2018-06-10 23:59:59")));
        assertEquals(-1, DateUtils.dateInterval(time("2018-06-11 01:00:00"), time("2018-06-10 23:00:00")));
    }

    /** Betfair rows are grouped under one header per day string. */
    @Test
    public void dayKeyGroupsTimesOfOneDay() {
        assertEquals(DateUtils.toString4("2018-06-14 12:00:00"), DateUtils.toString4("2018-06-14 23:30:00"));
        assertNotEquals(DateUtils.toString4("2018-06-14 23:30:00"), DateUtils.toString4("2018-06-15 00:10:00"));
        assertEquals("20:30", DateUtils.toStringHour("2018-06-14 20:30:00"));
    }

    /** A paid article stops selling when its valid_time is near or past; no valid_time gives -1. */
    @Test
    public void distanceToStopTime() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        String inAnHour = format.format(new Date(System.currentTimeMillis() + (3600 + 2 * 60 + 30) * 1000L));
        assertEquals(1, DateUtils.getDistanceHour(inAnHour));
        assertEquals(2, DateUtils.getDistanceMin(inAnHour));
        assertTrue(DateUtils.getDistanceTime2(format.format(new Date(System.currentTimeMillis() - 60_000))) < 3);
        assertEquals(-1, DateUtils.getDistanceTime2(""));
    }
}
