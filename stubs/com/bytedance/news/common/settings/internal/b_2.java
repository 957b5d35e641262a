// Stand-in for the settings SDK's context holder.
package com.bytedance.news.common.settings.internal;

import android.annotation.SuppressLint;
import android.content.Context;

public final class b_2 {
    private static volatile Context context;

    private b_2() {
    }

    public static void a(Context ctx) {
        if (ctx != null) {
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        }
    }

    /** The context set by the settings config, else the running application. */
    @SuppressLint("PrivateApi")
    public static Context getContext() {
        if (context == null) {
            try {
                a((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null));
            } catch (ReflectiveOperationException ignored) {
                // No application yet; callers get null.
            }
        }
        return context;
    }
}
