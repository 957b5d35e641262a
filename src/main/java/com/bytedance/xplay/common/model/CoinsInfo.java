package com.bytedance.xplay.common.model;

/**
 * A user's coins for coin-paid play; field names follow the server keys.
 */
public class CoinsInfo {
    private long time_price;
    private long remain_coins;

    public long getTime_price() {
        return time_price;
    }

    public long getRemain_coins() {
        return remain_coins;
    }
}
