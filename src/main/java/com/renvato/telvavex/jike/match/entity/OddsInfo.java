/*
 * Groups the odds blocks that Gson reads from capitalised keys, using the same types as the Match
 * fields of the same names.
 */
package com.renvato.telvavex.jike.match.entity;

import com.renvato.telvavex.jike.framework.Model;
import com.google.gson.annotations.SerializedName;

public class OddsInfo extends Model {
    @SerializedName("Odds")
    public Odds odds;
    @SerializedName("Crs")
    public Crs crs;
    @SerializedName("Ttg")
    public Ttg ttg;
    @SerializedName("Hafu")
    public Hafu hafu;
    @SerializedName("Okooo")
    public Okooo okooo;


}
