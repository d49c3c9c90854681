/*
 * Implements UserModel by calling Network.obtainRetrofitService for TelvaVexApi at URL.V_URL on
 * every call and returning that service's getUserDetail observable unchanged.
 */
package com.renvato.telvavex.jike.user.data.repository;

import com.renvato.telvavex.jike.api.TelvaVexApi;
import com.renvato.telvavex.jike.constant.URL;
import com.renvato.telvavex.jike.network.Network;
import com.renvato.telvavex.jike.user.data.UserResult;

import io.reactivex.Observable;

public class UserModelImpl implements UserModel {
    @Override
    public Observable<UserResult> getUserDetail() {
        return Network.obtainRetrofitService(URL.V_URL, TelvaVexApi.class)
                .getUserDetail();
    }
}
