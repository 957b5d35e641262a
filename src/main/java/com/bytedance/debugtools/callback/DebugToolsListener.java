package com.bytedance.debugtools.callback;

import android.content.Context;

/** Told when the debug menu is opened. */
public interface DebugToolsListener {
    void onDebugMenuShown(Context context);
}
