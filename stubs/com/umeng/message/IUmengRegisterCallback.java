/** Stand-in for the unserved Umeng push IUmengRegisterCallback: told how push registration went. */
package com.umeng.message;

public interface IUmengRegisterCallback {

    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}
