/*
 * Gson response type for a live overview. The JSON "result" array becomes a list of ResultBean
 * rows, one per entry, each holding raw string values under the server's snake_case names. Gson
 * fills the fields directly by reflection, so the getters and setters serve other callers and can
 * change without affecting parsing.
 */
package com.renvato.telvavex.jike.match.entity.result;

import com.renvato.telvavex.jike.framework.Model;
import com.renvato.telvavex.jike.model.Result;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MatchLiveOverviewResult extends Result {

    /**
     * No annotation here, so Gson matches the JSON key by the field name itself; renaming this
     * field would stop it being filled and leave it null.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Static nested class, so Gson can build it without an enclosing MatchLiveOverviewResult
     * instance.
     */
    public static class ResultBean extends Model {

        /**
         * All fourteen fields are Strings, so numeric-looking values arrive unparsed and callers
         * must convert them; any key missing from the JSON leaves its field null.
         */
        private String         a_rc;
        private String         crs_odds;
        private String         fs_a;
        private String         fs_h;
        private String         h_rc;
        private String         hafu_odds;
        private String         hts_a;
        private String         hts_h;
        private String         m_id;
        private String         match_period;
        private String         minute;
        private String         minute_extra;
        /**
         * The JSON key is "status" while the Java name is statusX, so the accessors are getStatusX
         * and setStatusX; renaming the field keeps the mapping as long as the annotation stays.
         */
        @SerializedName("status") private String         statusX;
        private String         ttg_odds;

        /**
         * Plain accessors that neither validate nor convert, so they return null for any key the
         * server omitted.
         */
        public String getA_rc() {
            return a_rc;
        }

        public String getCrs_odds() {
            return crs_odds;
        }

        public String getFs_a() {
            return fs_a;
        }

        public String getFs_h() {
            return fs_h;
        }

        public String getH_rc() {
            return h_rc;
        }

        public String getHafu_odds() {
            return hafu_odds;
        }

        public String getHts_a() {
            return hts_a;
        }

        public String getHts_h() {
            return hts_h;
        }

        public String getM_id() {
            return m_id;
        }

        public String getMatch_period() {
            return match_period;
        }

        public String getMinute() {
            return minute;
        }

        public String getMinute_extra() {
            return minute_extra;
        }

        public String getStatusX() {
            return statusX;
        }

        public String getTtg_odds() {
            return ttg_odds;
        }

        public void setA_rc(String a_rc) {
            this.a_rc = a_rc;
        }

        public void setCrs_odds(String crs_odds) {
            this.crs_odds = crs_odds;
        }

        public void setFs_a(String fs_a) {
            this.fs_a = fs_a;
        }

        public void setFs_h(String fs_h) {
            this.fs_h = fs_h;
        }

        public void setH_rc(String h_rc) {
            this.h_rc = h_rc;
        }

        public void setHafu_odds(String hafu_odds) {
            this.hafu_odds = hafu_odds;
        }

        public void setHts_a(String hts_a) {
            this.hts_a = hts_a;
        }

        public void setHts_h(String hts_h) {
            this.hts_h = hts_h;
        }

        public void setM_id(String m_id) {
            this.m_id = m_id;
        }

        public void setMatch_period(String match_period) {
            this.match_period = match_period;
        }

        public void setMinute(String minute) {
            this.minute = minute;
        }

        public void setMinute_extra(String minute_extra) {
            this.minute_extra = minute_extra;
        }

        public void setStatusX(String statusX) {
            this.statusX = statusX;
        }

        public void setTtg_odds(String ttg_odds) {
            this.ttg_odds = ttg_odds;
        }
    }
}
