/*
 * Describes one recommendation ticket: its matches, pass method, rates, sale flags and price. It
 * serves as a pay item and as a row of item type 1 under SectionTitle headers of item type 0 in an
 * expandable list. Most display getters read matchList and passMethod, and several assume that
 * matchList is non-empty and passMethod non-null. transform fills a single-match ticket from one
 * JSON entry, changing the ticket it is given.
 */
package com.renvato.telvavex.jike.match.entity;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.renvato.telvavex.jike.framework.Model;
import com.renvato.telvavex.jike.pay.PayItem;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class TicketInfo extends Model implements Serializable, PayItem, MultiItemEntity {
    public Integer art;
    public String play_type;
    public int sellCount;
    @SerializedName("last_updated")
    public String lastUpdated;
    @SerializedName("created_time")
    public String createdTime;
    @SerializedName("ticket_info")
    public List<Match> matchList;
    public Integer ratio;
    public String author;
    public Integer id;
    @SerializedName("pass_method")
    public String passMethod;
    @SerializedName("stop_time")
    public Date stopTime;
    @SerializedName("is_right")
    public Integer isRight;

    public int hot;

    @SerializedName("min_rate")
    public Float minRate;
    @SerializedName("max_rate")
    public Float maxRate;
    @SerializedName("final_rate")
    public float finalRate;
    @SerializedName("total_bet_cnt")
    public Integer totalBetCnt;
    @SerializedName("is_buy")
    public int isBuy;
    @SerializedName("forsale")
    private int forSale;
    @SerializedName("amount")
    public float price;

    /**
     * isVisibility is toggled by hide and show and read by isShow. isShowAll is public state that
     * this class never reads.
     */
    public boolean isShowAll = false;
    boolean isVisibility = true;

    /**
     * Returns the first match. A null list gives null, but an empty list throws
     * IndexOutOfBoundsException from get(0).
     */
    public Match getMatch() {
        if (matchList != null)
            return matchList.get(0);
        else
            return null;
    }

    /**
     * Shows a single rate when both bounds are equal, otherwise a range. For example, minRate 1.5
     * and maxRate 2.25 give "1.50~2.25". Float.equals compares values, and a null minRate throws.
     */
    public String getRateInfo() {
        if (minRate.equals(maxRate)) {
            return String.format("%.2f", maxRate);
        } else {
            return String.format("%.2f~%.2f", minRate, maxRate);
        }
    }

    /**
     * A single-match ticket whose match isSingleFix gets the fixed label with its bet count.
     * Otherwise "single" gets its own label, and any other value has each x replaced, so "3x1"
     * with totalBetCnt 4 becomes "3串1(4注)".
     */
    public String getForecastType() {
        if (isSingleMatch() && getMatch().isSingleFix()) {
            return String.format(Locale.CHINA, "单固(%d注)", totalBetCnt);
        }
        if (passMethod.equals("single")) {
            return "单场推荐";
        }
        return String.format(Locale.CHINA, "%s(%d注)", passMethod.replace("x", "串"), totalBetCnt);
    }

    public boolean hasForecast() {
        return !TextUtils.isEmpty(passMethod);
    }

    public boolean isSingleMatch() {
        return matchList != null && matchList.size() == 1;
    }

    /**
     * For play_type "bk" with one match, bkIsEnd decides, and any other single match uses isEnd.
     * With several matches, the ticket counts as ended when isRight is set and is not -1.
     */
    public boolean isEnd() {
        if (play_type.equals("bk") && isSingleMatch()) {
            return matchList.get(0).bkIsEnd();
        }
        if (isSingleMatch()) {
            return matchList.get(0).isEnd();
        }
        return isRight != null && isRight != -1;
    }

    /**
     * Fills info from one JSON entry and returns the same object. Each value is turned back into
     * JSON text with toString, such as a quoted string, and fastjson parses that text, which
     * strips the quotes. The keys read through get must all be present, because a missing key
     * yields null and the toString call then throws.
     */
    public static TicketInfo transform(TicketInfo info, String day, Map.Entry<String, JsonElement> entry) {
        JsonObject json = entry.getValue().getAsJsonObject();
        try {
            String date = JSON.parseObject(json.get("date").toString(), String.class);
            String time = JSON.parseObject(json.get("time").toString(), String.class);
            // An unparseable date prints the trace and leaves stopTime unchanged. The match below
            // copies that value. The format uses the default locale.
            info.stopTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date + " " + time);//日期格式化
        } catch (ParseException e) {
            e.printStackTrace();
        }
        info.id = JSON.parseObject(json.get("id").toString(), Integer.class);
        // A true danguan maps to "single" and a false one to an empty string, for which
        // hasForecast returns false.
        info.passMethod = JSON.parseObject(json.get("danguan").toString(), Boolean.class) == true ? "single" : "";
        List<Match> matchList = new ArrayList<Match>();
        Match match = new Match();
        match.dataId = info.id;
        match.stopTime = info.stopTime;
        match.homeTeamName = JSON.parseObject(json.get("h_cn").toString(), String.class);
        match.awayTeamName = JSON.parseObject(json.get("a_cn").toString(), String.class);
        match.finalResult = JSON.parseObject(json.get("score").toString(), String.class);
        match.leagueName = JSON.parseObject(json.get("l_cn").toString(), String.class);
        // The match number is day followed by the JSON num. For example, day "20" and num "005"
        // give "20005".
        match.num = day + JSON.parseObject(json.get("num").toString(), String.class);
        match.isDanguagn = JSON.parseObject(json.get("danguan").toString(), boolean.class);
        match.isHadDanguagn = JSON.parseObject(json.get("danguan_had").toString(), boolean.class);
        match.isHhadDanguan = JSON.parseObject(json.get("danguan_hhad").toString(), boolean.class);
        Odds odds = new Odds();
        OddsData had = new OddsData();
        // A missing had block leaves a freshly constructed OddsData. had always gets fixedodds 0,
        // while hhad takes fixedodds from goalline.
        if (json.getAsJsonObject("had") != null) {
            had.h = JSON.parseObject(json.getAsJsonObject("had").get("h").toString(), Float.class);
            had.a = JSON.parseObject(json.getAsJsonObject("had").get("a").toString(), Float.class);
            had.d = JSON.parseObject(json.getAsJsonObject("had").get("d").toString(), Float.class);
            had.fixedodds = 0f;
        }
        odds.had = had;

        OddsData hhdd = new OddsData();
        if (json.getAsJsonObject("hhad") != null) {
            hhdd.h = JSON.parseObject(json.getAsJsonObject("hhad").get("h").toString(), Float.class);
            hhdd.a = JSON.parseObject(json.getAsJsonObject("hhad").get("a").toString(), Float.class);
            hhdd.d = JSON.parseObject(json.getAsJsonObject("hhad").get("d").toString(), Float.class);
            hhdd.fixedodds = JSON.parseObject(json.getAsJsonObject("hhad").get("goalline").toString(), Float.class);
        }
        odds.hhad = hhdd;
        Ttg ttg;
        JsonElement json_ttg = json.getAsJsonObject("ttg");
        // ttg and hafu stay null when their keys are absent. Otherwise the whole object is mapped
        // by fastjson.
        if (json_ttg != null)
            ttg = JSON.parseObject(json.getAsJsonObject("ttg").toString(), Ttg.class);
        else
            ttg = null;

        Hafu hafu;
        JsonElement json_hafu = json.getAsJsonObject("hafu");
        if (json_hafu != null)
            hafu = JSON.parseObject(json.getAsJsonObject("hafu").toString(), Hafu.class);
        else
            hafu = null;

        // crs is mapped with Gson straight from the JsonElement, not through fastjson text.
        Crs crs = new Gson().fromJson(json.get("crs"),com.renvato.telvavex.jike.match.entity.Crs.class);
        match.odds = odds;
        match.ttg = ttg;
        match.hafu = hafu;
        match.crs = crs;

        matchList.add(match); //解析出一场比赛
        info.matchList = matchList;
        return info;
    }

    @Override
    public boolean isBuy() {
        return isBuy == 1;
    }

    @Override
    public String getPayType() {
        return "game";
    }

    /**
     * Unboxes id, so a ticket without an id throws a NullPointerException here.
     */
    @Override
    public int getPayItemId() {
        return id;
    }

    /**
     * Divides amount by 100, so an amount of 1500 returns 15.0.
     */
    @Override
    public float getPrice() {
        return price / 100;
    }

    @Override
    public String getGoodName() {
        return "串关";
    }

    @Override
    public String getAnalyticsInfo() {
        return "";
    }

    /**
     * Payment is needed only when forsale is exactly 1, just as isBuy needs is_buy to be exactly
     * 1.
     */
    @Override
    public boolean isNeedPay() {
        return forSale == 1;
    }

    @Override
    public int getBuyNum() {
        return sellCount;
    }

    public void hide(){
        isVisibility = false;
    }

    public void show(){
        isVisibility = true;
    }

    /**
     * True for single-match tickets whose match is not isSingleFix, which is the opposite of the
     * case that gets the fixed label in getForecastType.
     */
    public boolean isShowTips() {
        return isSingleMatch() && !getMatch().isSingleFix();
    }

    /**
     * Same mapping as getForecastType but without the bet count. For example, "2x1" becomes "2串1".
     */
    public String getPassMethod() {
        if (passMethod.equals("single"))
            return "单关";
        else
            return passMethod.replace("x", "串");
    }

    public boolean isShow(){
        return isVisibility;
    }

    /**
     * Item type 1 marks a ticket row, distinct from the 0 that SectionTitle returns.
     */
    @Override public int getItemType() {
        return 1;
    }

    /**
     * Header row with a title, position and date that holds TicketInfo children in the expandable
     * list. Its item type 0 and level 1 set it apart from ticket rows. ticketInfoListClone and
     * isLoaded are public state that this class does not read.
     */
    public static class SectionTitle extends AbstractExpandableItem<TicketInfo> implements MultiItemEntity,Serializable {
        public String title;
        public int position;
        public List<TicketInfo> ticketInfoListClone = new ArrayList<>();
        public Date date;
        public boolean isLoaded = false ;

        public SectionTitle(String title){
            this.title = title;
        }

        @Override
        public int getItemType() {
            return 0;
        }

        @Override
        public int getLevel() {
            return 1;
        }

    }
}
