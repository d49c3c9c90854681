/*
 * Holds the match-detail response that MatchModelImpl.getMatchDetail returns through a Retrofit
 * service. MatchDetail wraps an int code and one ResultEntity. ResultEntity carries the match
 * fields plus an OddsEntity, which groups four BasketballMatch nested types. Every class is a
 * plain bean of private fields with public getters and setters and no logic, so nothing is checked
 * or derived here. A field that is never assigned keeps its Java default, null for objects and
 * Strings and 0 for ints, and callers must handle those.
 */
package com.telvavex.basketballmodule.data.entity;

import com.telvavex.telvavex_android_framework.network.Entity;

/**
 * Top-level payload; code and result are stored independently and nothing here ties one to the
 * other.
 */
public class MatchDetail extends Entity {

    /**
     * Stays 0 when never assigned, so a real 0 cannot be told apart from an absent value here.
     */
    private int code;
    /**
     * Null until set; callers reading getResult() must check for null before touching its fields.
     */
    private ResultEntity result;

    public int getCode() {
        return code;
    }

    public ResultEntity getResult() {
        return result;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    /**
     * Per-match record. Its getResult returns a String, while MatchDetail.getResult returns this
     * whole entity, so the two calls look alike but differ in type.
     */
    public static class ResultEntity extends Entity {

        /**
         * Date and time are kept as two raw Strings with no parsing or format check, so any
         * ordering or display logic has to parse them itself.
         */
        private String date;
        private String time;
        private String l_cn;
        private String h_cn;
        /**
         * The final-score fields are Strings rather than numbers, so arithmetic on them needs an
         * explicit parse, which can fail on empty or non-numeric text.
         */
        private String h_final;
        private String a_cn;
        private String a_final;
        private String result;
        private String num;
        private String created_time;
        /**
         * Unlike most fields, id and is_opened are primitive ints, so a missing value reads as 0
         * instead of null.
         */
        private int id;
        private String last_updated;
        private int is_opened;
        /**
         * a_s1 to a_s4 and h_s1 to h_s4 below form two parallel sets of four Strings; keep them
         * paired when adding or renaming any of them.
         */
        private String a_s1;
        private String a_s2;
        private String a_s3;
        private String a_s4;
        private String a_cn_abbr;
        private String a_ot;
        private String h_ot;
        private String h_s1;
        private String h_s2;
        private String h_s3;
        private String h_s4;
        private String h_cn_abbr;
        /**
         * a_id and h_id are ints that sit beside the a_ and h_ prefixed name fields; 0 means never
         * set.
         */
        private int a_id;
        private int h_id;
        private String l_cn_abbr;
        /**
         * Nested odds object; it is null until set and holds its own data_id, separate from the
         * one below.
         */
        private OddsEntity odds;
        /**
         * Independent of OddsEntity.data_id: nothing here copies one into the other or checks that
         * they match.
         */
        private int data_id;

        public String getDate() {
            return date;
        }

        public String getTime() {
            return time;
        }

        public String getL_cn() {
            return l_cn;
        }

        public String getH_cn() {
            return h_cn;
        }

        public String getH_final() {
            return h_final;
        }

        public String getA_cn() {
            return a_cn;
        }

        public String getA_final() {
            return a_final;
        }

        /**
         * Returns the String result field, not an entity; see the note on this class about
         * MatchDetail.getResult.
         */
        public String getResult() {
            return result;
        }

        public String getNum() {
            return num;
        }

        public String getCreated_time() {
            return created_time;
        }

        public int getId() {
            return id;
        }

        public String getLast_updated() {
            return last_updated;
        }

        public int getIs_opened() {
            return is_opened;
        }

        public String getA_s1() {
            return a_s1;
        }

        public String getA_s2() {
            return a_s2;
        }

        public String getA_s3() {
            return a_s3;
        }

        public String getA_s4() {
            return a_s4;
        }

        public String getA_cn_abbr() {
            return a_cn_abbr;
        }

        public String getA_ot() {
            return a_ot;
        }

        public String getH_ot() {
            return h_ot;
        }

        public String getH_s1() {
            return h_s1;
        }

        public String getH_s2() {
            return h_s2;
        }

        public String getH_s3() {
            return h_s3;
        }

        public String getH_s4() {
            return h_s4;
        }

        public String getH_cn_abbr() {
            return h_cn_abbr;
        }

        public int getA_id() {
            return a_id;
        }

        public int getH_id() {
            return h_id;
        }

        public String getL_cn_abbr() {
            return l_cn_abbr;
        }

        public OddsEntity getOdds() {
            return odds;
        }

        public int getData_id() {
            return data_id;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setL_cn(String l_cn) {
            this.l_cn = l_cn;
        }

        public void setH_cn(String h_cn) {
            this.h_cn = h_cn;
        }

        public void setH_final(String h_final) {
            this.h_final = h_final;
        }

        public void setA_cn(String a_cn) {
            this.a_cn = a_cn;
        }

        public void setA_final(String a_final) {
            this.a_final = a_final;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setCreated_time(String created_time) {
            this.created_time = created_time;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLast_updated(String last_updated) {
            this.last_updated = last_updated;
        }

        public void setIs_opened(int is_opened) {
            this.is_opened = is_opened;
        }

        public void setA_s1(String a_s1) {
            this.a_s1 = a_s1;
        }

        public void setA_s2(String a_s2) {
            this.a_s2 = a_s2;
        }

        public void setA_s3(String a_s3) {
            this.a_s3 = a_s3;
        }

        public void setA_s4(String a_s4) {
            this.a_s4 = a_s4;
        }

        public void setA_cn_abbr(String a_cn_abbr) {
            this.a_cn_abbr = a_cn_abbr;
        }

        public void setA_ot(String a_ot) {
            this.a_ot = a_ot;
        }

        public void setH_ot(String h_ot) {
            this.h_ot = h_ot;
        }

        public void setH_s1(String h_s1) {
            this.h_s1 = h_s1;
        }

        public void setH_s2(String h_s2) {
            this.h_s2 = h_s2;
        }

        public void setH_s3(String h_s3) {
            this.h_s3 = h_s3;
        }

        public void setH_s4(String h_s4) {
            this.h_s4 = h_s4;
        }

        public void setH_cn_abbr(String h_cn_abbr) {
            this.h_cn_abbr = h_cn_abbr;
        }

        public void setA_id(int a_id) {
            this.a_id = a_id;
        }

        public void setH_id(int h_id) {
            this.h_id = h_id;
        }

        public void setL_cn_abbr(String l_cn_abbr) {
            this.l_cn_abbr = l_cn_abbr;
        }

        public void setOdds(OddsEntity odds) {
            this.odds = odds;
        }

        public void setData_id(int data_id) {
            this.data_id = data_id;
        }

        /**
         * Groups four odds objects whose types are nested classes of BasketballMatch, so a change
         * to those classes also changes what this detail object holds.
         */
        public static class OddsEntity extends Entity {

            private int data_id;
            /**
             * Each of these four references is null until its setter runs; they are set and read
             * independently.
             */
            private BasketballMatch.WinLossEntity win_loss;
            private BasketballMatch.BsScoreEntity bs_score;
            private BasketballMatch.HadEntity had;
            private BasketballMatch.HhadEntity hhad;

            public int getData_id() {
                return data_id;
            }

            public BasketballMatch.WinLossEntity getWin_loss() {
                return win_loss;
            }

            public BasketballMatch.BsScoreEntity getBs_score() {
                return bs_score;
            }

            public BasketballMatch.HadEntity getHad() {
                return had;
            }

            public BasketballMatch.HhadEntity getHhad() {
                return hhad;
            }

            public void setData_id(int data_id) {
                this.data_id = data_id;
            }

            public void setWin_loss(BasketballMatch.WinLossEntity win_loss) {
                this.win_loss = win_loss;
            }

            public void setBs_score(BasketballMatch.BsScoreEntity bs_score) {
                this.bs_score = bs_score;
            }

            public void setHad(BasketballMatch.HadEntity had) {
                this.had = had;
            }

            public void setHhad(BasketballMatch.HhadEntity hhad) {
                this.hhad = hhad;
            }
        }
    }
}
