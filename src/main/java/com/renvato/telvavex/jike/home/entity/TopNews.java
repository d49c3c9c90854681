/*
 * Holds one top-news entry parsed from JSON. Gson's @SerializedName maps snake_case keys such as
 * artid and match_info onto the camel-case fields. The nested MatchInfo and its TicketInfoEntity
 * list carry the attached match data. Their fields have no annotations, so each JSON key is the
 * field name itself. Parsing fills the fields, and callers read them through the public fields,
 * isNew or the getters; the setters let code build or edit an instance by hand.
 */
package com.renvato.telvavex.jike.home.entity;

import com.renvato.telvavex.jike.framework.Model;
import com.renvato.telvavex.jike.match.entity.Odds;
import com.renvato.telvavex.jike.match.entity.Okooo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The top-level keys are public fields with no accessors, while the nested classes keep private
 * fields behind getters and setters.
 */
public class TopNews extends Model{
    
    /**
     * These id and flag fields are boxed Integers, so a key absent from the JSON leaves null
     * rather than 0, and callers must check before unboxing, as isNew does.
     */
    @SerializedName("artid")
    public Integer artId;
    @SerializedName("gameid")
    public Integer gameId;
    @SerializedName("is_new")
    public Integer isNewFlag;
    
    /**
     * Plain strings; each one stays null when its key is missing.
     */
    @SerializedName("picurl")
    public String picUrl;
    public String title;
    public String type;
    /**
     * Nested object under the match_info key; it stays null when the entry carries no match data.
     */
    @SerializedName("match_info")
    public MatchInfo matchInfo;
    
    /**
     * True only when the flag equals 1; any other number, such as 0 or 2, gives false. The Integer
     * is unboxed for the comparison only when present; a missing (null) flag also gives false.
     */
    public boolean isNew() {
        return isNewFlag != null && isNewFlag == 1;
    }
    
    /**
     * Gson matches each field by its exact name, so created_time reads the created_time key. A
     * missing number stays 0 or 0.0 and a missing string stays null, so a 0 here cannot be told
     * apart from an absent value.
     */
    public static class MatchInfo extends Model{
        private int amount;
        private String author;
        /**
         * Times are kept as raw strings; nothing in this class parses or checks their format.
         */
        private String created_time;
        /**
         * Rates and returns are doubles so fractional JSON values keep their decimals; a value
         * such as 1.5 in an int field would fail to parse.
         */
        private double final_rate;
        private int forsale;
        private int hot;
        private int id;
        private int is_buy;
        private int is_right;
        private String last_updated;
        private double max_rate;
        private double max_return;
        private double min_rate;
        private String pass_method;
        private int plan_input;
        private int ratio;
        private int show;
        private String stop_time;
        private int total_bet_cnt;
        /**
         * Tickets of this match: null when the key is absent, and an empty list when the JSON
         * array is empty.
         */
        private List<TicketInfoEntity> ticket_info;
    
        public int getAmount() {
            return amount;
        }
    
        public String getAuthor() {
            return author;
        }
    
        public String getCreated_time() {
            return created_time;
        }
    
        public double getFinal_rate() {
            return final_rate;
        }
    
        public int getForsale() {
            return forsale;
        }
    
        public int getHot() {
            return hot;
        }
    
