/*
 * Response wrapper whose "result" object holds a Header and the game_detail list. It also declares
 * the Ticket and Choice shapes used by GameDetail's ticket list. Choice carries six double odds
 * fields that default to 0, and getContent turns the first non-zero one into a label.
 */
package com.renvato.telvavex.jike.match.entity.result;

import com.renvato.telvavex.jike.framework.Model;
import com.renvato.telvavex.jike.model.Result;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GameDetailResult extends Result {
    @SerializedName("result")
    public Data data;

    public class Data extends Model {
        public Header header;
        @SerializedName("game_detail")
        public List<GameDetail> gameDetailList;
    }

    // 单个比赛结果信息
    public class Ticket extends Model {
        public String title;
        @SerializedName("data_id")
        public int dataId;
        public Choice choice;
    }

    public class Choice extends Model {
        @SerializedName("a")
        public double a = 0f; // 负
        @SerializedName("d")
        public double d = 0f; // 平
        @SerializedName("h")
        public double h = 0f; // 胜
        @SerializedName("h_a")
        public double h_a = 0f; // 让球负
        @SerializedName("h_d")
        public double h_d = 0f; // 让球平
        @SerializedName("h_h")
        public double h_h = 0f; // 让球胜

        /**
         * Fields are checked in the fixed order a, d, h, h_a, h_d, h_h. With a = 0 and d = 3.1 it
         * returns "平3.1", even if h is also set. If all six are zero it returns an empty string.
         */
        public String getContent() {
            if (a != 0f)
                return "负" + a;

            if (d != 0f)
                return "平" + d;

            if (h != 0f)
                return "胜" + h;

            if (h_a != 0f)
                return "让球负" + h_a;

            if (h_d != 0f)
                return "让球平" + h_d;

            if (h_h != 0f)
                return "让球胜" + h_h;

            return "";
        }
    }
}
