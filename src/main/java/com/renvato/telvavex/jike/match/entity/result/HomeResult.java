/*
 * Response wrapper for a home payload under "result": hot games, cards, featured TopNews items and
 * an article id.
 */
package com.renvato.telvavex.jike.match.entity.result;

import com.renvato.telvavex.jike.framework.Model;
import com.renvato.telvavex.jike.home.entity.TopNews;
import com.renvato.telvavex.jike.match.entity.Card;
import com.renvato.telvavex.jike.match.entity.TicketInfo;
import com.renvato.telvavex.jike.model.Result;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HomeResult extends Result {
    @SerializedName("result")
    public HomeData result;
    public class HomeData extends Model {
        @SerializedName("hot_game")
        public List<TicketInfo> ticketInfoList = new ArrayList<>();
        public List<Card> card;
        @SerializedName("featured")
        public List<TopNews> topNewsList;

        /**
         * This is a primitive int, so an id that was never set reads as 0.
         */
        @SerializedName("more_algorithm_art_id")
        public int moreAlgorithmArtId;
    }
}
