package com.bytedance.xplay.live;

import java.util.List;
import java.util.Map;

/** Server answer to a recording query: one result per finished recording. */
public class QueryRecordResponse {
    public int code;
    public String msg;
    public List<Result> result;

    /** A recorded video and where to fetch it until url_expire. */
    public static class Result {
        public String task_id;
        public String vid;
        public String video_url;
        public long url_expire;
        public Map<String, Object> extra;
    }
}
