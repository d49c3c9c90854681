/*
 * Type for text live-commentary events, with a nested Data holder for an action list, a home-side
 * flag and a person.
 */
package com.renvato.telvavex.jike.match.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 文字直播赛事
 */
public class LiveEvent {
    class Data {
        public List<String> actionList;
        public boolean isHome;
        public String person;
    }

    public static List<LiveEvent> processing(List<List<Event>> eventList) {
        List<LiveEvent> liveEventList = new ArrayList<>();

        return liveEventList;
    }
}
