/*
 * Describes the odds filter section. It reads the selection flags of two parallel item lists owned
 * by FilterSubView2Manger and turns them into a FilterRuleOdds over the selected indexes, or into
 * FilterAll when nothing is narrowed. setData must run before any call that walks the lists,
 * because they are null until then. getSelectOddsValue exposes the selected item names so a later
 * screen can restore the same choices by name.
 */
package com.renvato.telvavex.jike.match.filter;

import com.renvato.telvavex.jike.match.filter.rule.FilterRule;
import com.renvato.telvavex.jike.match.filter.rule.FilterRuleOdds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FilterOdds implements Filter {
    private List<MultiSelectItem> hadOddsItemList;
    private List<MultiSelectItem> hhadOddsItemList;

    @Override
    public String getName() {
        return "奖金";
    }

    @Override
    public List<MultiSelectItem> getData() {
        return null;
    }

    @Override
    public List<String> getSelectValue() {
        return null;
    }

    @Override
    public FilterRule getFilterRule() {
        List<Integer> oddsIndexs = new ArrayList<>();
        List<Integer> hhadOddsIndexs = new ArrayList<>();
        // When every item in both lists is selected, no narrowing is needed, and FilterAll passes
        // every ticket.
        if (isSelectAll()) {
            return new FilterAll();
        }
        // Both lists are walked with one index, so they must have the same length. For example,
        // items 0 and 2 selected in the first list and only item 1 in the second give indexes [0,
        // 2] and [1].
        for (int i = 0; i < hadOddsItemList.size(); i++) {
            MultiSelectItem oddsItem = hadOddsItemList.get(i);
            if (oddsItem.isSelect) {
                oddsIndexs.add(i);

            }
            MultiSelectItem hhadOdds = hhadOddsItemList.get(i);
            if (hhadOdds.isSelect) {
                hhadOddsIndexs.add(i);
            }
        }
        return new FilterRuleOdds(oddsIndexs, hhadOddsIndexs);
    }

    /**
     * Returns two lists of selected item names, the first list's names and then the second's, each
     * in item order.
     */
    public List<List<String>> getSelectOddsValue() {
        List<String> hadOddsRange = new ArrayList<>();
        List<String> hhadOddsRange = new ArrayList<>();
        for (int i = 0; i < hadOddsItemList.size(); i++) {
            MultiSelectItem oddsItem = hadOddsItemList.get(i);
            if (oddsItem.isSelect) {
                hadOddsRange.add(oddsItem.name);

            }
            MultiSelectItem hhadOdds = hhadOddsItemList.get(i);
            if (hhadOdds.isSelect) {
                hhadOddsRange.add(hhadOdds.name);
            }
        }
        return Arrays.asList(hadOddsRange, hhadOddsRange);
    }

    @Override
    public boolean isSelectAll() {
        // Empty lists count as all selected, so the rule becomes FilterAll.
        for (int i = 0; i < hadOddsItemList.size(); i++) {
            MultiSelectItem oddsItem = hadOddsItemList.get(i);
            if (!oddsItem.isSelect) {
                return false;
            }
            MultiSelectItem hhadOddsItem = hhadOddsItemList.get(i);
            if (!hhadOddsItem.isSelect) {
                return false;
            }
        }
        return true;
    }

    /**
     * Stores the caller's lists themselves, so later changes to their isSelect flags show up in
     * every rule built afterwards.
     */
    public void setData(List<MultiSelectItem> hadList, List<MultiSelectItem> hhadList) {
        hadOddsItemList = hadList;
        hhadOddsItemList = hhadList;
    }
}
