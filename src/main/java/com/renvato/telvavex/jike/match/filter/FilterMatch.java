/*
 * Filter group over the league names found in a ticket list, with each unique name offered once
 * and all selected at start. getFilterRule turns the current selection into a
 * FilterRuleLeagueName.
 */
package com.renvato.telvavex.jike.match.filter;

import com.renvato.telvavex.jike.match.entity.TicketInfo;
import com.renvato.telvavex.jike.match.filter.rule.FilterRule;
import com.renvato.telvavex.jike.match.filter.rule.FilterRuleLeagueName;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FilterMatch implements Filter {
    Set<String> leagueNameSet = new HashSet<>();

    List<MultiSelectItem> items = new ArrayList<>();

    List<TicketInfo> matchList;

    /**
     * Keeps first-occurrence order and drops repeats through leagueNameSet, so leagues A, B, A
     * give items A, B. A null list leaves items empty and matchList null.
     */
    public FilterMatch(List<TicketInfo> matchList) {
        if (matchList == null) return;
        this.matchList = matchList;
        for (int i = 0; i < matchList.size(); i ++) {
            String leagueName = matchList.get(i).getMatch().leagueName;
            MultiSelectItem item = new MultiSelectItem(leagueName, true);
            if (!leagueNameSet.contains(leagueName)) {
                items.add(item);
                leagueNameSet.add(leagueName);
            }
        }
    }

    private List<String> getLeagueNames() {
        List<String> select = new ArrayList<>();
        for (int i = 0; i < items.size(); i ++) {
            if (items.get(i).isSelect) {
                select.add(items.get(i).name);
            }
        }
        return select;
    }

    @Override
    public List<MultiSelectItem> getData() {
        return items;
    }

    /**
     * Always builds a league-name rule, even when every item is selected, unlike FilterAlgorithm,
     * which returns FilterAll in that case.
     */
    @Override
    public FilterRule getFilterRule() {
        List<String> names = getLeagueNames();
        return new FilterRuleLeagueName(names);
    }

    @Override
    public List<String> getSelectValue() {
        List<String> value = new ArrayList<>();
        for (int i = 0; i < items.size(); i ++) {
            if (items.get(i).isSelect) {
                value.add(items.get(i).name);
            }
        }
        return value;
    }

    /**
     * True for an empty item list, as happens when the constructor received null.
     */
    @Override
    public boolean isSelectAll() {
        for (int i = 0; i < items.size(); i ++) {
            if (!items.get(i).isSelect) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String getName() {
        return "比赛选择";
    }
}
