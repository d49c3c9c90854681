/*
 * Models one response: an int code and a list of ResultBean rows. Each row carries two sides'
 * names, ids and ranks, result strings, flags, an odds bean and a bean of five like-shaped
 * sub-beans. The rows implement MultiItemEntity, so a multi-item list adapter can read getItemType
 * and show either a content row or a date row from one list. The classes only store values and do
 * no parsing or checks.
 */
package com.renvato.telvavex.jike.home.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telvavex.telvavex_android_framework.network.Entity;

import java.util.List;

/**
 * Both fields start empty: code is 0 and result is null until they are set, so a caller reading
 * the list should allow for null.
 */
public class BetfairListResult extends Entity{

    private int code;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One list row. itemType is not tied to any other field, so a date row is just a ResultBean
     * whose type was switched with setItemType, and it may leave every other field at its default.
     */
    public static class ResultBean extends Entity implements MultiItemEntity{

        /**
         * These two values are the view types a multi-item adapter reads back from getItemType.
         */
        public static final int TYPE_CONTENT = 0x00;
        public static final int TYPE_DATE = 0x01;
        /**
         * Starts as TYPE_CONTENT, so a row counts as content unless setItemType marks it
         * otherwise.
         */
        private int itemType = TYPE_CONTENT;

        /**
         * The a_ fields and the h_ fields come in matching sets (cn_abbr, competition, id, rank),
         * one set per side, so any change to one side's fields should be made to the other as
         * well.
         */
        private String a_cn_abbr;
        private String a_competition;
        private int a_id;
        private int a_rank;
        private int data_id;
        /**
         * datetime and stop_time are kept as raw strings; any parsing or formatting happens
         * wherever they are read.
         */
        private String datetime;
        private String final_result;
        private String h_cn_abbr;
        private String h_competition;
        private int h_id;
        private int h_rank;
        private String had_result_key;
        private String half_result;
        private String hhad_result_key;
        /**
         * hot, isopen and single are plain ints that default to 0, so a 0 cannot be told apart
         * from a value that was never set.
         */
        private int hot;
        private int isopen;
        private String l_cn_abbr;
        private String num;
        /**
         * Null until set; readers must check it before calling getHad or getHhad on it.
         */
        private OddsBean odds;
        private String stop_time;
        /**
         * Unlike the other fields, this name starts with a capital letter, and the setter's
         * parameter name differs from it; the getter and setter still read and write this one
         * field.
         */
        private OkoooBFBean OkoooBF;
        private int single;

        public String getA_cn_abbr() {
            return a_cn_abbr;
        }

        public String getA_competition() {
            return a_competition;
        }

        public int getA_id() {
            return a_id;
        }

        public int getA_rank() {
            return a_rank;
        }

        public int getData_id() {
            return data_id;
        }

        public String getDatetime() {
            return datetime;
        }

        public String getFinal_result() {
            return final_result;
        }

        public String getH_cn_abbr() {
            return h_cn_abbr;
        }

        public String getH_competition() {
            return h_competition;
        }

        public int getH_id() {
            return h_id;
        }

        public int getH_rank() {
            return h_rank;
        }

        public String getHad_result_key() {
            return had_result_key;
        }

        public String getHalf_result() {
            return half_result;
        }

        public String getHhad_result_key() {
            return hhad_result_key;
        }

        public int getHot() {
            return hot;
        }

        public int getIsopen() {
            return isopen;
        }

        /**
         * Required by MultiItemEntity; it returns the stored type without checking it, so it gives
         * exactly what setItemType last stored.
         */
        @Override
        public int getItemType() {
            return itemType;
        }


        public String getL_cn_abbr() {
            return l_cn_abbr;
        }

        public String getNum() {
            return num;
        }

        public OddsBean getOdds() {
            return odds;
        }

        public OkoooBFBean getOkoooBF() {
            return OkoooBF;
        }

        public int getSingle() {
            return single;
        }

