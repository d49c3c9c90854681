/*
 * Names a filter class; the activity reverses its selection, then refilters.
 */
package com.telvavex.basketballmodule.event;

public class ReverseSelectedEvent {
    Class clz;
    public ReverseSelectedEvent(Class clz) {
        this.clz = clz;
    }

    public Class getClz() {
        return clz;
    }
}
