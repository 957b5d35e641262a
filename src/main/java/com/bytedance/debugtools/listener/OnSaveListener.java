package com.bytedance.debugtools.listener;

import android.content.Context;

/** Save button of an input item; receives the typed value. */
public interface OnSaveListener {
    void onSave(Context context, String value);
}
