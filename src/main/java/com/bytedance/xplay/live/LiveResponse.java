package com.bytedance.xplay.live;

/** Server answer to a live stream start or stop. */
public class LiveResponse {
    public int code;
    public String message;
    public String task_id;
    public String push_url;
    public String pull_url;
    public String stream_id;
}
