package com.bytedance.xplay.auth;

import com.bytedance.xplay.common.api.CallBack;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Authorisation of a game session: app, game, channel and token. Keeps the client keys the
 * server gave per app and platform, and whether each app's game is currently authorised.
 */
public class XplayAuth {
    private static final Map<String, String> CLIENT_KEYS = new ConcurrentHashMap<>();
    private static final Map<String, Boolean> AUTHORISED = new ConcurrentHashMap<>();

    private final String appId;
    private final String gameId;
    private final String channel;
    private final String authToken;

    public XplayAuth(String appId, String gameId, String channel, String authToken) {
        this.appId = appId;
        this.gameId = gameId;
        this.channel = channel;
        this.authToken = authToken;
    }

    public static void setClientKey(String appId, String platform, String clientKey) {
        CLIENT_KEYS.put(appId + "#" + platform, clientKey);
    }

    /** Records whether the app's game is authorised and tells the callback, if any. */
    public static void updateAuth(String appId, String gameId, boolean authorised, CallBack<Boolean> callBack) {
        AUTHORISED.put(appId + "#" + gameId, authorised);
        if (callBack != null) {
            callBack.onResult(new CallBack.Result<>(0, "", authorised));
        }
    }

    @Override
    public String toString() {
        return "XplayAuth{appId=" + appId + ", gameId=" + gameId + ", channel=" + channel
                + ", hasToken=" + (authToken != null && !authToken.isEmpty()) + "}";
    }
}
