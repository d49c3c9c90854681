/*
 * Models a live match response: under "result", a nested list of Event objects and a statistics
 * block kept as a raw JsonElement. The static keys list fixes the display order of ten statistic
 * keys, and map gives each key its Chinese display label. Both hold exactly the same ten keys.
 */
package com.renvato.telvavex.jike.match.entity.result;

import com.renvato.telvavex.jike.framework.Model;
import com.renvato.telvavex.jike.match.entity.Event;
import com.renvato.telvavex.jike.model.Result;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class LiveResult extends Result {
    /**
     * Lookups are exact, so "yellow cards" must keep its space, unlike the underscore keys, in
     * both keys and map.
     */
    public static final List<String> keys = Arrays.asList(
            "shots_on_target",
            "shots_off_target",
            "shots_blocked",
            "corners",
            "free_kicks",
            "offsides",
            "yellow cards",
            "fouls",
            "dangerous_attacks",
            "possession"


    );
    // 统计项键名对应的中文名称
    public static final HashMap<String, String> map = new HashMap<String, String>() {
        {
            put("shots_on_target", "射正");
            put("shots_off_target", "射偏");
            put("shots_blocked", "被封堵");
            put("corners", "角球");
            put("free_kicks", "任意球");
            put("offsides", "越位");
            put("yellow cards", "黄牌");
            put("fouls", "犯规");
            put("dangerous_attacks", "有威胁攻势");
            put("possession", "控球率");
        }
    };
    @SerializedName("result")
    public Data data;

    public class Data extends Model {
        @SerializedName("event")
        public List<List<Event>> event;
        @SerializedName("statistics")
        public JsonElement statistics;
    }

    public class Stats {
        public int away;
        public int home;
    }

}
