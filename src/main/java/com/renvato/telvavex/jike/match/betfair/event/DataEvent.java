/*
 * Event holding one flag; FreeOrBuyFragment posts it with true on the default EventBus when the
 * data row is tapped.
 */
package com.renvato.telvavex.jike.match.betfair.event;

/**
 * 数据事件
 */

public class DataEvent {
    private boolean isData;

    public DataEvent(boolean has) {
        this.isData = has;
    }

    public boolean isData() {
        return isData;
    }

    public void setData(boolean has) {
        this.isData = has;
    }
}
