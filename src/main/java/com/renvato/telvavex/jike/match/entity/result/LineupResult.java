/*
 * Models a lineup response holding, under "result", a referee name, a match id and one LineupsInfo
 * per side, read from h_lineups_info and a_lineups_info. Each LineupsInfo holds the formations and
 * coaches for both sides, a flag string, and two Player lists, lineups and lineups_bench, which
 * are null when their keys are missing. Player carries identity, position, event and season
 * statistics, mostly as strings with a few Integer counts.
 */
package com.renvato.telvavex.jike.match.entity.result;

import com.renvato.telvavex.jike.framework.Model;
import com.renvato.telvavex.jike.model.Result;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 阵容详情
 */

public class LineupResult extends Result {

    @SerializedName("result")
    public Data data;

    /**
     * hLineupsInfo and aLineupsInfo share one type, so each has both the _team_h and the _team_a
     * formation and coach fields; which of them are filled depends on the payload.
     */
    public class Data extends Model {
        @SerializedName("referee_name")
        public String refereeName;
        @SerializedName("m_id")
        public String mId;
        @SerializedName("h_lineups_info")
        public LineupsInfo hLineupsInfo;
        @SerializedName("a_lineups_info")
        public LineupsInfo aLineupsInfo;
    }

    public class LineupsInfo extends Model {
        @SerializedName("formation_team_a")
        public String formationTeamA;
        @SerializedName("coach_team_h")
        public String coachTeamH;
        @Expose
        @SerializedName("a_is_last")
        public String aIsLast;
        @SerializedName("formation_team_h")
        public String formationTeamH;
        @SerializedName("coach_team_a")
        public String coachTeamA;
        /**
         * Both lists start as null, so code that iterates them must handle a missing key rather
         * than expect an empty list.
         */
        @Expose
        @SerializedName("lineups_bench")
        public List<Player> lineupsBench = null;
        @Expose
        @SerializedName("lineups")
        public List<Player> lineups = null;
    }

    public class Player {
        @SerializedName("event_type")
        @Expose
        public String eventType;
        @SerializedName("position_y")
        @Expose
        public String positionY;
        @SerializedName("family_name")
        @Expose
        public String familyName;
        /**
         * Coordinates arrive as strings, so callers that need numbers must parse them and handle
         * values that are not numeric.
         */
        @SerializedName("position_x")
        @Expose
        public String positionX;
        @SerializedName("code")
        @Expose
        public String code;
        @SerializedName("person")
        @Expose
        public String person;
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("person_type")
        @Expose
        public String personType;
        @SerializedName("position")
        @Expose
        public String position;
        @SerializedName("nationality")
        @Expose
        public String nationality;
        @SerializedName("person_id")
        @Expose
        public String personId;
        /**
         * substituteIn and the counts from assists through goals are Integer wrappers and are null
         * when absent, while minute and minuteExtra stay strings.
         */
        @SerializedName("substitute_in")
        @Expose
        public Integer substituteIn;
        @SerializedName("shirtnumber")
        @Expose
        public String shirtnumber;
        @SerializedName("sub_event_type")
        @Expose
        public String subEventType;
        @SerializedName("minute")
        @Expose
        public String minute;
        @SerializedName("date_of_birth")
        @Expose
        public String dateOfBirth;
        @SerializedName("starting_pole")
        @Expose
        public String startingPole;
        @SerializedName("minute_extra")
        @Expose
        public String minuteExtra;
        @SerializedName("height")
        @Expose
        public String height;
        @SerializedName("team_id")
        @Expose
        public String teamId;
        @SerializedName("assists")
        @Expose
        public Integer assists;
        @SerializedName("yellow_cards")
        @Expose
        public Integer yellowCards;
        @SerializedName("appearances")
        @Expose
        public Integer appearances;
        @SerializedName("red_cards")
        @Expose
        public Integer redCards;
        @SerializedName("goals")
        @Expose
        public Integer goals;
    }

    /**
     * Uses the same keys as Player, but substitute_in, assists, appearances, red_cards and goals
     * are typed as String here, while yellow_cards is Integer. Being private, it is visible only
     * inside LineupResult.
     */
    private class LineupsBench {

        @SerializedName("event_type")
        @Expose
        public String eventType;
        @SerializedName("position_y")
        @Expose
        public String positionY;
        @SerializedName("family_name")
        @Expose
        public String familyName;
        @SerializedName("position_x")
        @Expose
        public String positionX;
        @SerializedName("code")
        @Expose
        public String code;
        @SerializedName("person")
        @Expose
        public String person;
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("person_type")
        @Expose
        public String personType;
        @SerializedName("position")
        @Expose
        public String position;
        @SerializedName("nationality")
        @Expose
        public String nationality;
        @SerializedName("person_id")
        @Expose
        public String personId;
        @SerializedName("substitute_in")
        @Expose
        public String substituteIn;
        @SerializedName("shirtnumber")
        @Expose
        public String shirtnumber;
        @SerializedName("sub_event_type")
        @Expose
        public String subEventType;
        @SerializedName("minute")
        @Expose
        public String minute;
        @SerializedName("date_of_birth")
        @Expose
        public String dateOfBirth;
        @SerializedName("starting_pole")
        @Expose
        public String startingPole;
        @SerializedName("minute_extra")
        @Expose
        public String minuteExtra;
        @SerializedName("height")
        @Expose
        public String height;
        @SerializedName("team_id")
        @Expose
        public String teamId;
        @SerializedName("assists")
        @Expose
        public String assists;
        @SerializedName("yellow_cards")
        @Expose
        public Integer yellowCards;
        @SerializedName("appearances")
        @Expose
        public String appearances;
        @SerializedName("red_cards")
        @Expose
        public String redCards;
        @SerializedName("goals")
        @Expose
        public String goals;

    }
}
