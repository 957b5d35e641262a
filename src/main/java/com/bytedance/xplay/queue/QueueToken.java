package com.bytedance.xplay.queue;

/** A caller's place in a game queue. */
public interface QueueToken {
    String getQueueId();

    QueueState getState();

    String getMessage();

    int getRanking();

    long getWaitTime();
}
