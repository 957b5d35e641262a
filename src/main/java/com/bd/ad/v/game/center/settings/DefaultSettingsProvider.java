package com.bd.ad.v.game.center.settings;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Built-in values for settings the server has not sent.
 */
public class DefaultSettingsProvider {

    /**
     * When to ask for feedback and comments on a game: minutes played, times opened and how often
     * each prompt may be closed.
     */
    public JSONObject getDefaultGameComment() throws JSONException {
        JSONObject config = new JSONObject();
        config.put("feedback_game_duration", 1);
        config.put("comment_game_duration", 10);
        config.put("game_open_times", 3);
        config.put("feedback_close_times", 1);
        config.put("comment_close_times", 1);
        return config;
    }
}
