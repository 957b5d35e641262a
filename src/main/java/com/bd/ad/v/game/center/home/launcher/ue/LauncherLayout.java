package com.bd.ad.v.game.center.home.launcher.ue;

import android.content.Context;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;

/**
 * Where the home launcher sits on screen, in pixels: the status bar above it, its top and height,
 * and the size of one game item. The height starts as the launcher's dimension; the others are 0
 * until the home page lays the launcher out.
 */
public class LauncherLayout {
    public static int statusBarHeight;
    public static int launcherTop;
    public static int launcherHeight;
    public static int itemWidth;
    public static int itemHeight;

    static {
        Context context = GlobalApplicationHolder.getContext();
        if (context != null) {
            launcherHeight = context.getResources().getDimensionPixelSize(R.dimen.home_launcher_height_184);
        }
    }
}
