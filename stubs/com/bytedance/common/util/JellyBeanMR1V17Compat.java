// Stand-in for the common library's API 17 WebView helper.
package com.bytedance.common.util;

import android.webkit.WebSettings;

public final class JellyBeanMR1V17Compat {
    private JellyBeanMR1V17Compat() {
    }

    public static void setMediaPlaybackRequiresUserGesture(WebSettings settings, boolean require) {
        settings.setMediaPlaybackRequiresUserGesture(require);
    }
}
