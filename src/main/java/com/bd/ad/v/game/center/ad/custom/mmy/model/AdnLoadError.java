package com.bd.ad.v.game.center.ad.custom.mmy.model;

/**
 * Why an ad network failed to load: its code and message.
 */
public class AdnLoadError {
    public final int code;
    public final String message;

    public AdnLoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdError2{code=" + code + ", message=" + message + "}";
    }
}
