/*
 * Contract for fetching user details as an RxJava Observable of UserResult.
 */
package com.renvato.telvavex.jike.user.data.repository;

import com.renvato.telvavex.jike.user.data.UserResult;

import io.reactivex.Observable;

public interface UserModel {
    Observable<UserResult> getUserDetail();
}
