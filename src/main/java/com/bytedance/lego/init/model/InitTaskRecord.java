/*
 * Holds the timing of one init task run: which task, on which thread, and when it started. Its
 * cost stays -1 until someone sets it.
 */
package com.bytedance.lego.init.model;

/**
 * Timing of one task run.
 */
public class InitTaskRecord {
    public final String taskId;
    public final String threadName;
    public final long startTime;
    public long costMillis = -1;

    public InitTaskRecord(String taskId, String threadName, long startTime) {
        this.taskId = taskId;
        this.threadName = threadName;
        this.startTime = startTime;
    }

    @Override
    public String toString() {
        return taskId + "@" + threadName + " cost=" + costMillis + "ms";
    }
}
