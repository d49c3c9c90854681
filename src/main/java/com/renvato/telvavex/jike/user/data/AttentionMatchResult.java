/*
 * Gson wrapper whose data array is read into a list of followed-match records.
 */
package com.renvato.telvavex.jike.user.data;

import com.renvato.telvavex.jike.framework.Model;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttentionMatchResult extends Model {
    @SerializedName("data")
    public List<AttentionMatch> attentionMatchList;
}
