/*
 * Pull-to-refresh header that shows a Lottie animation view, visible while pulling down or
 * refreshing and hidden when the refresh finishes or the state returns to none. The kernel kept
 * from onInitialized draws the header color at that point and again on each later setHeaderColor.
 * Drag moves go to the base class first, then to one optional listener.
 */
package com.bd.ad.v.game.center.home.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.bd.ad.v.game.center.R;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

public class VRefreshHeaderV1 extends InternalAbstract implements RefreshHeader, RefreshInternal {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Null until onInitialized; before then setHeaderColor only records the color, which
     * onInitialized later draws.
     */
    private RefreshKernel kernel;
    private HeaderV1MovingListener movingListener;
    private int headerColor = Color.TRANSPARENT;
    private final LottieAnimationView loadingView;

    public VRefreshHeaderV1(Context context) {
        this(context, null);
    }

    public VRefreshHeaderV1(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View tempView = View.inflate(context, R.layout.v_refresh_header_layout_v1, this);
        loadingView = tempView.findViewById(R.id.header_loading_view);
        // Only its visibility is switched in this class; no play or pause call is made on the
        // animation here.
        loadingView.setVisibility(GONE);
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        if (PatchProxy.proxy(new Object[]{kernel, new Integer(height), new Integer(maxDragHeight)}, this, patchRedirect, false, 24790).isSupported) {
            return;
        }
        super.onInitialized(kernel, height, maxDragHeight);
        kernel.requestDrawBackgroundFor(this, headerColor);
        this.kernel = kernel;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if (PatchProxy.proxy(new Object[]{refreshLayout, oldState, newState}, this, patchRedirect, false, 24791).isSupported) {
            return;
        }
        // States not listed here leave the view as it was.
        switch (newState) {
            case PullDownToRefresh:
            case Refreshing:
                loadingView.setVisibility(VISIBLE);
                break;
            case RefreshFinish:
            case None:
                loadingView.setVisibility(GONE);
                break;
        }
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        if (PatchProxy.proxy(new Object[]{new Byte(isDragging ? (byte) 1 : (byte) 0), new Float(percent), new Integer(offset), new Integer(height), new Integer(maxDragHeight)}, this, patchRedirect, false, 24792).isSupported) {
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
        if (PatchProxy.proxy(new Object[]{new Integer(color)}, this, patchRedirect, false, 24793).isSupported) {
            return;
        }
        this.headerColor = color;
        if (kernel != null) {
            kernel.requestDrawBackgroundFor(this, headerColor);
        }
    }

    public interface HeaderV1MovingListener {
        void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);
    }

    /**
     * Holds a single listener: a new call replaces the old one, and null stops forwarding.
     */
    public void setOnHeaderRefreshMovingListener(HeaderV1MovingListener listener) {
        movingListener = listener;
    }
}
