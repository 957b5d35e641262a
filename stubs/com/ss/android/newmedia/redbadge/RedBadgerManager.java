// Stand-in for the launcher badge helper: sends the badge-count broadcast for the app's launcher icon.
package com.ss.android.newmedia.redbadge;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public final class RedBadgerManager {
    static final String ACTION = "android.intent.action.BADGE_COUNT_UPDATE";
    private static final RedBadgerManager INSTANCE = new RedBadgerManager();

    private RedBadgerManager() {
    }

    public static RedBadgerManager inst() {
        return INSTANCE;
    }

    /** True when the broadcast was sent; false without a context or a launcher activity. */
    public boolean applyCount(Context context, int count) {
        if (context == null) {
            return false;
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launch == null ? null : launch.getComponent();
        if (component == null) {
            return false;
        }
        Intent intent = new Intent(ACTION);
        intent.putExtra("badge_count", Math.max(0, count));
        intent.putExtra("badge_count_package_name", component.getPackageName());
        intent.putExtra("badge_count_class_name", component.getClassName());
        context.sendBroadcast(intent);
        return true;
    }
}
