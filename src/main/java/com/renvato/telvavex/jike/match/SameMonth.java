/*
 * Holds one display row that compares two sets of statistics, a "now" set and a "month" set, each
 * with six string fields, plus a scope, title and type. The constructor sets only title and type,
 * so a new row reports isEmpty() until data arrives. Statistics come in two ways: as ready strings
 * through setData and the single setters, or from a BookDataData through setNowData and
 * setMonthData, which turn counts into whole-number strings and the high rate into a whole
 * percent. SameMonthAdapter reads the fields back and shows "--" for any field still null.
 */
package com.renvato.telvavex.jike.match;

import com.telvavex.telvavex_android_framework.network.Entity;
import com.renvato.telvavex.jike.match.entity.result.BookDataData;

/**
 * @packageName: com.renvato.telvavex.jike.match
 **/

public class SameMonth extends Entity {
    /**
     * Both halves share this field: setNowData and setMonthData each overwrite it, so the scope
     * kept is the one from whichever call ran last.
     */
    private String scope;
    private String title;
    private String type;
    /**
     * The six now_ fields mirror the six month_ fields. Each stays null until set, and isEmpty
     * checks all twelve.
     */
    private String now_h;
    private String now_d;
    private String now_a;
    private String now_high;
    private String now_down;
    private String now_high_odds;
    private String month_h;
    private String month_d;
    private String month_a;
    private String month_high;
    private String month_down;
    private String month_high_odds;

    public SameMonth(String title, String type) {
        this.title = title;
        this.type = type;
    }

    /**
     * Truncates toward zero through an int cast and prints no decimals, e.g. 12.9 gives "12" and
     * -2.5 gives "-2". Values past the int range clamp to Integer.MAX_VALUE or MIN_VALUE first.
     * Never returns null.
     */
    private String formatData(double d) {
        int i = (int) d;
        return String.format("%d", i);
    }

    /**
     * Drops the fraction of a percent string, e.g. "56.8%" becomes "56%". Null comes back as null,
     * and a string without a trailing "%" comes back unchanged. A string whose number part won't
     * parse is logged and also returned unchanged.
     */
    private String formatHighRateP(String srcString) {
        if (srcString == null) return null;
        if (srcString.endsWith("%")) {
            // 高% 格式化为整数
            float rateF = 0;
            try {
                // replace strips every "%", not only the trailing one, before parsing.
                rateF = Float.valueOf(srcString.replace("%", ""));
            } catch (Exception e) {
                e.printStackTrace();
                return srcString;
            }
            // The cast truncates toward zero, so "99.9%" yields "99%" rather than rounding up.
            int i = (int) rateF;
            return i + "%";
        }
        return srcString;
    }

    public String getMonth_a() {
        return month_a;
    }

    public String getMonth_d() {
        return month_d;
    }

    public String getMonth_down() {
        return month_down;
    }

    public String getMonth_h() {
        return month_h;
    }

    public String getMonth_high() {
        return month_high;
    }

    public String getMonth_high_odds() {
        return month_high_odds;
    }

    public String getNow_a() {
        return now_a;
    }

    public String getNow_d() {
        return now_d;
    }

    public String getNow_down() {
        return now_down;
    }

    public String getNow_h() {
        return now_h;
    }

    public String getNow_high() {
        return now_high;
    }

    public String getNow_high_odds() {
        return now_high_odds;
    }

