/*
 * Keeps small app settings in the default SharedPreferences: three counters that this class only
 * ever increments, a one-way article flag, and a lottery switch. The counters reach the store
 * through the application instance, while the flag and switch use a Context passed in by the
 * caller. Both paths open the same default preferences file, so a value written through one is
 * read back through the other.
 */
package com.renvato.telvavex.jike.setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.renvato.telvavex.jike.TelvaVexApplication;
import com.renvato.telvavex.jike.model.User;

public class SettingPreferences {

    public static final int MAX_IGNORE_NUM = 5;

    public static final String KEY_IGNORE_NUM = "ignore_num";
    public static final String KEY_IGNORE_LOTTERY_NUM = "ignore_lottery_num";
    public static final String KEY_IGNORE_LOTTERY_RECHARGE_NUM = "ignore_lottery_recharge_num";

    public static final String KEY_LOTTERY_OPEN = "lottery";

    /**
     * Package-private so code in this package can reach the store without a Context; it depends on
     * the application instance already existing.
     */
    static SharedPreferences getAppPreferences(){
        return PreferenceManager.getDefaultSharedPreferences(TelvaVexApplication.getInstance());
    }

    public static int getIgnoreNum(){
        return getAppPreferences().getInt(KEY_IGNORE_NUM, 0);
    }

    /**
     * Reads the stored count and writes back one more, so the first call on a fresh install stores
     * 1. apply() updates the in-memory copy at once and writes to disk in the background, so an
     * immediate getIgnoreNum() already sees the new value.
     */
    public static void increaseIgnoreNum(){
        getAppPreferences().edit().putInt(KEY_IGNORE_NUM, getIgnoreNum() + 1).apply();
    }


    public static int getIgnoreLotteryNum(){
        return getAppPreferences().getInt(KEY_IGNORE_LOTTERY_NUM, 0);
    }

    public static void increaseIgnoreLotteryNum(){
        getAppPreferences().edit().putInt(KEY_IGNORE_LOTTERY_NUM, getIgnoreLotteryNum() + 1).apply();
    }

    public static int getIgnoreLotteryRechargeNum(){
        return getAppPreferences().getInt(KEY_IGNORE_LOTTERY_RECHARGE_NUM, 0);
    }

    public static void increaseIgnoreLotteryRechargeNum(){
        getAppPreferences().edit().putInt(KEY_IGNORE_LOTTERY_RECHARGE_NUM, getIgnoreLotteryRechargeNum() + 1).apply();
    }


    /**
     * Reads false until saveArticleFirst has run once; no method here sets it back to false.
     */
    public static boolean getArticleFirst(Context context){
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("articleFirst", false);
    }

    public static void saveArticleFirst(Context context){
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("articleFirst", true).apply();
    }


    /**
     * Needs both the stored switch and a current user, so a stored true still reads false when
     * nobody is logged in.
     */
    public static boolean getLotteryOpen(Context context){
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_LOTTERY_OPEN, false)
                && User.getCurrentUser() != null;
    }



    public static void setLotteryOpen(Context context, boolean open){
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY_LOTTERY_OPEN, open).apply();
    }
}
