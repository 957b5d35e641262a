package com.bd.ad.v.game.center.utils;

import android.text.TextUtils;

/**
 * File paths as outside tools hand them over.
 */
public class PathUtils {

    /**
     * The path without a "file://" scheme and with repeated or trailing slashes removed;
     * null or empty stays as it is.
     */
    public static String formatPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return path;
        }
        String result = path.trim();
        if (result.startsWith("file://")) {
            result = result.substring("file://".length());
        }
        result = result.replaceAll("/{2,}", "/");
        if (result.length() > 1 && result.endsWith("/")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }
}
