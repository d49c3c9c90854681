/*
 * Filter matching a BasketballMatch whose getL_cn_abbr value equals leagueAbbr. The title shown is
 * that same string.
 */
package com.telvavex.basketballmodule.filter;

import com.telvavex.basketballmodule.data.entity.BasketballMatch;

public class LeagueFilter implements Filter {

    String leagueAbbr;
    boolean selected;

    public LeagueFilter(String leagueAbbr) {
        this.leagueAbbr = leagueAbbr;
        // reset sets selected to true, so this constructor makes a selected filter.
        reset();
    }


    public LeagueFilter(String leagueAbbr, boolean selected) {
        this.leagueAbbr = leagueAbbr;
        this.selected = selected;
    }

    @Override
    public String getTittle() {
        return leagueAbbr;
    }

    @Override
    public boolean isMatch(BasketballMatch item) {
        // equals is called on the match's value, so a null value there throws
        // NullPointerException, while a null leagueAbbr only gives false.
        return item.getL_cn_abbr().equals(leagueAbbr);
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void reset() {
        selected = true;
    }

    @Override
    public void setSelected(boolean flag) {
        selected = flag;
    }
}
