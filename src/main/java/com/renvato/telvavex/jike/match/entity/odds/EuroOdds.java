/*
 * Holds one company's European win/draw/lose odds row decoded from JSON and maps it onto the
 * ExOdds slots in order: win to slot 1, draw to slot 2 and lose to slot 3. For each outcome it
 * carries a start value (the *_s keys), the current value, an index, a change string, a ratio
 * string and the value from one hour earlier. Only the start, current and change values reach the
 * ExOdds getters. Every field is marked @Expose, so the class still deserializes fully when Gson
 * is built to skip fields without that annotation.
 */
package com.renvato.telvavex.jike.match.entity.odds;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 欧盘数据
 */

public class EuroOdds extends ExOdds {

    /**
     * These start values back getOdds1Start, getOdds2Start and getOdds3Start, and KellyOdds
     * inherits this mapping unchanged.
     */
    @Expose
    @SerializedName("draw_s")
    public Double drawS;

    @Expose
    @SerializedName("lose_s")
    public Double loseS;

    @Expose
    @SerializedName("win_s")
    public Double winS;

    @Expose
    @SerializedName("draw")
    public Double draw;//当前 平赔

    /**
     * The *_index fields are not read by this class's getters; KellyOdds switches its
     * current-value slots to them.
     */
    @Expose
    @SerializedName("draw_index")
    public Double drawIndex;//当前 平赔返还率

    @Expose
    @SerializedName("draw_change")
    public String drawChange;//平赔升降

    @Expose
    @SerializedName("draw_one_hour")
    public Double drawOneHour;//1小时前 平赔

    @Expose
    @SerializedName("draw_ratio")
    public String drawRatio;//平赔涨跌率

    @Expose
    @SerializedName("lose")
    public Double lose;//当前 负赔

    @Expose
    @SerializedName("lose_index")
    public Double loseIndex;//当前 负赔返还率

    @Expose
    @SerializedName("lose_change")
    public String loseChange;//负赔升降

    @Expose
    @SerializedName("lose_one_hour")
    public Double loseOneHour;//1小时前 负赔

    @Expose
    @SerializedName("lose_ratio")
    public String loseRatio;//负赔涨跌率

    @Expose
    @SerializedName("win")
    public Double win;//当前 胜赔

    @Expose
    @SerializedName("win_index")
    public Double winIndex;//当前 胜赔返还率

    @Expose
    @SerializedName("win_change")
    public String winChange;//胜赔升降

    @Expose
    @SerializedName("win_one_hour")
    public Double winOneHour;//1小时前 胜赔

    @Expose
    @SerializedName("win_ratio")
    public String winRatio;//胜赔涨跌率

    @Expose
    @SerializedName("cn")
    public String cn;//公司名

    @Expose
    @SerializedName("area")
    public String area;//国家

    @Expose
    @SerializedName("order")
    public Integer order;

    @Expose
    @SerializedName("data_id")
    public Integer dataId;

    @Expose
    @SerializedName("cn_id")
    public Integer cnId;//公司id

    @Expose
    @SerializedName("last_updated")
    public String lastUpdated;//最后更新时间

    @Expose
    @SerializedName("per")
    public String per;

    @Override
    public Double getOdds3Start() {
        return loseS;
    }

    @Override
    public String getOdds3Change() {
        return loseChange;
    }

    @Override
    public String getOdds2Change() {
        return drawChange;
    }

    @Override
    public String getOdds1Change() {
        return winChange;
    }

    @Override
    public Double getOdds2Start() {
        return drawS;
    }

    @Override
    public Double getOdds1Start() {
        return winS;
    }

    /**
     * Unlike AsianOdds, all three current slots are populated here, so slot 2 is non-null whenever
     * the draw key was present.
     */
    @Override
    public Double getOdds2() {
        return draw;
    }

    @Override
    public Double getOdds3() {
        return lose;
    }

    @Override
    public Double getOdds1() {
        return win;
    }

    @Override
    public String getCompanyName() {
        return cn;
    }
}
