/*
 * Holds a response whose data object Gson fills from the JSON keys QQ, WeiXin and WeiBo into three
 * int fields on the nested Data class.
 */
package com.renvato.telvavex.jike.thirdParty.entity;

import com.renvato.telvavex.jike.framework.Model;
import com.renvato.telvavex.jike.model.Result;
import com.google.gson.annotations.SerializedName;

public class BindResult extends Result {

    public Data data;

    public class Data extends Model {
        @SerializedName("QQ")
        public int qq;
        @SerializedName("WeiXin")
        public int weixin;
        @SerializedName("WeiBo")
        public int weibo;
    }
}
