/*
 * Response model for arena matches. transform turns the server's JSON into one DataGroup per entry
 * of msg.datas, each holding its matches sorted by id and its day parsed from a yyyy-MM-dd string.
 * The groups are wrapped in a Data that is set on a new ArenaMatchResult. Data also turns the
 * serialized lastMatchDate into a Date through getLatestDate.
 */
package com.renvato.telvavex.jike.arena.entity;

import com.alibaba.fastjson.JSON;
import com.renvato.telvavex.jike.model.Result;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ArenaMatchResult extends Result {
    public String action;
    @SerializedName("result")
    public Data data;
    public Date date;
    public String next_date;
    public String previous_date;

    /**
     * 将从服务器中返回的 json 格式转换成 ArenaMatchResult
     */
    public static ArenaMatchResult transform(JsonObject result) {
        List<Data.DataGroup> dataGroupList = new ArrayList<>();
        JsonObject msg = result.getAsJsonObject("msg");
        JsonArray datas = msg.getAsJsonArray("datas");
        for (JsonElement dataGroup : datas) {
            Data.DataGroup data = new Data.DataGroup();
            List<ArenaMatch> matchList = new ArrayList<>();
            // fastjson parses the element's JSON text as a String, so a JSON string value such as
            // "5" comes out as 5 without the quotes.
            String columnNum = JSON.parseObject(dataGroup.getAsJsonObject().get("num").toString(), String.class);
            JsonArray matchs = dataGroup.getAsJsonObject().getAsJsonArray("matchs");
            for (JsonElement elements : matchs) {
                JsonObject jsonObject = elements.getAsJsonObject();
                // Each key-value pair of each object in matchs becomes its own ArenaMatch, so an
                // object with two entries adds two matches.
                for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
                    matchList.add(ArenaMatch.transform(columnNum, entry));
                }
            }
            // Sorting uses each id's compareTo, so the list no longer follows the server's order.
            Collections.sort(matchList, (o1, o2) -> o1.id.compareTo(o2.id));
            data.setMatchList(matchList);
            // A day that fails to parse is only logged, and the group is still added with a null
            // day.
            try {
                String day = JSON.parseObject(dataGroup.getAsJsonObject().get("day").toString(), String.class);
                data.setDay(new SimpleDateFormat("yyyy-MM-dd").parse(day));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            dataGroupList.add(data);
        }
        Data data = new Data();
        data.setDataGroups(dataGroupList);
        // Only data is set here; action, date, next_date and previous_date stay null.
        ArenaMatchResult jikeMatchResult = new ArenaMatchResult();
        jikeMatchResult.setData(data);
        return jikeMatchResult;
    }

    public Data getData() {
        return data;
    }

    public Date getDate() {
        return date;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public static class Data {
        @SerializedName("last_match_date")
        public String lastMatchDate;
        @SerializedName("match")
        public List<ArenaMatch> matchList;
        /**
         * Filled by transform; matchList above is a separate field that this path does not fill.
         */
        public List<DataGroup> mDataGroups;

        public List<DataGroup> getDataGroups() {
            return mDataGroups;
        }

        /**
         * Parses with a fixed Chinese locale, and on a parse error logs it and falls back to the
         * current time.
         */
        public Date getLatestDate() {
            try {
                return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(lastMatchDate);
            } catch (ParseException e) {
                e.printStackTrace();
                return new Date();
            }
        }

        public void setDataGroups(List<DataGroup> dataGroups) {
            mDataGroups = dataGroups;
        }

        /**
         * One day's matches: the sorted list from a datas entry plus that entry's parsed day.
         */
        public static class DataGroup {
            List<ArenaMatch> matchList;
            Date day;

            public Date getDay() {
                return day;
            }

            public List<ArenaMatch> getMatchList() {
                return matchList;
            }

            public void setDay(Date day) {
                this.day = day;
            }

            public void setMatchList(List<ArenaMatch> matchList) {
                this.matchList = matchList;
            }
        }
    }
}
