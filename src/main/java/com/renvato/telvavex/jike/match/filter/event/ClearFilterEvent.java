/*
 * Has no fields; an instance carries no data beyond its type.
 */
package com.renvato.telvavex.jike.match.filter.event;

public class ClearFilterEvent {

    public ClearFilterEvent() {
    }

}
