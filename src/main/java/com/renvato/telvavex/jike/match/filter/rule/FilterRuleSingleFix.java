/*
 * Accepts a ticket when the first match in its list reports isSingleFix as true.
 */
package com.renvato.telvavex.jike.match.filter.rule;

import com.renvato.telvavex.jike.match.entity.TicketInfo;

public class FilterRuleSingleFix implements FilterRule {

    @Override
    public boolean filter(TicketInfo ticketInfo) {
        return ticketInfo.matchList.get(0).isSingleFix();
    }
}
