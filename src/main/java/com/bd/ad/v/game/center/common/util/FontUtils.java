package com.bd.ad.v.game.center.common.util;

import android.content.Context;
import android.graphics.Typeface;

import com.bd.ad.v.game.center.base.log.VLog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Typefaces from the app's assets, each loaded once. A font that is not in the assets gives null,
 * so the view keeps its default typeface.
 */
public class FontUtils {

    private static final Map<String, Typeface> CACHE = new ConcurrentHashMap<>();

    public static Typeface loadTypeface(Context context, String assetName) {
        Typeface typeface = CACHE.get(assetName);
        if (typeface != null || context == null) {
            return typeface;
        }
        try {
            typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), assetName);
            CACHE.put(assetName, typeface);
        } catch (RuntimeException e) {
            VLog.w("FontUtils", "font not found: " + assetName, e);
        }
        return typeface;
    }

    public static Typeface getTypeface(Context context, String assetName) {
        return loadTypeface(context, assetName);
    }
}
