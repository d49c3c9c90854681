/*
 * Accepts a ticket when the first match in its list reports a prediction through hasPrediction.
 */
package com.renvato.telvavex.jike.match.filter.rule;

import com.renvato.telvavex.jike.match.entity.TicketInfo;

/**
 * 推荐用户过滤规则
 */
public class FilterRuleRecommend implements FilterRule {

    public FilterRuleRecommend() {
    }

    @Override
    public boolean filter(TicketInfo ticketInfo) {
        return ticketInfo.matchList.get(0).hasPrediction();
    }
}
