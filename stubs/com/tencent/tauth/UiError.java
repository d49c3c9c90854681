/** Stand-in for the unserved QQ sign-in UiError: only the members this app reads. */
package com.tencent.tauth;

public class UiError {

    public String errorMessage;
}
