/*
 * Gson-mapped set of odds values, each kept as the raw string from the JSON. Every field accepts
 * two key spellings when deserializing: its primary name or the alternate. Serializing writes the
 * primary name. If both spellings appear in one object, Gson keeps the value it reads last.
 */
package com.renvato.telvavex.jike.match.entity;

import com.renvato.telvavex.jike.framework.Model;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No values are parsed to numbers here, so callers must convert them and handle null for any key
 * absent from the JSON.
 */
public class Crs extends Model implements Serializable {

    // 主胜
    @SerializedName(value = "h", alternate = {"-1-h"})
    public String h;
    // 平局
    @SerializedName(value = "d", alternate = {"-1-d"})
    public String d;
    // 客胜
    @SerializedName(value = "a", alternate = {"-1-a"})
    public String a;
    // 0：0
    @SerializedName(value = "n_0000", alternate = {"0000"})
    public String n0000;
    /**
     * Each field from here on follows one pattern: the primary key is the digits with an n_ prefix
     * and the alternate is the bare digits. The prefix is needed because Java field names cannot
     * start with a digit.
     */
    @SerializedName(value = "n_0001", alternate = {"0001"})
    public String n0001;
    @SerializedName(value = "n_0002", alternate = {"0002"})
    public String n0002;
    @SerializedName(value = "n_0003", alternate = {"0003"})
    public String n0003;
    @SerializedName(value = "n_0004", alternate = {"0004"})
    public String n0004;
    @SerializedName(value = "n_0005", alternate = {"0005"})
    public String n0005;
    @SerializedName(value = "n_0100", alternate = {"0100"})
    public String n0100;
    @SerializedName(value = "n_0101", alternate = {"0101"})
    public String n0101;
    @SerializedName(value = "n_0102", alternate = {"0102"})
    public String n0102;
    @SerializedName(value = "n_0103", alternate = {"0103"})
    public String n0103;
    @SerializedName(value = "n_0104", alternate = {"0104"})
    public String n0104;
    @SerializedName(value = "n_0105", alternate = {"0105"})
    public String n0105;
    @SerializedName(value = "n_0200", alternate = {"0200"})
    public String n0200;
    @SerializedName(value = "n_0201", alternate = {"0201"})
    public String n0201;
    @SerializedName(value = "n_0202", alternate = {"0202"})
    public String n0202;
    @SerializedName(value = "n_0203", alternate = {"0203"})
    public String n0203;
    @SerializedName(value = "n_0204", alternate = {"0204"})
    public String n0204;
    @SerializedName(value = "n_0205", alternate = {"0205"})
    public String n0205;
    @SerializedName(value = "n_0300", alternate = {"0300"})
    public String n0300;
    @SerializedName(value = "n_0301", alternate = {"0301"})
    public String n0301;
    @SerializedName(value = "n_0302", alternate = {"0302"})
    public String n0302;
    @SerializedName(value = "n_0303", alternate = {"0303"})
    public String n0303;
    @SerializedName(value = "n_0400", alternate = {"0400"})
    public String n0400;
    @SerializedName(value = "n_0401", alternate = {"0401"})
    public String n0401;
    @SerializedName(value = "n_0402", alternate = {"0402"})
    public String n0402;
    @SerializedName(value = "n_0500", alternate = {"0500"})
    public String n0500;
    @SerializedName(value = "n_0501", alternate = {"0501"})
    public String n0501;
    @SerializedName(value = "n_0502", alternate = {"0502"})
    public String n0502;
}
