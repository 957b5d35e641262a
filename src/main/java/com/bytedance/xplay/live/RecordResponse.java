package com.bytedance.xplay.live;

/** Server answer to a screen recording start or stop. */
public class RecordResponse {
    public int code;
    public String msg;
    public String task_id;
}
