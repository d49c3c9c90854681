/*
 * Posted by the filter screen's OK button with its mode once the choice is confirmed.
 */
package com.telvavex.basketballmodule.event;

public class ConfirmFilterCompleteEvent {
    int filterType;

    public ConfirmFilterCompleteEvent(int type) {
        this.filterType = type;
    }

    public int getFilterType() {
        return filterType;
    }
}
