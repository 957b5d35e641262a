/*
 * Holds only the WeChat nickname; ReserveGameSummeryBean parcels that nickname and rebuilds this
 * bean with the one-argument constructor.
 */
package com.bd.ad.v.game.center.model;

import com.bd.ad.v.game.center.base.http.IGsonBean;

/**
 * The WeChat account reserved-game reminders go to.
 */
public class WeChatNotifyBean implements IGsonBean {
    private String wechat_nickname;

    public WeChatNotifyBean() {
    }

    /**
     * Used when unparcelling a reservation result; the no-arg constructor leaves the nickname
     * null.
     */
    public WeChatNotifyBean(String nickname) {
        this.wechat_nickname = nickname;
    }

    public String getWechat_nickname() {
        return wechat_nickname;
    }
}
