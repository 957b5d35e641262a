package com.bd.ad.v.game.center.community.util.follow;

/**
 * Told by {@link CommunityNavigator} once the server took a follow or unfollow of a game circle.
 */
public interface CommunityStateListener {
    void onFollowStateChanged(String id, boolean status);
}
