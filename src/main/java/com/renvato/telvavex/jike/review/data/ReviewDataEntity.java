/*
 * Gson fills this answer. The outer entity wraps one nested Result, which pairs a Board with a
 * list of Match.Entity rows. There are only getters and setters and no checks, so any part stays
 * null when the JSON lacks it.
 */
package com.renvato.telvavex.jike.review.data;

import com.telvavex.telvavex_android_framework.network.Entity;

import java.util.List;

/**
 * 复盘数据接口的返回：result 里是当天的概率榜（board）和比赛列表（match）。
 */
public class ReviewDataEntity extends Entity {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * A nested class that only shares its name with the model package's Result envelope; it does
     * not extend it.
     */
    public static class Result extends Entity {
        private Board board;
        private List<Match.Entity> match;

        public Board getBoard() {
            return board;
        }

        public void setBoard(Board board) {
            this.board = board;
        }

        public List<Match.Entity> getMatch() {
            return match;
        }

        public void setMatch(List<Match.Entity> match) {
            this.match = match;
        }
    }
}
