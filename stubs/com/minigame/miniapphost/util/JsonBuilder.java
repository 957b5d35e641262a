// Stand-in for the mini-game host's JSON builder.
package com.minigame.miniapphost.util;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonBuilder {
    private final JSONObject json = new JSONObject();

    public JsonBuilder put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
            // A null or non-finite number key is left out.
        }
        return this;
    }

    public JSONObject build() { return json; }
}
