/*
 * Response wrapper whose "result" array is decoded into a list of TicketInfo entries.
 */
package com.renvato.telvavex.jike.match.entity.result;

import com.renvato.telvavex.jike.match.entity.TicketInfo;
import com.renvato.telvavex.jike.model.Result;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GameResult extends Result {

    @SerializedName("result")
    public List<TicketInfo> ticketInfoList;
}
