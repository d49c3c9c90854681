/*
 * Turns Weibo authorization callbacks into ThirdPartyEvent posts on the default EventBus. The
 * result Bundle is copied into a JSONObject so the event carries the same kind of login data as
 * the QQ path and can still be parcelled.
 */
package com.renvato.telvavex.jike.thirdParty;

import android.os.Bundle;

import com.apkfuns.logutils.LogUtils;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Set;

class MyWeiboAuthListener implements WeiboAuthListener {
    private String platform = ThirdPartyEvent.WEIBO;
    @Override
    public void onComplete(Bundle bundle) {
        ThirdPartyEvent event = new ThirdPartyEvent(platform, ThirdPartyEvent.TYPE_OK);
        // A missing access_token leaves the token null, but the event is still posted as TYPE_OK.
        event.token = bundle.getString("access_token");
        event.loginData = convertBundleToJsonObject(bundle);
        EventBus.getDefault().post(event);
    }

    @Override
    public void onWeiboException(WeiboException e) {
        ThirdPartyEvent event = new ThirdPartyEvent(platform, ThirdPartyEvent.TYPE_ERROR);
        event.errorMessage = e.toString();
        EventBus.getDefault().post(event);
        LogUtils.e(e);
    }

    @Override
    public void onCancel() {
        ThirdPartyEvent.postCancelEvent(platform);
    }

    /**
     * 将Bundle中的数据转换成JSONObject，易于传递
     */
    public JSONObject convertBundleToJsonObject(Bundle bundle) {
        JSONObject json = new JSONObject();
        Set<String> keys = bundle.keySet();
        // Each value goes in as-is; a key whose put throws, such as one holding a non-finite
        // double, is dropped, so the result can hold fewer keys than the Bundle.
        for (String key : keys) {
            try {
                json.put(key, bundle.get(key));
            } catch (JSONException ignored) {

            }
        }
        return json;
    }
}
