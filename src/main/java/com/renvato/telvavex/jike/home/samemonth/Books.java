/*
 * Holds the leagues offered for the same-month statistics; each Data pairs a league name with its
 * book id and carries a select flag for the popup.
 */
package com.renvato.telvavex.jike.home.samemonth;

import java.util.List;

/**
 * 同月统计可选的联赛：接口返回的数组包成 {"dataList": [...]} 后解析到这里。
 */
public class Books {

    private List<Data> dataList;

    public List<Data> getDataList() {
        return dataList;
    }

    public static class Data {
        private String league;
        private String bookId;
        /**
         * 联赛弹窗里当前选中的一项，本地状态，不来自接口。
         */
        private boolean select;

        public String getLeague() {
            return league;
        }

        public String getBookId() {
            return bookId;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * The popup list reads this flag to highlight the row.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
