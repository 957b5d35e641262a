/*
 * Base of the API response beans that Gson fills: it holds the status code, message and server
 * timestamp, and judges success by the code alone, so code 0 counts as success whatever the
 * message says.
 */
package com.bd.ad.v.game.center.base.http;

/**
 * The fields every API response has: code 0 is success, otherwise message says why.
 */
public class BaseResponseModel implements IGsonBean {
    private int code;
    private String message;
    private long timestamp;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isSuccess() {
        return code == 0;
    }

    public boolean isFailed() {
        return code != 0;
    }

    @Override
    public String toString() {
        // Names the runtime subclass but prints neither the timestamp nor any subclass fields.
        return getClass().getSimpleName() + "{code=" + code + ", message=" + message + "}";
    }
}
