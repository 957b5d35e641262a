/*
 * Immutable identity of the app, user and device waiting in a queue, with EMPTY as a shared
 * instance holding zero ids.
 */
package com.bytedance.xplay.queue;

import java.util.HashMap;
import java.util.Map;

/** Who waits in a queue: app, user and device. */
public class UserToken {
    public static final UserToken EMPTY = new UserToken(0L, 0L, "");

    private final long appId;
    private final long userId;
    private final String deviceId;

    public UserToken(long appId, long userId, String deviceId) {
        this.appId = appId;
        this.userId = userId;
        this.deviceId = deviceId;
    }

    public long getAppId() {
        return appId;
    }

    public long getUserId() {
        return userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Builds a new map on each call, so callers such as OpenPlatform can add keys like game_id.
     * The ids go in as Long values.
     */
    public Map<String, Object> getReportParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("app_id", appId);
        params.put("user_id", userId);
        params.put("device_id", deviceId);
        return params;
    }
}
