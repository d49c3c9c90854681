/*
 * Gson-mapped entry for one match event: player name, shirt number and id, minute plus extra
 * minute, event type and sub-type, team, home/away flag and pitch position. Every field is a
 * string with @Expose, so it is kept even when Gson is built to exclude fields without that
 * annotation.
 */
package com.renvato.telvavex.jike.match.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Event {

    @Expose
    @SerializedName("person")
    public String person;
    @Expose
    @SerializedName("shirtnumber")
    public String shirtnumber;
    @Expose
    @SerializedName("position_y")
    public String positionY;
    @Expose
    @SerializedName("code")
    public String code;
    @Expose
    @SerializedName("minute")
    public String minute;
    @Expose
    @SerializedName("event_type")
    public String eventType;
    @Expose
    @SerializedName("person_id")
    public String personId;
    @Expose
    @SerializedName("minute_extra")
    public String minuteExtra;
    @Expose
    @SerializedName("is_ha")
    public String isHa;
    @Expose
    @SerializedName("team_id")
    public String teamId;
    @Expose
    @SerializedName("position_x")
    public String positionX;
    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("sub_event_type")
    public String subEventType;
}
