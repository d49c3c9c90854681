/*
 * A fixed Filter with three MultiSelectItem entries, all selected at first, returned under a fixed
 * name. getFilterRule turns the current selection into a FilterRule. Each selected entry adds its
 * own rule to a FilterRuleMulti, and when all three are selected a FilterAll is returned instead.
 * getSelectValue and isSelectAll read the same isSelect flags, so a FilterSubViewManger that
 * shares these items sees and changes this state.
 */
package com.renvato.telvavex.jike.match.filter;

import com.renvato.telvavex.jike.match.filter.rule.FilterRule;
import com.renvato.telvavex.jike.match.filter.rule.FilterRuleHasRemind;
import com.renvato.telvavex.jike.match.filter.rule.FilterRuleMulti;
import com.renvato.telvavex.jike.match.filter.rule.FilterRuleRecommend;
import com.renvato.telvavex.jike.match.filter.rule.FilterRuleSingleFix;

import java.util.ArrayList;
import java.util.List;

public class FilterType implements Filter {


    /**
     * Positions are fixed. In getFilterRule, index 0 enables FilterRuleSingleFix, index 1
     * FilterRuleHasRemind and index 2 FilterRuleRecommend, so reordering this list changes which
     * rule each entry turns on.
     */
    List<MultiSelectItem> items = new ArrayList<MultiSelectItem>() {
        {
            add(new MultiSelectItem("单固", true));
            add(new MultiSelectItem("提点", true));
            add(new MultiSelectItem("推荐",true));
        }
    };

    @Override
    public String getName() {
        return "全部";
    }

    @Override
    public List<MultiSelectItem> getData() {
        return items;
    }

    @Override
    public FilterRule getFilterRule() {
        FilterRuleMulti filterRuleSingle = new FilterRuleMulti();
        if (items.get(0).isSelect) {
            filterRuleSingle.addFilterRule(new FilterRuleSingleFix());
        }
        if (items.get(1).isSelect) {
            filterRuleSingle.addFilterRule(new FilterRuleHasRemind());
        }
        if (items.get(2).isSelect) {
            filterRuleSingle.addFilterRule(new FilterRuleRecommend());
        }
        // If any entry is off, the combined rule is returned. For example, only index 1 selected
        // gives a FilterRuleMulti holding just FilterRuleHasRemind, and none selected gives an
        // empty one. With all three on, the built object is discarded and FilterAll is returned.
        if (!items.get(0).isSelect ||  !items.get(1).isSelect || !items.get(2).isSelect) {
            return filterRuleSingle;
        }
        return new FilterAll();
    }

    @Override
    public List<String> getSelectValue() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isSelect) {
                list.add(items.get(i).name);
            }
        }
        return list;
    }

    @Override
    public boolean isSelectAll() {
        return items.get(0).isSelect && items.get(1).isSelect && items.get(2).isSelect;
    }
}
