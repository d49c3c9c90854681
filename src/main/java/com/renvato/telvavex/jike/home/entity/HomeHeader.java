/*
 * Maps a response whose "result" object becomes HomeData. The featured list maps to topNewsList
 * and keyPointMatch to keyPointMatchList through SerializedName, while the other fields keep their
 * own names as keys.
 */
package com.renvato.telvavex.jike.home.entity;

import com.renvato.telvavex.jike.framework.Model;
import com.renvato.telvavex.jike.match.ScrollMsg;
import com.renvato.telvavex.jike.match.entity.Card;
import com.renvato.telvavex.jike.match.entity.TicketInfo;
import com.renvato.telvavex.jike.model.Result;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeHeader extends Result{
    @SerializedName(value = "result")
    public HomeData result;
    /**
     * An inner class, so each HomeData belongs to an enclosing HomeHeader.
     */
    public class HomeData extends Model{
        public ScrollMsg scrollMsg;


        @SerializedName(value = "featured")
        public List<TopNews> topNewsList;

        @SerializedName(value = "keyPointMatch")
        public List<TicketInfo> keyPointMatchList;

        public TicketInfo keyPointGame;

        public List<Card> card;

        @SerializedName(value = "moreAlgorithmArtId")
        public int moreAlgorithmArtId;
    }
}
