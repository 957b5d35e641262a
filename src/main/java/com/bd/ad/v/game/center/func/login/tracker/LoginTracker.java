package com.bd.ad.v.game.center.func.login.tracker;

import android.content.Context;

/**
 * The login page's event tracker, bound to the page's activity.
 */
public class LoginTracker {
    private final Context context;

    public LoginTracker(Context context) {
        this.context = context;
    }
}
