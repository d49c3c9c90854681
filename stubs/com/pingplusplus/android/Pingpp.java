/** Stand-in for the unserved Ping++ payment Pingpp: only the members this app calls. It never pays: every payment ends as cancelled by the user. */
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class Pingpp {

    /** Request code of the payment result delivered to the paying activity's onActivityResult. */
    public static final int REQUEST_CODE_PAYMENT = 0x1A1;

    private Pingpp() {
    }

    /** Charges nothing; delivers to activity's onActivityResult (on the main thread) RESULT_OK with extra pay_result = "cancel". */
    public static void createPayment(final Activity activity, String charge) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Intent data = new Intent();
                data.putExtra("pay_result", "cancel");
                deliverResult(activity, data);
            }
        });
    }

    private static void deliverResult(Activity activity, Intent data) {
        if (activity.isFinishing()) {
            return;
        }
        try {
            Method onActivityResult = Activity.class.getDeclaredMethod(
                    "onActivityResult", int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, REQUEST_CODE_PAYMENT, Activity.RESULT_OK, data);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            Log.w("Pingpp", "cannot deliver the payment result", e);
        }
    }
}
