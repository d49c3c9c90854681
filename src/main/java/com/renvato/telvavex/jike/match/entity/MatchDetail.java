/*
 * Holds recent-form and head-to-head records for one match and turns them into win, draw and loss
 * counts. getWDLNum scans a record list once and tallies the had and hhad results separately. The
 * home, away and head-to-head accessors take row 0 for had or row 1 for hhad. The statistics
 * getters strip every space from the server strings.
 */
package com.renvato.telvavex.jike.match.entity;

import com.renvato.telvavex.jike.framework.Model;
import com.renvato.telvavex.jike.ui.ResultBarChart;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MatchDetail extends Model {
    @SerializedName("s_hn")
    public String homeRecordStatistics;
    @SerializedName("s_an")
    public String awayRecordStatistics;
    @SerializedName("s_ha")
    public String twoTeamStatistics;
    @SerializedName("h_n")
    public List<CommonRecord> homeRecordList;

    @SerializedName("a_n")
    public List<CommonRecord> awayRecordList;

    @SerializedName("h_a")
    public List<CommonRecord> twoTeamVSHistory;
    @SerializedName("special_data")
    public String specialData;

    public String getAwayRecordStatistics() {
        // Every space is removed, so "3 W 1 D" becomes "3W1D"; the field must be non-null.
        return awayRecordStatistics.replace(" ", "");
    }

    public String getHomeRecordStatistics() {
        return homeRecordStatistics.replace(" ", "");
    }

    public String getTwoTeamStatistics() {
        return twoTeamStatistics.replace(" ", "");
    }

    /**
     * @param type true 取胜平负场数，false 取让球胜平负场数
     * @return 胜、平、负场数
     */
    public int[] getHomeTeamHistoryCounts(boolean type) {
        // Builds the full 2x3 table and then selects one row; type true gives the had {wins,
        // draws, losses}.
        return type ? getWDLNum(homeRecordList)[0] : getWDLNum(homeRecordList)[1];
    }

    /**
     * @param type true 取胜平负场数，false 取让球胜平负场数
     * @return 胜、平、负场数
     */
    public int[] getAwayTeamHistoryCounts(boolean type) {
        return type ? getWDLNum(awayRecordList)[0] : getWDLNum(awayRecordList)[1];
    }

    /**
     * @param type true 取胜平负场数，false 取让球胜平负场数
     * @return 两队交锋的胜、平、负场数
     */
    public ResultBarChart.MatchHistoryResult getHistoryResult(boolean type) {
        ResultBarChart.MatchHistoryResult historyResult = new ResultBarChart.MatchHistoryResult();
        // getWDLNum runs once for each of the three counts, scanning the same list and producing
        // the same table each time.
        historyResult.winNum = getWDLNum(twoTeamVSHistory)[type ? 0 : 1][0];
        historyResult.drawNum = getWDLNum(twoTeamVSHistory)[type ? 0 : 1][1];
        historyResult.loseNum = getWDLNum(twoTeamVSHistory)[type ? 0 : 1][2];
        return historyResult;
    }

    /**
     * @param list
     * @return [0] 胜平负的胜、平、负场数，[1] 让球胜平负的胜、平、负场数
     */
    public int[][] getWDLNum(List<CommonRecord> list) {
        int gHW = 0;
        int gHD = 0;
        int gHL = 0;
        int gAW = 0;
        int gAD = 0;
        int gAL = 0;
        // A null or empty list leaves every count at zero, so callers get a zero-filled 2x3 array
        // rather than null.
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                CommonRecord record = list.get(i);
                // Only the exact strings "W", "D" and "L" are counted, and other values are
                // skipped, so a row can sum to less than the list size. Example: results W, D, W,
                // X give {2, 1, 0}.
                if (record.had_wdl_result != null && !record.had_wdl_result.isEmpty()) {
                    if (record.had_wdl_result.equals("W")) {
                        gHW += 1;
                    } else if (record.had_wdl_result.equals("D")) {
                        gHD += 1;
                    } else if (record.had_wdl_result.equals("L")) {
                        gHL += 1;
                    }
                }
                if (record.hhad_wdl_result != null && !record.hhad_wdl_result.isEmpty()) {
                    if (record.hhad_wdl_result.equals("W")) {
                        gAW += 1;
                    } else if (record.hhad_wdl_result.equals("D")) {
                        gAD += 1;
                    } else if (record.hhad_wdl_result.equals("L")) {
                        gAL += 1;
                    }
                }
            }
        }
        int[][] ints = new int[2][3];
        ints[0][0] = gHW;
        ints[0][1] = gHD;
        ints[0][2] = gHL;
        ints[1][0] = gAW;
        ints[1][1] = gAD;
        ints[1][2] = gAL;
        return ints;
    }
}
