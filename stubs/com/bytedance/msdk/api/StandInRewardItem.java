// Stand-in for the ad mediation SDK's granted reward: a verified reward for a fully played ad.
package com.bytedance.msdk.api;

import com.bytedance.msdk.api.reward.RewardItem;

import java.util.HashMap;
import java.util.Map;

public class StandInRewardItem implements RewardItem {
    private final Map<String, Object> customData;

    public StandInRewardItem(Map<String, String> requestData) {
        this.customData = requestData == null ? new HashMap<>() : new HashMap<>(requestData);
    }

    @Override
    public boolean rewardVerify() {
        return true;
    }

    @Override
    public float getAmount() {
        return 1f;
    }

    @Override
    public String getRewardName() {
        return "reward";
    }

    @Override
    public Map<String, Object> getCustomData() {
        return customData;
    }
}
