/** Stand-in for the unserved Umeng push UmengMessageHandler: only the members this app calls. The app subclasses it to handle custom messages and to build notifications. */
package com.umeng.message;

import android.app.Notification;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {

    /** Called for a custom (non-notification) message; does nothing unless overridden. */
    public void dealWithCustomMessage(Context context, UMessage msg) {
    }

    /** The notification shown for a notification message: the message's title and text under the app icon. */
    public Notification getNotification(Context context, UMessage msg) {
        return new NotificationCompat.Builder(context, "push")
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(msg.title)
                .setContentText(msg.text)
                .setAutoCancel(true)
                .build();
    }
}
