/*
 * A FrameLayout whose touch dispatch, interception and handling all defer to standard FrameLayout
 * behavior. Each of the three methods first offers the event to a PatchProxy hook, which can
 * return its own boolean and skip the default handling.
 */
package com.bd.ad.mira.virtual.floating;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

@Deprecated
public class VirtualDelegateViewGroup extends FrameLayout {
    
    public static ChangeQuickRedirect changeRedirect;

    public VirtualDelegateViewGroup(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // When the hook claims the event, its boolean becomes the dispatch result and super is not
        // called, so children do not receive that event.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{event}, this, changeRedirect, false, 1595);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        event.getAction();
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ev}, this, changeRedirect, false, 1596);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{event}, this, changeRedirect, false, 1597);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        return super.onTouchEvent(event);
    }
}
