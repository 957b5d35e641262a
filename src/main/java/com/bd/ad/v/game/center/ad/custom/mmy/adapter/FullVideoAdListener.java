package com.bd.ad.v.game.center.ad.custom.mmy.adapter;

import com.bd.ad.v.game.center.ad.custom.mmy.model.RewardVerifyItem;

/**
 * Told what happens while a network's full-screen video is shown.
 */
public interface FullVideoAdListener {
    void onFullVideoAdShow();

    void onFullVideoAdClick();

    void onFullVideoAdClosed();

    void onVideoComplete();

    void onVideoError();

    void onSkippedVideo();

    void onRewardVerify(RewardVerifyItem item);
}
