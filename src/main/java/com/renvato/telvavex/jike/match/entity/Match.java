/*
 * Holds one match as Gson reads it from the server keys, or as transform builds it from a headline
 * entry, and derives display state from it. Match state comes from finalResult and the kickoff
 * time: a non-empty final result means ended, and a kickoff in the past without one means in
 * progress. The comma-separated forecast string is split into up to two SimplePrediction objects.
 * These are cached on first request, compared with the had and hhad result keys to decide a hit,
 * and rendered through the play_type flags. Odds supply both the prediction odds text and the
 * odds-range index looked up in Constant.oddsRange. As a PayItem it reports no price, no purchase
 * and no need to pay, with dataId as the item id.
 */
package com.renvato.telvavex.jike.match.entity;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.renvato.telvavex.jike.Constant;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.Model;
import com.renvato.telvavex.jike.home.entity.TopNews;
import com.renvato.telvavex.jike.pay.PayItem;
import com.renvato.telvavex.jike.utils.DateUtils;
import com.renvato.telvavex.jike.utils.ThumbnailUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

public class Match extends Model implements Serializable,PayItem {
    /**
     * Filled with the team id by getHomeTeamLogoUrl and getAwayTeamLogoUrl.
     */
    public static final String TEAM_LOGO_FORMAT = "https://cdn.example/icon/v/1.1/%s.png";

    /**
     * Boxed id used in getAnalyticsInfo and unboxed by getPayItemId, so it must be set before
     * getPayItemId is called.
     */
    @SerializedName("data_id")
    public Integer dataId;
    /**
     * 所属赛事名称
     */
    @SerializedName("l_cn_abbr")
    public String leagueName;

    /**
     * 主队ID
     */
    @SerializedName("h_id")
    public int homeTeamId;
    @SerializedName("h_rank")
    public String homeTeamRank;
    /**
     * 主队缩写名
     */
    @SerializedName("h_cn_abbr")
    public String homeTeamName;
    /**
     * 客队ID
     */
    @SerializedName("a_id")
    public int awayTeamId;
    @SerializedName("a_rank")
    public String awayTeamRank;
    /**
     * 客队缩写名
     */
    @SerializedName("a_cn_abbr")
    public String awayTeamName;
    /**
     * 开赛时间
     */
    public Date datetime;
    public String num;
    /**
     * 半场结果
     */
    @SerializedName("half_result")
    public String halfResult;
    /**
     * 最终结果
     */
    @SerializedName("final_result")
    public String finalResult;
    /**
     * Basketball scores as text; getBkResultString prints a_final first and h_final second.
     */
    @SerializedName("h_final")
    public String h_final;
    @SerializedName("a_final")
    public String a_final;
    @SerializedName("isopen")
    public int isOpen;

    public Crs crs;
    public Ttg ttg;
    public Hafu hafu;
    @SerializedName("Okooo")
    public Okooo okooo;
    @SerializedName("odds")
    public Odds odds;
    public String play_type;
    /**
     * 热门
     */
    public int hot;
    /**
     * 最后一场停售时间
     */
    @SerializedName("stop_time")
    public Date stopTime;

    /**
     * Compared against SimplePrediction.type by isHit1 and isHit2; a match on either this key or
     * hhadResultKey counts as a hit.
     */
    @SerializedName("had_result_key")
    public String hadResultKey;
    @SerializedName("hhad_result_key")
    public String hhadResultKey;

    /**
     * Comma-separated prediction types: the first element becomes prediction1 and the second
     * prediction2. The empty default is read by both getters as no prediction.
     */
    @SerializedName("forecast")
    public String forecastResult = "";
    @Nullable
    @SerializedName("extra")
    public String extra;

