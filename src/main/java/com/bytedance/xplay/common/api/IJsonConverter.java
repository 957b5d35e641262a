package com.bytedance.xplay.common.api;

/**
 * Turns JSON text into the SDK's model objects.
 */
public interface IJsonConverter {
    <T> T fromJson(String json, Class<T> clazz);
}
