// Stand-in for the web engine SDK: a web engine child process (renderer or GPU) needs its own init and skips the app's.
package com.bytedance.lynx.webview;

import android.content.Context;

import com.bytedance.platform.godzilla.a.g;

public final class TTWebSdk {
    private TTWebSdk() {
    }

    public static boolean needInitIndependent(Context context) {
        String name = g.a(context);
        return name != null && (name.contains("sandboxed_process") || name.contains("privileged_process"));
    }
}
