/*
 * Signals a completed payment as a money-change event, carrying the pay item passed at
 * construction.
 */
package com.renvato.telvavex.jike.pay.event;

import com.renvato.telvavex.jike.pay.PayItem;

/**
 * 支付成功
 */

public class PaySuccessEvent extends MoneyChangeEvent {

    private PayItem payItem;

    public PaySuccessEvent(PayItem payItem) {
        this.payItem = payItem;
    }

    public PayItem getPayItem() {
        return payItem;
    }
}
