/*
 * Carries the outcome of one third-party login attempt: platform, result type, token, raw login
 * data and error text. The listeners build it and post it on EventBus, and it is Parcelable so it
 * can also travel in an intent. Platform and type are fixed by the constructor; token, loginData
 * and errorMessage are public and filled in by the poster as each case needs.
 */
package com.renvato.telvavex.jike.thirdParty;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ThirdPartyEvent implements Parcelable {
    public @interface Platform {}

    public @interface Type {}

    public static final String QQ = "qq";
    public static final String WECHAT = "weixin";
    public static final String WEIBO = "weibo";

    /**
     * Result codes for type: success, failure and user cancel.
     */
    public static final int TYPE_OK = 1;
    public static final int TYPE_ERROR = 0;
    public static final int TYPE_CANCLE = -1;

    @Platform
    private String thirdPlatform;

    @Type
    private int type;

    public String token;
    public JSONObject loginData;
    public String errorMessage;

    public ThirdPartyEvent(@Platform String thirdPlatform, @Type int type) {
        this.thirdPlatform = thirdPlatform;
        this.type = type;
    }

    /**
     * A cancel event carries no token, login data or message.
     */
    public static void postCancelEvent(@Platform String platform){
        ThirdPartyEvent event = new ThirdPartyEvent(platform, ThirdPartyEvent.TYPE_CANCLE);
        EventBus.getDefault().post(event);
    }

    public String getThirdPlatform() {
        return thirdPlatform;
    }

    public int getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor exactly, because a Parcel is read back
        // by position.
        dest.writeString(this.thirdPlatform);
        dest.writeInt(this.type);
        dest.writeString(this.token);
        // loginData travels as its JSON text and is parsed again on read.
        dest.writeString(this.loginData.toString());
        dest.writeString(this.errorMessage);
    }

    protected ThirdPartyEvent(Parcel in) {
        this.thirdPlatform = in.readString();
        this.type = in.readInt();
        this.token = in.readString();
        try {
            // If the text fails to parse, loginData stays null and reading carries on, so
            // errorMessage is still read from the right position.
            this.loginData = new JSONObject(in.readString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.errorMessage = in.readString();
    }

    public static final Parcelable.Creator<ThirdPartyEvent> CREATOR = new Parcelable.Creator<ThirdPartyEvent>() {
        @Override
        public ThirdPartyEvent createFromParcel(Parcel source) {
            return new ThirdPartyEvent(source);
        }

        @Override
        public ThirdPartyEvent[] newArray(int size) {
            return new ThirdPartyEvent[size];
        }
    };
}
