package com.renvato.telvavex.jike.match.entity.result;

import com.telvavex.telvavex_android_framework.network.Entity;

import java.util.List;

/**
 * Betfair trend of one match: one row per sample time with the win, draw and lose values.
 */
public class TrendChartData extends Entity {
    private int code;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean extends Entity {
        private double h;
        private double d;
        private double a;
        /**
         * "yyyy-MM-dd HH:mm:ss"
         */
        private String datetime;

        public double getH() {
            return h;
        }

        public double getD() {
            return d;
        }

        public double getA() {
            return a;
        }

        public String getDatetime() {
            return datetime;
        }
    }
}
