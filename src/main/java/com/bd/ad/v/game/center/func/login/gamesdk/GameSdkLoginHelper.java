package com.bd.ad.v.game.center.func.login.gamesdk;

import com.bd.ad.v.game.center.gamesdk.SdkIPCBridgeService;
import com.ss.union.game.sdk.vcenter.a.a_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks a game to log in by itself, for example as a guest.
 */
public class GameSdkLoginHelper {
    public static final int MODE_GUEST = 1;

    private static final GameSdkLoginHelper INSTANCE = new GameSdkLoginHelper();

    private int loginMode;
    private String gamePackageName;

    public static GameSdkLoginHelper getInstance() {
        return INSTANCE;
    }

    public GameSdkLoginHelper setLoginMode(int loginMode) {
        this.loginMode = loginMode;
        return this;
    }

    /** The package name of the game to log in. */
    public GameSdkLoginHelper setGameConfig(String gamePackageName) {
        this.gamePackageName = gamePackageName;
        return this;
    }

    /** Sends the login to the configured game, or to the requesting game when none is set. */
    public void login(a_2 request) {
        String target = gamePackageName != null ? gamePackageName : request.j();
        JSONObject params = new JSONObject();
        try {
            params.put("login_mode", loginMode).put("game_id", request.k());
        } catch (JSONException ignored) {
            // Plain keys; nothing is left out.
        }
        SdkIPCBridgeService.dispatchRequest(target,
                GameSdkManager.request(GameSdkManager.INVOKE_GUEST_LOGIN, params), null);
    }
}
