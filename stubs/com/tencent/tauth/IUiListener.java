/** Stand-in for the unserved QQ sign-in IUiListener: told how a QQ sign-in ended. */
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
