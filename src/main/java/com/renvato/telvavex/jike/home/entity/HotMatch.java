/*
 * Maps a response whose "result" object becomes Data, with its "match" list in ticketInfoList.
 * Only data has a SerializedName key; homeHeader and mExpert are set through their setters or
 * public fields.
 */
package com.renvato.telvavex.jike.home.entity;

import com.renvato.telvavex.jike.framework.Model;
import com.renvato.telvavex.jike.match.entity.TicketInfo;
import com.renvato.telvavex.jike.model.Result;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HotMatch extends Result {

    public HomeHeader homeHeader;

    public List<Expert> mExpert;

    @SerializedName("result")
    public Data data;

    public List<Expert> getExpert() {
        return mExpert;
    }

    public HomeHeader getHomeHeader() {
        return homeHeader;
    }

    public void setExpert(List<Expert> expert) {
        mExpert = expert;
    }

    public void setHomeHeader(HomeHeader homeHeader) {
        this.homeHeader = homeHeader;
    }

    public class Data extends Model {
        @SerializedName("match")
        public List<TicketInfo> ticketInfoList;

    }
}
