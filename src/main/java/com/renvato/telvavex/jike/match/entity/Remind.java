/*
 * Holds up to ten tip texts for a match in the public fields type1 to type10 and turns them into a
 * label-to-text map. getTipsMaps returns that map, which stays empty until initDataMap has run.
 * parseAndGetTipsList is a separate helper that splits one HTML-like tip string into paragraphs.
 */
package com.renvato.telvavex.jike.match.entity;

import android.support.v4.util.SimpleArrayMap;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.renvato.telvavex.jike.framework.Model;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Remind extends Model {

    /**
     * Labels in the same order as type1 to type10. initDataMap keys field typei with the entry at
     * index i-1, so reordering this list relabels the tips.
     */
    static List<String> tipNames = Arrays.asList("比赛推荐", "伤病提点", "胜负提点", "进球提点", "比分提点", "让分提点", "半全场提点", "其他提点", "裁判提点", "赔率提点");
    public static final int MAX_TYPE_COUNT = 10;
    public String type1;//比赛推荐
    public String type2;//伤病提点
    public String type3;//胜负提点
    public String type4;//进球提点
    public String type5;//比分提点
    public String type6;//让分提点
    public String type7;//半全场提点
    public String type8;//其他提点
    public String type9;//裁判提点
    public String type10;//赔率提点
    @SerializedName("forecastreason")
    public ForecastReason forecastReason;
    SimpleArrayMap<String, String> tipsMap = new SimpleArrayMap<>();

    /**
     * Splits on closing p tags, strips opening p and br tags, and keeps only the non-empty pieces.
     * For example "<p>A</p><p><br/></p><p>B</p>" yields [A, B]. A null content throws.
     */
    public static List<String> parseAndGetTipsList(String content) {
        List<String> strings = new ArrayList<>();
        String[] tips = content.split("</p>");
        for (int i = 0; i < tips.length; i++) {
            String tipsStr = tips[i].replace("<p>", "").replace("<br/>", "");
            if (!TextUtils.isEmpty(tipsStr)) {
                strings.add(tipsStr);
            }
        }
        return strings;
    }

    public SimpleArrayMap<String, String> getTipsMaps() {
        return tipsMap;
    }

    /**
     * Reads each typei field by reflection, which works only because the fields are public. Empty
     * or null tips are skipped, and a repeated call overwrites the same keys. A reflection error
     * is logged and ends the loop, keeping the entries already added.
     */
    public void initDataMap() {
        for (int i = 1; i <= MAX_TYPE_COUNT; i++) {
            String fieldName = "type" + String.valueOf(i);
            try {
                String tip = (String) Remind.class.getField(fieldName).get(this);
                if (!TextUtils.isEmpty(tip)) {
                    tipsMap.put(tipNames.get(i - 1), tip);
                }
            } catch (NoSuchFieldException e) {
                LogUtils.e(e);
                return;
            } catch (IllegalAccessException e) {
                LogUtils.e(e);
                return;
            }

        }
    }
}
