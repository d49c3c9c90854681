package com.renvato.telvavex.jike.push;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.umeng.message.entity.UMessage;

import java.util.Map;

/**
 * 推送消息点击处理: opens the screen a tapped notification names (its activity, a class name of
 * this app, full or starting with "."), with the message's extra pairs as Intent extras. A message
 * that names none, or names a screen the app doesn't have, opens the app as its launcher does.
 */
public class PushServiceHandler {

    public void onMessage(Context context, UMessage msg) {
        LogUtils.e("PushServiceHandler " + msg.title + " " + msg.activity);
        Intent intent = null;
        if (!TextUtils.isEmpty(msg.activity)) {
            String className = msg.activity.startsWith(".") ? context.getPackageName() + msg.activity : msg.activity;
            Intent named = new Intent().setComponent(new ComponentName(context.getPackageName(), className));
            if (context.getPackageManager().resolveActivity(named, 0) != null) {
                intent = named;
            }
        }
        if (intent == null) {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (intent == null) {
                return;
            }
        }
        if (msg.extra != null) {
            for (Map.Entry<String, String> entry : msg.extra.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
