// Stand-in for the crash SDK's crash header: a JSON object of app, OS and device fields.
package com.bytedance.crash.entity;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class Header {
    private final JSONObject json;

    Header(JSONObject json) {
        this.json = json;
    }

    /** A header with the app's package name. */
    public static Header a(Context context) {
        Header header = new Header(new JSONObject());
        header.put("package", context.getPackageName());
        return header;
    }

    /** Adds the OS fields. */
    public static void a(Header header) {
        header.put("os", "Android");
        header.put("os_version", Build.VERSION.RELEASE);
        header.put("os_api", Build.VERSION.SDK_INT);
    }

    /** Adds the device fields. */
    public static void b(Header header) {
        header.put("device_model", Build.MODEL);
        header.put("device_brand", Build.BRAND);
        header.put("cpu_abi", Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "");
    }

    /** Adds every field of item. */
    public void a(JSONObject item) {
        for (Iterator<String> keys = item.keys(); keys.hasNext(); ) {
            String key = keys.next();
            put(key, item.opt(key));
        }
    }

    public JSONObject f() {
        return json;
    }

    private void put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
