package com.bytedance.xplay.common.util;

import java.util.Map;

/** Typed reads from maps whose values may be of any type. */
public class MapValueUtils {

    /** The value as text, or null when the map or key is missing. */
    public static String getString(Map<String, ?> map, String key) {
        if (map == null) {
            return null;
        }
        Object value = map.get(key);
        return value == null ? null : String.valueOf(value);
    }

    /** The value as a long, or 0 when missing or not a number. */
    public static long getLong(Map<String, ?> map, String key) {
        if (map == null) {
            return 0L;
        }
        Object value = map.get(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof String) {
            try {
                return Long.parseLong(((String) value).trim());
            } catch (NumberFormatException e) {
                return 0L;
            }
        }
        return 0L;
    }
}
