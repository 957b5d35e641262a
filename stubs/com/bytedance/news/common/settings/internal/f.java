// Stand-in for the settings SDK's JSON helper: reads a boolean given as true/false, a number or a string.
package com.bytedance.news.common.settings.internal;

import org.json.JSONObject;

public final class f {
    private f() {
    }

    public static boolean a(JSONObject json, String key) {
        Object value = json == null ? null : json.opt(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue() != 0;
        }
        if (value instanceof String) {
            String s = ((String) value).trim();
            return "true".equalsIgnoreCase(s) || (!s.isEmpty() && !"0".equals(s) && s.matches("-?\\d+(\\.\\d+)?"));
        }
        return false;
    }
}
