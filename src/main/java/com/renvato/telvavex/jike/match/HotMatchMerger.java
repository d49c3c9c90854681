/*
 * Combines three stream results (a HomeHeader, a List and a HotMatch) through
 * MatchHelper.mergeHomeData, then emits the HotMatch, fitting RxJava zip-style operators.
 */
package com.renvato.telvavex.jike.match;

import com.renvato.telvavex.jike.home.entity.HomeHeader;
import com.renvato.telvavex.jike.home.entity.HotMatch;

import io.reactivex.functions.Function3;

import java.util.List;

public final class HotMatchMerger implements Function3 {
    /**
     * The class keeps no state, so one shared instance serves every caller.
     */
    public static final HotMatchMerger INSTANCE = new HotMatchMerger();
    private HotMatchMerger() {
        super();
    }

    @Override
    public final Object apply(Object headerObject, Object listObject, Object matchObject) throws Exception {
        HomeHeader header = (HomeHeader) headerObject;
        List list = (List) listObject;
        HotMatch match = (HotMatch) matchObject;
        MatchHelper.mergeHomeData(header, list, match);
        return match;
    }
}
