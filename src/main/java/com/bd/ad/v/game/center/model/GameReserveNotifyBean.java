package com.bd.ad.v.game.center.model;

import com.bd.ad.v.game.center.base.http.IGsonBean;

/**
 * How the user is told when a reserved game comes out; wechat_notify is set when WeChat
 * reminders are on.
 */
public class GameReserveNotifyBean implements IGsonBean {
    private WeChatNotifyBean wechat_notify;

    public WeChatNotifyBean getWechat_notify() {
        return wechat_notify;
    }
}
