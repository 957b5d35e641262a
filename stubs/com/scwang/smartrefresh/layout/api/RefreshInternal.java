// Stands in for RefreshInternal of the SmartRefreshLayout library.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/** A header or footer view that a SmartRefreshLayout moves and tells about its state. */
public interface RefreshInternal {
    View getView();

    /** Called once the layout knows the view's height; maxDragHeight is the farthest pull. */
    void onInitialized(RefreshKernel kernel, int height, int maxDragHeight);

    /** Called as the view is pulled or springs back; percent is offset / height. */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);

    /** Called when the refresh or load ends; returns how long (ms) to keep showing the view. */
    int onFinish(RefreshLayout refreshLayout, boolean success);
}