        public String getStop_time() {
            return stop_time;
        }

        public void setA_cn_abbr(String a_cn_abbr) {
            this.a_cn_abbr = a_cn_abbr;
        }

        public void setA_competition(String a_competition) {
            this.a_competition = a_competition;
        }

        public void setA_id(int a_id) {
            this.a_id = a_id;
        }

        public void setA_rank(int a_rank) {
            this.a_rank = a_rank;
        }

        public void setData_id(int data_id) {
            this.data_id = data_id;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public void setFinal_result(String final_result) {
            this.final_result = final_result;
        }

        public void setH_cn_abbr(String h_cn_abbr) {
            this.h_cn_abbr = h_cn_abbr;
        }

        public void setH_competition(String h_competition) {
            this.h_competition = h_competition;
        }

        public void setH_id(int h_id) {
            this.h_id = h_id;
        }

        public void setH_rank(int h_rank) {
            this.h_rank = h_rank;
        }

        public void setHad_result_key(String had_result_key) {
            this.had_result_key = had_result_key;
        }

        public void setHalf_result(String half_result) {
            this.half_result = half_result;
        }

        public void setHhad_result_key(String hhad_result_key) {
            this.hhad_result_key = hhad_result_key;
        }

        public void setHot(int hot) {
            this.hot = hot;
        }

        public void setIsopen(int isopen) {
            this.isopen = isopen;
        }

        /**
         * Any int is accepted; values other than TYPE_CONTENT and TYPE_DATE are passed on to the
         * adapter as they are.
         */
        public void setItemType(int itemType) {
            this.itemType = itemType;
        }


        public void setL_cn_abbr(String l_cn_abbr) {
            this.l_cn_abbr = l_cn_abbr;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setOdds(OddsBean odds) {
            this.odds = odds;
        }

        public void setOkoooBF(OkoooBFBean okoooBFBean) {
            this.OkoooBF = okoooBFBean;
        }

        public void setSingle(int single) {
            this.single = single;
        }

        public void setStop_time(String stop_time) {
            this.stop_time = stop_time;
        }


        /**
         * Groups five sub-beans (small, a, big, d, h) that all have the same seven fields. Each
         * one is null until it is set, so a reader must null-check the one it wants before using
         * its getters.
         */
        public static class OkoooBFBean extends Entity{

            // Field names double as the JSON keys
            private SmallBean small;
            private ABean a;
            private BigBean big;
            private DBean d;
            private HBean h;

            public ABean getA() {
                return a;
            }

            public BigBean getBig() {
                return big;
            }

            public DBean getD() {
                return d;
            }

            public HBean getH() {
                return h;
            }

            public SmallBean getSmall() {
                return small;
            }

            public void setA(ABean a) {
                this.a = a;
            }

            public void setBig(BigBean big) {
                this.big = big;
            }

            public void setD(DBean d) {
                this.d = d;
            }

            public void setH(HBean h) {
                this.h = h;
            }

            public void setSmall(SmallBean small) {
                this.small = small;
            }

            /**
             * Holds kelly and win_loss as doubles, all_deal as an int, and hc_index, market_index,
             * investment and odds as strings. Numbers in the string fields must be parsed by
             * whoever reads them, while the numeric fields default to 0 or 0.0 when never set.
             */
            public static class SmallBean extends Entity{

                /**
                 * A double, unlike the string-typed fields beside it; when unset it reads 0.0.
                 */
                private double kelly;
                private String hc_index;
                private String market_index;
                private String investment;
                /**
                 * A string here, while the odds in HadBean and HhadBean are doubles, so the two
                 * kinds of odds cannot be compared directly without parsing.
                 */
                private String odds;
                private int all_deal;
                private double win_loss;

                public int getAll_deal() {
                    return all_deal;
                }

                public String getHc_index() {
                    return hc_index;
                }

                public String getInvestment() {
                    return investment;
                }

                public double getKelly() {
                    return kelly;
                }

                public String getMarket_index() {
                    return market_index;
                }

                public String getOdds() {
                    return odds;
                }

                public double getWin_loss() {
                    return win_loss;
                }

                public void setAll_deal(int all_deal) {
                    this.all_deal = all_deal;
                }

                public void setHc_index(String hc_index) {
                    this.hc_index = hc_index;
                }

                public void setInvestment(String investment) {
                    this.investment = investment;
                }

                public void setKelly(double kelly) {
                    this.kelly = kelly;
                }

                public void setMarket_index(String market_index) {
                    this.market_index = market_index;
                }

                public void setOdds(String odds) {
                    this.odds = odds;
                }

                public void setWin_loss(double win_loss) {
                    this.win_loss = win_loss;
                }
            }

            /**
             * Same seven fields and types as SmallBean, but a separate class with no shared base,
             * so adding or changing a field means editing each of the five sub-bean classes.
             */
            public static class BigBean  extends Entity{

                private double kelly;
                private String hc_index;
                private String market_index;
                private String investment;
                private String odds;
                private int all_deal;
                private double win_loss;

                public int getAll_deal() {
                    return all_deal;
                }

                public String getHc_index() {
                    return hc_index;
                }

                public String getInvestment() {
                    return investment;
                }

                public double getKelly() {
                    return kelly;
                }

                public String getMarket_index() {
                    return market_index;
                }

                public String getOdds() {
                    return odds;
                }

                public double getWin_loss() {
                    return win_loss;
                }

                public void setAll_deal(int all_deal) {
                    this.all_deal = all_deal;
                }

                public void setHc_index(String hc_index) {
                    this.hc_index = hc_index;
                }

                public void setInvestment(String investment) {
                    this.investment = investment;
                }

                public void setKelly(double kelly) {
                    this.kelly = kelly;
                }

                public void setMarket_index(String market_index) {
                    this.market_index = market_index;
                }

                public void setOdds(String odds) {
                    this.odds = odds;
                }

                public void setWin_loss(double win_loss) {
                    this.win_loss = win_loss;
                }
            }

            /**
             * Same shape as SmallBean; only its place in the enclosing bean (field a) differs.
             */
            public static class ABean extends Entity{

                private double kelly;
                private String hc_index;
                private String market_index;
                private String investment;
                private String odds;
                private int all_deal;
                private double win_loss;

                public int getAll_deal() {
                    return all_deal;
                }

                public String getHc_index() {
                    return hc_index;
                }

                public String getInvestment() {
                    return investment;
                }

                public double getKelly() {
                    return kelly;
                }

                public String getMarket_index() {
                    return market_index;
                }

                public String getOdds() {
                    return odds;
                }

                public double getWin_loss() {
                    return win_loss;
                }

                public void setAll_deal(int all_deal) {
                    this.all_deal = all_deal;
                }

                public void setHc_index(String hc_index) {
                    this.hc_index = hc_index;
                }

                public void setInvestment(String investment) {
                    this.investment = investment;
                }

                public void setKelly(double kelly) {
                    this.kelly = kelly;
                }

                public void setMarket_index(String market_index) {
                    this.market_index = market_index;
                }

                public void setOdds(String odds) {
                    this.odds = odds;
                }

                public void setWin_loss(double win_loss) {
                    this.win_loss = win_loss;
                }
            }

            /**
             * Same shape as SmallBean; only its place in the enclosing bean (field d) differs.
             */
            public static class DBean  extends Entity{

                private double kelly;
                private String hc_index;
                private String market_index;
                private String investment;
                private String odds;
                private int all_deal;
                private double win_loss;

                public int getAll_deal() {
                    return all_deal;
                }

                public String getHc_index() {
                    return hc_index;
                }

                public String getInvestment() {
                    return investment;
                }

                public double getKelly() {
                    return kelly;
                }

                public String getMarket_index() {
                    return market_index;
                }

                public String getOdds() {
                    return odds;
                }

                public double getWin_loss() {
                    return win_loss;
                }

                public void setAll_deal(int all_deal) {
                    this.all_deal = all_deal;
                }

                public void setHc_index(String hc_index) {
                    this.hc_index = hc_index;
                }

                public void setInvestment(String investment) {
                    this.investment = investment;
                }

                public void setKelly(double kelly) {
                    this.kelly = kelly;
                }

                public void setMarket_index(String market_index) {
                    this.market_index = market_index;
                }

                public void setOdds(String odds) {
                    this.odds = odds;
                }

                public void setWin_loss(double win_loss) {
                    this.win_loss = win_loss;
                }
            }

            /**
             * Same shape as SmallBean; only its place in the enclosing bean (field h) differs.
             */
            public static class HBean extends Entity{

                private double kelly;
                private String hc_index;
                private String market_index;
                private String investment;
                private String odds;
                private int all_deal;
                private double win_loss;

                public int getAll_deal() {
                    return all_deal;
                }

                public String getHc_index() {
                    return hc_index;
                }

                public String getInvestment() {
                    return investment;
                }

                public double getKelly() {
                    return kelly;
                }

                public String getMarket_index() {
                    return market_index;
                }

                public String getOdds() {
                    return odds;
                }

                public double getWin_loss() {
                    return win_loss;
                }

                public void setAll_deal(int all_deal) {
                    this.all_deal = all_deal;
                }

                public void setHc_index(String hc_index) {
                    this.hc_index = hc_index;
                }

                public void setInvestment(String investment) {
                    this.investment = investment;
                }

                public void setKelly(double kelly) {
                    this.kelly = kelly;
                }

                public void setMarket_index(String market_index) {
                    this.market_index = market_index;
                }

                public void setOdds(String odds) {
                    this.odds = odds;
                }

                public void setWin_loss(double win_loss) {
                    this.win_loss = win_loss;
                }
            }
        }

        /**
         * Holds two odds beans, had and hhad, which have the same four double fields; either may
         * be null until set.
         */
        public static class OddsBean extends Entity{

            private HadBean had;
            private HhadBean hhad;

            public HadBean getHad() {
                return had;
            }

            public HhadBean getHhad() {
                return hhad;
            }

            public void setHad(HadBean had) {
                this.had = had;
            }

            public void setHhad(HhadBean hhad) {
                this.hhad = hhad;
            }

            /**
             * Four doubles (a, d, h, fixedodds) that default to 0.0, so an unset value reads as
             * 0.0 and looks the same as a real zero.
             */
            public static class HadBean extends Entity{

                private double a;
                private double d;
                private double fixedodds;
                private double h;

                public double getA() {
                    return a;
                }

                public double getD() {
                    return d;
                }

                public double getFixedodds() {
                    return fixedodds;
                }

                public double getH() {
                    return h;
                }

                public void setA(double a) {
                    this.a = a;
                }

                public void setD(double d) {
                    this.d = d;
                }

                public void setFixedodds(double fixedodds) {
                    this.fixedodds = fixedodds;
                }

                public void setH(double h) {
                    this.h = h;
                }
            }

            /**
             * Same four doubles as HadBean, kept as its own class, so a field added to one must
             * also be added to the other if the two are to stay alike.
             */
            public static class HhadBean  extends Entity{

                private double a;
                private double d;
                private double fixedodds;
                private double h;

                public double getA() {
                    return a;
                }

                public double getD() {
                    return d;
                }

                public double getFixedodds() {
                    return fixedodds;
                }

                public double getH() {
                    return h;
                }

                public void setA(double a) {
                    this.a = a;
                }

                public void setD(double d) {
                    this.d = d;
                }

                public void setFixedodds(double fixedodds) {
                    this.fixedodds = fixedodds;
                }

                public void setH(double h) {
                    this.h = h;
                }
            }
        }
    }
}
