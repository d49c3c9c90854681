/*
 * Holds one basketball match as delivered by the network layer. It carries identifiers, date and
 * time strings, league and team names, and score strings for the h_ and a_ sides. A nested Odds
 * object groups four odds records. Most values are kept as strings and exposed through plain
 * getters and setters with no checks. The copy constructor duplicates a match field by field, and
 * two comparators order matches either by data_id or by the parsed date string.
 */
package com.telvavex.basketballmodule.data.entity;

import android.support.annotation.Nullable;

import com.telvavex.telvavex_android_framework.network.Entity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

public class BasketballMatch extends Entity {
    /**
     * 赛事编号
     */
    private int data_id;
    /**
     * 比赛编号
     */
    private String num;
    /**
     * id is separate from data_id: the constructor copies it, but neither comparator reads it.
     */
    private int id;
    /**
     * 比赛开始日期
     */
    private String date;
    /**
     * 比赛开始时间
     */
    private String time;
    /**
     * 联赛名称
     */
    private String l_cn;
    /**
     * 联赛名称简写
     */
    private String l_cn_abbr;
    /**
     * 主队名称
     */
    private String h_cn;
    /**
     * 主队名称简写
     */
    private String h_cn_abbr;
    /**
     * 客队名称
     */
    private String a_cn;
    /**
     * 客队名称简写
     */
    private String a_cn_abbr;
    /**
     * h_s1 to h_s4 pair by suffix with a_s1 to a_s4, the same h_/a_ split as h_final and a_final;
     * all eight are strings, not numbers.
     */
    private String h_s1;
    private String a_s1;
    private String h_s2;
    private String a_s2;
    private String h_s3;
    private String a_s3;
    private String h_s4;
    private String a_s4;
    /**
     * 主队加时赛得分
     */
    private Object h_ot;
    /**
     * 客队加时赛得分
     */
    private Object a_ot;
    /**
     * 主队最终得分
     */
    private String h_final;
    /**
     * 客队最终得分
     */
    private String a_final;
    /**
     * 主队编号
     */
    private int h_id;
    /**
     * 客队编号
     */
    private int a_id;
    /**
     * 比赛结果
     */
    private String result;
    /**
     * 赔率是否开盘
     */
    private int is_opened;
    /**
     * 数据创建时间
     */
    private String created_time;
    /**
     * 数据最后一次更新时间
     */
    private String last_updated;

    /**
     * 该场比赛的赔率信息
     */
    private Odds odds;

    /**
     * Makes a shallow copy: ints are copied by value and strings are immutable, but odds, h_ot and
     * a_ot end up referencing the same objects as the source. A null match throws
     * NullPointerException at the first getter call.
     */
    public BasketballMatch(BasketballMatch match){
        this.id = match.getId();
        // The copy and the source share this one Odds object, so a change made through either one
        // shows in both.
        this.odds = match.getOdds();
        this.data_id = match.getData_id();
        this.num = match.getNum();
        this.date = match.getDate();
        this.time = match.getTime();
        this.l_cn = match.getL_cn();
        this.l_cn_abbr = match.getL_cn_abbr();
        this.h_cn = match.getH_cn();
        this.h_cn_abbr = match.getH_cn_abbr();
        this.a_cn = match.getA_cn();
        this.a_cn_abbr = match.getA_cn_abbr();
        this.h_s1 = match.getH_s1();
        this.h_s2 = match.getH_s2();
        this.h_s3 = match.getH_s3();
        this.h_s4 = match.getH_s4();
        this.a_s1 = match.getA_s1();
        this.a_s2 = match.getA_s2();
        this.a_s3 = match.getA_s3();
        this.a_s4 = match.getA_s4();
        this.h_ot = match.getH_ot();
        this.a_ot = match.getA_ot();
        this.h_final = match.getH_final();
        this.a_final = match.getA_final();
        this.h_id = match.getH_id();
        this.a_id = match.getA_id();
        this.result = match.getResult();
        this.is_opened = match.getIs_opened();
        this.created_time = match.getCreated_time();
        this.last_updated = match.getLast_updated();
    }

    public String getA_cn() {
        return a_cn;
    }

    public String getA_cn_abbr() {
        return a_cn_abbr;
    }

