/*
 * Accepts a ticket when its match's had and hhad range indexes both appear in the selected index
 * lists, where an empty list places no limit on that index.
 */
package com.renvato.telvavex.jike.match.filter.rule;

import com.renvato.telvavex.jike.match.entity.Match;
import com.renvato.telvavex.jike.match.entity.TicketInfo;

import java.util.List;

/**
 * SP过滤规则
 */
public class FilterRuleOdds implements FilterRule {

    /**
     * Selected range indexes for each odds type; both lists must be non-null, because isEmpty and
     * contains are called on them.
     */
    List<Integer> hadRangeIndexes;
    List<Integer> hhadRangeIndexes;

    public FilterRuleOdds(List<Integer> hadRangeIndexes, List<Integer> hhadRangeIndexes) {
        this.hadRangeIndexes = hadRangeIndexes;
        this.hhadRangeIndexes = hhadRangeIndexes;
    }

    @Override
    public boolean filter(TicketInfo ticketInfo) {
        Match match = ticketInfo.getMatch();

        boolean isHadRangeIndex = true;
        if (match.getHadRangeIndex() != -1 && !hadRangeIndexes.isEmpty()){
            isHadRangeIndex = hadRangeIndexes.contains(match.getHadRangeIndex());
        }
        boolean isHhadRangeIndex = true;
        if (match.getHhadRangeIndex() != -1 && !hhadRangeIndexes.isEmpty()){
            isHhadRangeIndex = hhadRangeIndexes.contains(match.getHhadRangeIndex());
        }
        // Each list is tested on its own, for example with had=[1,2] and hhad=[], a match with had
        // index 2 passes for any hhad index but had index 3 fails; an index of -1 passes only if
        // the list is empty or holds -1.
        return (hadRangeIndexes.contains(match.getHadRangeIndex()) || hadRangeIndexes.isEmpty()) &&
                (hhadRangeIndexes.contains(match.getHhadRangeIndex()) || hhadRangeIndexes.isEmpty());
    }
}
