/** Stand-in for the unserved Umeng push PushAgent: only the members this app calls. Registers with no service; it keeps the handlers the app sets so a host can deliver a message to them as the service would. */
package com.umeng.message;

import android.content.Context;

public final class PushAgent {

    private static final PushAgent INSTANCE = new PushAgent();

    private UmengMessageHandler mMessageHandler;
    private UHandler mNotificationClickHandler;

    private PushAgent() {
    }

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    /** No push service is reached, so the callback is never called. */
    public void register(IUmengRegisterCallback callback) {
    }

    public void onAppStart() {
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        mMessageHandler = handler;
    }

    public UmengMessageHandler getMessageHandler() {
        return mMessageHandler;
    }

    public void setNotificationClickHandler(UHandler handler) {
        mNotificationClickHandler = handler;
    }

    public UHandler getNotificationClickHandler() {
        return mNotificationClickHandler;
    }

    /** No push service is reached, so the callback is never called. */
    public void setAlias(String alias, String type, UTrack.ICallBack callback) {
    }

    /** No push service is reached, so the callback is never called. */
    public void deleteAlias(String alias, String type, UTrack.ICallBack callback) {
    }
}
