// Stand-in for the crash SDK's app-log uploader: there is no log server here, so nothing is sent.
package com.bytedance.crash.upload;

import android.util.Log;

import java.util.List;

public final class f {
    private static final f INSTANCE = new f();

    private f() {
    }

    public static f a() {
        return INSTANCE;
    }

    public void a(String aid, String packageName, List<String> files, long time) {
        Log.i("AlogUploader", "kept on device: " + aid + " " + packageName + " " + files.size() + " files at " + time);
    }
}
