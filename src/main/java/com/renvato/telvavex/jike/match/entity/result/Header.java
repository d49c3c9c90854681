package com.renvato.telvavex.jike.match.entity.result;

import com.renvato.telvavex.jike.framework.Model;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An author's (expert's or algorithm's) header: name, logo, description, what it is good at, its
 * streaks and the current user's follow status. Field names are the JSON keys.
 */
public class Header extends Model implements Serializable {
    private int id;
    private String name;
    private String logo;
    private String describe;
    /**
     * Comma-separated labels; HeaderHolder splits it.
     */
    @SerializedName("good_at")
    private String goodAt = "";
    @SerializedName("follow_status")
    private int followStatus;
    private int history_long_shoot;
    private String status = "";
    @SerializedName("has_art")
    private int hasArt;
    private float last3D_profit_rate;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getDescribe() {
        return describe;
    }

    public String getGoodAt() {
        return goodAt;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public int getHistory_long_shoot() {
        return history_long_shoot;
    }

    public String getStatus() {
        return status;
    }

    public int getHasArt() {
        return hasArt;
    }

    public float getLast3D_profit_rate() {
        return last3D_profit_rate;
    }
}
