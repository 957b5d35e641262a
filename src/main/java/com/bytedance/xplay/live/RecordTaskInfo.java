package com.bytedance.xplay.live;

/** A screen recording task and the request of the game core it records. */
public class RecordTaskInfo {
    private final String taskId;
    private final String requestId;

    public RecordTaskInfo(String taskId, String requestId) {
        this.taskId = taskId;
        this.requestId = requestId;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getRequestId() {
        return requestId;
    }
}
