package com.bd.ad.v.game.center.community.detail.event;

/**
 * Posted when a thread's quality flag is set or cleared.
 */
public class QualityChangeEvent {
    public String circleId;
    public String threadId;
    public boolean quality;
}
