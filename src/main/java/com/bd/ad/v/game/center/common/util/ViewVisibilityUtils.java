package com.bd.ad.v.game.center.common.util;

import android.view.View;

/**
 * Null-safe visibility change that skips views already in the wanted state.
 */
public class ViewVisibilityUtils {

    public static void setVisibility(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }
}
