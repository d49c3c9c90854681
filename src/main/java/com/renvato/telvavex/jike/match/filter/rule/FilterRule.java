/*
 * Contract for a predicate that accepts or rejects a TicketInfo during filtering.
 */
package com.renvato.telvavex.jike.match.filter.rule;

import com.renvato.telvavex.jike.match.entity.TicketInfo;

/**
 *
 * 过滤规则基类
 */
public interface FilterRule {
    boolean filter(TicketInfo ticketInfo);
}
