package com.bd.ad.v.game.center.base.utils;

/**
 * ScreenUtils2, with the screen height of the app's own context.
 */
public class ScreenUtils extends ScreenUtils2 {

    public static int getScreenHeight() {
        return getScreenHeight(GlobalApplicationHolder.getContext());
    }
}
