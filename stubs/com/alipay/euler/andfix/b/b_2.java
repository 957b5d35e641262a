// Stand-in for the hot-fix library's patch manager: keeps the patch files of this app version in files/apatch;
// patches are listed as loaded but no method is replaced here.
package com.alipay.euler.andfix.b;

import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.euler.andfix.c_2;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class b_2 {
    private static final String SUFFIX = ".apatch";
    private final File dir;
    private final SharedPreferences prefs;
    private final Set<String> loaded = ConcurrentHashMap.newKeySet();

    public b_2(Context context) {
        dir = new File(context.getFilesDir(), "apatch");
        prefs = context.getSharedPreferences("_andfix_", Context.MODE_PRIVATE);
    }

    /** Sets the app version; patches of another version are removed. */
    public void a(String appVersion) {
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        if (appVersion != null && !appVersion.equals(prefs.getString("version", null))) {
            a();
            prefs.edit().putString("version", appVersion).apply();
        }
    }

    /** Loads every patch file in the patch folder. */
    public void b() {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().endsWith(SUFFIX)) {
                    load(file);
                }
            }
        }
    }

    /** Copies the patch at path into the patch folder and loads it. */
    public void b(String path) throws IOException {
        File src = new File(path);
        File dest = new File(dir, src.getName());
        if (!dest.exists()) {
            com.alipay.euler.andfix.d.a_2.a(src, dest);
        }
        load(dest);
    }

    public void a(File patch) {
        loaded.remove(patch.getName());
        patch.delete();
    }

    /** Removes every patch. */
    public void a() {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                a(file);
            }
        }
    }

    private void load(File patch) {
        if (loaded.add(patch.getName())) {
            JSONObject log = new JSONObject();
            try {
                log.put("patch", patch.getName());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            c_2.log("patch_load", log);
        }
    }
}
