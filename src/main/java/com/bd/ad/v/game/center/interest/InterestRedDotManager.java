package com.bd.ad.v.game.center.interest;

import com.bd.ad.v.game.center.base.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Keeps the interest red dot on the setting entry: it shows until the user has picked interests,
 * a flag kept in SharedPreferences. Listeners hear when the flag changes.
 */
public final class InterestRedDotManager {

    private static final String KEY_INTEREST_PICKED = "interest_picked";

    private static final List<Function0<Unit>> LISTENERS = new ArrayList<>();

    private static Boolean showRedDot;

    private InterestRedDotManager() {
    }

    /** Reads the stored flag and tells the listeners when the dot state changed. */
    public static void init() {
        boolean show = !SpUtils.getBoolean(KEY_INTEREST_PICKED, false);
        List<Function0<Unit>> copy;
        synchronized (LISTENERS) {
            if (showRedDot != null && showRedDot == show) {
                return;
            }
            showRedDot = show;
            copy = new ArrayList<>(LISTENERS);
        }
        for (Function0<Unit> listener : copy) {
            listener.invoke();
        }
    }

    public static boolean shouldShowRedDot() {
        synchronized (LISTENERS) {
            if (showRedDot != null) {
                return showRedDot;
            }
        }
        return !SpUtils.getBoolean(KEY_INTEREST_PICKED, false);
    }

    public static void addListener(Function0<Unit> listener) {
        if (listener == null) {
            return;
        }
        synchronized (LISTENERS) {
            if (!LISTENERS.contains(listener)) {
                LISTENERS.add(listener);
            }
        }
    }

    public static void removeListener(Function0<Unit> listener) {
        synchronized (LISTENERS) {
            LISTENERS.remove(listener);
        }
    }
}
