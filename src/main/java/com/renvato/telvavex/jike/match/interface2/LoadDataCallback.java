/*
 * Callback that is notified when data loading succeeds and receives a user id.
 */
package com.renvato.telvavex.jike.match.interface2;

public interface LoadDataCallback {

    /**
     * 加载成功后回调
     */
    void done(String userId);
}
