package com.bytedance.lego.init.model;

import java.util.List;

/**
 * A task run on a worker thread when the home feed is first shown.
 */
public class FeedShowTaskInfo {
    public final String id;
    public final FeedShowTask task;
    public final List<String> processes;

    public FeedShowTaskInfo(String id, FeedShowTask task, List<String> processes) {
        this.id = id;
        this.task = task;
        this.processes = processes;
    }
}
