/*
 * Pull-to-refresh header that inflates a progress bar, showing it while pulling down or refreshing
 * and hiding it when idle or finished. It keeps the refresh kernel handed over in onInitialized so
 * the header background color can be drawn, both at that point and whenever setHeaderColor changes
 * it later. Drag movement goes first to the base class and then to one optional listener.
 */
package com.bd.ad.v.game.center.home.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.bd.ad.v.game.center.R;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

/**
 * 自定义下拉刷新头部控件
 */
public class VRefreshHeader extends InternalAbstract implements RefreshHeader, RefreshInternal {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Null until onInitialized; before then setHeaderColor only stores the color, and
     * onInitialized applies it.
     */
    private RefreshKernel kernel;
    private HeaderMovingListener movingListener;
    /**
     * Transparent by default, so no background shows until a color is set.
     */
    private int headerColor = Color.TRANSPARENT;
    private final ProgressBar loadingBar;

    public VRefreshHeader(Context context) {
        this(context, null);
    }

    public VRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View tempView = View.inflate(context, R.layout.v_refresh_header_layout, this);
        loadingBar = tempView.findViewById(R.id.header_loading_pb);
        // Hidden at start; only onStateChanged makes it visible.
        loadingBar.setVisibility(GONE);
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        if (PatchProxy.proxy(new Object[]{kernel, new Integer(height), new Integer(maxDragHeight)}, this, patchRedirect, false, 24785).isSupported) {
            return;
        }
        super.onInitialized(kernel, height, maxDragHeight);
        kernel.requestDrawBackgroundFor(this, headerColor);
        this.kernel = kernel;
    }

    public void setLoadingDrawable(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, patchRedirect, false, 24786).isSupported) {
            return;
        }
        // Replaces the drawable the bar spins while its progress is indeterminate.
        loadingBar.setIndeterminateDrawable(drawable);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if (PatchProxy.proxy(new Object[]{refreshLayout, oldState, newState}, this, patchRedirect, false, 24787).isSupported) {
            return;
        }
        // States not listed here leave the bar as it was.
        switch (newState) {
            case Refreshing:
            case PullDownToRefresh:
                loadingBar.setVisibility(VISIBLE);
                break;

            case None:
            case RefreshFinish:
                loadingBar.setVisibility(GONE);
                break;
        }
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        if (PatchProxy.proxy(new Object[]{new Byte(isDragging ? (byte) 1 : (byte) 0), new Float(percent), new Integer(offset), new Integer(height), new Integer(maxDragHeight)}, this, patchRedirect, false, 24788).isSupported) {
            return;
        }
        super.onMoving(isDragging, percent, offset, height, maxDragHeight);
        // Null until setOnHeaderRefreshMovingListener is called; until then moves reach only the
        // base class.
        if (movingListener != null) {
            movingListener.onMoving(isDragging, percent, offset, height, maxDragHeight);
        }
    }

    public void setHeaderColor(int color) {
        if (PatchProxy.proxy(new Object[]{new Integer(color)}, this, patchRedirect, false, 24789).isSupported) {
            return;
        }
        this.headerColor = color;
        if (kernel != null) {
            kernel.requestDrawBackgroundFor(this, headerColor);
        }
    }


    public interface HeaderMovingListener {
        void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);
    }

    /**
     * Holds a single listener: a new call replaces the old one, and null turns forwarding off.
     */
    public void setOnHeaderRefreshMovingListener(HeaderMovingListener listener) {
        movingListener = listener;
    }

}
