// Stand-in for the crash SDK's app-log collector: lists the app-log files written before a crash.
package com.bytedance.crash.alog;

import android.content.Context;

import com.bytedance.crash.entity.g;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    private static final a_2 INSTANCE = new a_2();
    private long lastTime;

    private a_2() {
    }

    public static a_2 a() {
        return INSTANCE;
    }

    /** The app-log files (under files/alog) last written up to time; process null means any process. */
    public List<String> a(long time, String packageName, String process) {
        lastTime = time;
        List<String> result = new ArrayList<>();
        Context context = com.bytedance.crash.n.context();
        File[] files = context == null ? null : new File(context.getFilesDir(), "alog").listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.lastModified() <= time && (process == null || file.getName().contains(process))) {
                    result.add(file.getAbsolutePath());
                }
            }
        }
        return result;
    }

    /** The upload entry of files for packageName. */
    public static g b(List<String> files, String packageName) {
        return new g(packageName, files, INSTANCE.lastTime);
    }
}
