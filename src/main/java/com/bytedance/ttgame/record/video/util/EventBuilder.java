package com.bytedance.ttgame.record.video.util;

import org.json.JSONException;
import org.json.JSONObject;

/** A recorder event with its parameters; report writes it to the recorder log. */
public class EventBuilder {
    private final String name;
    private final JSONObject params = new JSONObject();

    private EventBuilder(String name) {
        this.name = name;
    }

    public static EventBuilder create(String name) {
        return new EventBuilder(name);
    }

    public EventBuilder put(String key, Object value) {
        try {
            params.put(key, value);
        } catch (JSONException ignored) {
            // A null key is dropped.
        }
        return this;
    }

    public void report() {
        RecordLogger.debug("Event", name + " " + params);
    }
}
