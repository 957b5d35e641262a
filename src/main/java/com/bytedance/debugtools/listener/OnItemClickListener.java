package com.bytedance.debugtools.listener;

import android.content.Context;

/** Click on a debug menu item. */
public interface OnItemClickListener {
    void onItemClick(Context context, String categoryTitle, String tabTitle);
}
