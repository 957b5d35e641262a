package com.bd.ad.v.game.center.utils;

import android.app.Activity;
import android.view.View;

/**
 * The status bar's icon colour.
 */
public class ImmersiveUtils {

    /** dark: dark icons for a light status bar; otherwise light icons. */
    public static void setLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    public static void setStatusBarLight(Activity activity, boolean dark) {
        setLightStatusBar(activity, dark);
    }
}
