// Stand-in for the common library's API 11 WebView helper.
package com.bytedance.common.util;

import android.webkit.WebSettings;

public final class HoneyCombV11Compat {
    private HoneyCombV11Compat() {
    }

    public static void setDisplayZoomControl(WebSettings settings, boolean show) {
        settings.setDisplayZoomControls(show);
    }
}
