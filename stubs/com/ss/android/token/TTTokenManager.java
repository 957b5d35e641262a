// Stand-in for the token SDK: keeps the session token that the server hands out, for its hosts.
package com.ss.android.token;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class TTTokenManager {
    private static final String PREFS = "tt_token";
    private static final String KEY_TOKEN = "x_tt_token";
    private static final Set<String> HOSTS = new CopyOnWriteArraySet<>();
    private static volatile SharedPreferences prefs;
    private static volatile String token;

    private TTTokenManager() {
    }

    public static void addConfigHost(List<String> hosts) {
        if (hosts != null) {
            HOSTS.addAll(hosts);
        }
    }

    public static void initialize(Context context, TTTokenConfig config) {
        if (config != null) {
            HOSTS.addAll(config.hosts);
        }
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        token = prefs.getString(KEY_TOKEN, null);
    }

    public static void clearToken() {
        token = null;
        SharedPreferences p = prefs;
        if (p != null) {
            p.edit().remove(KEY_TOKEN).apply();
        }
    }

    /** The token, or null when none is held. */
    public static String getToken() {
        return token;
    }

    /** Keeps a token the server sent. */
    public static void saveToken(String newToken) {
        if (newToken == null || newToken.isEmpty()) {
            return;
        }
        token = newToken;
        SharedPreferences p = prefs;
        if (p != null) {
            p.edit().putString(KEY_TOKEN, newToken).apply();
        }
    }

    /** Whether url's host is one of the token hosts or under one. */
    public static boolean isTokenHost(String url) {
        String host = url == null ? null : Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        for (String h : HOSTS) {
            if (host.equals(h) || host.endsWith("." + h)) {
                return true;
            }
        }
        return false;
    }
}
