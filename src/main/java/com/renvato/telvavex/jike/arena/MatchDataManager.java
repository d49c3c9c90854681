/*
 * Process-wide holder for the current ArenaMatchResult, reached through getInstance. A caller
 * stores the parsed result with setMatchResult; clearAllSelected and getSelectList then walk every
 * group's match list, and release drops the reference. Both walking methods dereference the stored
 * result, so setMatchResult must have run, with no release since.
 */
package com.renvato.telvavex.jike.arena;

import com.renvato.telvavex.jike.arena.entity.ArenaMatch;
import com.renvato.telvavex.jike.arena.entity.ArenaMatchResult;
import com.renvato.telvavex.jike.arena.event.ArenaMatchChangeEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MatchDataManager {

    private ArenaMatchResult mMatchResult;

    /**
     * The instance is created when this nested class is first loaded, on the first getInstance
     * call, and class loading makes that creation happen once.
     */
    private static class InnerClass {
        private static MatchDataManager instance = new MatchDataManager();
    }

    public static MatchDataManager getInstance() {
        return InnerClass.instance;
    }

    public void clearAllSelected() {
        for (ArenaMatchResult.Data.DataGroup dataGroup : mMatchResult.getData().getDataGroups()) {
            for (ArenaMatch arenaMatch : dataGroup.getMatchList()) {
                arenaMatch.clear();
                // Posted for every match, whether or not it had selections, so listeners can
                // redraw each one.
                EventBus.getDefault().post(new ArenaMatchChangeEvent(arenaMatch));
            }
        }
    }

    public ArenaMatchResult getMatchResult() {
        return mMatchResult;
    }

    public List<ArenaMatch> getSelectList() {
        List<ArenaMatch> selectList = new ArrayList<>();
        for (ArenaMatchResult.Data.DataGroup dataGroup : mMatchResult.getData().getDataGroups()) {
            for (ArenaMatch arenaMatch : dataGroup.getMatchList()) {
                // The result keeps group order and, within each group, list order: groups [A(0
                // picks), B(2)] and [C(1)] give [B, C].
                if (arenaMatch.getSelectCount() > 0) {
                    selectList.add(arenaMatch);
                }
            }
        }
        return selectList;
    }

    public void release() {
        mMatchResult = null;
    }

    public void setMatchResult(ArenaMatchResult matchResult) {
        mMatchResult = matchResult;
    }

    private MatchDataManager() {
    }
}
