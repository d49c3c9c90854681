/*
 * Holds the app's shared constants: result and bet-type keys with their Chinese labels, intent
 * extra names, list view-type ids, odds bands and a retry limit, all static fields filled when the
 * class loads. asiaData turns a slash-separated handicap string into Chinese wording, using
 * dataNumber for the digits.
 */
package com.renvato.telvavex.jike;

import android.support.v4.util.SimpleArrayMap;

import java.util.HashMap;

public class Constant {
    /**
     * 主胜，平，主负，让胜、让平、让负六个key转化为中文
     */
    public static final String
            NOT_HANDICAP_RESULT_WIN = "h",
            NOT_HANDICAP_RESULT_DRAW = "d",
            NOT_HANDICAP_RESULT_LOSE = "a",

            HANDICAP_RESULT_WIN = "h_h",
            HANDICAP_RESULT_DRAW = "h_d",
            HANDICAP_RESULT_LOSE = "h_a",

            WXMiniName  = "小程序分享",
            WXMiniUserName = "YOUR_WX_MINI_USER_NAME",
            WXMiniPath = "/pages/expert/Expert?type=示例专家推荐";

    public static final int
            LOAD_DELAY_MS = 100,
            /**
             * 网络请求在遇到错误的时候,最多重新尝试多少次
             */
            MAX_RETRY_COUNT = 3;

    public static final String EXTRA_MATCH = "match";
    public static final String EXTRA_AUTHOR = "author";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_RATE = "rate";

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_DATA = 1;

    /**
     * These share the values 0 and 1 with TYPE_HEADER and TYPE_DATA; TYPE_HISTORY_SECTION uses 3.
     */
    public static final int TYPE_SECTION = 0, TYPE_ITEM = 1;
    public static final int TYPE_HISTORY_SECTION = 3;

    /**
     * Seven ascending odds bands as {low, high} pairs; each upper bound equals the next band's
     * lower bound, and the last band reaches Float.MAX_VALUE, so the bands cover 0 upward with no
     * gaps.
     */
    public static final float[][] oddsRange = new float[][]{
            {0, 1.4f},
            {1.4f, 1.7f},
            {1.7f, 1.9f},
            {1.9f, 2.4f},
            {2.4f, 3f},
            {3f, 3.5f},
            {3.5f, Float.MAX_VALUE}
    };

    /**
     * Gives labels to the six result keys above (home win, draw, home loss and their handicap
     * forms). The static block below fills it, and specificTypeMap repeats the same six pairs.
     */
    public static SimpleArrayMap<String, String> keyToDescMap = new SimpleArrayMap<>();

    static {
        keyToDescMap.put(NOT_HANDICAP_RESULT_WIN, "主胜");
        keyToDescMap.put(NOT_HANDICAP_RESULT_DRAW, "平");
        keyToDescMap.put(NOT_HANDICAP_RESULT_LOSE, "主负");
        keyToDescMap.put(HANDICAP_RESULT_WIN, "让胜");
        keyToDescMap.put(HANDICAP_RESULT_DRAW, "让平");
        keyToDescMap.put(HANDICAP_RESULT_LOSE, "让负");
    }

    /**
     * Correct-score keys are n followed by two two-digit goal counts, home then away, so "n0302"
     * reads "3:2". The bare keys h, d and a label any other home-win, draw or away-win score.
     */
    public static HashMap<String, String> crsTypeMap = new HashMap<String, String>() {
        {
            put("n0100", "1:0");
            put("n0200", "2:0");
            put("n0201", "2:1");
            put("n0300", "3:0");
            put("n0301", "3:1");
            put("n0302", "3:2");
            put("n0400", "4:0");
            put("n0401", "4:1");
            put("n0402", "4:2");
            put("n0500", "5:0");
            put("n0501", "5:1");
            put("n0502", "5:2");
            put("h", "胜其他");
            put("n0000", "0:0");
            put("n0101", "1:1");
            put("n0202", "2:2");
            put("n0303", "3:3");
            put("d", "平其他");
            put("n0001", "0:1");
            put("n0002", "0:2");
            put("n0102", "1:2");
            put("n0003", "0:3");
            put("n0103", "1:3");
            put("n0203", "2:3");
            put("n0004", "0:4");
            put("n0104", "1:4");
            put("n0204", "2:4");
            put("n0005", "0:5");
            put("n0105", "1:5");
            put("n0205", "2:5");
            put("a", "负其他");
        }
    };

