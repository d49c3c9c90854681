/*
 * Pairs an int index, for which the class defines the constants 1 to 3, with a hide flag. The
 * one-argument constructor leaves the flag false, and both fields stay public and mutable.
 */
package com.renvato.telvavex.jike.event;

public class RedPointEvent {
    public static final int INDEX_MATCH = 1;
    public static final int INDEX_ARTICLE = 2;
    public static final int INDEX_USER = 3;

    public int index;
    public boolean hideFlag;

    public RedPointEvent(int index) {
        this.index = index;
    }

    public RedPointEvent(int index, boolean hideFlag) {
        this.index = index;
        this.hideFlag = hideFlag;
    }
}