    @SerializedName("gamebrief")
    public String gameBrief;
    @Nullable
    @SerializedName("time")
    public String time;
    @Nullable
    @SerializedName("last_updated")
    public String lastUpdated;
    @Nullable
    @SerializedName("h_cn")
    public String hCn;
    @Nullable
    @SerializedName("a_cn")
    public String aCn;
    @Nullable
    @SerializedName("l_cn")
    public String lCn;
    @SerializedName("fixedodds")
    public String fixedodds = "";

    /**
     * 分享链接
     */
    @SerializedName("share_url")
    public String shareUrl;

    /**
     * Default display text, kept until setShowLiveText replaces it.
     */
    private String showLiveText = "暂无赛果";

    /**
     * 实时赛果
     */
    private String liveResult = "";

    @SerializedName("has_game")
    public int hasGame;
    @SerializedName("h_competition")
    public String homeTeamCompetition;
    @SerializedName("a_competition")
    public String awayTeamCompetition;

    private int ratio;
    private String author;
    public int single;
    private boolean singleFix;
    /**
     * Lazy caches built from forecastResult and play_type. Once non-null they are not rebuilt, so
     * later changes to either field do not reach them.
     */
    SimplePrediction prediction1;
    SimplePrediction prediction2;

    public boolean isDanguagn;
    public boolean isHhadDanguan;
    public boolean isHadDanguagn;
    /**
     * 让球胜平负 赔率区间索引
     */
    int hhadRangeIndex = -2;
    /**
     * -2 marks a value not yet computed; getHadRangeIndex returns any other value stored here as
     * is.
     */
    int hadRangeIndex = -2;

    /**
     * 比赛是否结束
     */
    public boolean isEnd() {
        // Any non-empty finalResult counts as ended, so the placeholder "-" counts as ended here,
        // unlike in bkIsEnd.
        return !TextUtils.isEmpty(finalResult);
    }

    public boolean isNotEnd() {
        // True only before kickoff: the match has not ended and the kickoff time has not yet
        // passed.
        return !isEnd() && !isInProgress();
    }

    public boolean bkIsEnd() {
        // Basketball variant: a lone "-" is treated as no final result yet.
        return !TextUtils.isEmpty(finalResult) && !finalResult.equals("-");
    }

    public boolean isInProgress() {
        // Compares the current time with kickoff in milliseconds, so datetime must be non-null;
        // transform guarantees this by falling back to another date.
        return new Date().getTime() > datetime.getTime() && !isEnd();
    }

    public boolean isLiveProgress() {
        // Same test as isInProgress; the result-string methods use it to decide whether liveResult
        // may be shown.
        return new Date().getTime() > datetime.getTime() && !isEnd();
    }

    public boolean isHasRemind() {
        // Only the value 1 counts; any other hot value reads as no reminder.
        return hot == 1;
    }

    public boolean isSingleFix() {
        // Reads the single field, not singleFix.
        return single == 1;
    }

    /**
     * 预测1的类型是否与胜平负或让球胜平负的赛果一致
     */
    public boolean isHit1() {
        if (getPrediction1() == null) {
            return false;
        }
        // Arrays.asList accepts null keys, so a match without result keys never hits. Example:
        // forecast "h,d" with hadResultKey "h" makes isHit1 true and isHit2 false.
        return Arrays.asList(hadResultKey, hhadResultKey).contains(getPrediction1().type);
    }

    public boolean isHit2() {
        if (getPrediction2() == null) {
            return false;
        }
        return Arrays.asList(hadResultKey, hhadResultKey).contains(getPrediction2().type);
    }

    public boolean hasPrediction() {
        // Each call may build the cached predictions as a side effect.
        return getPrediction1() != null || getPrediction2() != null;
    }

    public String getShowLiveText() {
        return showLiveText;
    }

    public void setShowLiveText(String showLiveText) {
        this.showLiveText = showLiveText;
    }

