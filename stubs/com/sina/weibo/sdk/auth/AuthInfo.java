/** Stand-in for the unserved Weibo sign-in AuthInfo: the app's sign-in settings, kept but never sent anywhere. */
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}
