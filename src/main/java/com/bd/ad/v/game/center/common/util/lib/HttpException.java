package com.bd.ad.v.game.center.common.util.lib;

/**
 * A failed request: the HTTP status (or -1 when no response came) and its message.
 */
public class HttpException extends Exception {

    private final int error_code;
    private final String error_msg;

    public HttpException(int errorCode, String errorMsg) {
        super(errorMsg);
        this.error_code = errorCode;
        this.error_msg = errorMsg;
    }

    public int getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }
}
