/*
 * Gson response type for a table of standings, where the JSON "result" array becomes a list of
 * Score rows. Each Score maps snake_case keys to camelCase fields through SerializedName, while
 * unannotated fields such as count, win or rank use their own names as keys.
 */
package com.renvato.telvavex.jike.match.entity.result;

import com.renvato.telvavex.jike.framework.Model;
import com.renvato.telvavex.jike.model.Result;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScoreBoardResult extends Result{
    @SerializedName("result")
    public List<Score> data;

    /**
     * Counts and ranks are boxed Integers, so a missing key leaves null. Assigning such a field to
     * an int throws NullPointerException, so check for null before unboxing.
     */
    public class Score extends Model {
        public Integer count;

        @SerializedName("a_count")
        public Integer aCount;

        @SerializedName("a_draw")
        public Integer aDraw;

        @SerializedName("a_goal")
        public Integer aGoal;

        @SerializedName("a_lose")
        public Integer aLose;

        @SerializedName("h_losegoal")
        public Integer hLosegoal;

        @SerializedName("h_rank")
        public Integer hRank;

        @SerializedName("h_score")
        public Integer hScore;

        @SerializedName("h_win")
        public Integer hWin;

        /**
         * Kept as a String, not a boolean, so compare its raw text.
         */
        @SerializedName("is_ha")
        public String isHa;

        @SerializedName("l_cn")
        public String lCn;

        public Integer lose;

        public Integer losegoal;

        public Integer rank;

        public Integer score;

        /**
         * The only field renamed beyond a case change: the key "tid" lands in teamId.
         */
        @SerializedName("tid")
        public Integer teamId;

        public Integer win;

        public String deadline;

        public String cn;

        @SerializedName("cn_abbr")
        public String cnAbbr;

        @SerializedName("h_goal")
        public Integer hGoal;

        @SerializedName("h_count")
        public Integer hCount;

        public Integer draw;

        @SerializedName("a_rank")
        public Integer aRank;

        @SerializedName("a_score")
        public Integer aScore;

        @SerializedName("a_win")
        public Integer aWin;

        public Integer gd;

        public Integer goal;

        @SerializedName("a_losegoal")
        public Integer aLosegoal;

        @SerializedName("h_draw")
        public Integer hDraw;

        @SerializedName("h_lose")
        public Integer hLose;
    }
}
