/*
 * Empty marker; BasketballMatchFilterActivity handles it by refreshing its match count.
 */
package com.telvavex.basketballmodule.event;

public class FilterCompleteEvent {
}
