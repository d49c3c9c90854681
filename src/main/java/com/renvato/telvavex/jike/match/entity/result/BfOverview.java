/*
 * Models an overview response made of an integer code and a result block with five entries (h, d,
 * a, big and small), each of the same Bean shape. Access goes through plain getters and setters
 * with no validation, and each setter replaces the stored reference. Bean groups eight figures per
 * entry: investment and type as strings, and six Double metrics including kelly, odds,
 * market_index and hc_index.
 */
package com.renvato.telvavex.jike.match.entity.result;

import com.telvavex.telvavex_android_framework.network.Entity;

public class BfOverview extends Entity {

    /**
     * This is a primitive int, so a code that was never set reads as 0 rather than null.
     */
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested, so it can be created without a BfOverview instance. Any entry left unset
     * stays null, and callers must check for that before reading Bean fields.
     */
    public static class ResultBean extends Entity {
        // 字段名与 JSON 键 h / d / a 对应
        private Bean h;
        private Bean d;
        private Bean a;
        private Bean big;
        private Bean small;

        public Bean getH() {
            return h;
        }

        public void setH(Bean h) {
            this.h = h;
        }

        public Bean getD() {
            return d;
        }

        public void setD(Bean d) {
            this.d = d;
        }

        public Bean getA() {
            return a;
        }

        public void setA(Bean a) {
            this.a = a;
        }

        public Bean getBig() {
            return big;
        }

        public void setBig(Bean big) {
            this.big = big;
        }

        public Bean getSmall() {
            return small;
        }

        public void setSmall(Bean small) {
            this.small = small;
        }

        public static class Bean extends Entity {

            /**
             * Snake-case field names are kept as they are and mirrored in accessor names such as
             * getWin_loss, so renaming a field also changes its accessor and, wherever names map
             * directly to keys, its key.
             */
            private String investment;
            /**
             * These Double wrappers can be null, unlike the primitives in BookDataData, which
             * distinguishes a missing metric from 0.
             */
            private Double win_loss;
            private Double all_deal;
            private Double kelly;
            private Double odds;
            private String type;
            private Double market_index;
            private Double hc_index;

            public String getInvestment() {
                return investment;
            }

            public void setInvestment(String investment) {
                this.investment = investment;
            }

            public Double getWin_loss() {
                return win_loss;
            }

            public void setWin_loss(Double win_loss) {
                this.win_loss = win_loss;
            }

            public Double getAll_deal() {
                return all_deal;
            }

            public void setAll_deal(Double all_deal) {
                this.all_deal = all_deal;
            }

            public Double getKelly() {
                return kelly;
            }

            public void setKelly(Double kelly) {
                this.kelly = kelly;
            }

            public Double getOdds() {
                return odds;
            }

            public void setOdds(Double odds) {
                this.odds = odds;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public Double getMarket_index() {
                return market_index;
            }

            public void setMarket_index(Double market_index) {
                this.market_index = market_index;
            }

            public Double getHc_index() {
                return hc_index;
            }

            public void setHc_index(Double hc_index) {
                this.hc_index = hc_index;
            }
        }
    }
}
