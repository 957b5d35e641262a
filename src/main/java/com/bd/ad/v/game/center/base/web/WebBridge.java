package com.bd.ad.v.game.center.base.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bd.ad.v.game.center.base.router.Router;
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;

/**
 * Opens app pages on behalf of game web pages, from outside any activity.
 */
public class WebBridge {
    private static final WebBridge INSTANCE = new WebBridge();

    public static WebBridge getInstance() {
        return INSTANCE;
    }

    /** Opens the page at path ("userCenter/exchange") with extras in a new task. */
    public boolean dispatch(String path, Bundle extras) {
        Context context = GlobalApplicationHolder.getContext();
        return Router.open(context, "//" + path, Intent.FLAG_ACTIVITY_NEW_TASK, extras);
    }
}
