/*
 * Gson writes this body as an object with the keys event and params.
 */
package com.bd.ad.v.game.center.privacy;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

/**
 * Body of the privacy report: the event name and its parameters.
 */
public class PrivacyPostBody {
    @SerializedName("event")
    private final String event;
    @SerializedName("params")
    private final JsonObject params;

    public PrivacyPostBody(String event, JSONObject params) {
        this.event = event;
        // Null params become an empty object; otherwise the org.json text is reparsed into a Gson
        // tree.
        this.params = params == null ? new JsonObject() : JsonParser.parseString(params.toString()).getAsJsonObject();
    }
}
