package com.bd.ad.mira.virtual.adskip;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.bd.ad.mira.ad.listener.AdClickListener;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * 触摸抬起时回调广告点击监听，事件继续向下分发
 */
public class AdSkipDelegateViewGroup extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    private AdClickListener adClickListener;

    public AdSkipDelegateViewGroup(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 814);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        // Fires on every ACTION_UP that reaches this group, before children see it and whether or
        // not a child consumes the gesture; a null listener turns it off.
        if (ev.getAction() == MotionEvent.ACTION_UP && adClickListener != null) {
            adClickListener.onClick(getContext());
        }
        // Dispatch always continues, so children still get the whole gesture, including the up
        // event.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 815);
        return proxy.isSupported ? (Boolean) proxy.result : super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 816);
        return proxy.isSupported ? (Boolean) proxy.result : super.onTouchEvent(ev);
    }

    public void setAdClickListener(AdClickListener adClickListener) {
        this.adClickListener = adClickListener;
    }
}
