/*
 * Reads system bar heights from the platform's own dimension resources and sets window flags so
 * content draws behind the status bar, behind both bars, or with both bars hidden. Each flag
 * method ORs its flags into the decor view's current ones, and none of them clears a flag.
 */
package com.bd.ad.v.game.center.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

/**
 * System bar sizes and full-screen layouts.
 */
public class ScreenUtils {

    private static int systemDimen(Context context, String name) {
        Resources res = context.getResources();
        // Looked up by name in the android package; an id of 0 means the resource does not exist,
        // and the height is then reported as 0.
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static int getStatusBarHeight(Context context) {
        return systemDimen(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return systemDimen(context, "navigation_bar_height");
    }

    /** Content is laid out behind a transparent status bar. */
    public static void initStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // A transparent bar lets the content drawn beneath it show through.
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /** Content is laid out behind both system bars. */
    public static void setFullScreenLayout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }

    /** Hides both system bars until the user swipes them back. */
    public static void hideSystemUi(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Sticky immersive: a swipe shows the bars for a moment, then they hide again.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
