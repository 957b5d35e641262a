// Stand-in for the settings SDK's exposure manager: records which experiments (vids) the app has read and reports them.
package com.bytedance.news.common.settings.api.b;

import android.content.Context;
import android.os.SystemClock;

import com.bytedance.news.common.settings.api.d;
import com.bytedance.news.common.settings.internal.g;

import org.json.JSONObject;

import java.util.Set;
import java.util.TreeSet;

public final class a_2 {
    private static final long START = SystemClock.elapsedRealtime();
    private static volatile a_2 instance;
    private static volatile boolean settingsReady;
    private final Context context;
    private final Set<String> exposedVids = new TreeSet<>();
    private volatile JSONObject vidInfo;
    private volatile d abVersionService;

    private a_2(Context context) {
        this.context = context;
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

    /** Whether the settings live in the one local store, which holds data once any update arrived. */
    public static boolean b() {
        return instance != null && instance.c();
    }

    /** True while key is read before any settings update has arrived. */
    public static boolean d(String key) {
        return !settingsReady && key != null;
    }

    /** Milliseconds since the settings SDK was loaded. */
    public static long d() {
        return SystemClock.elapsedRealtime() - START;
    }

    public boolean c() {
        return context != null && g.a(context).a();
    }

    /** Takes the vid info and AB version service of a new update. */
    public void a(JSONObject vidInfo, d abVersionService) {
        this.vidInfo = vidInfo;
        this.abVersionService = abVersionService;
        settingsReady = true;
    }

    /** A settings key was read: its experiment, if any, is exposed. */
    public void a(String key) {
        JSONObject info = vidInfo;
        if (info != null && key != null) {
            String vid = info.optString(key, "");
            if (!vid.isEmpty()) {
                b(vid);
            }
        }
    }

    /** The exposed vids, comma-joined. */
    public String a() {
        synchronized (exposedVids) {
            return String.join(",", exposedVids);
        }
    }

    /** Exposes vid; the service gets the comma-joined list of exposed vids when it grows. */
    public void b(String vid) {
        if (vid == null || vid.isEmpty()) {
            return;
        }
        String joined;
        synchronized (exposedVids) {
            if (!exposedVids.add(vid)) {
                return;
            }
            joined = String.join(",", exposedVids);
        }
        d service = abVersionService;
        if (service != null) {
            service.a(joined);
        }
    }
}
