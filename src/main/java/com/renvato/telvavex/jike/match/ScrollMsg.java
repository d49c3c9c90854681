package com.renvato.telvavex.jike.match;

import com.renvato.telvavex.jike.framework.Model;

import java.util.List;

/**
 * The home page's scrolling notice: the experts' goods with their sales, and the user names the
 * notices are made up with.
 */
public class ScrollMsg extends Model {
    private List<GoodsBean> goods;
    private List<String> name_list;

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public List<String> getName_list() {
        return name_list;
    }

    public static class GoodsBean extends Model {
        private String expert;
        /**
         * Boxed, so a missing count stays null; the home header counts null as 0.
         */
        private Integer sellcount;

        public String getExpert() {
            return expert;
        }

        public Integer getSellcount() {
            return sellcount;
        }
    }
}
