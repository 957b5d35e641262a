package com.bd.ad.v.game.center.community.detail.util;

import com.bd.ad.v.game.center.download.init.GsonUtil;

/**
 * JSON conversion through the app's shared Gson.
 */
public final class JsonUtils {

    private JsonUtils() {
    }

    public static String toJson(Object value) {
        return GsonUtil.getPlainGson().toJson(value);
    }

    /** Same as {@link #toJson(Object)}. */
    public static String toString(Object value) {
        return toJson(value);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GsonUtil.getPlainGson().fromJson(json, type);
    }
}
