/*
 * Holds one recharge option, pairing a price with an amount of currency. Each constructor also
 * sets at most one of the two optional fields, the product id or the hot flag.
 */
package com.renvato.telvavex.jike.pay.data;

/**
 * 充值项目
 */

public class RechargeItem {

    // 充值价格
    public int price;

    // 竞币数量
    public int jingcaiCurrency;

    public String productId;

    public boolean isHot;

    public RechargeItem(int price, int jingcaiCurrency) {
        this.price = price;
        this.jingcaiCurrency = jingcaiCurrency;
    }

    /**
     * Fields that the chosen constructor does not set keep Java defaults: productId null, isHot
     * false.
     */
    public RechargeItem(int price, int jingcaiCurrency, String productId) {
        this.price = price;
        this.jingcaiCurrency = jingcaiCurrency;
        this.productId = productId;
    }

    public RechargeItem(int price, int jingcaiCurrency, boolean isHot) {
        this.price = price;
        this.jingcaiCurrency = jingcaiCurrency;
        this.isHot = isHot;
    }
}
