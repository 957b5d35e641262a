/*
 * Holds one reward result whose four values are fixed at construction and read back unchanged
 * through the getters.
 */
package com.bd.ad.v.game.center.ad.custom.mmy.model;

import java.util.Map;

/**
 * The reward an ad network grants when a video has been watched.
 */
public class RewardVerifyItem {
    private final boolean verified;
    private final float amount;
    private final String rewardName;
    private final Map<String, Object> customData;

    /**
     * The map is stored as passed, not copied, so changes the caller makes to it later show
     * through getCustomData. A null map is kept as null.
     */
    public RewardVerifyItem(boolean verified, float amount, String rewardName, Map<String, Object> customData) {
        this.verified = verified;
        this.amount = amount;
        this.rewardName = rewardName;
        this.customData = customData;
    }

    public boolean rewardVerify() {
        return verified;
    }

    public float getAmount() {
        return amount;
    }

    public String getRewardName() {
        return rewardName;
    }

    public Map<String, Object> getCustomData() {
        return customData;
    }
}
