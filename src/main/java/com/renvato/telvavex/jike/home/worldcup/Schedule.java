/*
 * Holds a response made of an int code and a list of TicketInfo results, plus a nested ResultBean
 * whose fields describe one record: amounts, rates, flags, times and a list of Match entries. Both
 * classes extend Entity and are plain mutable holders. Setters store what they are given and
 * getters return the stored references, with no validation or copying. Until set, numeric fields
 * read 0 and String and List fields read null.
 */
package com.renvato.telvavex.jike.home.worldcup;

import com.telvavex.telvavex_android_framework.network.Entity;
import com.renvato.telvavex.jike.match.entity.Match;
import com.renvato.telvavex.jike.match.entity.TicketInfo;

import java.util.List;

public class Schedule extends Entity {

    /**
     * An int code carried with the results. It reads 0 if never set.
     */
    private int code;
    /**
     * The results are typed as TicketInfo, not as the nested ResultBean.
     */
    private List<TicketInfo> result;

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored list itself, so a caller's changes show through to this object. It
     * returns null when no result was set.
     */
    public List<TicketInfo> getResult() {
        return result;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setResult(List<TicketInfo> result) {
        this.result = result;
    }

    /**
     * The nested record's field names stay as they stand, in snake case, and the getter and setter
     * names follow them; for example, created_time pairs with getCreated_time.
     */
    public static class ResultBean extends Entity {

        /**
         * amount, final_rate, forsale, sellCount, show and the time fields are Strings. Callers
         * must parse them before any arithmetic and must handle null.
         */
        private String amount;
        private String author;
        private String created_time;
        private String final_rate;
        private String forsale;
        /**
         * hot, is_buy and is_right are ints. They read 0 when never set, which cannot be told
         * apart from an explicit 0.
         */
        private int hot;
        private String id;
        private int is_buy;
        private int is_right;
        private String last_updated;
        /**
         * max_rate, max_return, min_rate and ratio are doubles and read 0.0 until set.
         */
        private double max_rate;
        private double max_return;
        private double min_rate;
        private String pass_method;
        private String plan_input;
        private double ratio;
        private String sellCount;
        private String show;
        private String stop_time;
        /**
         * The matches in this record. The list is shared by reference through getTicket_info and
         * setTicket_info.
         */
        private List<Match> ticket_info;
        /**
         * Held as a double, so a stored value of 12 reads back as 12.0 and plain string formatting
         * shows the fraction.
         */
        private double total_bet_cnt;

        public String getAmount() {
            return amount;
        }

        public String getAuthor() {
            return author;
        }

        public String getCreated_time() {
            return created_time;
        }

        public String getFinal_rate() {
            return final_rate;
        }

        public String getForsale() {
            return forsale;
        }

        public int getHot() {
            return hot;
        }

        public String getId() {
            return id;
        }

        public int getIs_buy() {
            return is_buy;
        }

        public int getIs_right() {
            return is_right;
        }

        public String getLast_updated() {
            return last_updated;
        }

        public double getMax_rate() {
            return max_rate;
        }

        public double getMax_return() {
            return max_return;
        }

        public double getMin_rate() {
            return min_rate;
        }

        public String getPass_method() {
            return pass_method;
        }

        public String getPlan_input() {
            return plan_input;
        }

        public double getRatio() {
            return ratio;
        }

        public String getSellCount() {
            return sellCount;
        }

        public String getShow() {
            return show;
        }

        public String getStop_time() {
            return stop_time;
        }

        /**
         * Returns the stored list itself, not a copy, so a caller's edits change this record.
         */
        public List<Match> getTicket_info() {
            return ticket_info;
        }

        public double getTotal_bet_cnt() {
            return total_bet_cnt;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setCreated_time(String created_time) {
            this.created_time = created_time;
        }

        public void setFinal_rate(String final_rate) {
            this.final_rate = final_rate;
        }

        public void setForsale(String forsale) {
            this.forsale = forsale;
        }

        public void setHot(int hot) {
            this.hot = hot;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_buy(int is_buy) {
            this.is_buy = is_buy;
        }

        public void setIs_right(int is_right) {
            this.is_right = is_right;
        }

        public void setLast_updated(String last_updated) {
            this.last_updated = last_updated;
        }

        public void setMax_rate(double max_rate) {
            this.max_rate = max_rate;
        }

        public void setMax_return(double max_return) {
            this.max_return = max_return;
        }

        public void setMin_rate(double min_rate) {
            this.min_rate = min_rate;
        }

        public void setPass_method(String pass_method) {
            this.pass_method = pass_method;
        }

        public void setPlan_input(String plan_input) {
            this.plan_input = plan_input;
        }

        public void setRatio(double ratio) {
            this.ratio = ratio;
        }

        public void setSellCount(String sellCount) {
            this.sellCount = sellCount;
        }

        public void setShow(String show) {
            this.show = show;
        }

        public void setStop_time(String stop_time) {
            this.stop_time = stop_time;
        }

        /**
         * Stores the caller's list without copying it, so later changes to that list are visible
         * here.
         */
        public void setTicket_info(List<Match> ticket_info) {
            this.ticket_info = ticket_info;
        }

        public void setTotal_bet_cnt(double total_bet_cnt) {
            this.total_bet_cnt = total_bet_cnt;
        }
    }
}
