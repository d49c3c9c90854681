/*
 * Response type built on the framework Entity rather than Result. With no annotations, Gson fills
 * code and result from JSON keys of the same names, and result is read as a Match.Entity.
 */
package com.renvato.telvavex.jike.match.entity.result;

import com.telvavex.telvavex_android_framework.network.Entity;
import com.renvato.telvavex.jike.review.data.Match;

public class SameInitOddsOverview extends Entity {
    private int code;
    private Match.Entity result;

    public int getCode() {
        return code;
    }

    public Match.Entity getResult() {
        return result;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setResult(Match.Entity result) {
        this.result = result;
    }
}
