package com.bd.ad.v.game.center.community.detail.event;

/**
 * Posted when a thread changed and lists showing it should refresh.
 */
public class CommunityThreadRefreshEvent {
    public String circleId;
    public String threadId;
}
