package com.bd.ad.v.game.center.reservation.settings;

import com.bd.ad.v.game.center.base.http.IGsonBean;

/** Settings of WeChat reservation reminders. */
public class WxReserveSettingsBean implements IGsonBean {
    private int wechat_reserve_free_coupon;
    private int retain_popup_times;
    private String error_tips_router;

    public int getWechat_reserve_free_coupon() {
        return wechat_reserve_free_coupon;
    }

    public void setWechat_reserve_free_coupon(int wechat_reserve_free_coupon) {
        this.wechat_reserve_free_coupon = wechat_reserve_free_coupon;
    }

    public int getRetain_popup_times() {
        return retain_popup_times;
    }

    public void setRetain_popup_times(int retain_popup_times) {
        this.retain_popup_times = retain_popup_times;
    }

    public String getError_tips_router() {
        return error_tips_router;
    }
}
