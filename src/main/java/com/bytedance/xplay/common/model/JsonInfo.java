/*
 * Collects key-value pairs through chained put, putAll and remove calls and renders them as a
 * JSONObject, a JSON string or a map copy. The backing map is created lazily on the first write,
 * so a builder that never receives data keeps it null and every output method falls back to an
 * empty result. Null arguments to either putAll overload are ignored and return the builder
 * unchanged.
 */
package com.bytedance.xplay.common.model;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class JsonInfo implements IModel {
    /**
     * Stays null until a put or a non-null putAll; every read method checks for that before
     * touching it.
     */
    private Map<String, Object> map;

    public static final JSONObject EMPTY = new JSONObject();

    private JsonInfo() {

    }

    private JsonInfo(JSONObject info) {
        putAll(info);
    }

    private JsonInfo(Map<String, ?> info) {
        putAll(info);
    }

    public static JsonInfo create() {
        return new JsonInfo();
    }

    public static JsonInfo create(JSONObject obj) {
        return new JsonInfo(obj);
    }

    public static <T> JsonInfo create(Map<String, T> map) {
        return new JsonInfo(map);
    }

    public <T> JsonInfo put(String key, T value) {
        if (map == null) {
            map = new HashMap<>();
        }
        this.map.put(key, value);
        return this;
    }

    public <T> JsonInfo putAll(Map<String, T> map) {
        if (map == null) {
            return this;
        }
        if (this.map == null) {
            this.map = new HashMap<>();
        }
        this.map.putAll(map);
        return this;
    }

    public JsonInfo putAll(JSONObject jsonObject) {
        if (jsonObject == null) {
            return this;
        }
        if (this.map == null) {
            this.map = new HashMap<>();
        }
        Iterator<String> iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            // Each key is stored with whatever opt returns for it; a key already set by an earlier
            // put is overwritten.
            map.put(key, jsonObject.opt(key));
        }
        return this;
    }

    public JsonInfo remove(String key) {
        if (this.map != null) {
            this.map.remove(key);
        }
        return this;
    }

    public String toJson() {
        if (map == null) {
            return EMPTY.toString();
        }
        return new JSONObject(map).toString();
    }

    public JSONObject toJsonObj() {
        if (map == null) {
            return EMPTY;
        }
        return new JSONObject(map);
    }

    public Map<String, Object> toMap() {
        if (this.map == null) {
            // The empty case returns an immutable map; otherwise a fresh HashMap is built, so
            // changes made by the caller do not reach the builder.
            return Collections.emptyMap();
        }
        return new HashMap<>(this.map);
    }
}
