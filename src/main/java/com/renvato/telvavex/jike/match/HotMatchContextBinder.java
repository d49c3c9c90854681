/*
 * Passes each HotMatch through MatchHelper.cacheHomeData with the stored Context, then returns the
 * same object, so it can serve as an RxJava map step.
 */
package com.renvato.telvavex.jike.match;

import android.content.Context;

import com.renvato.telvavex.jike.home.entity.HotMatch;

import io.reactivex.functions.Function;

public final class HotMatchContextBinder implements Function {
    private final Context context;

    public HotMatchContextBinder(Context context) {
        super();
        this.context = context;
    }

    @Override
    public final Object apply(Object matchObject) throws Exception {
        HotMatch match = (HotMatch) matchObject;
        MatchHelper.cacheHomeData(this.context, match);
        return match;
    }
}
