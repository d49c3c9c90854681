package com.renvato.telvavex.jike.arena.event;

import com.renvato.telvavex.jike.pay.event.MoneyChangeEvent;

/**
 * 充值就算完成
 */
public class RechargeDiscountFinishEvent extends MoneyChangeEvent {

}
