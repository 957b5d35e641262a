package com.bd.ad.v.game.center.base.utils;

import android.util.Base64;

import org.json.JSONArray;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Packs values into the text form the settings server takes.
 */
public class StringCryptoUtils {

    /** The list as a JSON array, Base64 encoded without line breaks. */
    public static String encode(List<String> values) {
        JSONArray array = new JSONArray();
        if (values != null) {
            for (String value : values) {
                array.put(value);
            }
        }
        return Base64.encodeToString(array.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
