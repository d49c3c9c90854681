/*
 * Holds one titled group of scoreboard rows for the outer list: a label, plus the rows shown under
 * that label.
 */
package com.renvato.telvavex.jike.home.worldcup;

import com.telvavex.telvavex_android_framework.network.Entity;

import java.util.List;

public class IntegralData extends Entity {

    private String group;
    private List<ScoreboardList.ResultBean> teamList;

    /**
     * This constructor leaves teamList null until setTeamList is called, so readers must be ready
     * for null.
     */
    public IntegralData(String group) {
        this.group = group;
    }

    public String getGroup() {
        return group;
    }

    public List<ScoreboardList.ResultBean> getTeamList() {
        return teamList;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setTeamList(List<ScoreboardList.ResultBean> teamList) {
        this.teamList = teamList;
    }

    public IntegralData(String group, List<ScoreboardList.ResultBean> teamList) {
        this.group = group;
        this.teamList = teamList;
    }
}
