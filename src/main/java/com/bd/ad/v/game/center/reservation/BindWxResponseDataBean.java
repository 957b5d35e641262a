package com.bd.ad.v.game.center.reservation;

import com.bd.ad.v.game.center.base.http.IGsonBean;

/** The result of binding WeChat: the bound account's nickname. */
public class BindWxResponseDataBean implements IGsonBean {
    private String wechat_nickname;

    public String getWechat_nickname() {
        return wechat_nickname;
    }
}
