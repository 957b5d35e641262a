package com.bd.ad.v.game.center.func.login.http;

import android.content.Context;

/**
 * The login page's HTTP client, bound to the page's activity.
 */
public class LoginHttpClient {
    private final Context context;

    public LoginHttpClient(Context context) {
        this.context = context;
    }
}
