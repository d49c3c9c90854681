/*
 * Requests an SMS verification code and runs the resend countdown on a button. getVerifyCode or
 * getVerifyCodeByToken disables the button and calls the API; on success they store the returned
 * token, start a timer and save the send time and token to shared preferences. start reads that
 * saved time so that a countdown still in progress continues after the screen is recreated. A
 * Timer thread posts a message each second to a Handler, which updates the button text and enables
 * it again when the countdown ends. destroy should be called to stop the timer and the pending
 * request.
 */
package com.renvato.telvavex.jike.user;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.Button;

import com.apkfuns.logutils.LogUtils;
import com.renvato.telvavex.jike.framework.BaseActivity;
import com.renvato.telvavex.jike.model.User;
import com.renvato.telvavex.jike.network.Network;
import com.renvato.telvavex.jike.user.data.UserResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 获取验证码、计时管理类
 */

public class VerifyCodeManager {

    /**
     * Message codes the timer thread posts to the handler: one per tick, and one when the
     * countdown ends.
     */
    public static final int WHAT_TIMER_COUNT_DOWN = 1;
    public static final int WHAT_TIMER_COMPETE = 2;
    /**
     * Seconds that must pass between two sends; both start and the token request use it.
     */
    public static final int RETRY_GET_VERIFY_CODE_INTERVAL_S = 60;

    Callback callback;

    interface Callback {
        void success(UserResult result);

        void fail(Throwable throwable);
    }

    private BaseActivity activity;
    private Button btnGetVerifyCode;
    private String token;
    /**
     * When set, it prefixes both preference keys so separate screens keep separate countdowns; for
     * example "pay" gives "pay.lastGetVerifyCodeTime".
     */
    private String name; // 记录最后一次发送验证码时间时需要隔离的标识
    private String timePreferencesKey = "lastGetVerifyCodeTime";
    private String tokenPreferencesKey = "lastGetVerifyCodeToken";
    /**
     * When false, a successful send saves nothing, so start will not resume its countdown.
     */
    private boolean isSave = true;
    /**
     * Written by startTimer and decremented by the handler on the thread that created this object,
     * while the timer thread reads it.
     */
    int countDown = 0;
    Timer timer;
    private Disposable subscription;

    public VerifyCodeManager(BaseActivity activity, Button btnGetVerifyCode) {
        this(activity, btnGetVerifyCode, null);
    }

    public VerifyCodeManager(BaseActivity activity, @NonNull Button btnGetVerifyCode, @Nullable String name) {
        this.activity = activity;
        this.btnGetVerifyCode = btnGetVerifyCode;
        this.name = name;

        if (name != null) {
            timePreferencesKey = name + "." + timePreferencesKey;
            tokenPreferencesKey = name + "." + tokenPreferencesKey;
        }
    }

    public String getToken() {
        return token;
    }

