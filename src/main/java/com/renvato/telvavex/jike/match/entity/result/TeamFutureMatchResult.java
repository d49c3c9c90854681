/*
 * Gson response type listing upcoming matches. The JSON "result" object becomes Data, whose "a"
 * and "h" arrays each become a list of FutureMatch. FutureMatch maps snake_case keys to camelCase
 * fields; ids are boxed Integers, and names, dates and times stay Strings as sent.
 */
package com.renvato.telvavex.jike.match.entity.result;

import com.renvato.telvavex.jike.framework.Model;
import com.renvato.telvavex.jike.model.Result;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeamFutureMatchResult extends Result {

    @SerializedName("result")
    public Data data;

    public class Data extends Model{

        /**
         * The Java names away and home receive the keys "a" and "h"; each list stays null if its
         * key is absent.
         */
        @SerializedName("a")
        public List<FutureMatch> away;

        @SerializedName("h")
        public List<FutureMatch> home;
    }

    /**
     * One upcoming match; every field is filled only from the JSON, and none is checked or derived
     * here.
     */
    public class FutureMatch extends Model {
        @SerializedName("a_cn")
        public String aCn;

        @SerializedName("a_cn_abbr")
        public String aCnAbbr;

        @SerializedName("a_id_dc")
        public Integer aIdDc;

        @SerializedName("bind_data_id")
        public Integer bindDataId;

        @SerializedName("date_cn")
        public String dateCn;

        @SerializedName("date_diff")
        public Integer dateDiff;

        @SerializedName("flag_reverse")
        public String flagReverse;

        @SerializedName("g_id_dc")
        public Integer gIdDc;

        @SerializedName("h_cn")
        public String hCn;

        @SerializedName("h_cn_abbr")
        public String hCnAbbr;

        @SerializedName("h_id_dc")
        public Integer hIdDc;

        @SerializedName("l_cn")
        public String lCn;

        @SerializedName("l_cn_abbr")
        public String lCnAbbr;

        @SerializedName("l_color")
        public String lColor;

        @SerializedName("l_id_dc")
        public Integer lIdDc;

        @SerializedName("match_id")
        public Integer matchId;

        @SerializedName("r_id_dc")
        public Integer rIdDc;

        @SerializedName("s_id_dc")
        public Integer sIdDc;

        @SerializedName("t_id")
        public Integer tId;

        @SerializedName("time_cn")
        public String timeCn;

        @SerializedName("team_rs")
        public String teamRs;

        @SerializedName("sporttery_matchid")
        public Integer sportteryMatchid;

        public String gameweek;

        public String half;

        /**
         * final is a Java keyword, so the field is named _final and the annotation maps it to the
         * JSON key "final".
         */
        @SerializedName("final")
        public String _final;
    }
}
