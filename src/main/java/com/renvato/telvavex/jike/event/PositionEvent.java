/*
 * Carries two public, mutable ints, a position and a sub-position, both set by the constructor.
 */
package com.renvato.telvavex.jike.event;

public class PositionEvent {
    public int position;
    public int subPosition;

    public PositionEvent(int position, int subPosition) {
        this.position = position;
        this.subPosition = subPosition;
    }
}
