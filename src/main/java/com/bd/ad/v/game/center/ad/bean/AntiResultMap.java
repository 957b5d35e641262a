package com.bd.ad.v.game.center.ad.bean;

/**
 * The outcome of an anti-cheat check: code 0 lets the ad through, any other code says why not.
 */
public class AntiResultMap {
    private int code;
    private String message;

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

    public boolean isSuccess() {
        return code == 0;
    }
}
