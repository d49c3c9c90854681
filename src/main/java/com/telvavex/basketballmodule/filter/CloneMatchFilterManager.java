/*
 * Keeps a snapshot of a MatchFilterManager's four match lists and its filter map, so the state can
 * be held and copied apart from the manager. The copies are shallow: each list and the map are new
 * containers. The BasketballMatch items and the List<Filter> values are the same objects the
 * source getters returned. Changing a Filter's selected flag through the snapshot therefore shows
 * in the source too.
 */
package com.telvavex.basketballmodule.filter;

import com.telvavex.basketballmodule.data.entity.BasketballMatch;
import com.telvavex.basketballmodule.match.list.MatchFilterManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CloneMatchFilterManager {

    /**
     * Starts as empty lists, so the getters never return null, even when built from a null
     * manager.
     */
    private List<BasketballMatch> mNotStartedMatchList = new ArrayList<>();
    private List<BasketballMatch> mNotStartedFilterList = new ArrayList<>();
    private List<BasketballMatch> mStartedMatchList = new ArrayList<>();
    private List<BasketballMatch> mStartedFilterList = new ArrayList<>();

    /**
     * Keyed by filter class, for example LeagueFilter.class, with that class's filters as the
     * value.
     */
    private Map<Class, List<Filter>> mFilterMap = new HashMap<>();

    /**
     * A null manager leaves the empty defaults in place.
     */
    public CloneMatchFilterManager(MatchFilterManager manager) {
        if (manager != null) {
            mNotStartedMatchList = new ArrayList<>();
            mNotStartedFilterList = new ArrayList<>();
            mStartedMatchList = new ArrayList<>();
            mStartedFilterList = new ArrayList<>();
            mFilterMap = new HashMap<>();
            // A null source list is skipped, which leaves the matching copy empty rather than
            // null.
            if (manager.getNotStartedMatchList() != null) {
                mNotStartedMatchList.addAll(manager.getNotStartedMatchList());
            }
            if (manager.getNotStartedFilterList() != null) {
                mNotStartedFilterList.addAll(manager.getNotStartedFilterList());
            }
            if (manager.getStartedMatchList() != null) {
                mStartedMatchList.addAll(manager.getStartedMatchList());
            }
            if (manager.getStartedFilterList() != null) {
                mStartedFilterList.addAll(manager.getStartedFilterList());
            }
            if (manager.getFilterMap() != null) {
                // putAll copies the keys and the references to the List values, not the lists'
                // contents.
                mFilterMap.putAll(manager.getFilterMap());
            }
        }
    }

    /**
     * These getters return the snapshot's live objects, so a caller that edits them edits the
     * snapshot.
     */
    public Map<Class, List<Filter>> getFilterMap() {
        return mFilterMap;
    }

    public List<BasketballMatch> getNotStartedFilterList() {
        return mNotStartedFilterList;
    }

    public List<BasketballMatch> getNotStartedMatchList() {
        return mNotStartedMatchList;
    }

    public List<BasketballMatch> getStartedFilterList() {
        return mStartedFilterList;
    }

    public List<BasketballMatch> getStartedMatchList() {
        return mStartedMatchList;
    }

    /**
     * Swaps in fresh containers, so lists handed out earlier by the getters keep their old
     * contents. A null manager leaves the current state unchanged.
     */
    public void setNewData(MatchFilterManager manager) {
        if (manager != null) {
            mNotStartedMatchList = new ArrayList<>();
            mNotStartedFilterList = new ArrayList<>();
            mStartedMatchList = new ArrayList<>();
            mStartedFilterList = new ArrayList<>();
            mFilterMap = new HashMap<>();
            if (manager.getNotStartedMatchList() != null) {
                mNotStartedMatchList.addAll(manager.getNotStartedMatchList());
            }
            if (manager.getNotStartedFilterList() != null) {
                mNotStartedFilterList.addAll(manager.getNotStartedFilterList());
            }
            if (manager.getStartedMatchList() != null) {
                mStartedMatchList.addAll(manager.getStartedMatchList());
            }
            if (manager.getStartedFilterList() != null) {
                mStartedFilterList.addAll(manager.getStartedFilterList());
            }
            if (manager.getFilterMap() != null) {
                mFilterMap.putAll(manager.getFilterMap());
            }
        }
    }

    /**
     * Copies another snapshot in the same shallow way, so both snapshots share the same Filter
     * lists.
     */
    public CloneMatchFilterManager(CloneMatchFilterManager manager) {
        if (manager != null) {
            mNotStartedMatchList = new ArrayList<>();
            mNotStartedFilterList = new ArrayList<>();
            mStartedMatchList = new ArrayList<>();
            mStartedFilterList = new ArrayList<>();
            mFilterMap = new HashMap<>();
            if (manager.getNotStartedMatchList() != null) {
                mNotStartedMatchList.addAll(manager.getNotStartedMatchList());
            }
            if (manager.getNotStartedFilterList() != null) {
                mNotStartedFilterList.addAll(manager.getNotStartedFilterList());
            }
            if (manager.getStartedMatchList() != null) {
                mStartedMatchList.addAll(manager.getStartedMatchList());
            }
            if (manager.getStartedFilterList() != null) {
                mStartedFilterList.addAll(manager.getStartedFilterList());
            }
            if (manager.getFilterMap() != null) {
                mFilterMap.putAll(manager.getFilterMap());
            }
        }
    }
}
