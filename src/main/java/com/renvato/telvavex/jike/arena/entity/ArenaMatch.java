/*
 * One match in the arena list, extending TicketInfo with the user's picks. A pick is a key of the
 * form "playType,option", such as "had,h", mapped to its rate. selectMap holds the committed picks
 * that counts and queries use. tempSelectList is a draft that a caller seeds with
 * initTempSelectList, toggles with changeSelectInTemp and commits with applyTempSelect. Changes
 * are announced on the default EventBus, and initTypeContentMap must run before getTypeContent.
 */
package com.renvato.telvavex.jike.arena.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.renvato.telvavex.jike.arena.event.ArenaMatchChangeEvent;
import com.renvato.telvavex.jike.arena.event.DeleteSelectedMatchEvent;
import com.renvato.telvavex.jike.match.entity.TicketInfo;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 擂台赛数据
 */
public class ArenaMatch extends TicketInfo implements MultiItemEntity {
    /**
     * Static lookup from a "playType,option" key to its display label, shared by all instances and
     * filled once when the class loads; it covers the had, hhad, ttg, hafu and crs play types.
     */
    static HashMap<String, String> typeContentMap;

    static {
        typeContentMap = new HashMap<String, String>() {{
            put("had,h", "胜");
            put("had,d", "平");
            put("had,a", "负");

            put("hhad,h", "让胜");
            put("hhad,d", "让平");
            put("hhad,a", "让负");

            put("ttg,s0", "0球");
            put("ttg,s1", "1球");
            put("ttg,s2", "2球");
            put("ttg,s3", "3球");
            put("ttg,s4", "4球");
            put("ttg,s5", "5球");
            put("ttg,s6", "6球");
            put("ttg,s7", "7+球");


            put("hafu,hh", "胜胜");
            put("hafu,hd", "胜平");
            put("hafu,ha", "胜负");
            put("hafu,dh", "平胜");
            put("hafu,dd", "平平");
            put("hafu,da", "平负");
            put("hafu,ah", "负胜");
            put("hafu,ad", "负平");
            put("hafu,aa", "负负");

            put("crs,n0100", "1:0");
            put("crs,n0200", "2:0");
            put("crs,n0201", "2:1");
            put("crs,n0300", "3:0");
            put("crs,n0301", "3:1");
            put("crs,n0302", "3:2");
            put("crs,n0400", "4:0");
            put("crs,n0401", "4:1");
            put("crs,n0402", "4:2");
            put("crs,n0500", "5:0");
            put("crs,n0501", "5:1");
            put("crs,n0502", "5:2");
            put("crs,h", "胜其他");

            put("crs,n0000", "0:0");
            put("crs,n0101", "1:1");
            put("crs,n0202", "2:2");
            put("crs,n0303", "3:3");
            put("crs,d", "平其他");

            put("crs,n0001", "0:1");
            put("crs,n0002", "0:2");
            put("crs,n0102", "1:2");
            put("crs,n0003", "0:3");
            put("crs,n0103", "1:3");
            put("crs,n0203", "2:3");
            put("crs,n0004", "0:4");
            put("crs,n0104", "1:4");
            put("crs,n0204", "2:4");
            put("crs,n0005", "0:5");
            put("crs,n0105", "1:5");
            put("crs,n0205", "2:5");
            put("crs,a", "负其他");
        }};
    }

    /**
     * Committed picks: the key is "playType,option" and the value is the rate chosen with it.
     */
    HashMap<String, Float> selectMap = new HashMap<>();
    /**
     * Draft picks, edited apart from selectMap so the committed set stays untouched until
     * applyTempSelect.
     */
    HashMap<String, Float> tempSelectList = new HashMap<>();
    /**
     * Null until initTypeContentMap runs, and rebuilt from scratch on each call.
     */
    private HashMap<String, String> selectTypeContentMap;

    /**
     * A key outside the table gives an empty label.
     */
    private String getContent(String key) {
        if (!typeContentMap.containsKey(key)) {
            return "";
        }
        return typeContentMap.get(key);
    }

    /**
     * 将 jsonObject 的信息添加给 ArenaMatch 中返回一个新的 ArenaMatch 对象
     */
    public static ArenaMatch transform(String columnNum, Map.Entry<String, JsonElement> matchInfo) {
        ArenaMatch arenaMatch = new ArenaMatch();
        TicketInfo.transform(arenaMatch, columnNum, matchInfo);
        return arenaMatch;
    }

    public void applyTempSelect(int group_position) {
        selectMap.clear();
        // The old map instance is emptied before it is replaced, so anyone still holding it from
        // getSelectMap sees it empty. The clone is a separate map, so later draft edits do not
        // reach the committed picks.
        selectMap = (HashMap<String, Float>) tempSelectList.clone();
        // An empty draft posts a delete event with the group position; otherwise a change event
        // for this match is posted.
        if (selectMap.size() < 1) {
            EventBus.getDefault().post(new DeleteSelectedMatchEvent(this, group_position));
        } else {
            EventBus.getDefault().post(new ArenaMatchChangeEvent(this));
        }
    }

