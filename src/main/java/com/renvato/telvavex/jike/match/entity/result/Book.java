package com.renvato.telvavex.jike.match.entity.result;

import com.telvavex.telvavex_android_framework.network.Entity;

import java.util.List;

/**
 * Same-month statistics of a match's league: dataTable holds the past years' same month,
 * currentDataTable the month so far.
 */
public class Book extends Entity {
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean extends Entity {
        private List<BookData> dataTable;
        private List<BookData> currentDataTable;

        public List<BookData> getDataTable() {
            return dataTable;
        }

        public List<BookData> getCurrentDataTable() {
            return currentDataTable;
        }
    }
}
