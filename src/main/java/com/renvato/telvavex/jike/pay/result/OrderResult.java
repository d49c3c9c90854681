/*
 * Gson maps the create-order answer found under "data": the order's id, subject and amount, and
 * the wallet's amount.
 */
package com.renvato.telvavex.jike.pay.result;

import com.google.gson.annotations.SerializedName;
import com.renvato.telvavex.jike.framework.Model;
import com.renvato.telvavex.jike.model.Result;

/**
 * 创建订单的结果: the order (amount in hundredths of a 点券) and the user's wallet.
 */
public class OrderResult extends Result {
    @SerializedName("data")
    public Data data;

    public static class Data extends Model {
        public Order order;
        public Wallet wallet;
    }

    public static class Order extends Model {
        /**
         * The JSON key id_str maps to idStr, so the order id arrives and stays as text.
         */
        @SerializedName("id_str")
        public String idStr;
        public String subject;
        public int amount;
    }

    public static class Wallet extends Model {
        public int amount;
    }
}
