/*
 * Puts a window into full screen by clearing the window-level fullscreen flag and hiding system UI
 * through the decor view's visibility flags instead.
 */
package com.ss.android.videoshop.utils;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class VideoImmersedUtils {

    public static void enterFullScreenForJellyBean(Window window, View decorView, int flags) {
        if (window == null || decorView == null) {
            return;
        }

        // 4.1（API 16）以下不处理
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            return;
        }

        if (hasWindowFullscreenFlag(window)) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // The new value replaces the old visibility rather than adding to it, so bits not named
        // here or in flags are dropped; the write is skipped when nothing changes.
        int visibility = decorView.getSystemUiVisibility();
        int visibilityNew = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            visibilityNew |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }

        if (flags != 0) {
            visibilityNew |= flags;
        }

        if (visibility != visibilityNew) {
            decorView.setSystemUiVisibility(visibilityNew);
        }
    }

    public static boolean hasWindowFullscreenFlag(Window window) {
        // True only when FLAG_FULLSCREEN is set in the window's attributes; a null window gives
        // false.
        return window != null && window.getAttributes() != null
                && (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN)
                == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }
}
