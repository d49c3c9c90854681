/*
 * Response wrapper whose "result" array is decoded into one EuroOdds row per company; if the key
 * is missing, data is left null.
 */
package com.renvato.telvavex.jike.match.entity.result;

import com.renvato.telvavex.jike.match.entity.odds.EuroOdds;
import com.renvato.telvavex.jike.model.Result;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 赔率---类型：欧盘数据
 */

public class EuroOddsResult extends Result {

    @SerializedName("result")
    public List<EuroOdds> data;
}