    /**
     * Toggles one committed pick and returns whether it is selected afterwards: two calls with
     * "had,h" return true, then false.
     */
    public boolean changeSelect(String type, Float rate) {
        if (selectMap.containsKey(type)) {
            selectMap.remove(type);
        } else {
            selectMap.put(type, rate);
        }
        // The event carries only whether the toggled key's play type is had or hhad: "hhad,a"
        // posts (false, true) and "crs,n0100" posts (false, false).
        EventBus.getDefault().post(new ArenaMatchChangeEvent(type.split(",")[0].equals("had"), type.split(",")[0].equals("hhad")));
        return selectMap.containsKey(type);
    }

    /**
     * The same toggle as changeSelect but applied to the draft, and no event is posted.
     */
    public boolean changeSelectInTemp(String type, Float rate) {
        if (tempSelectList.containsKey(type)) {
            tempSelectList.remove(type);
        } else {
            tempSelectList.put(type, rate);
        }
        return tempSelectList.containsKey(type);
    }

    public void clear() {
        selectMap.clear();
    }

    public int getBetCount() {
        return selectMap.size();
    }

    /**
     * Type 1 is the match row type, while Level1 group items report 0.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    public boolean getIsSelect(String type) {
        return selectMap.containsKey(type);
    }

    public boolean getIsSelectInTemp(String type) {
        return tempSelectList.containsKey(type);
    }

    /**
     * Returns 0 when nothing is selected; picks at 1.5 and 3.2 give 3.2.
     */
    public float getMaxRate() {
        float max = 0;
        for (Map.Entry<String, Float> entry : selectMap.entrySet()) {
            if (entry.getValue() > max) {
                max = entry.getValue();
            }
        }
        return max;
    }

    /**
     * Returns Float.MAX_VALUE when nothing is selected; picks at 1.5 and 3.2 give 1.5.
     */
    public float getMinRate() {
        float min = Float.MAX_VALUE;
        for (Map.Entry<String, Float> entry : selectMap.entrySet()) {
            if (entry.getValue() < min) {
                min = entry.getValue();
            }
        }
        return min;
    }

    /**
     * One line per pick as key(rate) with two decimals, such as "had,h(1.50)\n". Lines follow
     * HashMap iteration order, not the order the picks were made.
     */
    public String getSelectContent() {
        StringBuilder stringBuilder = new StringBuilder();
        for (Map.Entry<String, Float> entry : selectMap.entrySet()) {
            stringBuilder.append(String.format("%s(%.2f)", entry.getKey(), entry.getValue()));
            stringBuilder.append("\n");
        }
        return stringBuilder.toString();
    }

    public int getSelectCount() {
        return selectMap.size();
    }

    public HashMap<String, Float> getSelectMap() {
        return selectMap;
    }

    /**
     * Needs initTypeContentMap to have run, because before that the map is null.
     */
    public String getTypeContent(String playType) {
        if (!selectTypeContentMap.containsKey(playType)) {
            return "";
        }
        return selectTypeContentMap.get(playType);
    }

    public boolean hasCrsOrHafu() {
        for (String key : selectMap.keySet()) {
            if (key.startsWith("crs,") || key.startsWith("hafu,")) {
                return true;
            }
        }
        return false;
    }

    public boolean hasHadOrHhad() {
        for (String key : selectMap.keySet()) {
            if (key.startsWith("had,") || key.startsWith("hhad,")) {
                return true;
            }
        }
        return false;
    }

    public boolean hasTtg() {
        for (String key : selectMap.keySet()) {
            if (key.startsWith("ttg,")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Seeds the draft from the committed picks: the old draft is cleared, then replaced by a copy,
     * so draft edits do not alter selectMap.
     */
    public void initTempSelectList() {
        tempSelectList.clear();
        tempSelectList = (HashMap<String, Float>) selectMap.clone();
    }

    public void initTypeContentMap() {
        selectTypeContentMap = new HashMap<>();
        for (Map.Entry<String, Float> entry : selectMap.entrySet()) {
            String playType = entry.getKey().split(",")[0];
            if (!selectTypeContentMap.containsKey(playType)) {
                selectTypeContentMap.put(playType, "");
            }
            // Labels of one play type are joined with a leading space each, so "had,h" and "had,a"
            // give " 胜 负" in map iteration order. A key missing from the table adds a lone space.
            selectTypeContentMap.put(playType, selectTypeContentMap.get(playType) + " " + getContent(entry.getKey()));
        }
    }

    /**
     * True when there is no hhad pick, including when nothing is selected.
     */
    public boolean noHhad() {
        for (String key : selectMap.keySet()) {
            if (key.startsWith("hhad,")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Keeps the given map itself rather than a copy.
     */
    public void setSelectMap(HashMap<String, Float> selectMap) {
        this.selectMap = selectMap;
    }
}