    /**
     * Labels pick keys from several markets in one map: results, handicap results, total goals s0
     * to s7 (s7 meaning seven or more), half/full-time pairs such as "hd" for win then draw,
     * up/down and big/small.
     */
    public static HashMap<String, String> specificTypeMap = new HashMap<String, String>() {
        {
            put("h", "主胜");
            put("d", "平");
            put("a", "主负");
            put("h_h", "让胜");
            put("h_d", "让平");
            put("h_a", "让负");
            put("s0", "0球");
            put("s1", "1球");
            put("s2", "2球");
            put("s3", "3球");
            put("s4", "4球");
            put("s5", "5球");
            put("s6", "6球");
            put("s7", "7+球");
            put("hh", "胜胜");
            put("hd", "胜平");
            put("ha", "胜负");
            put("dh", "平胜");
            put("dd", "平平");
            put("da", "平负");
            put("ah", "负胜");
            put("ad", "负平");
            put("aa", "负负");
            put("up", "上盘");
            put("down", "下盘");
            put("big", "大球");
            put("small", "小球");
        }
    };

    public static HashMap<String, String> mnlTypeMap = new HashMap<String, String>() {
        {
            put("h", "主胜");
            put("a", "主负");
        }
    };

    public static HashMap<String, String> hdcTypeMap = new HashMap<String, String>() {
        {
            put("h", "让分主胜");
            put("a", "让分主负");
        }
    };

    public static HashMap<String, String> hiloTypeMap = new HashMap<String, String>() {
        {
            put("h", "大分");
            put("l", "小分");
        }
    };

    /**
     * Shares its keys with wnmTypeMap. This map gives the points-margin band and wnmTypeMap gives
     * the winning side (w for home, l for away), so "w3" reads as a home win by 11-15 points.
     */
    public static HashMap<String, String> wnmTypeRangeMap = new HashMap<String, String>() {
        {
            put("w1", "1-5分");
            put("w2", "6-10分");
            put("w3", "11-15分");
            put("w4", "16-20分");
            put("w5", "21-25分");
            put("w6", "26+");

            put("l1", "1-5分");
            put("l2", "6-10分");
            put("l3", "11-15分");
            put("l4", "16-20分");
            put("l5", "21-25分");
            put("l6", "26+");
        }
    };

    public static HashMap<String, String> wnmTypeMap = new HashMap<String, String>() {
        {
            put("w1", "主胜");
            put("w2", "主胜");
            put("w3", "主胜");
            put("w4", "主胜");
            put("w5", "主胜");
            put("w6", "主胜");

            put("l1", "客胜");
            put("l2", "客胜");
            put("l3", "客胜");
            put("l4", "客胜");
            put("l5", "客胜");
            put("l6", "客胜");
        }
    };

    /**
     * 将数字转换为中文
     */
    public static HashMap<String, String> dataNumber = new HashMap<String, String>() {
        {
            // Zero maps to no text, so 20 becomes 二十 with nothing after it, and 0.5 gets no digit
            // before 半.
            put("0", "");
            put("1", "一");
            put("2", "二");
            put("3", "三");
            put("4", "四");
            put("5", "五");
            put("6", "六");
            put("7", "七");
            put("8", "八");
            put("9", "九");
        }
    };

    /**
     * Words each slash-separated number on its own, joins the results with "/" and appends 球 once
     * at the end; for example, "-1.5" gives 受一个半球. A null argument throws NullPointerException,
     * and a part that is not a number makes Float.valueOf throw NumberFormatException.
     */
    public static String asiaData(String asiaResult) {
        String data = "";
        String[] asia = asiaResult.split("/");
        // An empty input splits into one empty part and yields the placeholder ——/—— with no 球.
        if (asia.length == 0 || (asia.length == 1 && asia[0].equals(""))) {
            data = "——/——";
        } else {
            for (int i = 0; i < asia.length; i++) {
                Float data_ = Float.valueOf(asia[i]);
                // A zero part adds no words, only its separator.
                if(data_ == 0){
                    data += "";
                }else{
                    if(data_ < 0){
                        data += "受";
                    }
                    float value = Math.abs(data_);
                    int tens = (int) (Math.abs(data_) / 10);
                    // Magnitudes of 10 or more are spelled as tens plus units: 12 gives 十二, since
                    // a tens digit of 1 is not spoken, and 25 gives 二十五. The int casts drop any
                    // fraction in this branch.
                    if (data_ >= 10 || data_ <= -10) {
                        data += (tens == 1 ? "" : dataNumber.get("" + tens)) +
                                "十" +
                                dataNumber.get("" + (int) (Math.abs(data_) % 10));
                    } else {
                        if (!(value == 1 && (value - 0.1) != ((int) value - 1 + 0.9))) {
                            data += dataNumber.get("" + (int) value);
                        }
                    }
                    // "个"/"半" are added only when the value has a fractional part.
                    if (value != (int) value) {
                        // Separates 0.5, worded 半, from 1.5, worded 一个半.
                        if (value > 1) {
                            data += "个";
                        }
                        data += "半";
                    }
                }

                // Every part ends with a slash; the last one is cut off below before 球 is
                // appended.
                data += "/";
            }
            if (!data.isEmpty())
                data = data.substring(0, data.length() - 1) + "球";
        }
        return data;
    }
}
