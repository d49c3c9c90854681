package com.renvato.telvavex.jike.match.filter.rule;

import com.renvato.telvavex.jike.match.entity.TicketInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 组合过滤规则：a ticket passes when any of the added rules accepts it. With no rule added,
 * no ticket passes.
 */
public class FilterRuleMulti implements FilterRule {

    List<FilterRule> filterRules = new ArrayList<>();

    public void addFilterRule(FilterRule filterRule) {
        filterRules.add(filterRule);
    }

    @Override
    public boolean filter(TicketInfo ticketInfo) {
        for (int i = 0; i < filterRules.size(); i++) {
            if (filterRules.get(i).filter(ticketInfo)) {
                return true;
            }
        }
        return false;
    }
}
