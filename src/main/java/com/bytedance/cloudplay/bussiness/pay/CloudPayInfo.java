package com.bytedance.cloudplay.bussiness.pay;

import java.util.HashMap;
import java.util.Map;

/** Trade fields of a payment made inside a cloud game, by name. */
public class CloudPayInfo {
    private final Map<String, String> fields = new HashMap<>();

    public CloudPayInfo(Map<String, String> fields) {
        if (fields != null) {
            this.fields.putAll(fields);
        }
    }

    public Map<String, String> toMap() {
        return new HashMap<>(fields);
    }
}
