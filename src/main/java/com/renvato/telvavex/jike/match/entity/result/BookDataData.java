/*
 * Flat data holder of counts, rates and labels, with one getter and one setter per field and no
 * logic. The counts are primitive doubles and rank is a primitive int, so any value never set
 * reads as 0. The string fields (hRate, highRateP, hRateP, dayOfWeek and fixedodds) read as null
 * when unset.
 */
package com.renvato.telvavex.jike.match.entity.result;

import com.telvavex.telvavex_android_framework.network.Entity;

public class BookDataData extends Entity {

    /**
     * Counts are doubles rather than ints, so fractional values are accepted, and callers that
     * show them as whole numbers must round or truncate them themselves.
     */
    private double hhCount;
    private double haCount;
    private double hdCount;
    private String hRate;
    private double highCount;
    private double lowCount;
    private double hCount;
    private double aCount;
    private String dayOfWeek;
    private String highRateP;
    private String hRateP;
    private double dCount;
    private String fixedodds;
    /**
     * rank is the only int field; 0 is both its default and a value it can legitimately hold, so
     * an unset rank cannot be told apart from a rank of 0.
     */
    private int rank;

    public double getHhCount() {
        return hhCount;
    }

    public void setHhCount(double hhCount) {
        this.hhCount = hhCount;
    }

    public double getHaCount() {
        return haCount;
    }

    public void setHaCount(double haCount) {
        this.haCount = haCount;
    }

    public double getHdCount() {
        return hdCount;
    }

    public void setHdCount(double hdCount) {
        this.hdCount = hdCount;
    }

    /**
     * Accessors for fields whose second letter is uppercase keep the lowercase first letter after
     * get or set (gethRate, sethCount, getaCount), so callers must use these exact names.
     */
    public String gethRate() {
        return hRate;
    }

    public void sethRate(String hRate) {
        this.hRate = hRate;
    }

    public double getHighCount() {
        return highCount;
    }

    public void setHighCount(double highCount) {
        this.highCount = highCount;
    }

    public double getLowCount() {
        return lowCount;
    }

    public void setLowCount(double lowCount) {
        this.lowCount = lowCount;
    }

    public double gethCount() {
        return hCount;
    }

    public void sethCount(double hCount) {
        this.hCount = hCount;
    }

    public double getaCount() {
        return aCount;
    }

    public void setaCount(double aCount) {
        this.aCount = aCount;
    }

    public String getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(String dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public String getHighRateP() {
        return highRateP;
    }

    public void setHighRateP(String highRateP) {
        this.highRateP = highRateP;
    }

    public String gethRateP() {
        return hRateP;
    }

    public void sethRateP(String hRateP) {
        this.hRateP = hRateP;
    }

    public double getdCount() {
        return dCount;
    }

    public void setdCount(double dCount) {
        this.dCount = dCount;
    }

    public String getFixedodds() {
        return fixedodds;
    }

    public void setFixedodds(String fixedodds) {
        this.fixedodds = fixedodds;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
