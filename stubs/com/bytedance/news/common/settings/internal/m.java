// Stand-in for the settings SDK's storage setup: SharedPreferences storage for the app's context.
package com.bytedance.news.common.settings.internal;

import android.content.Context;

import com.bytedance.news.common.settings.a.c_2;

public final class m {
    private m() {
    }

    public static c_2 a(Context context) {
        b_2.a(context);
        return new c_2();
    }
}
