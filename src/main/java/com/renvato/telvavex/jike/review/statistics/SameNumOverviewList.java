/*
 * Holds the list of ResultBean rows that TodayStatisticsActivity.showList receives, with each row
 * carrying a match's scalar fields, an OddsBean and a SameNumOverviewBean. Data only goes in
 * through the setters and comes out through the getters. Nothing here fetches, parses or
 * validates, so every field keeps whatever was set, or its Java default. OddsBean and
 * SameNumOverviewBean each hold a had and an hhad child, and the two children in each pair have
 * identical fields. Absent statistics can only be detected in the X classes, whose boxed Integer
 * fields and isDataNull tell a missing value apart from zero.
 */
package com.renvato.telvavex.jike.review.statistics;

import com.telvavex.telvavex_android_framework.network.Entity;
import com.renvato.telvavex.jike.framework.Model;
import com.renvato.telvavex.jike.model.Result;

import java.util.List;

/**
 * Adds only the result list to what Result declares, so a caller reaches both through one object.
 */
public class SameNumOverviewList extends Result {

    /**
     * Null until setResult is called, so a caller has to check for null before iterating over it.
     */
    private List<ResultBean> result;

    /**
     * Returns this exact reference rather than a copy, so a caller that edits the list edits the
     * one stored here.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Stores the reference as given and replaces any previous list; passing null puts the object
     * back to having no list.
     */
    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One row of the list. Unlike its nested types it extends Model rather than Entity. Its int
     * fields read 0 when never set, so an absent value and a real 0 look the same here, unlike the
     * boxed counters in HadBeanX and HhadBeanX.
     */
    public static class ResultBean extends Model {
        private int a_id;
        private int h_id;
        private String a_cn_abbr;
        private String a_competition;
        private int a_rank;
        private int data_id;
        /**
         * datetime and stop_time are kept as raw Strings, with no parsing or format check here, so
         * any date handling falls to whoever reads them.
         */
        private String datetime;
        private String final_result;
        private String h_cn_abbr;
        private String h_competition;
        private int h_rank;
        private String had_result_key;
        private String half_result;
        private String hhad_result_key;
        /**
         * hot, isopen and single are plain ints with no range check; the setters keep any value
         * they receive as it is.
         */
        private int hot;
        private int isopen;
        private String l_cn_abbr;
        /**
         * num is a String, so leading zeros or letters survive; HadBeanX and HhadBeanX each keep
         * their own separate num.
         */
        private String num;
        /**
         * Null until setOdds runs; getOdds returns the same object, so a change made through it is
         * seen by every holder of this row.
         */
        private OddsBean odds;
        private int single;
        private String stop_time;
        /**
         * Unlike the other fields, this name starts with a capital letter; code that reads fields
         * by name sees SameNumOverview exactly as written, while the accessors are
         * getSameNumOverview and setSameNumOverview.
         */
        private SameNumOverviewBean SameNumOverview;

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

        public String getL_cn_abbr() {
            return l_cn_abbr;
        }

        public String getNum() {
            return num;
        }

        public OddsBean getOdds() {
            return odds;
        }

