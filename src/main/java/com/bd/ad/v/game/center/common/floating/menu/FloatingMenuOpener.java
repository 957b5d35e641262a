package com.bd.ad.v.game.center.common.floating.menu;

import android.app.Activity;

import com.bd.ad.v.game.center.common.floating.FloatView;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens a floating menu over an activity. One menu is kept per tag: opening another menu under the
 * same tag takes the previous one off its activity.
 */
public class FloatingMenuOpener {

    private static final Map<String, FloatView> OPEN_MENUS = new HashMap<>();

    public static synchronized void open(String tag, FloatView menu, Activity activity) {
        if (menu == null || activity == null) {
            return;
        }
        FloatView previous = OPEN_MENUS.put(tag, menu);
        if (previous != null && previous != menu) {
            previous.detachCurrentActivity();
        }
        menu.attach(activity, false);
    }
}
