/*
 * Event object that carries one PayItem, given at construction and kept in a public field that any
 * holder can replace.
 */
package com.renvato.telvavex.jike.match.event;

import com.renvato.telvavex.jike.pay.PayItem;

public class UpdateTicketEvent {

    public PayItem payItem;

    public UpdateTicketEvent(PayItem payItem) {
        this.payItem = payItem;
    }

}
