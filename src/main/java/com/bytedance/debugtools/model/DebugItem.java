package com.bytedance.debugtools.model;

import com.bytedance.debugtools.listener.OnItemClickListener;
import com.bytedance.debugtools.listener.OnSaveListener;

/** One entry of the debug menu: a clickable row or an input field with a save button. */
public class DebugItem {
    public static final int TYPE_CLICK = 0;
    public static final int TYPE_INPUT = 1;

    public final int type;
    public final String title;
    /** Subtitle of a click item, current value of an input item. */
    public final String text;
    public final boolean enabled;
    public final int style;
    public final String buttonText;
    public final String hint;
    public final OnItemClickListener clickListener;
    public final OnSaveListener saveListener;

    public DebugItem(int type, String title, String text, boolean enabled, int style, String buttonText,
                     String hint, OnItemClickListener clickListener, OnSaveListener saveListener) {
        this.type = type;
        this.title = title;
        this.text = text;
        this.enabled = enabled;
        this.style = style;
        this.buttonText = buttonText;
        this.hint = hint;
        this.clickListener = clickListener;
        this.saveListener = saveListener;
    }
}
