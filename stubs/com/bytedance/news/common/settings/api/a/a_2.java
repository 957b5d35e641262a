// Stand-in for the settings SDK's ctx-infos store: the context string the server last returned, per namespace.
package com.bytedance.news.common.settings.api.a;

import android.content.Context;
import android.content.SharedPreferences;

public final class a_2 {
    private static volatile a_2 instance;
    private final SharedPreferences prefs;

    private a_2(Context context) {
        prefs = context.getSharedPreferences("settings_ctx_infos", Context.MODE_PRIVATE);
    }

    public static a_2 a(Context context) {
        if (instance == null) {
            synchronized (a_2.class) {
                if (instance == null) {
                    instance = new a_2(context);
                }
            }
        }
        return instance;
    }

    public String b(String namespace) {
        return prefs.getString(namespace, "");
    }

    public void a(String namespace, String ctxInfos) {
        prefs.edit().putString(namespace, ctxInfos).apply();
    }
}
