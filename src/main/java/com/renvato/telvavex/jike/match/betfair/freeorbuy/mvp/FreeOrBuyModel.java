/*
 * Empty model interface that FreeOrBuyPresenter receives as its model dependency.
 */
package com.renvato.telvavex.jike.match.betfair.freeorbuy.mvp;

public interface FreeOrBuyModel {
}
