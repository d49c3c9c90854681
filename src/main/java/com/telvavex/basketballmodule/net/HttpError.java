/*
 * Maps a failed request to a fixed user-facing message by checking the throwable's type in order;
 * only an HTTP error carries detail, its status code in brackets.
 */
package com.telvavex.basketballmodule.net;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Turns a failed request into the message shown to the user.
 */
public class HttpError {

    public static String getErrorMessage(Throwable throwable) {
        if (throwable instanceof HttpException) {
            return "服务器错误(" + ((HttpException) throwable).code() + ")";
        }
        if (throwable instanceof SocketTimeoutException) {
            return "网络连接超时";
        }
        if (throwable instanceof ConnectException || throwable instanceof UnknownHostException) {
            return "网络连接失败";
        }
        if (throwable instanceof JsonParseException) {
            return "数据解析错误";
        }
        // Reached by every other throwable, null included, since instanceof is false for null.
        return "请求失败";
    }
}
