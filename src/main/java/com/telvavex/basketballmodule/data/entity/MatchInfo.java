package com.telvavex.basketballmodule.data.entity;

import com.telvavex.telvavex_android_framework.network.Entity;

import java.util.List;

/**
 * One page of basketball matches: the total count, the links to the next and previous pages
 * (null or empty on the last and first page) and the matches themselves.
 */
public class MatchInfo extends Entity {

    private int count;
    private String next;
    private String previous;
    private List<BasketballMatch> results;

    public int getCount() {
        return count;
    }

    public String getNext() {
        return next;
    }

    public String getPrevious() {
        return previous;
    }

    public List<BasketballMatch> getResults() {
        return results;
    }
}
