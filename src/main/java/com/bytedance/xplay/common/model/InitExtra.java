package com.bytedance.xplay.common.model;

/** One key and value the host adds to the init request's "extra" object. */
public class InitExtra {
    private final String key;
    private final Object value;

    public InitExtra(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String key() {
        return key;
    }

    public Object value() {
        return value;
    }
}
