package com.bd.ad.v.game.center.thread;

import com.bd.ad.v.game.center.base.thread.v3.ThreadOptConfig;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Reads the stored thread settings text; text that does not parse gives the defaults.
 */
public class ThreadOptConfigParser {
    private static final Gson GSON = new Gson();

    public ThreadOptConfig a(String json) {
        try {
            ThreadOptConfig config = GSON.fromJson(json, ThreadOptConfig.class);
            return config != null ? config : new ThreadOptConfigDefault().a();
        } catch (JsonParseException e) {
            return new ThreadOptConfigDefault().a();
        }
    }
}
