/*
 * Holds one expert's data and tracks whether it has new content. isNews and saveLatestVersion both
 * pass the expert_version store name, the expert's key and the current version to VersionMarks.
 * The key is the attribute type when one is present, otherwise the name.
 */
package com.renvato.telvavex.jike.home.entity;


import com.renvato.telvavex.jike.manger.VersionMarks;

import java.io.Serializable;

/**
 * 专家（首页红人榜、全部专家、专家排行）。attribute 描述专家的算法栏目，version 在专家发布新内容时改变：
 * 与本地保存的版本不同即显示红点，点开专家后保存当前版本。
 */
public class Expert implements Serializable {

    private static final String PREFERENCES = "expert_version";

    private String name;
    private String logo;
    private String status;
    /**
     * Only ranks above 0 enter the hit ranking, highest first.
     */
    private int rank;
    private int is_new;
    /**
     * A value of 0 or below keeps the expert off the profit ranking.
     */
    private double last3D_profit_rate;
    private String version;
    private Attribute attribute;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getStatus() {
        return status;
    }

    public int getRank() {
        return rank;
    }

    public int getIs_new() {
        return is_new;
    }

    public double getLast3D_profit_rate() {
        return last3D_profit_rate;
    }

    public Attribute getAttribute() {
        return attribute;
    }

    /**
     * 有新内容：专家的版本与上次看过时保存的版本不同。
     */
    public boolean isNews() {
        return VersionMarks.isNew(PREFERENCES, key(), version);
    }

    /**
     * 记下当前版本，红点随之消失。
     */
    public void saveLatestVersion() {
        VersionMarks.save(PREFERENCES, key(), version);
    }

    private String key() {
        // String.valueOf turns a null name into the string "null", so every expert that has
        // neither a type nor a name shares one key.
        return attribute != null && attribute.type != null ? attribute.type : String.valueOf(name);
    }

    public static class Attribute implements Serializable {
        private String name;
        private String logo;
        private String status;
        private String type;

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }
    }
}
