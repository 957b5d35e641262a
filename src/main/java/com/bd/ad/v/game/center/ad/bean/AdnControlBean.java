package com.bd.ad.v.game.center.ad.bean;

import org.json.JSONObject;

/**
 * The "adn_control" settings: per-network switches as the server sends them.
 */
public class AdnControlBean {
    private final JSONObject config;

    public AdnControlBean(JSONObject config) {
        this.config = config;
    }

    public JSONObject getConfig() {
        return config;
    }
}
