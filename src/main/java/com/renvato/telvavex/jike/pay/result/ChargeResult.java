package com.renvato.telvavex.jike.pay.result;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.renvato.telvavex.jike.model.Result;

/**
 * 充值的 charge 对象, handed to Ping++ as JSON text.
 */
public class ChargeResult extends Result {
    @SerializedName("data")
    public JsonObject data;
}
