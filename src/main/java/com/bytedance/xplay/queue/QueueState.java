package com.bytedance.xplay.queue;

/** States of a place in a game queue. */
public enum QueueState {
    IDLE,
    INQUEUE,
    RANKING,
    READY,
    EXPIRE,
    DEQUEUE,
    ERROR
}
