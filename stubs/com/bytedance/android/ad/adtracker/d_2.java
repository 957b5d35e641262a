// Stand-in for the ad tracker SDK entry: keeps its setup and hands each track URL through the C2S interceptors; nothing is sent.
package com.bytedance.android.ad.adtracker;

import android.content.Context;

import com.bytedance.android.ad.adtracker.e.b_2;
import com.bytedance.android.ad.tracker_c2s.b.a.e;
import com.bytedance.android.ad.tracker_c2s.b.c_2;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Setup goes through the a_2 builder, whose a() copies its fields onto the singleton and sets
 * initialized. Each tracked URL then runs down the C2S interceptors in array order, and each one
 * reaches the next by calling its chain. Past the last one, a local 200 response is made, so an
 * interceptor that never calls its chain ends the run early. Each response is added to a list
 * under that list's lock, and the event listener gets one track_url_standin event per URL.
 */
public class d_2 {
    private static final d_2 INSTANCE = new d_2();

    private volatile boolean initialized;
    private Context context;
    private com.bytedance.android.ad.adtracker.g.a_2 settings;
    private com.bytedance.android.ad.adtracker.a.a_2 eventListener;
    private f_2 appInfo;
    private com.bytedance.android.ad.tracker_c2s.a_2 c2sConfig;
    private final List<c_2> responses = new ArrayList<>();

    public static d_2 a() {
        return INSTANCE;
    }

    /** Starts the setup of the singleton; a_2.a() finishes it. */
    public static a_2 a(Context context) {
        return new a_2(context);
    }

    /** True once the setup has been finished. */
    public boolean b() {
        return initialized;
    }

    /** True when a C2S config is set. */
    public boolean c() {
        return c2sConfig != null;
    }

    /** Tracks every URL of the param: each goes through the C2S interceptors and gets a local answer. */
    public void a(b_2 param) {
        if (param == null || param.urls == null) {
            return;
        }
        for (String url : param.urls) {
            com.bytedance.android.ad.tracker_c2s.b.b_2 request = new com.bytedance.android.ad.tracker_c2s.b.b_2(url);
            c_2 response = proceed(request, 0);
            synchronized (responses) {
                responses.add(response);
            }
            if (eventListener != null) {
                JSONObject extra = new JSONObject();
                try {
                    extra.put("track_url", url);
                    extra.put("track_label", param.trackLabel);
                    extra.put("creative_id", param.creativeId);
                } catch (Exception ignored) {
                }
                eventListener.a("track_url_standin", extra);
            }
        }
    }

    private c_2 proceed(final com.bytedance.android.ad.tracker_c2s.b.b_2 request, final int index) {
        e[] interceptors = c2sConfig == null ? null : c2sConfig.interceptors;
        if (interceptors == null || index >= interceptors.length) {
            // The stand-in answers each request itself.
            return c_2.a(request);
        }
        return interceptors[index].a(new e.a_2() {
            @Override
            public com.bytedance.android.ad.tracker_c2s.b.b_2 a() {
                return request;
            }

            @Override
            public c_2 a(com.bytedance.android.ad.tracker_c2s.b.b_2 next) {
                return proceed(next, index + 1);
            }
        });
    }

    /** Setup of the tracker. */
    public static class a_2 {
        private final Context context;
        private com.bytedance.android.ad.adtracker.g.a_2 settings;
        private com.bytedance.android.ad.adtracker.a.a_2 listener;
        private f_2 appInfo;
        private com.bytedance.android.ad.tracker_c2s.a_2 c2sConfig;

        a_2(Context context) {
            this.context = context;
        }

        public a_2 a(com.bytedance.android.ad.adtracker.g.a_2 settings) {
            this.settings = settings;
            return this;
        }

        public a_2 a(com.bytedance.android.ad.adtracker.a.a_2 listener) {
            this.listener = listener;
            return this;
        }

        public a_2 a(f_2 appInfo) {
            this.appInfo = appInfo;
            return this;
        }

        public a_2 a(com.bytedance.android.ad.tracker_c2s.a_2 c2sConfig) {
            this.c2sConfig = c2sConfig;
            return this;
        }

        public void a() {
            d_2 sdk = INSTANCE;
            sdk.context = context;
            sdk.settings = settings;
            sdk.eventListener = listener;
            sdk.appInfo = appInfo;
            sdk.c2sConfig = c2sConfig;
            sdk.initialized = true;
        }
    }
}
