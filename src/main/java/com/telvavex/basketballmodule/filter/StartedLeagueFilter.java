/*
 * Same code as LeagueFilter. Being a distinct class gives it its own Class value, which is what
 * the filter map, FilterEvent and the nested adapter's registration use as a key.
 */
package com.telvavex.basketballmodule.filter;

import com.telvavex.basketballmodule.data.entity.BasketballMatch;

public class StartedLeagueFilter implements Filter {

    String leagueAbbr;
    boolean selected;

    public StartedLeagueFilter(String leagueAbbr) {
        this.leagueAbbr = leagueAbbr;
        // Starts selected, because reset sets the flag to true.
        reset();
    }

    public StartedLeagueFilter(String leagueAbbr, boolean selected) {
        this.leagueAbbr = leagueAbbr;
        this.selected = selected;
    }

    @Override
    public String getTittle() {
        return leagueAbbr;
    }

    @Override
    public boolean isMatch(BasketballMatch item) {
        // Throws NullPointerException when the match's getL_cn_abbr value is null.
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
