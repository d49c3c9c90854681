/*
 * Names a filter class; the activity re-selects all its entries and redraws.
 */
package com.telvavex.basketballmodule.event;

public class ResetFilterEvent {

    Class clz;

    public ResetFilterEvent(Class clz) {
        this.clz = clz;
    }

    public Class getClz() {
        return clz;
    }
}
