/*
 * Wraps a JSONObject that callers extend through the named setters and read back as text with
 * toJson. A null object is replaced by an empty one, so has and the setters always have an object
 * to work on.
 */
package com.bytedance.xplay.common.model;

import org.json.JSONException;
import org.json.JSONObject;

/** Open-platform info of a session, sent as JSON: the server's object plus the client fields. */
public class OpenInfo {
    private final JSONObject json;

    public OpenInfo(JSONObject json) {
        // A non-null object is kept without copying, so the setters also change the caller's
        // object.
        this.json = json == null ? new JSONObject() : json;
    }

    public boolean has(String key) {
        return json.has(key);
    }

    private void set(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            // JSONObject.put throws a checked exception, for example on a NaN or infinite number.
            // Rethrowing it unchecked lets the setters declare no throws clause.
            throw new IllegalArgumentException(e);
        }
    }

    public void setBoe(boolean boe) {
        set("boe", boe);
    }

    public void setDebug(int debug) {
        set("debug", debug);
    }

    public void setGameId(String gameId) {
        set("game_id", gameId);
    }

    public void setChannel(String channel) {
        set("channel", channel);
    }

    public void setLogId(String logId) {
        set("log_id", logId);
    }

    public void setDevicePlatform(String devicePlatform) {
        set("device_platform", devicePlatform);
    }

    public String toJson() {
        return json.toString();
    }
}
