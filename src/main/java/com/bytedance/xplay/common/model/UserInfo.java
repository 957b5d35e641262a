/*
 * Holds a user's account state: VIP and login flags, trial time, per-tier increments, level,
 * coupon, points and coins. Only the coins info has a setter, and every other field is exposed
 * through a getter whose name does not always match the field.
 */
package com.bytedance.xplay.common.model;

/**
 * 用户信息
 */
public class UserInfo {
    private boolean is_vip;
    private boolean is_new_user;
    private int remain_trial_time;
    private boolean is_activate_today;
    /**
     * Separate from is_user_login: isLogin reads this flag, while getIsUserLogin reads the other
     * one.
     */
    private boolean is_login;
    private int vip_increment;
    private int non_vip_increment;
    private int vip_inspire_ad_increment;
    private int non_vip_inspire_ad_increment;
    /**
     * Returned by getVipLevel.
     */
    private int level_value;
    /**
     * Returned by getCurVipLevelCouponAmount.
     */
    private int coupon_value;
    private int points;
    private boolean is_user_login;
    private boolean is_time_unlimited;
    /**
     * Null until setCoinsInfo assigns it; getCoinsInfo returns whatever was last assigned.
     */
    private CoinsInfo coins_info;
    private boolean not_consume_trial_time;

    public boolean isVip() {
        return is_vip;
    }

    public boolean isNewUser() {
        return is_new_user;
    }

    public int getRemainTrialTime() {
        return remain_trial_time;
    }

    public boolean isActivateToday() {
        return is_activate_today;
    }

    public boolean isLogin() {
        return is_login;
    }

    public int getVipIncrement() {
        return vip_increment;
    }

    public int getNonVipIncrement() {
        return non_vip_increment;
    }

    public int getVipInspireAdIncrement() {
        return vip_inspire_ad_increment;
    }

    public int getNonVipInspireAdIncrement() {
        return non_vip_inspire_ad_increment;
    }

    public int getVipLevel() {
        return level_value;
    }

    public boolean getIsTimeUnLimited() {
        return is_time_unlimited;
    }

    public int getCurVipLevelCouponAmount() {
        return coupon_value;
    }

    public int getPoints() {
        return points;
    }

    public boolean getIsUserLogin() {
        return is_user_login;
    }

    public CoinsInfo getCoinsInfo() {
        return coins_info;
    }

    public void setCoinsInfo(CoinsInfo coinsInfo) {
        coins_info = coinsInfo;
    }

    public boolean getIsNotConsumeTrialTime() {
        return not_consume_trial_time;
    }
}
