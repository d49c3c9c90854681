/*
 * Response wrapper whose "result" object pairs a Header with the list of TicketInfo entries read
 * from the "game" key.
 */
package com.renvato.telvavex.jike.match.entity.result;

import com.renvato.telvavex.jike.framework.Model;
import com.renvato.telvavex.jike.match.entity.TicketInfo;
import com.renvato.telvavex.jike.model.Result;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AlgorithmMatchResult extends Result {
    @SerializedName("result")
    public AlgorithmMatchData data;

    public class AlgorithmMatchData extends Model {
        public Header header;
        @SerializedName("game")
        public List<TicketInfo> matchList;
    }
}
