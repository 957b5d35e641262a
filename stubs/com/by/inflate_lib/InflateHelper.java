// Stands in for InflateHelper of the inflate_lib layout-to-code library.
package com.by.inflate_lib;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.SystemClock;
import android.util.Log;
import android.util.SparseArray;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Inflates a layout: in code when a ViewInflater is registered for it and the library is set up
 * (c_2.a(Application, d_2)), otherwise from its XML with LayoutInflater.
 */
public final class InflateHelper {
    /**
     * Inflates a layout through a code ViewInflater or from its XML with LayoutInflater, as the
     * settings given to init decide. inflate wraps a context that is no ContextThemeWrapper in the
     * configured theme when asked, then maps the layout's resource name through a fixed table to a
     * class it instantiates by reflection, optionally caching the result per id, with NONE marking
     * layouts that have none. A code inflater that throws either raises an InflateException or,
     * with XML fallback, is logged, passed to errorListener and replaced by XML inflation. init
     * clears the cache.
     */
    public static final String TAG = "InflateLib";

    /** The code inflaters by layout name, as the library's build step registers them for the app. */
    private static final Map<String, String> INFLATERS = new HashMap<>();

    static {
        String pkg = "com.ad.andInflater.";
        INFLATERS.put("item_home_feed_banner_card", pkg + "BannerCardInflater");
        INFLATERS.put("item_home_feed_banner_inner_item", pkg + "BannerInnerItemInflater");
        INFLATERS.put("layout_common_five_elements", pkg + "CommonFiveElementsInflater");
        INFLATERS.put("item_home_feed_ad_card", pkg + "FeedAdCardInflater");
        INFLATERS.put("item_home_feed_ad_and_video_ad_only", pkg + "FeedAdVideoInflater");
        INFLATERS.put("item_home_feed_game_recommend_card", pkg + "HomeFeedGameRecommendCardInflater");
        INFLATERS.put("item_home_feed_icon_card", pkg + "HomeFeedIconCardInflater");
        INFLATERS.put("layout_home_launcher2_item", pkg + "HomeLauncher2ItemInflater");
        INFLATERS.put("item_home_feed_post_card", pkg + "PostCardInflater");
        INFLATERS.put("item_home_feed_video_card", pkg + "VideoCardInflater");
        INFLATERS.put("v_fragment_home_layout", pkg + "HomeLauncherInflater");
    }

    private static final ViewInflater NONE = (context, root, attachToRoot) -> null;
    private static final SparseArray<ViewInflater> cache = new SparseArray<>();
    private static volatile d_2 config;
    static volatile c_2.ErrorListener errorListener;

    private InflateHelper() {
    }

    static void init(Application application, d_2 settings) {
        config = settings;
        synchronized (cache) {
            cache.clear();
        }
    }

    /** Whether the library was set up in debug mode. */
    public static boolean isDebug() {
        d_2 c = config;
        return c != null && c.debug;
    }

    /**
     * Inflates layoutId for parent, as LayoutInflater.inflate(layoutId, parent, attachToRoot) does.
     * hostLayoutId names the layout that includes this one (0 for none); it appears in error reports.
     */
    public static View inflate(Context context, int layoutId, ViewGroup parent, boolean attachToRoot, int hostLayoutId) {
        d_2 c = config;
        Context themed = context;
        if (c != null && c.themeBareContexts && c.themeResId != 0
                && !(context instanceof android.view.ContextThemeWrapper)
                && !(context instanceof androidx.appcompat.view.ContextThemeWrapper)) {
            themed = new android.view.ContextThemeWrapper(context, c.themeResId);
        }
        ViewInflater inflater = c != null && c.codeInflation ? find(themed, layoutId, c.cacheInflaters) : null;
        if (inflater != null) {
            long start = SystemClock.elapsedRealtime();
            try {
                View view = inflater.inflate(themed, parent, attachToRoot);
                if (a_2.logEnabled) {
                    Log.d(TAG, name(themed, layoutId) + " built in code in " + (SystemClock.elapsedRealtime() - start) + " ms");
                }
                return attachToRoot && parent != null ? parent : view;
            } catch (ReflectiveOperationException | RuntimeException e) {
                String where = name(themed, layoutId) + (hostLayoutId != 0 ? " (included from " + name(themed, hostLayoutId) + ")" : "");
                if (!c.fallbackToXml) {
                    InflateException error = new InflateException("code inflation of " + where + " failed");
                    error.initCause(e);
                    throw error;
                }
                Log.e(TAG, "code inflation of " + where + " failed, inflating its XML", e);
                c_2.ErrorListener listener = errorListener;
                if (listener != null) {
                    listener.onCodeInflateError(layoutId, e);
                }
            }
        }
        if (a_2.logEnabled) {
            Log.d(TAG, name(themed, layoutId) + " inflated from XML");
        }
        return LayoutInflater.from(themed).inflate(layoutId, parent, attachToRoot);
    }

    private static ViewInflater find(Context context, int layoutId, boolean useCache) {
        if (useCache) {
            synchronized (cache) {
                ViewInflater cached = cache.get(layoutId);
                if (cached != null) {
                    return cached == NONE ? null : cached;
                }
            }
        }
        ViewInflater inflater = NONE;
        String className = INFLATERS.get(name(context, layoutId));
        if (className != null) {
            try {
                inflater = (ViewInflater) Class.forName(className).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException | ClassCastException e) {
                Log.e(TAG, "cannot create " + className, e);
            }
        }
        if (useCache) {
            synchronized (cache) {
                cache.put(layoutId, inflater);
            }
        }
        return inflater == NONE ? null : inflater;
    }

    /** The layout's resource name, or its id in decimal when it has none. */
    private static String name(Context context, int layoutId) {
        try {
            return context.getResources().getResourceEntryName(layoutId);
        } catch (Resources.NotFoundException e) {
            return String.valueOf(layoutId);
        }
    }
}
