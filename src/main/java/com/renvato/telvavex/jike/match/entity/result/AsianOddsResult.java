/*
 * Response wrapper whose "result" key holds a JSON array, decoded into one AsianOdds per company
 * row.
 */
package com.renvato.telvavex.jike.match.entity.result;

import com.renvato.telvavex.jike.match.entity.odds.AsianOdds;
import com.renvato.telvavex.jike.model.Result;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 赔率---类型：亚盘 查询结果
 */

public class AsianOddsResult extends Result {

    @SerializedName("result")
    public List<AsianOdds> data;

}