    public int getRatio() {
        return ratio;
    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getLiveResult() {
        return liveResult;
    }

    public void setLiveResult(String liveResult) {
        this.liveResult = liveResult;
    }

    public SimplePrediction getPrediction1() {
        if (this.prediction1 == null) {
            // play_type is compared with distinct literals, so at most one flag is true. A null or
            // unknown play_type leaves all flags false, and toString then falls back to
            // specificTypeMap.
            boolean isAsia = play_type != null && play_type.equals("asia");
            boolean isCrs = play_type != null && play_type.equals("crs");
            boolean isMnl = play_type != null && play_type.equals("mnl");
            boolean isHdc = play_type != null && play_type.equals("hdc");
            boolean isHilo = play_type != null && play_type.equals("hilo");
            boolean isWnm = play_type != null && play_type.equals("wnm");
            // Splitting "" gives [""], which the check below treats as no prediction. That null is
            // not cached, so each later call splits the string again.
            String[] ss = this.forecastResult.split(",");
            if (ss.length == 0 || (ss.length == 1 && ss[0].equals(""))) {
                return null;
            }
            this.prediction1 = new SimplePrediction(ss[0], isAsia, isCrs, isMnl, isHdc, isHilo, isWnm);
        }
        return this.prediction1;
    }


    public String getPrediction1Odds() {
        if (odds != null) {
            // The leading space is part of the result. A first prediction must exist and its type
            // must resolve in Odds. For example, 1.856 is formatted as " 1.86".
            String value = String.format(" %.2f", odds.getOddsValueWithType(getPrediction1().type));
            return value;
        }
        return "";
    }

    public SimplePrediction getPrediction2() {
        if (this.prediction2 == null) {
            boolean isAsia = play_type != null && play_type.equals("asia");
            boolean isCrs = play_type != null && play_type.equals("crs");
            boolean isMnl = play_type != null && play_type.equals("mnl");
            boolean isHdc = play_type != null && play_type.equals("hdc");
            boolean isHilo = play_type != null && play_type.equals("hilo");
            boolean isWnm = play_type != null && play_type.equals("wnm");
            String[] ss = this.forecastResult.split(",");
            // Needs at least two elements. "h," splits to ["h"] because split drops trailing empty
            // strings, so it yields no second prediction.
            if (ss.length <= 1 || (ss.length == 2 && ss[1].equals(""))) {
                return null;
            }
            this.prediction2 = new SimplePrediction(ss[1], isAsia, isCrs, isMnl, isHdc, isHilo, isWnm);
        }
        return this.prediction2;
    }

    public String getPrediction2Odds() {
        if (odds != null) {
            // Same format as getPrediction1Odds, but this needs a second prediction to exist.
            String value = String.format(" %.2f", odds.getOddsValueWithType(getPrediction2().type));
            return value;
        }
        return "";

    }

    @Override
    public int getBuyNum() {
        return 0;
    }

    /**
     * 获取让球胜平负赔率区间索引
     *
     * @return -1 不在范围内
     */
    public int getHhadRangeIndex() {
        // Any value other than -2 already in the field is returned without searching.
        if (hhadRangeIndex != -2) {
            return hhadRangeIndex;
        }
        if (odds == null || odds.hhad == null || odds.hhad.h == null) {
            return -1;
        }
        // Ranges are half-open, (low, high]: for a range {1.5, 2.0}, home odds of 2.0 match it and
        // 1.5 does not. The first matching index wins.
        for (int i = 0; i < Constant.oddsRange.length; i++) {
            float[] ints = Constant.oddsRange[i];
            if (odds.hhad.h > ints[0] && odds.hhad.h <= ints[1]) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 获取胜平负赔率区间索引
     *
     * @return -1 不在范围内
     */
    public int getHadRangeIndex() {
        if (hadRangeIndex != -2) {
            return hadRangeIndex;
        }
        // Uses the home-win price of the plain market; missing odds give -1, the same as an
        // out-of-range value.
        if (odds == null || odds.had == null || odds.had.h == null) {
            return -1;
        }
        for (int i = 0; i < Constant.oddsRange.length; i++) {
            float[] ints = Constant.oddsRange[i];
            if (odds.had.h > ints[0] && odds.had.h <= ints[1]) {
                return i;
            }
        }
        return -1;
    }

    public String getPlayType() {
        return play_type;
    }

    public void setPlayType(String playType) {
        this.play_type = playType;
    }


    /**
     * 获取篮球赛果
     */
    public String getBkResultString() {
        if (bkIsEnd()) {
            // The away score comes first: a_final "98" and h_final "102" give "98 - 102".
            return a_final + " - " + h_final;
        } else if (isLiveProgress() && !liveResult.isEmpty()) {
            return liveResult;
        }
        return "VS";
    }

    /**
     * 获取世界杯赛果
     */
    public String getWorldCupResultString() {
        if (isEnd()) {
            return finalResult.replace("-", "-");
        }
        return "VS";
    }

    /**
     * 获取带空格的比赛结果，如 2 - 1
     */
    public String getResultString() {
        if (bkIsEnd()) {
            // Spaces out the separator, so "2-1" becomes "2 - 1". Whether the match has ended is
            // judged by bkIsEnd, so a "-" placeholder falls through to the live or VS text.
            return finalResult.replace("-", " - ");
        } else if (isLiveProgress() && !liveResult.isEmpty()) {
            return liveResult;
        }
        return "VS";
    }

    public String getResultString(String h) {
        if (isEnd()) {
            // Every "-" is replaced by h, so h ":" turns "2-1" into "2:1".
            return finalResult.replace("-", h);
        }
        return "VS";
    }


    public String getShareTitle() {
        return String.format("%s VS %s", homeTeamName, awayTeamName);
    }


    @Override
    public String getAnalyticsInfo() {
        return String.format("%s %s %svs%s[%s]", DateUtils.formatSimpleDateString(datetime), num, homeTeamName, awayTeamName, dataId);
    }


    /**
     * 将头条中的比赛信息映射为 Match
     *
     * @param matchInfo
     * @return
     */
    public static Match transform(TopNews.MatchInfo matchInfo) {
        Match match = new Match();
        // Only the first ticket entry is used; an empty ticket list makes get(0) throw.
        TopNews.MatchInfo.TicketInfoEntity ticketInfo = matchInfo.getTicket_info().get(0);
        match.dataId = ticketInfo.getData_id();
        match.num = ticketInfo.getNum();
        match.leagueName = ticketInfo.getL_cn_abbr();
        match.awayTeamName = ticketInfo.getA_cn_abbr();
        match.awayTeamId = ticketInfo.getA_id();
        // Concatenating with an empty string converts the rank into the String field type.
        match.awayTeamRank = ticketInfo.getA_rank() + "";
        match.awayTeamCompetition = ticketInfo.getA_competition();
        match.homeTeamName = ticketInfo.getH_cn_abbr();
        match.homeTeamId = ticketInfo.getH_id();
        match.homeTeamRank = ticketInfo.getH_rank() + "";
        match.homeTeamCompetition = ticketInfo.getH_competition();

        match.hot = ticketInfo.getHot();
        match.halfResult = ticketInfo.getHalf_result();
        match.finalResult = ticketInfo.getFinal_result();
        match.hadResultKey = ticketInfo.getHad_result_key();
        match.hhadResultKey = ticketInfo.getHhad_result_key();

        match.forecastResult = ticketInfo.getForecast();
        match.okooo = ticketInfo.getOkooo();
        match.odds = ticketInfo.getOdds();
        match.shareUrl = ticketInfo.getShare_url();

        match.hasGame = ticketInfo.getHas_game();
        // Author and ratio come from the outer headline entry, not from the ticket.
        match.author = matchInfo.getAuthor();
        match.ratio = matchInfo.getRatio();
        // Both dates share one pattern and are parsed separately. If datetime cannot be parsed it
        // falls back to stop_time, then to the current time, since isInProgress needs a value.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        match.stopTime = parseDate(sf, matchInfo.getStop_time());
        match.datetime = parseDate(sf, ticketInfo.getDatetime());
        if (match.datetime == null) {
            match.datetime = match.stopTime != null ? match.stopTime : new Date();
        }
        return match;
    }

    private static Date parseDate(SimpleDateFormat sf, String value) {
        // Null or empty input yields null without trying to parse.
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return sf.parse(value);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }


    @Override
    public String getGoodName() {
        return null;
    }

    @Override
    public String getPayType() {
        return "match_payout";
    }

    @Override
    public float getPrice() {
        return 0;
    }

    @Override
    public int getPayItemId() {
        // Unboxes dataId, so a null id throws a NullPointerException here.
        return dataId;
    }


    @Override
    public boolean isNeedPay() {
        return false;
    }

    @Override
    public boolean isBuy() {
        return false;
    }

    public int getAwayTeamLogoDrawableId() {
        // Returns the same default drawable for both teams, whatever the ids are.
        return R.drawable.ic_team_default;
    }

    public int getHomeTeamLogoDrawableId() {
        return R.drawable.ic_team_default;
    }

    public String getHomeTeamLogoThumbUrl() {
        // The thumbnail address is derived from the full logo URL by ThumbnailUtils.
        return ThumbnailUtils.getThumbnailUrl(getHomeTeamLogoUrl());
    }

    public String getHomeTeamLogoUrl() {
        // The team id fills the %s placeholder, so id 42 inserts "42".
        return String.format(TEAM_LOGO_FORMAT, Integer.valueOf(homeTeamId));
    }

    public String getAwayTeamLogoThumbUrl() {
        return ThumbnailUtils.getThumbnailUrl(getAwayTeamLogoUrl());
    }

    public String getAwayTeamLogoUrl() {
        return String.format(TEAM_LOGO_FORMAT, Integer.valueOf(awayTeamId));
    }

    /**
     * One predicted outcome key, plus the play-type flags that decide how toString renders it.
     */
    public static class SimplePrediction implements Serializable {
        boolean isHit;
        public String type;
        boolean asia, crs, mnl, hdc, hilo, wnm;

        public SimplePrediction(String type, boolean asia, boolean crs, boolean mnl, boolean hdc, boolean hilo, boolean wnm) {
            this.type = type;
            this.asia = asia;
            this.crs = crs;
            this.mnl = mnl;
            this.hdc = hdc;
            this.hilo = hilo;
            this.wnm = wnm;
        }

        @Override
        public String toString() {
            // Fallback text returned when the chosen map lacks the key.
            String s = "——/——";
            // Asian-handicap keys are formatted by Constant.asiaData, except keys also found in
            // specificTypeMap. Those keys reach the final else branch, because the other flags are
            // false.
            if (asia && !Constant.specificTypeMap.containsKey(type)) return Constant.asiaData(type);
            else if (crs) {
                if (Constant.crsTypeMap.containsKey(type))
                    s = Constant.crsTypeMap.get(type);
            } else if (mnl) {
                if (Constant.mnlTypeMap.containsKey(type))
                    s = Constant.mnlTypeMap.get(type);
            } else if (hdc) {
                if (Constant.hdcTypeMap.containsKey(type))
                    s = Constant.hdcTypeMap.get(type);
            } else if (hilo) {
                if (Constant.hiloTypeMap.containsKey(type))
                    s = Constant.hiloTypeMap.get(type);
            } else if (wnm) {
                if (Constant.wnmTypeMap.containsKey(type))
                    s = Constant.wnmTypeMap.get(type);
            } else {
                if (Constant.specificTypeMap.containsKey(type))
                    s = Constant.specificTypeMap.get(type);
            }
            return s;
        }
    }

}
