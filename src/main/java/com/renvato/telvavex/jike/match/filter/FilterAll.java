/*
 * Rule that accepts every ticket; FilterAlgorithm returns it when all items are selected.
 */
package com.renvato.telvavex.jike.match.filter;

import com.renvato.telvavex.jike.match.entity.TicketInfo;
import com.renvato.telvavex.jike.match.filter.rule.FilterRule;

public class FilterAll implements FilterRule {
    @Override
    public boolean filter(TicketInfo ticketInfo) {
        return true;
    }
}
