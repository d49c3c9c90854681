/*
 * Contract for a multi-select filter group: its choices, the rule built from them, the chosen
 * names and a display name.
 */
package com.renvato.telvavex.jike.match.filter;

import com.renvato.telvavex.jike.match.filter.rule.FilterRule;

import java.util.List;

public interface Filter {

    List<MultiSelectItem> getData();

    FilterRule getFilterRule();

    List<String> getSelectValue();

    boolean isSelectAll();

    String getName();

}
