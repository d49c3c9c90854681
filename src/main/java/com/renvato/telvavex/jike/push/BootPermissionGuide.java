/*
 * Picks which settings screen to open for allowing auto-start, choosing by whether the phone can
 * resolve the vendor screen.
 */
package com.renvato.telvavex.jike.push;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 引导用户打开自启动权限，推送服务才能在开机后收到消息。
 */
public class BootPermissionGuide {

    /**
     * 打开华为手机管家的自启动管理；没有这个界面的手机打开本应用的设置详情。
     */
    public void goToHuaWeiSetting(Activity activity) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(new ComponentName("com.huawei.systemmanager",
                "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"));
        // Checked before starting, because starting an intent that no activity resolves throws
        // ActivityNotFoundException.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null));
            // The fallback is a new Intent, so the flag must be set on it again.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activity.startActivity(intent);
    }
}
