/*
 * Carries no data; subscribers can react only to its arrival.
 */
package com.telvavex.basketballmodule.event;

public class ResponseFilterEvent {

    public ResponseFilterEvent() {

    }
}