    /**
     * Final scores are strings, so comparing them as text misorders them. For example, "9" sorts
     * after "10" unless both are parsed to numbers first.
     */
    public String getA_final() {
        return a_final;
    }

    public int getA_id() {
        return a_id;
    }

    /**
     * Returns Object, unlike the string score getters, so callers need an instanceof check before
     * casting; getH_ot behaves the same way.
     */
    public Object getA_ot() {
        return a_ot;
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

    public String getCreated_time() {
        return created_time;
    }

    /**
     * This value is the sort key of IDComparator; as an int it reads 0 if it was never assigned.
     */
    public int getData_id() {
        return data_id;
    }

    /**
     * DateComparator parses this string with its own pattern, so the string's format decides how
     * matches order by date.
     */
    public String getDate() {
        return date;
    }

    public String getH_cn() {
        return h_cn;
    }

    public String getH_cn_abbr() {
        return h_cn_abbr;
    }

    public String getH_final() {
        return h_final;
    }

    public int getH_id() {
        return h_id;
    }

    public Object getH_ot() {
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

    public int getId() {
        return id;
    }

    /**
     * Returns an int flag rather than a boolean, so callers compare it with a number; if never
     * assigned it reads 0.
     */
    public int getIs_opened() {
        return is_opened;
    }

    public String getL_cn() {
        return l_cn;
    }

    public String getL_cn_abbr() {
        return l_cn_abbr;
    }

    public String getLast_updated() {
        return last_updated;
    }

    public String getNum() {
        return num;
    }

    /**
     * Returns the live Odds object, so edits made through it affect this match.
     */
    public Odds getOdds() {
        return odds;
    }

    public String getResult() {
        return result;
    }

    public String getTime() {
        return time;
    }

    public void setA_cn(String a_cn) {
        this.a_cn = a_cn;
    }

    public void setA_cn_abbr(String a_cn_abbr) {
        this.a_cn_abbr = a_cn_abbr;
    }

    public void setA_final(String a_final) {
        this.a_final = a_final;
    }

    public void setA_id(int a_id) {
        this.a_id = a_id;
    }

    /**
     * Accepts any object, so nothing checks what kind of value is stored for a_ot; setH_ot works
     * the same way.
     */
    public void setA_ot(Object a_ot) {
        this.a_ot = a_ot;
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

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public void setData_id(int data_id) {
        this.data_id = data_id;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setH_cn(String h_cn) {
        this.h_cn = h_cn;
    }

    public void setH_cn_abbr(String h_cn_abbr) {
        this.h_cn_abbr = h_cn_abbr;
    }

    public void setH_final(String h_final) {
        this.h_final = h_final;
    }

    public void setH_id(int h_id) {
        this.h_id = h_id;
    }

    public void setH_ot(Object h_ot) {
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

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_opened(int is_opened) {
        this.is_opened = is_opened;
    }

    public void setL_cn(String l_cn) {
        this.l_cn = l_cn;
    }

    public void setL_cn_abbr(String l_cn_abbr) {
        this.l_cn_abbr = l_cn_abbr;
    }

    public void setLast_updated(String last_updated) {
        this.last_updated = last_updated;
    }

    public void setNum(String num) {
        this.num = num;
    }

    /**
     * Stores the reference as given, null included, and later edits to that Odds object show
     * through getOdds.
     */
    public void setOdds(Odds odds) {
        this.odds = odds;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public static class Odds extends Entity {
        /**
         * 胜负
         */
        @Nullable
        private WinLossEntity win_loss;
        /**
         * 大小分
         */
        private BsScoreEntity bs_score;
        /**
         * 让分胜负
         */
        private HhadEntity hhad;
        /**
         * 不让分胜负
         */
        @Nullable
        private HadEntity had;

        @Nullable
        public WinLossEntity getWin_loss() {
            return win_loss;
        }

        public void setWin_loss(@Nullable WinLossEntity win_loss) {
            this.win_loss = win_loss;
        }

        public BsScoreEntity getBs_score() {
            return bs_score;
        }

        public void setBs_score(BsScoreEntity bs_score) {
            this.bs_score = bs_score;
        }

        public HhadEntity getHhad() {
            return hhad;
        }

        public void setHhad(HhadEntity hhad) {
            this.hhad = hhad;
        }

        @Nullable
        public HadEntity getHad() {
            return had;
        }

        public void setHad(@Nullable HadEntity had) {
            this.had = had;
        }
    }

    /**
     * Holds twelve odds values, six per side, whose h_ and a_ names pair by the same suffix, plus
     * a result string and final_rate; any double never assigned reads 0.0.
     */
    public static class WinLossEntity extends Entity {

        /**
         * The suffixes run 1_5, 6_10, 11_15, 16_20, 21_25 and a lone 26, and the a_ fields below
         * repeat the same suffixes.
         */
        private double h_1_5;
        private double h_6_10;
        private double h_11_15;
        private double h_16_20;
        private double h_21_25;
        private double h_26;
        private double a_1_5;
        private double a_6_10;
        private double a_11_15;
        private double a_16_20;
        private double a_21_25;
        private double a_26;
        /**
         * result is a string in every odds record here, just like the match-level result field.
         */
        private String result;
        /**
         * final_rate and result appear in all four odds records with the same getter names, but
         * the classes share no interface for them, so each type must be handled separately.
         */
        private double final_rate;

        public double getA_11_15() {
            return a_11_15;
        }

        public double getA_16_20() {
            return a_16_20;
        }

        public double getA_1_5() {
            return a_1_5;
        }

        public double getA_21_25() {
            return a_21_25;
        }

        public double getA_26() {
            return a_26;
        }

        public double getA_6_10() {
            return a_6_10;
        }

        public double getFinal_rate() {
            return final_rate;
        }

        public double getH_11_15() {
            return h_11_15;
        }

        public double getH_16_20() {
            return h_16_20;
        }

        public double getH_1_5() {
            return h_1_5;
        }

        public double getH_21_25() {
            return h_21_25;
        }

        public double getH_26() {
            return h_26;
        }

        public double getH_6_10() {
            return h_6_10;
        }

        public String getResult() {
            return result;
        }

        public void setA_11_15(double a_11_15) {
            this.a_11_15 = a_11_15;
        }

        public void setA_16_20(double a_16_20) {
            this.a_16_20 = a_16_20;
        }

        public void setA_1_5(double a_1_5) {
            this.a_1_5 = a_1_5;
        }

        public void setA_21_25(double a_21_25) {
            this.a_21_25 = a_21_25;
        }

        public void setA_26(double a_26) {
            this.a_26 = a_26;
        }

        public void setA_6_10(double a_6_10) {
            this.a_6_10 = a_6_10;
        }

        public void setFinal_rate(double final_rate) {
            this.final_rate = final_rate;
        }

        public void setH_11_15(double h_11_15) {
            this.h_11_15 = h_11_15;
        }

        public void setH_16_20(double h_16_20) {
            this.h_16_20 = h_16_20;
        }

        public void setH_1_5(double h_1_5) {
            this.h_1_5 = h_1_5;
        }

        public void setH_21_25(double h_21_25) {
            this.h_21_25 = h_21_25;
        }

        public void setH_26(double h_26) {
            this.h_26 = h_26;
        }

        public void setH_6_10(double h_6_10) {
            this.h_6_10 = h_6_10;
        }

        public void setResult(String result) {
            this.result = result;
        }
    }


    /**
     * Holds the big and small values, preset_score, the pubdate string, result and final_rate;
     * nothing here parses pubdate.
     */
    public static class BsScoreEntity extends Entity {

        private double big;
        private double small;
        /**
         * preset_score is a double like big and small, while pubdate below stays a string.
         */
        private double preset_score;
        private String pubdate;
        private String result;
        private double final_rate;

        public double getBig() {
            return big;
        }

        public double getFinal_rate() {
            return final_rate;
        }

        public double getPreset_score() {
            return preset_score;
        }

        public String getPubdate() {
            return pubdate;
        }

        public String getResult() {
            return result;
        }

        public double getSmall() {
            return small;
        }

        public void setBig(double big) {
            this.big = big;
        }

        public void setFinal_rate(double final_rate) {
            this.final_rate = final_rate;
        }

        public void setPreset_score(double preset_score) {
            this.preset_score = preset_score;
        }

        public void setPubdate(String pubdate) {
            this.pubdate = pubdate;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public void setSmall(double small) {
            this.small = small;
        }
    }

    /**
     * Holds h_h and h_a as doubles next to fixedodds, which is a string rather than a number, so
     * reading it as a number needs parsing.
     */
    public static class HhadEntity extends Entity {

        private double h_h;
        private double h_a;
        private String fixedodds;
        private String result;
        private double final_rate;

        public double getFinal_rate() {
            return final_rate;
        }

        public String getFixedodds() {
            return fixedodds;
        }

        public double getH_a() {
            return h_a;
        }

        public double getH_h() {
            return h_h;
        }

        public String getResult() {
            return result;
        }

        public void setFinal_rate(double final_rate) {
            this.final_rate = final_rate;
        }

        public void setFixedodds(String fixedodds) {
            this.fixedodds = fixedodds;
        }

        public void setH_a(double h_a) {
            this.h_a = h_a;
        }

        public void setH_h(double h_h) {
            this.h_h = h_h;
        }

        public void setResult(String result) {
            this.result = result;
        }
    }

    /**
     * Same shape as BsScoreEntity without preset_score, with the fields h and a in place of big
     * and small.
     */
    public static class HadEntity extends Entity {

        /**
         * Doubles like big and small in BsScoreEntity, reading 0.0 when never assigned.
         */
        private double h;
        private double a;
        private String pubdate;
        private String result;
        private double final_rate;

        public double getA() {
            return a;
        }

        public double getFinal_rate() {
            return final_rate;
        }

        public double getH() {
            return h;
        }

        public String getPubdate() {
            return pubdate;
        }

        public String getResult() {
            return result;
        }

        public void setA(double a) {
            this.a = a;
        }

        public void setFinal_rate(double final_rate) {
            this.final_rate = final_rate;
        }

        public void setH(double h) {
            this.h = h;
        }

        public void setPubdate(String pubdate) {
            this.pubdate = pubdate;
        }

        public void setResult(String result) {
            this.result = result;
        }
    }

    /**
     * Orders matches by data_id ascending, the same order Integer.compare would give.
     */
    public static class IDComparator implements Comparator<BasketballMatch> {

        @Override
        public int compare(BasketballMatch match1, BasketballMatch match2) {
            // Comparing rather than subtracting keeps the sign right at the int limits, since
            // Integer.MIN_VALUE minus 1 would wrap to a positive value and flip the order. For
            // example, data_id 5 against 12 returns -1, so 5 sorts first.
            if (match1.getData_id() > match2.getData_id()) {
                return 1;
            } else if (match1.getData_id() < match2.getData_id()) {
                return -1;
            } else {
                // Equal data_id values return 0, so a stable sort such as Collections.sort keeps
                // their input order.
                return 0;
            }
        }

    }

    /**
     * Orders matches ascending by their date string, parsed as a calendar day. The time field is
     * ignored, so matches on the same day compare as equal.
     */
    public static class DateComparator implements Comparator<BasketballMatch> {
        /**
         * The pattern begins with a space, and each comparator instance keeps its own formatter,
         * reused on every compare call.
         */
        private SimpleDateFormat mDateFormat = new SimpleDateFormat(" yyyy-MM-dd");
        @Override
        public int compare(BasketballMatch o1, BasketballMatch o2) {
            try {
                // DateFormat.parse reads from the start of the string and throws ParseException
                // when nothing there fits the pattern.
                Date date1 = mDateFormat.parse(o1.getDate());
                Date date2 = mDateFormat.parse(o2.getDate());
                // Comparing epoch milliseconds gives the same result as Date.compareTo.
                if (date1.getTime() > date2.getTime()) {
                    return 1;
                } else if (date1.getTime() < date2.getTime()) {
                    return -1;
                } else {
                    return 0;
                }
            } catch (ParseException e) {
                // A failed parse is only logged, and control falls through to return 0, so the
                // pair counts as equal and keeps its input order in a stable sort.
                e.printStackTrace();
            }
            // Only the catch path reaches this line, because each branch of the try returns.
            return 0;
        }
    }
}
