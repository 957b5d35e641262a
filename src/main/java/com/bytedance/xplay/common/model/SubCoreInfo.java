/*
 * Immutable holder of a session's request id, log id, core name and core params, with EMPTY
 * standing for no core info.
 */
package com.bytedance.xplay.common.model;

import java.util.Collections;
import java.util.Map;

/**
 * The part of a session's core info that live streaming and recording need.
 */
public class SubCoreInfo {

    /**
     * Shared instance whose fields are all null except coreParams, which the constructor turns
     * into an empty map.
     */
    public static final SubCoreInfo EMPTY = new SubCoreInfo(null, null, null, null);

    private final String requestId;
    private final String logId;
    private final String core;
    private final Map<String, Object> coreParams;

    public SubCoreInfo(String requestId, String logId, String core, Map<String, Object> coreParams) {
        this.requestId = requestId;
        this.logId = logId;
        this.core = core;
        // A null map becomes the immutable empty map, so getCoreParams never returns null, but
        // that map cannot be written to.
        this.coreParams = coreParams != null ? coreParams : Collections.emptyMap();
    }

    public String getRequestId() {
        return requestId;
    }

    public String getLogId() {
        return logId;
    }

    public String getCore() {
        return core;
    }

    public Map<String, Object> getCoreParams() {
        return coreParams;
    }
}
