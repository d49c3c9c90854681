/*
 * Contract for purchasable items. The order dialogs read an item's id and pay type to build
 * requests, and read its analytics text and price for event logging.
 */
package com.renvato.telvavex.jike.pay;

/**
 * 价格类接口
 */

public interface PayItem {
    /**
     * 支付类型：文章or赛程
     */
    String PYA_ITEM_TYPE_ARTICLE = "arts";
    String PYA_ITEM_TYPE_TICKET = "game";

    String PYA_ITEM_TYPE_MATCH_PAYOUT = "match_payout";

    /**
     * 获取商品id
     *
     * @return ID
     */
    int getPayItemId();

    /**
     * 购买数目
     */
    int getBuyNum();

    /**
     * 收费类型
     */
    String getPayType();

    /**
     * 商品名称
     */
    String getGoodName();

    /**
     * 单价
     */
    float getPrice();

    /**
     * 需要收费
     */
    boolean isNeedPay();

    /**
     * 已经购买
     */
    boolean isBuy();

    /**
     * 获取分析数据
     */
    String getAnalyticsInfo();

}
