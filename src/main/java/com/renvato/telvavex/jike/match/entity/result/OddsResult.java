/*
 * Gson response type that reads the JSON "result" object into an OddsInfo, on top of what it
 * inherits from Result.
 */
package com.renvato.telvavex.jike.match.entity.result;

import com.renvato.telvavex.jike.match.entity.OddsInfo;
import com.renvato.telvavex.jike.model.Result;
import com.google.gson.annotations.SerializedName;

public class OddsResult extends Result {

    @SerializedName("result")
    public OddsInfo oddsInfo;
}
