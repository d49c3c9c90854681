package com.renvato.telvavex.jike.pay.event;

/**
 * 金额变动事件的基类。
 */

public class MoneyChangeEvent {
}
