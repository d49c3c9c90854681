/*
 * Holds one ranked entry for a match: play and result type codes, a probability, an odds rank
 * value, a no-data flag, and the match it belongs to. Callers build it through
 * transformProbabilityRank and read it through the getters. It is passed between Android
 * components as a Parcelable, so writeToParcel and the Parcel constructor must handle the fields
 * in the same order.
 */
package com.renvato.telvavex.jike.review.data;

import android.os.Parcel;
import android.os.Parcelable;

public class ProbabilityRank implements Parcelable {

    /**
     * 比赛数据
     */
    private Match.Entity matchInfo;
    /**
     * 玩法类型
     */
    private int playType;
    /**
     * 结果类型
     */
    private int resultType;
    /**
     * 概率值
     */
    private float probability;
    /**
     * 赔率排名值
     */
    private float oddsRankValue;
    /**
     * 是否无比赛数据
     */
    private boolean isNoData;

    public ProbabilityRank() {
    }

    /**
     * Copies every argument onto a new instance through the setters. The match check runs last, so
     * a missing match overrides the isNoData argument. For example, passing a null match with
     * isNoData false still gives isNoData() true and getMatchInfo() null.
     */
    public static ProbabilityRank transformProbabilityRank(Match.Entity match, int playType, int resultType, float probability, float oddsRankValue, boolean isNoData) {
        ProbabilityRank probabilityRank = new ProbabilityRank();
        probabilityRank.setPlayType(playType);
        probabilityRank.setResultType(resultType);
        probabilityRank.setProbability(probability);
        probabilityRank.setOddsRankValue(oddsRankValue);
        probabilityRank.setNoData(isNoData);
        if (match != null) {
            probabilityRank.setMatchInfo(match);
        } else {
            // Without a match the entry is always flagged as no data, so readers can test
            // isNoData() before using getMatchInfo().
            probabilityRank.setNoData(true);
        }
        return probabilityRank;
    }

    public Match.Entity getMatchInfo() {
        return matchInfo;
    }

    public float getOddsRankValue() {
        return oddsRankValue;
    }

    public int getPlayType() {
        return playType;
    }

    public float getProbability() {
        return probability;
    }

    public int getResultType() {
        return resultType;
    }

    public boolean isNoData() {
        return isNoData;
    }

    public void setMatchInfo(Match.Entity matchInfo) {
        this.matchInfo = matchInfo;
    }

    public void setNoData(boolean noData) {
        isNoData = noData;
    }

    public void setOddsRankValue(float oddsRankValue) {
        this.oddsRankValue = oddsRankValue;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public void setProbability(float probability) {
        this.probability = probability;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is matchInfo, playType, resultType, probability, oddsRankValue, then
        // isNoData as one byte. The Parcel constructor reads in exactly this order, so adding or
        // reordering a field means changing both.
        dest.writeParcelable(this.matchInfo, flags);
        dest.writeInt(this.playType);
        dest.writeInt(this.resultType);
        dest.writeFloat(this.probability);
        dest.writeFloat(this.oddsRankValue);
        dest.writeByte(this.isNoData ? (byte) 1 : (byte) 0);
    }

    protected ProbabilityRank(Parcel in) {
        this.matchInfo = in.readParcelable(Match.Entity.class.getClassLoader());
        this.playType = in.readInt();
        this.resultType = in.readInt();
        this.probability = in.readFloat();
        this.oddsRankValue = in.readFloat();
        // Any non-zero byte reads back as true, which matches the 1 or 0 written by writeToParcel.
        this.isNoData = in.readByte() != 0;
    }

    public static final Creator<ProbabilityRank> CREATOR = new Creator<ProbabilityRank>() {
        @Override
        public ProbabilityRank createFromParcel(Parcel source) {
            return new ProbabilityRank(source);
        }

        @Override
        public ProbabilityRank[] newArray(int size) {
            return new ProbabilityRank[size];
        }
    };
}
