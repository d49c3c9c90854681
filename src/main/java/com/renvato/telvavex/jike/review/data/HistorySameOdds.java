/*
 * Holds a list of Match.Entity results on top of the framework network Entity base, and the nested
 * Entity subclass adds an int code alongside that list.
 */
package com.renvato.telvavex.jike.review.data;

import java.util.List;

public class HistorySameOdds extends com.telvavex.telvavex_android_framework.network.Entity {
    private List<Match.Entity> result;

    public List<Match.Entity> getResult() {
        return result;
    }

    public void setResult(List<Match.Entity> result) {
        this.result = result;
    }

    public static class Entity extends HistorySameOdds {
        private int code;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }
}
