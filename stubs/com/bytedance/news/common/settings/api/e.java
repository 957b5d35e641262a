// Stand-in for the settings SDK's settings data: the settings object, the vid info, a token and the source.
package com.bytedance.news.common.settings.api;

import org.json.JSONObject;

public class e {
    private final JSONObject settings;
    private final JSONObject vidInfo;
    private String token;
    private boolean fromServer;

    public e(JSONObject settings, JSONObject vidInfo) {
        this.settings = settings;
        this.vidInfo = vidInfo;
    }

    public e(JSONObject settings, JSONObject vidInfo, String token, boolean fromServer) {
        this(settings, vidInfo);
        this.token = token;
        this.fromServer = fromServer;
    }

    public JSONObject a() {
        return settings;
    }

    public JSONObject b() {
        return vidInfo;
    }

    /** Identifies this update; a settings class stores it to know what it has applied. */
    public String c() {
        return token;
    }

    public boolean d() {
        return fromServer;
    }
}
