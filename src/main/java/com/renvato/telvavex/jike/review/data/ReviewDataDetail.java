/*
 * Flattens one match's odds block into a view model: the fixed-odds value, the h, d and a values
 * with their three rates, a play type code, and a top-rate flag. Instances come from
 * transformHadType or transformHhadType. Neither factory sets the flag, so it stays NO_TOP until
 * setRateTopType is called. The whole object travels between Android components as a Parcelable.
 */
package com.renvato.telvavex.jike.review.data;

import android.os.Parcel;
import android.os.Parcelable;

public class ReviewDataDetail implements Parcelable {

    /**
     * These are the values stored in rateTopType. NO_TOP is the field's default, and both
     * factories leave it in place.
     */
    public static final int NO_TOP = 0;
    public static final int H_TOP = 1;
    public static final int D_TOP = 2;
    public static final int A_TOP = 3;

    private Match.Entity matchInfo;
    //赔率
    private float fixedodds;
    private float a;
    private float d;
    private float h;
    //概率
    private float h_rate;
    private float a_rate;
    private float d_rate;
    //玩法
    private int playType;
    //概率top标识
    private int rateTopType = NO_TOP;

    public ReviewDataDetail() {
    }

    /**
     * Requires entity.getOdds() and its Had block to be non-null. Copies the Had values and rates
     * field by field, then tags the result with play type 549, which sets it apart from the 278
     * used by transformHhadType.
     */
    public static ReviewDataDetail transformHadType(Match.Entity entity) {
        ReviewDataDetail review = new ReviewDataDetail();
        Odds.Had had = entity.getOdds().getHad();
        review.setMatchInfo(entity);

        review.setFixedodds(had.getFixedodds());
        review.setH(had.getH());
        review.setA(had.getA());
        review.setD(had.getD());

        review.setH_rate(had.getH_rate());
        review.setA_rate(had.getA_rate());
        review.setD_rate(had.getD_rate());

        review.setPlayType(549);
        return review;
    }

    /**
     * Has the same shape as transformHadType but reads the Hhad block. Its rates come from the
     * hh_, ha_ and hd_ getters and land in h_rate, a_rate and d_rate, so readers use one set of
     * getters for both play types.
     */
    public static ReviewDataDetail transformHhadType(Match.Entity entity) {
        ReviewDataDetail review = new ReviewDataDetail();
        Odds.Hhad hhad = entity.getOdds().getHhad();
        review.setMatchInfo(entity);

        review.setFixedodds(hhad.getFixedodds());
        review.setH(hhad.getH());
        review.setA(hhad.getA());
        review.setD(hhad.getD());

        review.setH_rate(hhad.getHh_rate());
        review.setA_rate(hhad.getHa_rate());
        review.setD_rate(hhad.getHd_rate());

        review.setPlayType(278);
        return review;
    }

    public float getA() {
        return a;
    }

    public float getA_rate() {
        return a_rate;
    }

    public float getD() {
        return d;
    }

    public float getD_rate() {
        return d_rate;
    }

    public float getFixedodds() {
        return fixedodds;
    }

    public float getH() {
        return h;
    }

    public float getH_rate() {
        return h_rate;
    }

    public Match.Entity getMatchInfo() {
        return matchInfo;
    }

    public int getPlayType() {
        return playType;
    }

    public int getRateTopType() {
        return rateTopType;
    }

    public void setA(float a) {
        this.a = a;
    }

    public void setA_rate(float a_rate) {
        this.a_rate = a_rate;
    }

    public void setD(float d) {
        this.d = d;
    }

    public void setD_rate(float d_rate) {
        this.d_rate = d_rate;
    }

    public void setFixedodds(float fixedodds) {
        this.fixedodds = fixedodds;
    }

    public void setH(float h) {
        this.h = h;
    }

    public void setH_rate(float h_rate) {
        this.h_rate = h_rate;
    }

    public void setMatchInfo(Match.Entity matchInfo) {
        this.matchInfo = matchInfo;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public void setRateTopType(int rateTopType) {
        this.rateTopType = rateTopType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Floats are written as fixedodds, a, d, h, then h_rate, a_rate, d_rate, so the values and
        // the rates follow different orders. The Parcel constructor mirrors this exactly, and a
        // mismatch would silently swap values rather than fail.
        dest.writeParcelable(this.matchInfo, flags);
        dest.writeFloat(this.fixedodds);
        dest.writeFloat(this.a);
        dest.writeFloat(this.d);
        dest.writeFloat(this.h);
        dest.writeFloat(this.h_rate);
        dest.writeFloat(this.a_rate);
        dest.writeFloat(this.d_rate);
        dest.writeInt(this.playType);
        // rateTopType is written to the parcel too, so a top flag set before sending survives the
        // round trip.
        dest.writeInt(this.rateTopType);
    }

    protected ReviewDataDetail(Parcel in) {
        this.matchInfo = in.readParcelable(Match.Entity.class.getClassLoader());
        this.fixedodds = in.readFloat();
        this.a = in.readFloat();
        this.d = in.readFloat();
        this.h = in.readFloat();
        this.h_rate = in.readFloat();
        this.a_rate = in.readFloat();
        this.d_rate = in.readFloat();
        this.playType = in.readInt();
        this.rateTopType = in.readInt();
    }

    public static final Creator<ReviewDataDetail> CREATOR = new Creator<ReviewDataDetail>() {
        @Override
        public ReviewDataDetail createFromParcel(Parcel source) {
            return new ReviewDataDetail(source);
        }

        @Override
        public ReviewDataDetail[] newArray(int size) {
            return new ReviewDataDetail[size];
        }
    };
}
