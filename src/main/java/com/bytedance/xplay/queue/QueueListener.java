package com.bytedance.xplay.queue;

/** Told each time a queue place changes state. */
public interface QueueListener {
    void onStateChange(QueueToken queueToken);
}
