/*
 * Carries a summary made of two blocks of the same shape, read from the JSON keys had and hhad.
 * Each block holds a num string and thirteen counters with the suffixes h, d or a. Every counter
 * is a boxed Integer, so a key missing from the response stays null rather than becoming 0. Each
 * block's isDataNull relies on that to tell an absent block from one that holds real zeros.
 * Callers go from getResult to getHad or getHhad and should check isDataNull before unboxing any
 * counter.
 */
package com.renvato.telvavex.jike.match.entity;

import com.telvavex.telvavex_android_framework.network.Entity;
import com.renvato.telvavex.jike.model.Result;
import com.google.gson.annotations.SerializedName;

public class SameNumOverview extends Result {

    /**
     * Null when the response has no result object, in which case getHad or getHhad cannot be
     * reached.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean extends Entity {

        /**
         * The serialized names equal the Java field names. Renaming a field therefore keeps the
         * JSON binding as long as the annotation value stays the same.
         */
        @SerializedName("had")
        private HadBean had;
        @SerializedName("hhad")
        private HhadBean hhad;

        public HadBean getHad() {
            return had;
        }

        public void setHad(HadBean had) {
            this.had = had;
        }

        public HhadBean getHhad() {
            return hhad;
        }

        public void setHhad(HhadBean hhad) {
            this.hhad = hhad;
        }

        /**
         * Block read from the had key. HhadBean repeats this layout field for field, so a counter
         * added here also has to be added there for the two blocks to match.
         */
        public static class HadBean extends Entity {

            /**
             * Kept as a String, unlike the counters. It is still part of the null check in
             * isDataNull.
             */
            private String num;
            /**
             * Boxed so that a missing key leaves null. Assigning a null getter result to an int
             * throws a NullPointerException.
             */
            private Integer count;
            /**
             * The max_shot group has one counter per suffix d, h and a. Gson binds by name, so the
             * order of these declarations does not matter.
             */
            private Integer max_shot_d;
            private Integer max_shot_h;
            private Integer max_shot_a;
            /**
             * The recently_shot group, also one counter per suffix, each staying null when its key
             * is absent.
             */
            private Integer recently_shot_h;
            private Integer recently_shot_d;
            private Integer recently_shot_a;
            /**
             * The max_lose group, one counter per suffix.
             */
            private Integer max_lose_h;
            private Integer max_lose_d;
            private Integer max_lose_a;
            /**
             * The recently_lose group, one counter per suffix. These are the last three of the
             * thirteen counters checked by isDataNull.
             */
            private Integer recently_lose_h;
            private Integer recently_lose_d;
            private Integer recently_lose_a;
            /**
             * Changed only through setDataNull. isDataNull computes its answer from the other
             * fourteen fields and does not read this one.
             */
            private boolean dataNull;

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            /**
             * Returns null, not 0, when the count key was absent.
             */
            public Integer getCount() {
                return count;
            }

            public void setCount(Integer count) {
                this.count = count;
            }

            /**
             * Like every counter getter below, this returns the boxed value as parsed, including
             * null.
             */
            public Integer getMax_shot_d() {
                return max_shot_d;
            }

            public void setMax_shot_d(Integer max_shot_d) {
                this.max_shot_d = max_shot_d;
            }

            public Integer getMax_shot_h() {
                return max_shot_h;
            }

            public void setMax_shot_h(Integer max_shot_h) {
                this.max_shot_h = max_shot_h;
            }

            public Integer getMax_shot_a() {
                return max_shot_a;
            }

            public void setMax_shot_a(Integer max_shot_a) {
                this.max_shot_a = max_shot_a;
            }

            public Integer getRecently_shot_h() {
                return recently_shot_h;
            }

            public void setRecently_shot_h(Integer recently_shot_h) {
                this.recently_shot_h = recently_shot_h;
            }

            public Integer getRecently_shot_d() {
                return recently_shot_d;
            }

            public void setRecently_shot_d(Integer recently_shot_d) {
                this.recently_shot_d = recently_shot_d;
            }

            public Integer getRecently_shot_a() {
                return recently_shot_a;
            }

            public void setRecently_shot_a(Integer recently_shot_a) {
                this.recently_shot_a = recently_shot_a;
            }

            public Integer getMax_lose_h() {
                return max_lose_h;
            }

            public void setMax_lose_h(Integer max_lose_h) {
                this.max_lose_h = max_lose_h;
            }

            public Integer getMax_lose_d() {
                return max_lose_d;
            }

            public void setMax_lose_d(Integer max_lose_d) {
                this.max_lose_d = max_lose_d;
            }

            public Integer getMax_lose_a() {
                return max_lose_a;
            }

            public void setMax_lose_a(Integer max_lose_a) {
                this.max_lose_a = max_lose_a;
            }

            public Integer getRecently_lose_h() {
                return recently_lose_h;
            }

            public void setRecently_lose_h(Integer recently_lose_h) {
                this.recently_lose_h = recently_lose_h;
            }

            public Integer getRecently_lose_d() {
                return recently_lose_d;
            }

            public void setRecently_lose_d(Integer recently_lose_d) {
                this.recently_lose_d = recently_lose_d;
            }

