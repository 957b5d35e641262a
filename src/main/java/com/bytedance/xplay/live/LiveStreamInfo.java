/*
 * Immutable view of one live stream, holding the same four values as the task_id, push_url,
 * pull_url and stream_id fields of LiveResponse.
 */
package com.bytedance.xplay.live;

/** A live stream: task, push and pull urls and stream id. */
public class LiveStreamInfo {
    private final String taskId;
    private final String pushUrl;
    private final String pullUrl;
    private final String streamId;

    /**
     * All four arguments are strings, in the order task, push, pull, stream, so swapping them
     * compiles silently.
     */
    public LiveStreamInfo(String taskId, String pushUrl, String pullUrl, String streamId) {
        this.taskId = taskId;
        this.pushUrl = pushUrl;
        this.pullUrl = pullUrl;
        this.streamId = streamId;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public String getPullUrl() {
        return pullUrl;
    }

    public String getStreamId() {
        return streamId;
    }
}
