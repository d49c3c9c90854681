/*
 * Holds a scoreboard response: an integer code and a list of ResultBean rows, each a flat record
 * of per-team values with a getter and a setter for every field. Most fields are Strings,
 * including ones whose names suggest counts and scores, so callers must parse them before doing
 * arithmetic. rank, team_id and tid are boxed Integers. No method does more than read or write one
 * field, and no value is checked or converted.
 */
package com.renvato.telvavex.jike.home.worldcup;

import com.telvavex.telvavex_android_framework.network.Entity;

import java.util.List;

public class ScoreboardList extends Entity {

    /**
     * Stored as received; nothing in this class interprets it.
     */
    private int code;
    /**
     * May be null when the response omits it. getResult returns this same list object.
     */
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Declared static, so rows can be created without an enclosing ScoreboardList.
     */
    public static class ResultBean extends Entity {

        /**
         * Numeric-looking values are kept as text. Compared as Strings, "10" orders before "3", so
         * parse them before sorting by value.
         */
        private String a_count;
        private String a_draw;
        private String a_goal;
        private String a_lose;
        private String a_losegoal;
        private String a_rank;
        private String a_score;
        private String a_win;
        private String cn;
        private String cn_abbr;
        private String count;
        private String deadline;
        private String draw;
        private String extra;
        private String gd;
        private String goal;
        private String h_count;
        private String h_draw;
        private String h_goal;
        private String h_lose;
        private String h_losegoal;
        private String h_rank;
        private String h_score;
        private String h_win;
        private String is_ha;
        private String l_cn;
        private String l_cn_abbr;
        private String lose;
        private String losegoal;
        /**
         * These boxed fields can be null. Assigning one to an int unboxes it and throws
         * NullPointerException.
         */
        private Integer rank;
        private String score;
        private Integer team_id;
        private Integer tid;
        private String win;

        /**
         * Each getter returns its field directly, with no default for a missing value.
         */
        public String getA_count() {
            return a_count;
        }

        public String getA_draw() {
            return a_draw;
        }

        public String getA_goal() {
            return a_goal;
        }

        public String getA_lose() {
            return a_lose;
        }

        public String getA_losegoal() {
            return a_losegoal;
        }

        public String getA_rank() {
            return a_rank;
        }

        public String getA_score() {
            return a_score;
        }

        public String getA_win() {
            return a_win;
        }

        public String getCn() {
            return cn;
        }

        public String getCn_abbr() {
            return cn_abbr;
        }

        public String getCount() {
            return count;
        }

        public String getDeadline() {
            return deadline;
        }

        public String getDraw() {
            return draw;
        }

        public String getExtra() {
            return extra;
        }

        public String getGd() {
            return gd;
        }

        public String getGoal() {
            return goal;
        }

        public String getH_count() {
            return h_count;
        }

        public String getH_draw() {
            return h_draw;
        }

        public String getH_goal() {
            return h_goal;
        }

        public String getH_lose() {
            return h_lose;
        }

        public String getH_losegoal() {
            return h_losegoal;
        }

        public String getH_rank() {
            return h_rank;
        }

        public String getH_score() {
            return h_score;
        }

        public String getH_win() {
            return h_win;
        }

        public String getIs_ha() {
            return is_ha;
        }

        public String getL_cn() {
            return l_cn;
        }

        public String getL_cn_abbr() {
            return l_cn_abbr;
        }

        public String getLose() {
            return lose;
        }

        public String getLosegoal() {
            return losegoal;
        }

        /**
         * Returns the boxed value, which may be null.
         */
        public Integer getRank() {
            return rank;
        }

        public String getScore() {
            return score;
        }

        /**
         * May be null, like getRank; check before unboxing.
         */
        public Integer getTeam_id() {
            return team_id;
        }

        public Integer getTid() {
            return tid;
        }

        public String getWin() {
            return win;
        }

        /**
         * Each setter stores its argument unchanged, null included, with no validation.
         */
        public void setA_count(String a_count) {
            this.a_count = a_count;
        }

        public void setA_draw(String a_draw) {
            this.a_draw = a_draw;
        }

        public void setA_goal(String a_goal) {
            this.a_goal = a_goal;
        }

        public void setA_lose(String a_lose) {
            this.a_lose = a_lose;
        }

        public void setA_losegoal(String a_losegoal) {
            this.a_losegoal = a_losegoal;
        }

        public void setA_rank(String a_rank) {
            this.a_rank = a_rank;
        }

        public void setA_score(String a_score) {
            this.a_score = a_score;
        }

        public void setA_win(String a_win) {
            this.a_win = a_win;
        }

        public void setCn(String cn) {
            this.cn = cn;
        }

        public void setCn_abbr(String cn_abbr) {
            this.cn_abbr = cn_abbr;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setDeadline(String deadline) {
            this.deadline = deadline;
        }

        public void setDraw(String draw) {
            this.draw = draw;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public void setGd(String gd) {
            this.gd = gd;
        }

        public void setGoal(String goal) {
            this.goal = goal;
        }

        public void setH_count(String h_count) {
            this.h_count = h_count;
        }

        public void setH_draw(String h_draw) {
            this.h_draw = h_draw;
        }

        public void setH_goal(String h_goal) {
            this.h_goal = h_goal;
        }

        public void setH_lose(String h_lose) {
            this.h_lose = h_lose;
        }

        public void setH_losegoal(String h_losegoal) {
            this.h_losegoal = h_losegoal;
        }

        public void setH_rank(String h_rank) {
            this.h_rank = h_rank;
        }

        public void setH_score(String h_score) {
            this.h_score = h_score;
        }

        public void setH_win(String h_win) {
            this.h_win = h_win;
        }

        public void setIs_ha(String is_ha) {
            this.is_ha = is_ha;
        }

        public void setL_cn(String l_cn) {
            this.l_cn = l_cn;
        }

        public void setL_cn_abbr(String l_cn_abbr) {
            this.l_cn_abbr = l_cn_abbr;
        }

        public void setLose(String lose) {
            this.lose = lose;
        }

        public void setLosegoal(String losegoal) {
            this.losegoal = losegoal;
        }

        /**
         * Accepts null, which later reaches callers of getRank as null.
         */
        public void setRank(Integer rank) {
            this.rank = rank;
        }

        public void setScore(String score) {
            this.score = score;
        }

        /**
         * Same as setRank: null is stored as is.
         */
        public void setTeam_id(Integer team_id) {
            this.team_id = team_id;
        }

        /**
         * Same as setRank: null is stored as is.
         */
        public void setTid(Integer tid) {
            this.tid = tid;
        }

        public void setWin(String win) {
            this.win = win;
        }
    }
}
