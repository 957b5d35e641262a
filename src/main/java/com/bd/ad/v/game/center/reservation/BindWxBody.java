package com.bd.ad.v.game.center.reservation;

/** The body of binding WeChat: the code from WeChat's authorization. */
public class BindWxBody {
    private String code;

    public void setCode(String code) {
        this.code = code;
    }
}
