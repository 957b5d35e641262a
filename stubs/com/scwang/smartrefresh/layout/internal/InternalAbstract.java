// Stands in for InternalAbstract of the SmartRefreshLayout library.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/** Base of header and footer views: keeps the kernel, its height, offset and state. */
public abstract class InternalAbstract extends RelativeLayout implements RefreshInternal {
    /** How long (ms) the finished header or footer stays in view. */
    protected static final int FINISH_DURATION = 300;

    protected RefreshKernel refreshKernel;
    protected int internalHeight;
    protected int movingOffset;
    protected RefreshState internalState = RefreshState.None;

    protected InternalAbstract(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
        refreshKernel = kernel;
        internalHeight = height;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        movingOffset = offset;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        internalState = newState;
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        return FINISH_DURATION;
    }
}