    public void destroy() {
        if (timer != null) {
            timer.cancel();
        }
        // Disposing stops a pending request from calling back into the activity and button after
        // the screen has gone.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    public void getVerifyCode(String phoneNum) {

        // The button stays disabled until the request fails or the countdown ends.
        btnGetVerifyCode.setEnabled(false);
        // The tag is set to 1 while this request runs and cleared on success; the failure path
        // leaves it set.
        btnGetVerifyCode.setTag(1);
        HashMap<String, String> params = new HashMap<>();
        params.put("phone_num", phoneNum);
        subscription = Network.getTelvaVexApi().getVerifyCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    activity.dismissProgressDialog();
                    token = result.data.verifyToken;
                    startTimer(60);
                    saveLastTimeAndToken(token);
                    btnGetVerifyCode.setTag(null);
                    if (callback != null)
                        callback.success(result);
                }, e -> {
                    LogUtils.e(e);
                    activity.dismissProgressDialog();
                    activity.showErrorToast(e);
                    // Only failure re-enables the button; success leaves it disabled until the
                    // timer completes.
                    btnGetVerifyCode.setEnabled(true);
                    if (callback != null)
                        callback.fail(e);
                });
    }

    /**
     * Same flow as getVerifyCode, but the server is asked by user token instead of phone number,
     * and the button tag is set to an empty string.
     */
    public void getVerifyCodeByToken(String token) {
        btnGetVerifyCode.setEnabled(false);
        btnGetVerifyCode.setTag("");
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        subscription = Network.getTelvaVexApi().getVerifyCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    activity.dismissProgressDialog();
                    this.token = result.data.verifyToken;
                    startTimer(RETRY_GET_VERIFY_CODE_INTERVAL_S);
                    saveLastTimeAndToken(this.token);
                    if (callback != null)
                        callback.success(result);
                }, e -> {
                    LogUtils.e(e);
                    activity.dismissProgressDialog();
                    activity.showErrorToast(e);
                    btnGetVerifyCode.setEnabled(true);
                    if (callback != null)
                        callback.fail(e);

                });
    }

    public void saveLastTimeAndToken(String token) {
        if (!isSave)
            return;
        // The wall-clock millisecond time saved here is what start later subtracts from the
        // current time.
        long now = new Date().getTime();
        PreferenceManager.getDefaultSharedPreferences(activity)
                .edit()
                .putLong(timePreferencesKey, now)
                .putString(tokenPreferencesKey, token)
                .apply();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setSave(boolean save) {
        isSave = save;
    }

    public void start(@Nullable Bundle savedInstanceState) {
        start(savedInstanceState, false);
    }

    /**
     * Call once the screen is set up; it either resumes a running countdown or, for the forgotten
     * pay password case on a first launch, sends a code at once.
     */
    public void start(@Nullable Bundle savedInstanceState, boolean isForgetPayPassword) {

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);
        long lastTime = sp.getLong(timePreferencesKey, 0);
        // Integer division truncates, so a code sent 20.9 s ago gives 60 - 20 = 40 seconds left;
        // with no saved time, lastTime is 0 and the result is far below zero.
        long leftSecond = RETRY_GET_VERIFY_CODE_INTERVAL_S - (long) ((new Date().getTime() - lastTime) / 1000);
        LogUtils.e(String.format("%s, %s", lastTime, leftSecond));

        // Exactly zero falls into the else branch and starts a zero-length countdown that finishes
        // on the first tick.
        if (leftSecond < 0) {
            if (savedInstanceState == null && isForgetPayPassword) {
                // Requires a current user; it is skipped when state is being restored, so a
                // recreated screen does not send a second code.
                getVerifyCodeByToken(User.getCurrentUser().getToken());
            }
        } else {
            // Restores the token from the earlier send, so it stays usable while the countdown
            // resumes.
            token = sp.getString(tokenPreferencesKey, "");
            btnGetVerifyCode.setEnabled(false);
            startTimer((int) leftSecond);
        }
    }

    /**
     * The first tick runs at once, then one tick per second; the task cancels itself and posts the
     * completion message after seeing countDown at zero or below.
     */
    private void startTimer(int seconds) {
        countDown = seconds;
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(WHAT_TIMER_COUNT_DOWN);
                if (countDown <= 0) {
                    timer.cancel();
                    handler.sendEmptyMessage(WHAT_TIMER_COMPETE);
                }
            }
        }, 0, 1000);
    }

    /**
     * The Handler uses the Looper of the thread that creates this manager, so the button is only
     * updated on the UI thread when the manager is built there.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (VerifyCodeManager.this.btnGetVerifyCode == null)
                return false;
            switch (msg.what) {
                case WHAT_TIMER_COUNT_DOWN:
                    // countDown is decremented before it is shown, so startTimer(60) first
                    // displays 59.
                    VerifyCodeManager.this.btnGetVerifyCode.setText(String.format("重新获取(%d)", --countDown));
                    break;
                case WHAT_TIMER_COMPETE:
                    // Restores the default label and re-enables the button so the user can request
                    // a new code.
                    VerifyCodeManager.this.btnGetVerifyCode.setText("获取验证码");
                    VerifyCodeManager.this.btnGetVerifyCode.setEnabled(true);
                    break;
            }
            return false;
        }
    });

}
