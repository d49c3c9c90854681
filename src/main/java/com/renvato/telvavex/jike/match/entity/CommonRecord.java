/*
 * Gson-mapped record of one finished match: team ids and names, result strings, odds and date. The
 * two score getters lazily parse finalResult as "home-away" and cache the numbers in fields that
 * start at -1. getWinnerTeamName compares the two cached scores.
 */
package com.renvato.telvavex.jike.match.entity;

import com.apkfuns.logutils.LogUtils;
import com.renvato.telvavex.jike.framework.Model;
import com.google.gson.annotations.SerializedName;

public class CommonRecord extends Model {
    @SerializedName("a_id")
    public Integer awayTeamId;

    @SerializedName("h_id")
    public Integer homeTeamId;

    /**
     * JSON key b_team_name fills the away name and a_team_name fills the home name.
     */
    @SerializedName("b_team_name")
    public String awayTeamName;

    @SerializedName("a_team_name")
    public String homeTeamName;

    @SerializedName("had_wdl_result")
    public String had_wdl_result;

    @SerializedName("hhad_wdl_result")
    public String hhad_wdl_result;

    @SerializedName("final_result")
    public String finalResult;

    @SerializedName("match_name")
    public String matchName;

    public String fixedodds;

    public String date;

    // 主队比分
    private int homeTeamScore = -1;
    // 客隊比分
    private int awayTeamScore = -1;

    public int getAwayTeamScore() {
        // -1 marks "not parsed yet", so the split runs at most once per successful or failed
        // parse.
        if (awayTeamScore == -1) {
            try {
                String[] split = finalResult.split("-");
                // For "2-1" the split gives ["2","1"], so away is 1. A null finalResult, a missing
                // dash or a non-number throws.
                awayTeamScore = Integer.parseInt(split[1]);
            } catch (Exception e) {
                LogUtils.e(e);
                // Caching 0 on failure stops later calls from reparsing and throwing again.
                awayTeamScore = 0;
            }
        }
        return awayTeamScore;
    }

    public int getHomeTeamScore() {
        if (homeTeamScore == -1) {
            try {
                String[] split = finalResult.split("-");
                homeTeamScore = Integer.parseInt(split[0]);
            } catch (Exception e) {
                LogUtils.e(e);
                homeTeamScore = 0;
            }
        }
        return homeTeamScore;
    }

    /**
     * 获得赢得球队名称
     *
     * @return 如果是平局，返回empty
     */
    public String getWinnerTeamName() {
        // If both parses failed, both scores are 0, so the match counts as a draw and an empty
        // string comes back.
        if (getHomeTeamScore() > getAwayTeamScore()) {
            return homeTeamName;
        } else if (getAwayTeamScore() > getHomeTeamScore()) {
            return awayTeamName;
        } else {
            return "";
        }
    }
}
