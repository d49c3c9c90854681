package com.renvato.telvavex.jike.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.renvato.telvavex.jike.TelvaVexApplication;
import com.renvato.telvavex.jike.framework.Model;
import com.renvato.telvavex.jike.user.data.UserResult;
import com.google.gson.Gson;

import java.util.Map;

/**
 * 当前登录用户. It is kept in SharedPreferences, so the log-in lasts across starts; null means
 * nobody is logged in. Its token goes with every request (HeaderInterceptor).
 */
public class User extends Model {
    private static final String SP_NAME = "user";
    private static final String KEY_CURRENT_USER = "current_user";
    private static final String KEY_FRAMEWORK_TOKEN = "token";

    private static User currentUser;
    private static boolean loaded;

    private String userId;
    private String nickname;
    private String token;
    private String expiration;
    private String phoneNum;
    private int walletAmount;
    private String cookies;

    private static SharedPreferences preferences() {
        return TelvaVexApplication.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized User getCurrentUser() {
        if (!loaded) {
            String json = preferences().getString(KEY_CURRENT_USER, null);
            currentUser = json == null ? null : new Gson().fromJson(json, User.class);
            loaded = true;
        }
        return currentUser;
    }

    /**
     * The logged-in user's token, or null.
     */
    public static String getUserToken() {
        User user = getCurrentUser();
        return user == null ? null : user.token;
    }

    /**
     * The user's site cookies as "name=value;name=value"; empty when there are none.
     */
    public static String getCookies() {
        User user = getCurrentUser();
        return user == null || user.cookies == null ? "" : user.cookies;
    }

    public static void changeCurrentUser(UserResult.Data data) {
        changeCurrentUser(data, data.phoneNum);
    }

    /**
     * Makes data the current user and stores it. phone is the number the user logged in with; a
     * token or phone that data lacks is kept from the user before.
     */
    public static synchronized void changeCurrentUser(UserResult.Data data, String phone) {
        User before = getCurrentUser();
        User user = new User();
        user.userId = data.userid;
        user.nickname = data.username;
        user.token = data.key != null ? data.key : before == null ? null : before.token;
        user.expiration = data.expiration;
        user.phoneNum = !TextUtils.isEmpty(phone) ? phone : before == null ? null : before.phoneNum;
        user.walletAmount = data.walletAmount;
        if (data.cookies != null) {
            StringBuilder text = new StringBuilder();
            for (Map.Entry<String, String> cookie : data.cookies.entrySet()) {
                if (text.length() > 0) text.append(';');
                text.append(cookie.getKey()).append('=').append(cookie.getValue());
            }
            user.cookies = text.toString();
        }
        currentUser = user;
        user.save();
    }

    public static synchronized void logOut() {
        currentUser = null;
        loaded = true;
        preferences().edit().remove(KEY_CURRENT_USER).apply();
        PreferenceManager.getDefaultSharedPreferences(TelvaVexApplication.getInstance()).edit().remove(KEY_FRAMEWORK_TOKEN).apply();
    }

    private void save() {
        preferences().edit().putString(KEY_CURRENT_USER, new Gson().toJson(this)).apply();
        // The framework's requests (the MVP screens) send the "token" header that
        // GlobalConfiguration names (putSPKey) from the default preferences.
        PreferenceManager.getDefaultSharedPreferences(TelvaVexApplication.getInstance()).edit().putString(KEY_FRAMEWORK_TOKEN, token).apply();
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void saveNickname(String nickname) {
        this.nickname = nickname;
        save();
    }

    public String getToken() {
        return token;
    }

    public String getExpiration() {
        return expiration;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    /**
     * 手机号中间四位隐藏, e.g. 13812345678 -> 138****5678.
     */
    public String getHidePhoneNum() {
        if (phoneNum == null || phoneNum.length() < 11) {
            return phoneNum;
        }
        return phoneNum.substring(0, 3) + "****" + phoneNum.substring(7);
    }

    /**
     * 钱包余额, in fen.
     */
    public int getWalletAmount() {
        return walletAmount;
    }

    @Override
    public String toString() {
        return "User{" + userId + ", " + nickname + ", " + getHidePhoneNum() + "}";
    }
}
