/*
 * Signals a successful recharge as a money-change event, optionally carrying the related pay item.
 * The no-argument constructor leaves that item null.
 */
package com.renvato.telvavex.jike.pay.event;

import android.support.annotation.Nullable;

import com.renvato.telvavex.jike.pay.PayItem;

/**
 * 充值成功
 */

public class ChargeSuccessEvent extends MoneyChangeEvent {
    @Nullable
    private PayItem payItem;

    public ChargeSuccessEvent() {
    }

    public PayItem getPayItem() {
        return payItem;
    }

    public ChargeSuccessEvent(@Nullable PayItem payItem) {
        this.payItem = payItem;
    }
}
