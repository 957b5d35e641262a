package com.bd.ad.v.game.center.base.http.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The one Gson the HTTP layer and its callers parse responses with.
 */
public class HttpGsonHolder {
    private static final Gson GSON = new GsonBuilder().serializeSpecialFloatingPointValues().create();

    public static Gson getGson() {
        return GSON;
    }
}
