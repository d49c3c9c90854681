/*
 * Accepts a ticket when its author, with the " (单)" marker removed, occurs in the configured
 * authors string.
 */
package com.renvato.telvavex.jike.match.filter.rule;

import android.text.TextUtils;

import com.renvato.telvavex.jike.match.entity.TicketInfo;

/**
 * 算法推荐用户过滤规则
 */
public class FilterRuleAlgorithm implements FilterRule {

    String authors;

    public FilterRuleAlgorithm(String authors) {
        this.authors = authors;
    }

    @Override
    public boolean filter(TicketInfo ticketInfo) {
        if(TextUtils.isEmpty(ticketInfo.author)) return false;
        // This is a substring test on one string, not a list lookup, so an author name that is
        // part of a longer listed name also matches.
        boolean hasAlgorithm = authors.contains(ticketInfo.author.replace(" (单)", ""));
        return hasAlgorithm;
    }
}
