package com.bytedance.debugtools.callback;

import android.content.Context;

import com.bytedance.debugtools.model.DebugCategory;

import java.util.ArrayList;

/** Supplies the host's debug menu, rebuilt each time the menu is shown or refreshed. */
public interface DebugItemProvider {
    ArrayList<DebugCategory> getDebugCategories(Context context);
}
