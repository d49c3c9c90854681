package com.renvato.telvavex.jike.network;

import com.renvato.telvavex.jike.model.Result;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

/**
 * 网络错误: what a failed request's Throwable means for the user. An error answer from the server
 * comes with an HTTP error status and a {"code", "msg"} body; a failure to reach the server is an
 * IOException.
 */
public class HttpError {
    public static final int STATUS_FORBIDDEN = 403;
    public static final int STATUS_DATA_NULL = 404;

    private static final String MESSAGE_NETWORK = "网络连接失败，请检查网络";
    private static final String MESSAGE_SERVER = "服务器开小差了，请稍后再试";

    /**
     * Error bodies already read: a body can be read only once, and a caller may ask for both the
     * code and the message of the same error.
     */
    private static final Map<HttpException, Result> RESULTS = new WeakHashMap<>();

    /**
     * The {"code", "msg"} body of an error answer, or null when it has none.
     */
    private static synchronized Result errorResult(HttpException e) {
        if (RESULTS.containsKey(e)) return RESULTS.get(e);
        Result result = null;
        ResponseBody body = e.response() == null ? null : e.response().errorBody();
        if (body != null) {
            try {
                result = new Gson().fromJson(body.string(), Result.class);
            } catch (Exception parseError) {
                // Not a JSON body: the general message and the HTTP status stand in for it.
            } finally {
                body.close();
            }
        }
        RESULTS.put(e, result);
        return result;
    }

    /**
     * The server's msg for an error answer (a general text when it sent none), a network message
     * for an I/O failure, and null for anything else.
     */
    public static String getErrorMessage(Throwable throwable) {
        if (throwable instanceof HttpException) {
            Result result = errorResult((HttpException) throwable);
            return result != null && result.msg != null && !result.msg.isEmpty() ? result.msg : MESSAGE_SERVER;
        }
        if (throwable instanceof IOException) {
            return MESSAGE_NETWORK;
        }
        return null;
    }

    /**
     * The server's code for an error answer (the HTTP status when its body has none), -1 for
     * anything else.
     */
    public static int getErrorCode(Throwable throwable) {
        if (throwable instanceof HttpException) {
            Result result = errorResult((HttpException) throwable);
            return result != null && result.code != 0 ? result.code : ((HttpException) throwable).code();
        }
        return -1;
    }

    /**
     * The server refused the request: the user's token is missing or no longer valid, or the
     * content is not bought.
     */
    public static boolean isForbiddenStatus(Throwable throwable) {
        return throwable instanceof HttpException && ((HttpException) throwable).code() == STATUS_FORBIDDEN;
    }

    /**
     * The server has no data for the request.
     */
    public static boolean isDataNullStatus(Throwable throwable) {
        return throwable instanceof HttpException && ((HttpException) throwable).code() == STATUS_DATA_NULL;
    }
}
