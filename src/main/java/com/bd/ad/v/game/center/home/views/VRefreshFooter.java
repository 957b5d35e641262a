/*
 * Load-more footer for the refresh layout: it inflates a progress bar and a text label, shows the
 * bar when pulling up and hides it when loading finishes. setNoMoreData swaps the label between a
 * done message and a waiting message, and the done message is the resource given to setMsg, or a
 * default string while none has been set. The text size and color setters act on that same label.
 */
package com.bd.ad.v.game.center.home.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bd.ad.v.game.center.R;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

/**
 * 自定义上拉加载尾部控件
 */
public class VRefreshFooter extends InternalAbstract implements RefreshFooter, RefreshInternal {
    public static ChangeQuickRedirect patchRedirect;
    protected boolean noMoreData = false;
    /**
     * -1 means no custom message; setMsg must be called before setNoMoreData(true), because the
     * label is rewritten only when the flag changes.
     */
    private int doneMsg = -1;

    private TextView loadingText;
    private ProgressBar loadingProgress;

    public VRefreshFooter(Context context) {
        this(context, null);
    }

    public VRefreshFooter(Context context, AttributeSet attrs) {
        super(context, attrs,0);
        View view = View.inflate(context, R.layout.v_refresh_footer_layout, this);
        loadingProgress = view.findViewById(R.id.header_loading_pb);
        loadingText = view.findViewById(R.id.header_loading_tv);
        // Hidden at start, until a pull-up state or setNoMoreData(false) shows it.
        loadingProgress.setVisibility(GONE);
    }

    public void setMsg(int resId) {
        doneMsg = resId;
    }

    /**
     * 设置字体尺寸（dp）
     */
    public void setTextSize(int size) {
        if (PatchProxy.proxy(new Object[]{new Integer(size)}, this, patchRedirect, false, 24784).isSupported) {
            return;
        }
        if (loadingText != null) {
            // size is taken as dp, so 14 gives 14dp text scaled by the screen density.
            this.loadingText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) size);
        }
    }

    /**
     * 设置字体颜色
     */
    public void setTextColor(int color) {
        if (PatchProxy.proxy(new Object[]{new Integer(color)}, this, patchRedirect, false, 24782).isSupported) {
            return;
        }
        if (loadingText != null) {
            this.loadingText.setTextColor(color);
        }
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(noMoreData ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 24783);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // Acts only on a real change, so a second setNoMoreData(true) leaves the label as it is;
        // the method returns true either way.
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            if (noMoreData) {
                loadingProgress.setVisibility(GONE);
                loadingText.setText(doneMsg == -1 ? R.string.v_load_done : doneMsg);
            } else {
                loadingProgress.setVisibility(VISIBLE);
                loadingText.setText(R.string.v_loading_wait);
            }
        }
        return true;
    }

    /**
     * 监听刷新状态
     */
    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if (PatchProxy.proxy(new Object[]{refreshLayout, oldState, newState}, this, patchRedirect, false, 24781).isSupported) {
            return;
        }
        // Only these two states touch the bar, and the label text is not changed here.
        switch (newState) {
            case PullUpToLoad:
                loadingProgress.setVisibility(VISIBLE);
                break;
            case LoadFinish:
                loadingProgress.setVisibility(GONE);
                break;
            default:
                break;
        }
    }

}
