/*
 * Turns QQ login callbacks into ThirdPartyEvent posts on the default EventBus, so subscribers get
 * one event type for success, error and cancel.
 */
package com.renvato.telvavex.jike.thirdParty;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MyIUiListener implements IUiListener {
    private String platform = ThirdPartyEvent.QQ;

    @Override
    public void onComplete(Object response) {
        // A response that is not a JSONObject posts nothing at all, so a subscriber waiting on
        // this login gets no event.
        if (response instanceof JSONObject){
            JSONObject jsonObject = (JSONObject) response;
            try {
                ThirdPartyEvent event = new ThirdPartyEvent(platform, ThirdPartyEvent.TYPE_OK);
                // getString throws when access_token is missing; the catch then posts an error
                // event carrying the exception message.
                event.token = jsonObject.getString("access_token");
                // Keeps the whole response, not just the token, so every field can be sent on
                // later.
                event.loginData = jsonObject;
                EventBus.getDefault().post(event);
            } catch (JSONException e) {
                ThirdPartyEvent event = new ThirdPartyEvent(platform, ThirdPartyEvent.TYPE_ERROR);
                event.errorMessage = e.getMessage();
                EventBus.getDefault().post(event);
            }
        }
    }

    @Override
    public void onError(UiError uiError) {
        ThirdPartyEvent event = new ThirdPartyEvent(platform, ThirdPartyEvent.TYPE_ERROR);
        event.errorMessage = uiError.errorMessage;
        EventBus.getDefault().post(event);
    }

    @Override
    public void onCancel() {
        ThirdPartyEvent.postCancelEvent(platform);
    }
}
