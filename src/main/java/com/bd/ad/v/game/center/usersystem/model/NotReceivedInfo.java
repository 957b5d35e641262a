package com.bd.ad.v.game.center.usersystem.model;

/**
 * Rewards earned but not yet collected: points, ad coupons, coins and magic coins.
 */
public class NotReceivedInfo {
    private int integral;
    private int ad_coupon;
    private int coin;
    private int magic_coin;

    public int getIntegral() {
        return integral;
    }

    public int getAd_coupon() {
        return ad_coupon;
    }

    public int getCoin() {
        return coin;
    }

    public int getMagic_coin() {
        return magic_coin;
    }
}
