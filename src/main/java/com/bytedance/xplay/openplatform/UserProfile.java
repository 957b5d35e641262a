/*
 * Holds a snapshot of user account values, all fixed by the constructor except a dirty flag that
 * only code in the same package can change. Durations are stored in seconds and converted to
 * milliseconds by their getters through TimeUnit, then narrowed to int. toJson emits every value
 * through those getters, so its time fields are in milliseconds, e.g. a trialTime of 90 is written
 * as remain_trial_time 90000.
 */
package com.bytedance.xplay.openplatform;

import com.bytedance.xplay.common.model.JsonInfo;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * UserProfile中包含游戏时间、积分、余额、VIP等用户相关的信息
 */
public class UserProfile {
    // 积分
    private int points;

    // 余额
    private int payment;

    // 试玩时长，单位：s
    private int trialTime;

    // 活跃天数
    private int activeDays;

    // 用户是否是VIP
    private boolean vip;

    // 用户是否被封禁
    private boolean banned;

    // VIP用户游戏时长的自增时间，单位：s
    private int vipIncrement;

    // 非VIP用户游戏时长的自增时间，单位：s
    private int nonVipIncrement;

    // VIP用户看广告后游戏时长的自增时间
    private int vipInspireAdIncrement;

    // 非VIP用户看广告后游戏时长的自增时间
    private int nonVipInspireAdIncrement;

    // 等级
    private int levelValue;

    // 是否无限时
    private boolean timeUnlimited;

    // 优惠券金额
    private int couponValue;

    /**
     * Not set by the constructor, so it starts false; any caller can read it but setDirty is
     * package-private.
     */
    private boolean dirty;

    /**
     * Arguments are positional and most share type int or boolean, so callers must follow this
     * exact order; swapping, say, trialTime and activeDays still compiles and silently mixes the
     * values.
     */
    public UserProfile(
            int points,
            int payment,
            int trialTime,
            int activeDays,
            boolean vip,
            boolean banned,
            int vipIncrement,
            int nonVipIncrement,
            int vipInspireAdIncrement,
            int nonVipInspireAdIncrement,
            int levelValue,
            boolean timeUnlimited,
            int couponValue) {
        this.points = points;
        this.payment = payment;
        // Assignments run in a different order than the parameters, but each field gets the
        // parameter of its own name.
        this.vip = vip;
        this.trialTime = trialTime;
        this.banned = banned;
        this.activeDays = activeDays;
        this.vipIncrement = vipIncrement;
        this.nonVipIncrement = nonVipIncrement;
        this.vipInspireAdIncrement = vipInspireAdIncrement;
        this.nonVipInspireAdIncrement = nonVipInspireAdIncrement;
        this.levelValue = levelValue;
        this.timeUnlimited = timeUnlimited;
        this.couponValue = couponValue;
    }

    /**
     * 返回积分
     *
     * @return points
     */
    public int getPoints() {
        return points;
    }

    /**
     * 返回余额
     *
     * @return payment
     */
    public int getPayment() {
        return payment;
    }

    /**
     * 返回试玩时长,单位：ms
     *
     * @return 单位：ms
     */
    public int getRemainTrialTime() {
        // toMillis returns a long that is narrowed to int, so values above 2,147,483 seconds
        // (about 24.8 days) no longer fit and wrap around.
        return (int) TimeUnit.SECONDS.toMillis(trialTime);
    }

    /**
     * 返回已活跃的天数
     *
     * @return activeDays
     */
    public int getActiveDays() {
        return activeDays;
    }

    /**
     * 返回用户是否是VIP
     *
     * @return vip value
     */
    public boolean isVip() {
        return vip;
    }

    /**
     * 返回用户是否被封禁
     *
     * @return banned value
     */
    public boolean isBanned() {
        return banned;
    }

    /**
     * 返回VIP用户游戏时长自增速率，单位：ms
     *
     * @return ms
     */
    public int getVipIncrement() {
        // Same seconds-to-milliseconds conversion as the trial time, e.g. 60 gives 60000.
        return (int) TimeUnit.SECONDS.toMillis(vipIncrement);
    }

    /**
     * 返回非VIP用户游戏时长自增速率，单位：ms
     *
     * @return ms
     */
    public int getNonVipIncrement() {
        return (int) TimeUnit.SECONDS.toMillis(nonVipIncrement);
    }

    public boolean isDirty() {
        return dirty;
    }

    /**
     * Package-private so only same-package code can mark the profile changed.
     */
    void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    /**
     * Returned in milliseconds like the other increments, e.g. 30 stored seconds give 30000.
     */
    public int getVipInspireAdIncrement() {
        return (int) TimeUnit.SECONDS.toMillis(vipInspireAdIncrement);
    }

    public int getNonVipInspireAdIncrement() {
        return (int) TimeUnit.SECONDS.toMillis(nonVipInspireAdIncrement);
    }

    public int getLevelValue() {
        return levelValue;
    }

    public boolean isTimeUnlimited() {
        return timeUnlimited;
    }

    public int getCouponValue() {
        return couponValue;
    }

    /**
     * Keys are snake_case and the is_ prefix marks flags; times are the millisecond getter values,
     * not the stored seconds.
     */
    public JSONObject toJson() {
        return JsonInfo.create()
                .put("points", getPoints())
                .put("payment", getPayment())
                .put("remain_trial_time", getRemainTrialTime())
                .put("active_days", getActiveDays())
                .put("is_vip", isVip())
                .put("is_banned", isBanned())
                .put("vip_increment", getVipIncrement())
                .put("non_vip_increment", getNonVipIncrement())
                .put("vip_inspire_ad_increment", getVipInspireAdIncrement())
                .put("non_vip_inspire_ad_increment", getNonVipInspireAdIncrement())
                .put("level_value", getLevelValue())
                .put("is_time_unlimited", isTimeUnlimited())
                .put("coupon_value", getCouponValue())
                .toJsonObj();
    }

    @Override
    public String toString() {
        return toJson().toString();
    }
}
