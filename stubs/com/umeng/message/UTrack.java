/** Stand-in for the unserved Umeng push UTrack: only the members this app calls. Tracks nothing. */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public final class UTrack {

    private static final UTrack INSTANCE = new UTrack();

    /** Told whether an alias was set or deleted. */
    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }

    private UTrack() {
    }

    public static UTrack getInstance(Context context) {
        return INSTANCE;
    }

    public void trackMsgClick(UMessage msg) {
    }
}
