/*
 * Holds one mutable purchase-result flag, set in the constructor and changeable afterwards through
 * the setter.
 */
package com.renvato.telvavex.jike.match.betfair.event;

public class BuyEvent {
    //押注是否成功
    private boolean isBuySuccess;

    public BuyEvent(boolean isBuySuccess) {
        this.isBuySuccess = isBuySuccess;
    }

    public boolean isBuySuccess() {
        return isBuySuccess;
    }

    public void setBuySuccess(boolean buySuccess) {
        isBuySuccess = buySuccess;
    }
}
