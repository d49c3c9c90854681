/*
 * Accepts a ticket when the first entry of its match list reports a reminder.
 */
package com.renvato.telvavex.jike.match.filter.rule;

import com.renvato.telvavex.jike.match.entity.TicketInfo;

public class FilterRuleHasRemind implements FilterRule {

    @Override
    public boolean filter(TicketInfo ticketInfo) {
        return ticketInfo.matchList.get(0).isHasRemind();
    }
}
