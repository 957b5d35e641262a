package com.bd.ad.v.game.center.home.launcher.state;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;

import java.util.HashSet;
import java.util.Set;

/**
 * State of the games whose desktop icon is hidden and which open from the home launcher: the
 * highlighted packages, whether the launcher's data was loaded and its game info fetched, and which
 * guides were shown. Packages and guides are kept across starts; the load flags last the process.
 */
public class HiddenIconState {
    private static final String PREFS = "hidden_icon_state";
    private static final String KEY_PACKAGES = "highlighted_packages";
    private static final String KEY_GUIDED = "guided_packages";
    private static final String KEY_HIGHLIGHT_SHOWN = "launcher_highlight_shown";

    private static volatile boolean loaded;
    private static volatile boolean fetched;
    private static volatile boolean lastFetchFailed;

    private static SharedPreferences prefs() {
        return GlobalApplicationHolder.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static Set<String> readSet(String key) {
        return new HashSet<>(prefs().getStringSet(key, new HashSet<>()));
    }

    /** Forgets the highlighted packages. */
    public static synchronized void reset() {
        prefs().edit().remove(KEY_PACKAGES).apply();
    }

    public static synchronized void add(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        Set<String> packages = readSet(KEY_PACKAGES);
        packages.add(packageName);
        prefs().edit().putStringSet(KEY_PACKAGES, packages).apply();
    }

    public static boolean isHighlighted(GameDownloadModel model) {
        return model != null && readSet(KEY_PACKAGES).contains(model.getPackageName());
    }

    /** True while some game's icon is hidden and shown in the launcher instead. */
    public static boolean isHidden() {
        return !readSet(KEY_PACKAGES).isEmpty();
    }

    public static boolean isLoaded() {
        return loaded;
    }

    public static void setLoaded(boolean value) {
        loaded = value;
    }

    public static boolean isFetched() {
        return fetched;
    }

    public static void setFetched(boolean value) {
        fetched = value;
    }

    /** Notes the result of the first game info fetch of the launcher. */
    public static void onGameInfoFetched(boolean success) {
        lastFetchFailed = !success;
        if (success) {
            fetched = true;
        }
    }

    /** Guides wait while the launcher's game info could not be fetched. */
    public static boolean isGuideDisabled() {
        return lastFetchFailed;
    }

    public static boolean isLauncherHighlightShown() {
        return prefs().getBoolean(KEY_HIGHLIGHT_SHOWN, false);
    }

    public static void markLauncherHighlightShown() {
        prefs().edit().putBoolean(KEY_HIGHLIGHT_SHOWN, true).apply();
    }

    public static boolean hasShownNewbieGuide(String packageName) {
        return packageName != null && readSet(KEY_GUIDED).contains(packageName);
    }

    /** Notes that the guide of this package was shown. */
    public static synchronized void record(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        Set<String> guided = readSet(KEY_GUIDED);
        guided.add(packageName);
        prefs().edit().putStringSet(KEY_GUIDED, guided).apply();
    }
}