    public String getScope() {
        return scope;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    /**
     * Ignores scope, title and type, and is true only if all twelve statistic fields are null.
     * Because formatData never returns null, a completed call to setNowData or setMonthData makes
     * this false.
     */
    public boolean isEmpty() {
        return now_h == null &&
                now_d == null &&
                now_a == null &&
                now_high == null &&
                now_down == null &&
                now_high_odds == null &&
                month_h == null &&
                month_d == null &&
                month_a == null &&
                month_high == null &&
                month_down == null &&
                month_high_odds == null;
    }

    /**
     * Replaces scope and all twelve statistics at once and takes the strings as given, with no
     * formatting. Passing null for every statistic makes the row empty again.
     */
    public void setData(String scope, String now_h, String now_d, String now_a, String now_high, String now_down, String now_high_odds, String month_h, String month_d, String month_a, String month_high, String month_down, String month_high_odds) {
        this.scope = scope;
        this.now_h = now_h;
        this.now_d = now_d;
        this.now_a = now_a;
        this.now_high = now_high;
        this.now_down = now_down;
        this.now_high_odds = now_high_odds;
        this.month_h = month_h;
        this.month_d = month_d;
        this.month_a = month_a;
        this.month_high = month_high;
        this.month_down = month_down;
        this.month_high_odds = month_high_odds;
    }

    /**
     * single chooses which BookDataData counts fill month_h, month_d and month_a: the Hh, Hd and
     * Ha counts when true, and the h, d and a counts when false. The high, low and rate fields are
     * filled the same way in both cases, and the now_ fields are left as they were.
     */
    public void setMonthData(BookDataData bookDataData, String scope, boolean single) {
        this.scope = scope;
        if (single) {
            month_h = formatData(bookDataData.getHhCount());
            month_d = formatData(bookDataData.getHdCount());
            month_a = formatData(bookDataData.getHaCount());
        } else {
            month_h = formatData(bookDataData.gethCount());
            month_d = formatData(bookDataData.getdCount());
            month_a = formatData(bookDataData.getaCount());
        }
        month_high = formatData(bookDataData.getHighCount());
        month_down = formatData(bookDataData.getLowCount());
        month_high_odds = formatHighRateP(bookDataData.getHighRateP());
    }

    public void setMonth_a(String month_a) {
        this.month_a = month_a;
    }

    public void setMonth_d(String month_d) {
        this.month_d = month_d;
    }

    public void setMonth_down(String month_down) {
        this.month_down = month_down;
    }

    public void setMonth_h(String month_h) {
        this.month_h = month_h;
    }

    public void setMonth_high(String month_high) {
        this.month_high = month_high;
    }

    public void setMonth_high_odds(String month_high_odds) {
        this.month_high_odds = month_high_odds;
    }

    /**
     * Uses the same mapping as setMonthData but writes into the now_ fields, leaving the month_
     * fields alone.
     */
    public void setNowData(BookDataData bookDataData, String scope, boolean single) {
        this.scope = scope;
        if (single) {
            now_h = formatData(bookDataData.getHhCount());
            now_d = formatData(bookDataData.getHdCount());
            now_a = formatData(bookDataData.getHaCount());
        } else {
            now_h = formatData(bookDataData.gethCount());
            now_d = formatData(bookDataData.getdCount());
            now_a = formatData(bookDataData.getaCount());
        }
        now_high = formatData(bookDataData.getHighCount());
        now_down = formatData(bookDataData.getLowCount());
        now_high_odds = formatHighRateP(bookDataData.getHighRateP());
    }

    public void setNow_a(String now_a) {
        this.now_a = now_a;
    }

    public void setNow_d(String now_d) {
        this.now_d = now_d;
    }

    public void setNow_down(String now_down) {
        this.now_down = now_down;
    }

    public void setNow_h(String now_h) {
        this.now_h = now_h;
    }

    public void setNow_high(String now_high) {
        this.now_high = now_high;
    }

    public void setNow_high_odds(String now_high_odds) {
        this.now_high_odds = now_high_odds;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Two-argument form; it behaves as single == false and so uses the h, d and a counts.
     */
    public void setMonthData(BookDataData bookDataData, String scope) {
        setMonthData(bookDataData, scope, false);
    }

    /**
     * Same default of single == false, applied to the now_ fields.
     */
    public void setNowData(BookDataData bookDataData, String scope) {
        setNowData(bookDataData, scope, false);
    }
}
