/** Stand-in for the unserved QQ sign-in Tencent: only the members this app calls. It never signs in: every sign-in ends as cancelled by the user. */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class Tencent {

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    /** There is never a signed-in session. */
    public boolean isSessionValid() {
        return false;
    }

    /** Answers on the main thread as a user who cancelled. */
    public int login(Activity activity, String scope, IUiListener listener) {
        answerCancelled(listener);
        return 0;
    }

    /** Answers on the main thread as a user who cancelled. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        answerCancelled(listener);
        return true;
    }

    private static void answerCancelled(final IUiListener listener) {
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
