package com.bd.ad.v.game.center.community.detail.event;

/**
 * Posted when a thread's fine (pinned) flag is set or cleared.
 */
public class FineChangeEvent {
    public String circleId;
    public String threadId;
    public boolean fine;
}
