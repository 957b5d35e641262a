// Stand-in for the APM SDK's click hook: remembers the last clicked view and when.
package com.bytedance.apm.agent.v2.instrumentation;

import android.os.SystemClock;
import android.view.View;

import java.lang.ref.WeakReference;

public final class ClickAgent {
    private static volatile WeakReference<View> lastView;
    private static volatile long lastClickTime;

    private ClickAgent() {
    }

    public static void onClick(View view) {
        lastView = new WeakReference<>(view);
        lastClickTime = SystemClock.uptimeMillis();
    }
}
