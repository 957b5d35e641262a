package com.bd.ad.v.game.center.base.http.error;

import com.bytedance.retrofit2.HttpException;
import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Turns a failed request's throwable into an error code and a message to show the user.
 * HTTP failures keep their status code; the others get a negative code by kind.
 */
public class HttpErrorUtils {
    public static final int CODE_UNKNOWN = -1;
    public static final int CODE_NO_NETWORK = -2;
    public static final int CODE_TIMEOUT = -3;
    public static final int CODE_PARSE = -4;

    /** The code for e; reason[0], when given, gets the throwable's description. */
    public static int getErrorCode(Throwable e, String[] reason) {
        if (reason != null && reason.length > 0) {
            reason[0] = e == null ? null : e.toString();
        }
        if (e instanceof HttpException) {
            return ((HttpException) e).code();
        }
        if (e instanceof UnknownHostException || e instanceof ConnectException) {
            return CODE_NO_NETWORK;
        }
        if (e instanceof SocketTimeoutException) {
            return CODE_TIMEOUT;
        }
        if (e instanceof JsonParseException || e instanceof IllegalStateException) {
            return CODE_PARSE;
        }
        return CODE_UNKNOWN;
    }

    public static String getErrorMessage(int code) {
        switch (code) {
            case CODE_NO_NETWORK:
                return "网络不可用，请检查网络设置";
            case CODE_TIMEOUT:
                return "网络请求超时，请稍后重试";
            case CODE_PARSE:
                return "数据解析错误";
            case CODE_UNKNOWN:
                return "网络异常，请稍后重试";
            default:
                return code >= 500 ? "服务器开小差了，请稍后重试" : "网络请求失败(" + code + ")";
        }
    }

    public static int resolveErrorCode(Throwable e, String[] reason) {
        return getErrorCode(e, reason);
    }

    public static String resolveErrorMessage(int code) {
        return getErrorMessage(code);
    }
}
