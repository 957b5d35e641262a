/*
 * Appends one URL-encoded pair, writing '&' first unless the builder is empty; a null value gives
 * an empty value, as in "lang=".
 */
package com.bytedance.bdturing.utils;

import android.net.Uri;

/** Appends URL-encoded "key=value" pairs to a query. */
public class QueryParams {

    public static void append(StringBuilder builder, String key, Object value) {
        if (builder.length() > 0) {
            builder.append('&');
        }
        builder.append(Uri.encode(key)).append('=').append(Uri.encode(value == null ? "" : String.valueOf(value)));
    }
}
