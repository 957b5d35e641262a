package com.bd.ad.v.game.center.ad.custom.mmy.model;

/**
 * Why an ad network failed to load: its code and message.
 */
public class AdError2 {
    public final int code;
    public final String message;

    public AdError2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdError2{code=" + code + ", message=" + message + "}";
    }
}
