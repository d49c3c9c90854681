/*
 * Reports named user-interaction events to analytics SDKs and echoes each one to the log. The
 * constants are the event IDs that callers pass to onEvent. The one-argument form reports only
 * through MobclickAgent, while the form with an attributes string reports to both MobclickAgent
 * and TCAgent. Both methods are static and keep no state, so any code holding a Context can call
 * them.
 */
package com.renvato.telvavex.jike;

import android.content.Context;

import com.apkfuns.logutils.LogUtils;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

/**
 * 数据统计
 */

public class AnalyticsManager {

   public static final String EVENT_RECOMMEND = "推荐有奖";
   public static final String EVENT_KEY_MATCH = "重心单场";
   public static final String EVENT_KEY_TICKET = "重心方案";
   public static final String EVENT_FILTER = "赛事筛选";
   public static final String EVENT_MATCH = "点击赛事";
   public static final String EVENT_BUY = "购买";
   public static final String EVENT_RECHARGE = "支付";
   public static final String EVENT_COST = "消费";
   public static final String EVENT_READ_ARTICLE = "点击文章";
   public static final String EVENT_SHARE_ARTICLE = "文章分享";
   public static final String EVENT_SELECT_DATE = "日期选择";
   public static final String EVENT_SHARE_MATCH = "比赛分享";
   public static final String EVENT_SHARE_ALGOR = "算法分享";
   public static final String EVENT_SAME_MONTH_DATA = "同月统计";
   public static final String EVENT_RECENT_HIT_MATCH = "近期红单";
   public static final String EVENT_HOT_AUTHOR = "首页红人榜";
   public static final String EVENT_TODAY_STATISTICS = "竞彩号统计";
   public static final String EVENT_TODAY_REVIEW = "初盘统计";
   public static final String EVENT_PRE_BUY = "收费弹窗";
   public static final String EVENT_RECHARGE_DIALOG = "充值界面";

   /**
    * Writes to the log at error level after reporting, so EVENT_BUY appears as "[统计] [购买]".
    */
   public static void onEvent(Context context, String eventId) {
      MobclickAgent.onEvent(context, eventId);
      LogUtils.e(String.format("[统计] [%s]", eventId));
   }

   /**
    * The attributes string goes unchanged to both SDKs. EVENT_MATCH with "x" is logged as "[统计]
    * [点击赛事] [x]".
    */
   public static void onEvent(Context context, String eventId, String attributes) {
      MobclickAgent.onEvent(context, eventId, attributes);
      TCAgent.onEvent(context, eventId, attributes);
      LogUtils.e(String.format("[统计] [%s] [%s]", eventId, attributes));
   }
}