        public SameNumOverviewBean getSameNumOverview() {
            return SameNumOverview;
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

        public void setL_cn_abbr(String l_cn_abbr) {
            this.l_cn_abbr = l_cn_abbr;
        }

        public void setNum(String num) {
            this.num = num;
        }

        /**
         * Stores the reference as passed, null included, with no copy made.
         */
        public void setOdds(OddsBean odds) {
            this.odds = odds;
        }

        public void setSameNumOverview(SameNumOverviewBean SameNumOverview) {
            this.SameNumOverview = SameNumOverview;
        }

        public void setSingle(int single) {
            this.single = single;
        }

        public void setStop_time(String stop_time) {
            this.stop_time = stop_time;
        }

        /**
         * Groups two price sets, had and hhad. Their types have the same four double fields but
         * are distinct classes, so one cannot be assigned where the other is expected.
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

            public static class HadBean extends Entity{

                /**
                 * Plain doubles default to 0.0, so an unset value cannot be told apart from a 0.0
                 * that was set.
                 */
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
             * Field-for-field twin of HadBean with no shared code; adding or renaming a value in
             * one means doing the same in the other.
             */
            public static class HhadBean extends Entity{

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

        /**
         * Mirrors OddsBean's had/hhad shape, but its children hold nullable counters instead of
         * doubles. Either child is null until set, so a reader needs to test the child for null
         * before calling its isDataNull.
         */
        public static class SameNumOverviewBean extends Entity{

            private HadBeanX had;
            private HhadBeanX hhad;

            public HadBeanX getHad() {
                return had;
            }

            public HhadBeanX getHhad() {
                return hhad;
            }

            public void setHad(HadBeanX had) {
                this.had = had;
            }

            public void setHhad(HhadBeanX hhad) {
                this.hhad = hhad;
            }

            public static class HadBeanX  extends Entity{

                /**
                 * Boxed Integer rather than int, so a field left unset stays null, which
                 * isDataNull depends on. Unboxing a null one, as in int c = getCount(), throws
                 * NullPointerException.
                 */
                private Integer count;
                private Integer max_shot_h;
                private Integer max_shot_d;
                private Integer max_shot_a;
                private Integer max_lose_h;
                private Integer max_lose_d;
                private Integer max_lose_a;
                private Integer recently_shot_h;
                private Integer recently_shot_d;
                private Integer recently_shot_a;
                private Integer recently_lose_h;
                private Integer recently_lose_d;
                private Integer recently_lose_a;
                /**
                 * num is the only String here and is part of the isDataNull test, so setting num
                 * alone makes the object count as having data.
                 */
                private String num;
                private boolean dataNull;

                /**
                 * Each getter returns the boxed value, null included, so the caller decides how to
                 * treat an absent count.
                 */
                public Integer getCount() {
                    return count;
                }

                public Integer getMax_lose_a() {
                    return max_lose_a;
                }

                public Integer getMax_lose_d() {
                    return max_lose_d;
                }

                public Integer getMax_lose_h() {
                    return max_lose_h;
                }

                public Integer getMax_shot_a() {
                    return max_shot_a;
                }

                public Integer getMax_shot_d() {
                    return max_shot_d;
                }

                public Integer getMax_shot_h() {
                    return max_shot_h;
                }

                public String getNum() {
                    return num;
                }

                public Integer getRecently_lose_a() {
                    return recently_lose_a;
                }

                public Integer getRecently_lose_d() {
                    return recently_lose_d;
                }

                public Integer getRecently_lose_h() {
                    return recently_lose_h;
                }

                public Integer getRecently_shot_a() {
                    return recently_shot_a;
                }

                public Integer getRecently_shot_d() {
                    return recently_shot_d;
                }

                public Integer getRecently_shot_h() {
                    return recently_shot_h;
                }

                /**
                 * Recomputed on every call from num and all thirteen Integer fields, and true only
                 * when every one of them is null. Zero counts as data: with count = 0 and all else
                 * null, count==null is false, so the whole && chain is false. A field added to the
                 * class must also be added to this chain, or an object with only that field set
                 * would still report true.
                 */
                public boolean isDataNull(){
                    return num==null&&count==null&&max_shot_h==null&&max_shot_d==null&&max_shot_a==null
                            &&recently_shot_h==null&&recently_shot_d==null&&recently_shot_a==null
                            &&max_lose_h==null&&max_lose_d==null&&max_lose_a==null
                            &&recently_lose_h==null&&recently_lose_d==null&&recently_lose_a==null;
                }

                /**
                 * Passing null returns count to the unset state that isDataNull tests for.
                 */
                public void setCount(Integer count) {
                    this.count = count;
                }

                public void setDataNull(boolean dataNull) {
                    this.dataNull = dataNull;
                }

                public void setMax_lose_a(Integer max_lose_a) {
                    this.max_lose_a = max_lose_a;
                }

                public void setMax_lose_d(Integer max_lose_d) {
                    this.max_lose_d = max_lose_d;
                }

                public void setMax_lose_h(Integer max_lose_h) {
                    this.max_lose_h = max_lose_h;
                }

                public void setMax_shot_a(Integer max_shot_a) {
                    this.max_shot_a = max_shot_a;
                }

                public void setMax_shot_d(Integer max_shot_d) {
                    this.max_shot_d = max_shot_d;
                }

                public void setMax_shot_h(Integer max_shot_h) {
                    this.max_shot_h = max_shot_h;
                }

                public void setNum(String num) {
                    this.num = num;
                }

                public void setRecently_lose_a(Integer recently_lose_a) {
                    this.recently_lose_a = recently_lose_a;
                }

                public void setRecently_lose_d(Integer recently_lose_d) {
                    this.recently_lose_d = recently_lose_d;
                }

                public void setRecently_lose_h(Integer recently_lose_h) {
                    this.recently_lose_h = recently_lose_h;
                }

                public void setRecently_shot_a(Integer recently_shot_a) {
                    this.recently_shot_a = recently_shot_a;
                }

                public void setRecently_shot_d(Integer recently_shot_d) {
                    this.recently_shot_d = recently_shot_d;
                }

                public void setRecently_shot_h(Integer recently_shot_h) {
                    this.recently_shot_h = recently_shot_h;
                }
            }

            /**
             * Same fields, accessors and isDataNull rule as HadBeanX, but the two share no code,
             * so a change to one has to be repeated in the other.
             */
            public static class HhadBeanX  extends  Entity{

                private Integer count;
                private Integer max_shot_h;
                private Integer max_shot_d;
                private Integer max_shot_a;
                private Integer max_lose_h;
                private Integer max_lose_d;
                private Integer max_lose_a;
                private Integer recently_shot_h;
                private Integer recently_shot_d;
                private Integer recently_shot_a;
                private Integer recently_lose_h;
                private Integer recently_lose_d;
                private Integer recently_lose_a;
                private String num;
                private boolean dataNull;

                public Integer getCount() {
                    return count;
                }

                public Integer getMax_lose_a() {
                    return max_lose_a;
                }

                public Integer getMax_lose_d() {
                    return max_lose_d;
                }

                public Integer getMax_lose_h() {
                    return max_lose_h;
                }

                public Integer getMax_shot_a() {
                    return max_shot_a;
                }

                public Integer getMax_shot_d() {
                    return max_shot_d;
                }

                public Integer getMax_shot_h() {
                    return max_shot_h;
                }

                public String getNum() {
                    return num;
                }

                public Integer getRecently_lose_a() {
                    return recently_lose_a;
                }

                public Integer getRecently_lose_d() {
                    return recently_lose_d;
                }

                public Integer getRecently_lose_h() {
                    return recently_lose_h;
                }

                public Integer getRecently_shot_a() {
                    return recently_shot_a;
                }

                public Integer getRecently_shot_d() {
                    return recently_shot_d;
                }

                public Integer getRecently_shot_h() {
                    return recently_shot_h;
                }

                /**
                 * Same all-null test as HadBeanX.isDataNull, run over this object's own fields. A
                 * true result for the hhad child says nothing about the had child.
                 */
                public boolean isDataNull(){
                    return num==null&&count==null&&max_shot_h==null&&max_shot_d==null&&max_shot_a==null
                            &&recently_shot_h==null&&recently_shot_d==null&&recently_shot_a==null
                            &&max_lose_h==null&&max_lose_d==null&&max_lose_a==null
                            &&recently_lose_h==null&&recently_lose_d==null&&recently_lose_a==null;
                }

                /**
                 * Passing null puts count back into the state isDataNull treats as absent.
                 */
                public void setCount(Integer count) {
                    this.count = count;
                }

                public void setDataNull(boolean dataNull) {
                    this.dataNull = dataNull;
                }

                public void setMax_lose_a(Integer max_lose_a) {
                    this.max_lose_a = max_lose_a;
                }

                public void setMax_lose_d(Integer max_lose_d) {
                    this.max_lose_d = max_lose_d;
                }

                public void setMax_lose_h(Integer max_lose_h) {
                    this.max_lose_h = max_lose_h;
                }

                public void setMax_shot_a(Integer max_shot_a) {
                    this.max_shot_a = max_shot_a;
                }

                public void setMax_shot_d(Integer max_shot_d) {
                    this.max_shot_d = max_shot_d;
                }

                public void setMax_shot_h(Integer max_shot_h) {
                    this.max_shot_h = max_shot_h;
                }

                public void setNum(String num) {
                    this.num = num;
                }

                public void setRecently_lose_a(Integer recently_lose_a) {
                    this.recently_lose_a = recently_lose_a;
                }

                public void setRecently_lose_d(Integer recently_lose_d) {
                    this.recently_lose_d = recently_lose_d;
                }

                public void setRecently_lose_h(Integer recently_lose_h) {
                    this.recently_lose_h = recently_lose_h;
                }

                public void setRecently_shot_a(Integer recently_shot_a) {
                    this.recently_shot_a = recently_shot_a;
                }

                public void setRecently_shot_d(Integer recently_shot_d) {
                    this.recently_shot_d = recently_shot_d;
                }

                public void setRecently_shot_h(Integer recently_shot_h) {
                    this.recently_shot_h = recently_shot_h;
                }
            }
        }
    }
}
