/*
 * Gson response type for a match list. The JSON "result" object becomes Data, which holds the
 * tickets and the last match date, while action, date, next_date and previous_date map by their
 * own field names.
 */
package com.renvato.telvavex.jike.match.entity.result;

import com.renvato.telvavex.jike.match.entity.TicketInfo;
import com.renvato.telvavex.jike.model.Result;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MatchResult extends Result {
    @SerializedName("result")
    public Data data;

    public String action;

    public Date date;

    public String next_date;

    public String previous_date;

    public class Data {
        @SerializedName("last_match_date")
        public String lastMatchDate;

        @SerializedName("match")
        public List<TicketInfo> matchList;

        /**
         * Parses lastMatchDate as yyyy-MM-dd, giving midnight of that day in the device's default
         * time zone. Only a ParseException is caught, and in that case the current time is
         * returned instead.
         */
        public Date getLatestDate() {
            try {
                return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(lastMatchDate);
            } catch (ParseException e) {
                e.printStackTrace();
                return new Date();
            }
        }
    }
}
