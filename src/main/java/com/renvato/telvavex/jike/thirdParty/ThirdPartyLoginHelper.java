/*
 * Builds the request maps for third-party login, registration, binding and unbinding, and sends
 * each one through the app's API client. Every call returns an Observable that does its work on
 * the IO scheduler and delivers results on the Android main thread, so subscribers can touch views
 * directly. Login data is copied key by key from its JSONObject into a HashMap before it is sent.
 */
package com.renvato.telvavex.jike.thirdParty;

import com.renvato.telvavex.jike.network.Network;
import com.renvato.telvavex.jike.user.data.UserResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ThirdPartyLoginHelper {

    public static Observable<UserResult> loginThirdParty(String loginType, JSONObject loginData ){
        HashMap<String, Object> params = new HashMap<>();
        params.put("login_type", loginType);
        params.put("login_data", jsonToMap(loginData));

        // The scheduling is set here, so callers only need to subscribe.
        return Network.getTelvaVexApi().loginThirdParty(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the same fields as loginThirdParty plus verify_token; a null token is still put into
     * the map as a null value.
     */
    public static Observable<UserResult> registerthirdParty(String loginType, JSONObject loginData, String token){

        HashMap<String, Object> params = new HashMap<>();
        params.put("login_type", loginType);
        params.put("login_data", jsonToMap(loginData));
        params.put("verify_token", token);
        return Network.getTelvaVexApi().registerThirdParty(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Sends the same login fields as loginThirdParty, plus the given token under the key token.
     */
    public static Observable<UserResult> bindingThirdParty(String token, String loginType, JSONObject loginData){
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("login_type", loginType);
        params.put("login_data", jsonToMap(loginData));

        return Network.getTelvaVexApi().bindingThirdParty(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Needs no login data, only the token and which platform to remove.
     */
    public static Observable<UserResult> cancelThirdParty(String token, String loginType){
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("login_type", loginType);


        return Network.getTelvaVexApi().cancelThirdParty(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Copies top-level keys only, so a nested JSONObject or JSONArray is stored as it is. For
     * example, {"a":1,"b":{"c":2}} gives a→1 and b→a JSONObject. If get throws, the key is still
     * added with a null value, so the map has the same keys as the JSON.
     */
    public static HashMap<String, Object> jsonToMap(JSONObject json) {
        HashMap<String, Object> map = new HashMap<>();
        for (Iterator<String> iter = json.keys(); iter.hasNext(); ) {
            String key = iter.next();
            Object value = null;
            try {
                value = json.get(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            map.put(key, value);
        }
        return map;
    }
}
