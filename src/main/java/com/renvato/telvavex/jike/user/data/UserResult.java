/*
 * Response type for the user-detail request: it extends Result and adds data, which Gson fills
 * from the payload's data object.
 */
package com.renvato.telvavex.jike.user.data;

import com.renvato.telvavex.jike.framework.Model;
import com.renvato.telvavex.jike.model.Result;
import com.renvato.telvavex.jike.user.Cookies;
import com.google.gson.annotations.SerializedName;

public class UserResult extends Result {

    public Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Profile fields keyed by the JSON names in the annotations; userid, username, key and
     * expiration carry no annotation and are matched by their own names.
     */
    public static class Data extends Model{
        public String userid;
        public String username;
        public String key;
        public String expiration;
        @SerializedName("verify_token")
        public String verifyToken;
        @SerializedName("verify_code")
        public String verifyCode;
        @SerializedName("set_pwd")
        public int setPassword;
        @SerializedName("phone_num")
        public String phoneNum;
        @SerializedName("match_num")
        public int matchNum;
        @SerializedName("leitai_permission")
        public String ringPermission;
        @SerializedName("wallet_amount")
        public int walletAmount;
        @SerializedName("cookies")
        public Cookies cookies;

    }
}
