/*
 * One process-wide instance holds a single Gson. The converter delegates fromJson to that same
 * Gson, and getConverter and getJsonConverter return the same converter object.
 */
package com.bytedance.xplay.common.manager;

import com.bytedance.xplay.common.api.IJsonConverter;
import com.google.gson.Gson;

/**
 * Holds the SDK's Gson instance and the JSON converter built on it.
 */
public class ConverterManager {

    private static final ConverterManager INSTANCE = new ConverterManager();

    /**
     * A default Gson maps fields by their names as they stand, which is why model fields are named
     * with the server's snake_case keys.
     */
    private final Gson gson = new Gson();
    private final IJsonConverter converter = new IJsonConverter() {
        @Override
        public <T> T fromJson(String json, Class<T> clazz) {
            return gson.fromJson(json, clazz);
        }
    };

    public static ConverterManager getInstance() {
        return INSTANCE;
    }

    public Gson getGson() {
        return gson;
    }

    public IJsonConverter getConverter() {
        return converter;
    }

    public IJsonConverter getJsonConverter() {
        return converter;
    }
}
