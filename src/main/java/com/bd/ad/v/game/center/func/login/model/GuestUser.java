/*
 * Pairs a cached User with a flag saying whether its token may still be used to sign in, and
 * converts the pair to and from a JSONObject.
 */
package com.bd.ad.v.game.center.func.login.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A cached guest and whether its token may still be used to sign in again.
 */
public class GuestUser {
    public User user;
    public boolean tokenValid;

    public GuestUser(User user, boolean tokenValid) {
        this.user = user;
        this.tokenValid = tokenValid;
    }

    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        // The user is stored as a nested JSON string, not as an object. A null user is written as
        // an empty string, which fromJSON turns back into a null user.
        json.put("user", user == null ? "" : user.toJson());
        json.put("token_valid", tokenValid);
        return json;
    }

    public static GuestUser fromJSON(JSONObject json) {
        if (json == null) {
            return null;
        }
        // Missing keys give a null user and false, and malformed user text makes Gson throw out of
        // this method.
        return new GuestUser(User.parseUser(json.optString("user")), json.optBoolean("token_valid"));
    }
}
