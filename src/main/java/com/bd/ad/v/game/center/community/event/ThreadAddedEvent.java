package com.bd.ad.v.game.center.community.event;

/**
 * Posted when a new thread was published in a circle.
 */
public class ThreadAddedEvent {
    private final String threadId;

    public ThreadAddedEvent(String threadId) {
        this.threadId = threadId;
    }

    public String getThreadId() {
        return threadId;
    }
}
