/*
 * One chart point: a float ratio and its date, kept as an unparsed string.
 */
package com.renvato.telvavex.jike.match.entity.result;

import com.renvato.telvavex.jike.framework.Model;
import com.google.gson.annotations.SerializedName;

public class Chart extends Model {
    @SerializedName("ratio")
    public float ratio;
    public String date;
}
