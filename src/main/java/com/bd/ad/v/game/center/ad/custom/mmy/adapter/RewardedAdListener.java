package com.bd.ad.v.game.center.ad.custom.mmy.adapter;

import com.bd.ad.v.game.center.ad.custom.mmy.model.RewardVerifyItem;

/**
 * Told what happens while a network's rewarded video is shown.
 */
public interface RewardedAdListener {
    void onRewardedAdShow();

    void onRewardClick();

    void onRewardedAdClosed();

    void onVideoComplete();

    void onVideoError();

    void onRewardVerify(RewardVerifyItem rewardItem);

    void onSkippedVideo();
}
