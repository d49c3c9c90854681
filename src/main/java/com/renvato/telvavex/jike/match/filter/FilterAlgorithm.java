/*
 * Filter group over six fixed algorithm names, all selected at start. Callers toggle isSelect on
 * the items returned by getData, and getFilterRule then reads that same list to build a rule.
 */
package com.renvato.telvavex.jike.match.filter;

import com.renvato.telvavex.jike.match.filter.rule.FilterRule;
import com.renvato.telvavex.jike.match.filter.rule.FilterRuleAlgorithm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FilterAlgorithm implements Filter {

    private List<MultiSelectItem> data;

    List<String> typeNames = Arrays.asList("黄金赔率", "状态算法", "裁判算法", "高赔算法", "初盘算法", "环境算法");

    public FilterAlgorithm() {
        data = new ArrayList<>();
        for (int i = 0; i < typeNames.size(); i++) {
            data.add(new MultiSelectItem(typeNames.get(i), true));
        }
    }

    @Override
    public List<MultiSelectItem> getData() {
        return data;
    }

    /**
     * If every item is selected, returns FilterAll, which accepts all tickets. Otherwise the
     * selected names are joined in list order with no separator and passed to FilterRuleAlgorithm.
     * Example: choosing only the first and third items joins those two names directly; choosing
     * none gives an empty string.
     */
    @Override
    public FilterRule getFilterRule() {
        boolean all = true;
        for (int i = 0; i < data.size(); i++) {
            if (!data.get(i).isSelect) {
                all = false;
                break;
            }
        }
        if (all) {
            return new FilterAll();
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelect)
                sb.append(data.get(i).name);
        }
        return new FilterRuleAlgorithm(sb.toString());
    }

    @Override
    public List<String> getSelectValue() {
        List<String> value = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelect) {
                value.add(data.get(i).name);
            }
        }
        return value;
    }

    /**
     * Returns true for an empty list, since no item fails the check.
     */
    @Override
    public boolean isSelectAll() {
        for (int i = 0; i < data.size(); i++) {
            if (!data.get(i).isSelect) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String getName() {
        return "大数据算法";
    }
}
