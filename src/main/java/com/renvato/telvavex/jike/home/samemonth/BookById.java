package com.renvato.telvavex.jike.home.samemonth;

import com.renvato.telvavex.jike.match.entity.result.BookData;

import java.util.List;

/**
 * 一个联赛的同月统计：dataTable 是往年同月的数据，currentDataTable 是本月至今的数据。
 */
public class BookById {

    private List<BookData> dataTable;
    private List<BookData> currentDataTable;

    public List<BookData> getDataTable() {
        return dataTable;
    }

    public List<BookData> getCurrentDataTable() {
        return currentDataTable;
    }
}
