package com.bytedance.lego.init.model;

import java.util.List;

/**
 * A task run on a worker thread some time after the last launch period ends.
 */
public class DelayTaskInfo {
    public final String id;
    public final InitTask task;
    public final long delayMillis;
    public final List<String> processes;

    public DelayTaskInfo(String id, InitTask task, long delayMillis, List<String> processes) {
        this.id = id;
        this.task = task;
        this.delayMillis = delayMillis;
        this.processes = processes;
    }
}
