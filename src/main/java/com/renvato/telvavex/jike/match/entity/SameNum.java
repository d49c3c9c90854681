/*
 * Wraps a list of past match results and tallies how many carry each of the codes "3", "1" and
 * "0". The tally can use either the had_result or the hhad_result column. getDataCount drives the
 * count by calling getNum once per code on the shared result list and then adds up the three
 * totals.
 */
package com.renvato.telvavex.jike.match.entity;

import com.renvato.telvavex.jike.framework.Model;
import com.renvato.telvavex.jike.model.Result;

import java.util.List;

public class SameNum extends Result {
    /**
     * Filled from the response. getNum calls isEmpty on it, so a null list makes getDataCount
     * throw a NullPointerException.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Counts the entries whose selected column equals choose exactly. isHaiDan true reads
     * had_result and false reads hhad_result. A null value in the selected column throws, because
     * equals is called on it and not on choose.
     */
    private int getNum(List<ResultBean> matchList, String choose, boolean isHaiDan) {
        int num = 0;
        if (!matchList.isEmpty()) {
            for (ResultBean resultBean : matchList) {
                String choose1 = isHaiDan ? resultBean.getHad_result() : resultBean.getHhad_result();
                if (choose1.equals(choose))
                    num++;
            }
        }
        return num;
    }

    /**
     * Returns {win, draw, lose, total} for the codes "3", "1" and "0". The total adds only those
     * three counts, so rows with any other code are left out. For example, had values "3", "3",
     * "1", "0", "5" give {2, 1, 1, 4}.
     */
    public int[] getDataCount(boolean isHaiDan) {
        int win = getNum(result, "3", isHaiDan);
        int draw = getNum(result, "1", isHaiDan);
        int lose = getNum(result, "0", isHaiDan);
        return new int[]{win, draw, lose, win + draw + lose};
    }

    /**
     * One past-match row. had_result and hhad_result are the only fields this file reads, through
     * getNum.
     */
    public static class ResultBean extends Model {

        private String match_name;
        private int a_id;
        private int h_id;
        private String a_team_name;
        private String b_team_name;
        private String date;
        private String final_result;
        private String had_result;
        private String hhad_result;
        private String fixedodds;

        public int getA_id() {
            return a_id;
        }

        public String getA_team_name() {
            return a_team_name;
        }

        public String getB_team_name() {
            return b_team_name;
        }

        public String getDate() {
            return date;
        }

        public String getFinal_result() {
            return final_result;
        }

        public String getFixedodds() {
            return fixedodds;
        }

        public int getH_id() {
            return h_id;
        }

        public String getHad_result() {
            return had_result;
        }

        public String getHhad_result() {
            return hhad_result;
        }

        public String getMatch_name() {
            return match_name;
        }

        public void setA_id(int a_id) {
            this.a_id = a_id;
        }

        public void setA_team_name(String a_team_name) {
            this.a_team_name = a_team_name;
        }

        public void setB_team_name(String b_team_name) {
            this.b_team_name = b_team_name;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setFinal_result(String final_result) {
            this.final_result = final_result;
        }

        public void setFixedodds(String fixedodds) {
            this.fixedodds = fixedodds;
        }

        public void setH_id(int h_id) {
            this.h_id = h_id;
        }

        public void setHad_result(String had_result) {
            this.had_result = had_result;
        }

        public void setHhad_result(String hhad_result) {
            this.hhad_result = hhad_result;
        }

        public void setMatch_name(String match_name) {
            this.match_name = match_name;
        }
    }
}
