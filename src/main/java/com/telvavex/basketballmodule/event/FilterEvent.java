/*
 * Names a filter class; the filter activity passes it to MatchFilterManager.filterList.
 */
package com.telvavex.basketballmodule.event;

public class FilterEvent {
    public Class mClz;

    public FilterEvent(Class clz) {
        this.mClz = clz;
    }

    public Class getClz() {
        return this.mClz;
    }
}
