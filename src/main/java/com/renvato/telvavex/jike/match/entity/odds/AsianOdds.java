/*
 * Holds one company's Asian-handicap odds row decoded from JSON and exposes it through the
 * three-slot ExOdds contract. Keys come from @SerializedName where present and otherwise from the
 * field names under Gson's default naming. Only the o1 and o2 families feed the getters: o1 fills
 * slot 1 and o2 fills slot 3. Every slot-2 getter returns null, so code reading ExOdds must accept
 * an empty middle slot.
 */
package com.renvato.telvavex.jike.match.entity.odds;

import com.google.gson.annotations.SerializedName;

/**
 * 赔率---类型：亚盘数据
 */

public class AsianOdds extends ExOdds {

    @SerializedName("a_s")
    public Integer aS;

    @SerializedName("h_s")
    public Integer hS;

    @SerializedName("d_s")
    public Integer dS;

    @SerializedName("o2_s")
    public Double o2S;

    @SerializedName("o1_s")
    public Double o1S;

    @SerializedName("o2_change")
    public String o2Change;

    @SerializedName("o1_change")
    public String o1Change;

    @SerializedName("o2_ratio")
    public Double o2Ratio;

    @SerializedName("o1_ratio")
    public Double o1Ratio;

    @SerializedName("o2_one_hour")
    public Integer o2OneHour;

    @SerializedName("o1_one_hour")
    public Integer o1OneHour;

    @SerializedName("o2_index")
    public Integer o2Index;

    @SerializedName("o1_index")
    public Integer o1Index;

    public String cn;

    public String area;

    @SerializedName("data_id")
    public Integer dataId;

    @SerializedName("cn_id")
    public Integer cnId;

    @SerializedName("last_updated")
    public String lastUpdated;

    public Integer a;

    public Integer d;

    public Double o1;

    public Integer h;

    @SerializedName("o3_s")
    public String o3S;

    public Double o2;

    public Integer order;

    public String o3;

    /**
     * Slot 3 is filled from the o2 family, not from an o3 field; o3 and o3S are Strings and stay
     * outside the ExOdds getters.
     */
    @Override
    public Double getOdds3Start() {
        return o2S;
    }

    @Override
    public String getOdds3Change() {
        return o2Change;
    }

    // 亚盘没有第二项赔率
    @Override
    public String getOdds2Change() {
        return null;
    }

    @Override
    public String getOdds1Change() {
        return o1Change;
    }

    @Override
    public Double getOdds2Start() {
        return null;
    }

    @Override
    public Double getOdds1Start() {
        return o1S;
    }

    @Override
    public String getCompanyName() {
        return cn;
    }

    @Override
    public Double getOdds1() {
        return o1;
    }

    @Override
    public Double getOdds3() {
        return o2;
    }

    /**
     * Null here and in getOdds2Start leaves the middle column empty for this table.
     */
    @Override
    public Double getOdds2() {
        return null;
    }
}
