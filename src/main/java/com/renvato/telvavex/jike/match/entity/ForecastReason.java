/*
 * Gson-mapped prediction reason with text content and a numeric type read from reason_type.
 */
package com.renvato.telvavex.jike.match.entity;

import com.renvato.telvavex.jike.framework.Model;
import com.google.gson.annotations.SerializedName;

/**
 * 预测理由
 */
public class ForecastReason extends Model {
    private String content;
    @SerializedName(value = "reason_type")
    private int reasonType;
}
