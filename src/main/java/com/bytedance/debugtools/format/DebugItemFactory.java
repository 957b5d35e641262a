package com.bytedance.debugtools.format;

import com.bytedance.debugtools.listener.OnItemClickListener;
import com.bytedance.debugtools.listener.OnSaveListener;
import com.bytedance.debugtools.model.DebugItem;

/** Builds the items of the debug menu. */
public final class DebugItemFactory {
    private DebugItemFactory() {
    }

    public static DebugItem createClickItem(String title, boolean enabled, int style, String subtitle,
                                            OnItemClickListener listener) {
        return new DebugItem(DebugItem.TYPE_CLICK, title, subtitle, enabled, style, null, null, listener, null);
    }

    /** An input field prefilled with value; the button passes the typed text to saveListener. */
    public static DebugItem createInputItem(String title, String value, String buttonText, String hint,
                                            String tag, OnItemClickListener clickListener, OnSaveListener saveListener) {
        return new DebugItem(DebugItem.TYPE_INPUT, title, value, true, 0, buttonText, hint, clickListener, saveListener);
    }
}
