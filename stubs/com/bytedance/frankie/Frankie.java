// Stand-in for the hot-fix SDK: takes the app's config and reports its start; there is no patch server here, so no remote patch is loaded.
package com.bytedance.frankie;

import android.content.Context;
import android.util.Log;

import com.bytedance.frankie.c.d;

import org.json.JSONObject;

public final class Frankie {
    private static final Frankie INSTANCE = new Frankie();
    private volatile Context context;

    private Frankie() {
    }

    public static Frankie getInstance() {
        return INSTANCE;
    }

    public synchronized void init(IFrankieConfig config) {
        if (context == null) {
            context = config.getApplication();
            d.a().a(new com.bytedance.hotfix.common.a.a_2("sdk_init", new JSONObject(), new JSONObject()));
        }
    }

    public void loadRemotePatch() {
        Log.i("Frankie", context == null ? "not initialised" : "no remote patch source");
    }
}
