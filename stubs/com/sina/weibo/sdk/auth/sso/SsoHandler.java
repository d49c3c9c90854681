/** Stand-in for the unserved Weibo sign-in SsoHandler: only the members this app calls. It never signs in: every sign-in ends as cancelled by the user. */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class SsoHandler {

    private WeiboAuthListener mListener;

    public SsoHandler(Activity activity, AuthInfo authInfo) {
    }

    /** Answers on the main thread as a user who cancelled. */
    public void authorize(WeiboAuthListener listener) {
        mListener = listener;
        answerCancelled();
    }

    /** Answers the pending sign-in, if any, as cancelled. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        answerCancelled();
    }

    private void answerCancelled() {
        final WeiboAuthListener listener = mListener;
        mListener = null;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onCancel();
            }
        });
    }
}