        public int getId() {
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
    
        public int getPlan_input() {
            return plan_input;
        }
    
        public int getRatio() {
            return ratio;
        }
    
        public int getShow() {
            return show;
        }
    
        public String getStop_time() {
            return stop_time;
        }
    
        public int getTotal_bet_cnt() {
            return total_bet_cnt;
        }
    
        /**
         * Returns the stored list itself, so changes made through it alter this object's data.
         */
        public List<TicketInfoEntity> getTicket_info() {
            return ticket_info;
        }
    
        public void setAmount(int amount) {
            this.amount = amount;
        }
    
        public void setAuthor(String author) {
            this.author = author;
        }
    
        public void setCreated_time(String created_time) {
            this.created_time = created_time;
        }
    
        public void setFinal_rate(double final_rate) {
            this.final_rate = final_rate;
        }
    
        public void setForsale(int forsale) {
            this.forsale = forsale;
        }
    
        public void setHot(int hot) {
            this.hot = hot;
        }
    
        public void setId(int id) {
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
    
        public void setPlan_input(int plan_input) {
            this.plan_input = plan_input;
        }
    
        public void setRatio(int ratio) {
            this.ratio = ratio;
        }
    
        public void setShow(int show) {
            this.show = show;
        }
    
        public void setStop_time(String stop_time) {
            this.stop_time = stop_time;
        }
    
        public void setTotal_bet_cnt(int total_bet_cnt) {
            this.total_bet_cnt = total_bet_cnt;
        }
    
        /**
         * Stores the given reference without copying it, so later changes to the caller's list
         * show through here.
         */
        public void setTicket_info(List<TicketInfoEntity> ticket_info) {
            this.ticket_info = ticket_info;
        }
    
        /**
         * One ticket line of a match. The h_ and a_ prefixes each carry a matching set of id,
         * rank, cn_abbr and competition fields, while odds and Okooo hold nested objects from the
         * match package.
         */
        public static class TicketInfoEntity extends Model {
        
            private String a_cn_abbr;
            private String a_competition;
            private int a_id;
            private int a_rank;
            private int data_id;
            private String datetime;
            private String final_result;
            private String fixedodds;
            private String forecast;
            private String h_cn_abbr;
            private String h_competition;
            private int h_id;
            private int h_rank;
            private String had_result_key;
            private String half_result;
            private int has_game;
            private String hhad_result_key;
            private int hot;
            private int isopen;
            private String l_cn_abbr;
            private String num;
            /**
             * Nested Odds object; null when its key is absent.
             */
            private Odds odds;
            private String play_type;
            private String share_url;
            private int single;
            private String stop_time;
            /**
             * The field name starts with a capital and equals its type name. Gson therefore reads
             * it from the key Okooo with that exact casing, and inside this class the bare name
             * Okooo in an expression means the field.
             */
            private Okooo Okooo;
        
            public String getA_cn_abbr() {
                return a_cn_abbr;
            }
        
            public void setA_cn_abbr(String a_cn_abbr) {
                this.a_cn_abbr = a_cn_abbr;
            }
        
            public String getA_competition() {
                return a_competition;
            }
        
            public void setA_competition(String a_competition) {
                this.a_competition = a_competition;
            }
        
            public int getA_id() {
                return a_id;
            }
        
            public void setA_id(int a_id) {
                this.a_id = a_id;
            }
        
            public int getA_rank() {
                return a_rank;
            }
        
            public void setA_rank(int a_rank) {
                this.a_rank = a_rank;
            }
        
            public int getData_id() {
                return data_id;
            }
        
            public void setData_id(int data_id) {
                this.data_id = data_id;
            }
        
            public String getDatetime() {
                return datetime;
            }
        
            public void setDatetime(String datetime) {
                this.datetime = datetime;
            }
        
            public String getFinal_result() {
                return final_result;
            }
        
            public void setFinal_result(String final_result) {
                this.final_result = final_result;
            }
        
            public String getFixedodds() {
                return fixedodds;
            }
        
            public void setFixedodds(String fixedodds) {
                this.fixedodds = fixedodds;
            }
        
            public String getForecast() {
                return forecast;
            }
        
            public void setForecast(String forecast) {
                this.forecast = forecast;
            }
        
            public String getH_cn_abbr() {
                return h_cn_abbr;
            }
        
            public void setH_cn_abbr(String h_cn_abbr) {
                this.h_cn_abbr = h_cn_abbr;
            }
        
            public String getH_competition() {
                return h_competition;
            }
        
            public void setH_competition(String h_competition) {
                this.h_competition = h_competition;
            }
        
            public int getH_id() {
                return h_id;
            }
        
            public void setH_id(int h_id) {
                this.h_id = h_id;
            }
        
            public int getH_rank() {
                return h_rank;
            }
        
            public void setH_rank(int h_rank) {
                this.h_rank = h_rank;
            }
        
            public String getHad_result_key() {
                return had_result_key;
            }
        
            public void setHad_result_key(String had_result_key) {
                this.had_result_key = had_result_key;
            }
        
            public String getHalf_result() {
                return half_result;
            }
        
            public void setHalf_result(String half_result) {
                this.half_result = half_result;
            }
        
            public int getHas_game() {
                return has_game;
            }
        
            public void setHas_game(int has_game) {
                this.has_game = has_game;
            }
        
            public String getHhad_result_key() {
                return hhad_result_key;
            }
        
            public void setHhad_result_key(String hhad_result_key) {
                this.hhad_result_key = hhad_result_key;
            }
        
            public int getHot() {
                return hot;
            }
        
            public void setHot(int hot) {
                this.hot = hot;
            }
        
            public int getIsopen() {
                return isopen;
            }
        
            public void setIsopen(int isopen) {
                this.isopen = isopen;
            }
        
            public String getL_cn_abbr() {
                return l_cn_abbr;
            }
        
            public void setL_cn_abbr(String l_cn_abbr) {
                this.l_cn_abbr = l_cn_abbr;
            }
        
            public String getNum() {
                return num;
            }
        
            public void setNum(String num) {
                this.num = num;
            }
        
            public Odds getOdds() {
                return odds;
            }
        
            public void setOdds(Odds odds) {
                this.odds = odds;
            }
        
            public String getPlay_type() {
                return play_type;
            }
        
            public void setPlay_type(String play_type) {
                this.play_type = play_type;
            }
        
            public String getShare_url() {
                return share_url;
            }
        
            public void setShare_url(String share_url) {
                this.share_url = share_url;
            }
        
            public int getSingle() {
                return single;
            }
        
            public void setSingle(int single) {
                this.single = single;
            }
        
            public String getStop_time() {
                return stop_time;
            }
        
            public void setStop_time(String stop_time) {
                this.stop_time = stop_time;
            }
        
            public Okooo getOkooo() {
                return Okooo;
            }
        
            public void setOkooo(Okooo okooo) {
                // The unqualified name resolves to the field, not the type, so this has the same
                // effect as this.Okooo = okooo.
                Okooo = okooo;
            }
        }
    }
    
    
}
