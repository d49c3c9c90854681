/*
 * Accepts a ticket when the league name of its first match is one of the selected league names.
 */
package com.renvato.telvavex.jike.match.filter.rule;

import com.renvato.telvavex.jike.match.entity.TicketInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 联赛名称过滤规则
 */
public class FilterRuleLeagueName implements FilterRule {

    List<String> leagueNames = new ArrayList<>();


    public FilterRuleLeagueName(List<String> leagueNames) {
        this.leagueNames = leagueNames;
    }

    @Override
    public boolean filter(TicketInfo ticketInfo) {
        // List.contains uses equals, so the match is exact and case-sensitive, and only the first
        // match in the ticket is checked.
        boolean isSelectLeague = leagueNames
                .contains(
                        ticketInfo.matchList.get(0).leagueName
                );
        return isSelectLeague;
    }
}