            public Integer getRecently_lose_a() {
                return recently_lose_a;
            }

            public void setRecently_lose_a(Integer recently_lose_a) {
                this.recently_lose_a = recently_lose_a;
            }

            /**
             * Stores the flag. This does not change what isDataNull returns.
             */
            public void setDataNull(boolean dataNull) {
                this.dataNull = dataNull;
            }

            /**
             * True only when num and all thirteen counters are null, meaning no key of the block
             * arrived. A single counter holding 0 makes it false, so a block of all zeros still
             * counts as data.
             */
            public boolean isDataNull() {
                return num == null
                        && count == null
                        && max_shot_h == null
                        && max_shot_d == null
                        && max_shot_a == null
                        && recently_shot_h == null
                        && recently_shot_d == null
                        && recently_shot_a == null
                        && max_lose_h == null
                        && max_lose_d == null
                        && max_lose_a == null
                        && recently_lose_h == null
                        && recently_lose_d == null
                        && recently_lose_a == null
                        ;
            }

        }

        /**
         * Block read from the hhad key, with exactly the fields of HadBean. Its getters, setters
         * and isDataNull behave the same way.
         */
        public static class HhadBean extends Entity {

            /**
             * A String as in HadBean, and part of this block's null check.
             */
            private String num;
            /**
             * Boxed so that an absent key leaves null. isDataNull depends on that.
             */
            private Integer count;
            private Integer max_shot_d;
            private Integer max_shot_h;
            private Integer max_shot_a;
            private Integer recently_shot_h;
            private Integer recently_shot_d;
            private Integer recently_shot_a;
            private Integer max_lose_h;
            private Integer max_lose_d;
            private Integer max_lose_a;
            private Integer recently_lose_h;
            private Integer recently_lose_d;
            private Integer recently_lose_a;
            /**
             * Changed only through setDataNull. isDataNull below ignores it.
             */
            private boolean dataNull;

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            /**
             * Returns null, not 0, when the count key was missing from the hhad block.
             */
            public Integer getCount() {
                return count;
            }

            public void setCount(Integer count) {
                this.count = count;
            }

            public Integer getMax_shot_d() {
                return max_shot_d;
            }

            public void setMax_shot_d(Integer max_shot_d) {
                this.max_shot_d = max_shot_d;
            }

            public Integer getMax_shot_h() {
                return max_shot_h;
            }

            public void setMax_shot_h(Integer max_shot_h) {
                this.max_shot_h = max_shot_h;
            }

            public Integer getMax_shot_a() {
                return max_shot_a;
            }

            public void setMax_shot_a(Integer max_shot_a) {
                this.max_shot_a = max_shot_a;
            }

            public Integer getRecently_shot_h() {
                return recently_shot_h;
            }

            public void setRecently_shot_h(Integer recently_shot_h) {
                this.recently_shot_h = recently_shot_h;
            }

            public Integer getRecently_shot_d() {
                return recently_shot_d;
            }

            public void setRecently_shot_d(Integer recently_shot_d) {
                this.recently_shot_d = recently_shot_d;
            }

            public Integer getRecently_shot_a() {
                return recently_shot_a;
            }

            public void setRecently_shot_a(Integer recently_shot_a) {
                this.recently_shot_a = recently_shot_a;
            }

            public Integer getMax_lose_h() {
                return max_lose_h;
            }

            public void setMax_lose_h(Integer max_lose_h) {
                this.max_lose_h = max_lose_h;
            }

            public Integer getMax_lose_d() {
                return max_lose_d;
            }

            public void setMax_lose_d(Integer max_lose_d) {
                this.max_lose_d = max_lose_d;
            }

            public Integer getMax_lose_a() {
                return max_lose_a;
            }

            public void setMax_lose_a(Integer max_lose_a) {
                this.max_lose_a = max_lose_a;
            }

            public Integer getRecently_lose_h() {
                return recently_lose_h;
            }

            public void setRecently_lose_h(Integer recently_lose_h) {
                this.recently_lose_h = recently_lose_h;
            }

            public Integer getRecently_lose_d() {
                return recently_lose_d;
            }

            public void setRecently_lose_d(Integer recently_lose_d) {
                this.recently_lose_d = recently_lose_d;
            }

            public Integer getRecently_lose_a() {
                return recently_lose_a;
            }

            public void setRecently_lose_a(Integer recently_lose_a) {
                this.recently_lose_a = recently_lose_a;
            }

            /**
             * Stores the flag without affecting isDataNull.
             */
            public void setDataNull(boolean dataNull) {
                this.dataNull = dataNull;
            }

            /**
             * True only when num and all thirteen counters are null. Any counter that holds a
             * value, even 0, makes it false.
             */
            public boolean isDataNull() {
                return num == null
                        && count == null
                        && max_shot_h == null
                        && max_shot_d == null
                        && max_shot_a == null
                        && recently_shot_h == null
                        && recently_shot_d == null
                        && recently_shot_a == null
                        && max_lose_h == null
                        && max_lose_d == null
                        && max_lose_a == null
                        && recently_lose_h == null
                        && recently_lose_d == null
                        && recently_lose_a == null
                        ;
            }
        }
    }
}
