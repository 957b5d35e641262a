package com.bd.ad.v.game.center.community.util.observer;

/**
 * Told by {@link CommunityManager} when the user follows or unfollows a game circle.
 */
public interface CommunityCallback {
    void onFocusChanged(String circleId, boolean focused);
}
