package com.bd.ad.v.game.center.base.utils;

import android.content.Context;

/**
 * What a tap on a page's background does: closes the soft keyboard.
 */
public class RootViewUtils {

    public static void onRootClick(Context context) {
        InputMethodUtils.hideSoftInput(context);
    }
}
