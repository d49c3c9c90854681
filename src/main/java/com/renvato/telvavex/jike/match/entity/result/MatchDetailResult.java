/*
 * Gson response type that reads the JSON "result" object into a MatchDetail, on top of whatever it
 * inherits from Result.
 */
package com.renvato.telvavex.jike.match.entity.result;

import com.renvato.telvavex.jike.match.entity.MatchDetail;
import com.renvato.telvavex.jike.model.Result;
import com.google.gson.annotations.SerializedName;

public class MatchDetailResult extends Result {

    @SerializedName("result")
    public MatchDetail matchDetail;

}
