// Stands in for the low-memory strategy value of the catower device-strategy SDK.
package com.bytedance.catower;

import org.json.JSONObject;

/** A strategy value: its level, whether low-memory mode is on, and its extra config. */
public class l {
    private final int level;
    private final boolean lowMemoryMode;
    private final JSONObject config;

    public l(int level, boolean lowMemoryMode, JSONObject config) {
        this.level = level;
        this.lowMemoryMode = lowMemoryMode;
        this.config = config;
    }

    /** Reads {"level", "low_memory_mode", "config"}; missing fields give 0, false and null. */
    public static l from(JSONObject value) {
        if (value == null) {
            return new l(0, false, null);
        }
        return new l(value.optInt("level"), value.optBoolean("low_memory_mode"), value.optJSONObject("config"));
    }

    public int a() {
        return level;
    }

    public boolean b() {
        return lowMemoryMode;
    }

    public JSONObject c() {
        return config;
    }

    @Override
    public String toString() {
        return "LowSystemMemoryStrategy(level=" + level + ", lowMemoryMode=" + lowMemoryMode + ", config=" + config + ")";
    }
}
