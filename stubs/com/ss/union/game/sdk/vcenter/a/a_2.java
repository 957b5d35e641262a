// Stand-in for the game SDK's login request, parsed from the JSON a game sends.
package com.ss.union.game.sdk.vcenter.a;

import com.ss.union.game.sdk.vcenter.model.AccountRequest;
import org.json.JSONObject;

public class a_2 extends AccountRequest {
    private String gameId;
    private boolean login;
    private boolean tourist;
    private boolean callbackOnError;
    private boolean guestLoginAllowed;

    /** Parses the request; null when the text is not JSON. */
    public static a_2 a(String json) {
        try {
            JSONObject o = new JSONObject(json);
            a_2 r = new a_2();
            r.pn = o.optString("pn", null);
            r.gameId = o.optString("game_id", null);
            r.login = o.optBoolean("is_login");
            r.tourist = o.optBoolean("is_tourist");
            r.callbackOnError = o.optBoolean("callback_on_error");
            r.guestLoginAllowed = o.optBoolean("guest_login_allowed");
            return r;
        } catch (Exception e) {
            return null;
        }
    }

    /** Whether the game's current account is a tourist. */
    public boolean a() { return tourist; }

    /** Whether the game has a logged-in account. */
    public boolean c() { return login; }

    /** Whether the game lets the user log in as a guest. */
    public boolean f() { return guestLoginAllowed; }

    /** Whether the game wants errors called back. */
    public boolean i() { return callbackOnError; }

    /** The game's package name. */
    public String j() { return pn; }

    /** The game's id. */
    public String k() { return gameId; }
}
