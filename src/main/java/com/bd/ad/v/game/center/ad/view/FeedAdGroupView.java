/*
 * A native ad view that throws away a touch-up event arriving within 500 ms of the previous one,
 * so rapid repeated taps are not passed on to the base view. dispatchTouchEvent asks isValidClick
 * about each ACTION_UP, and isValidClick updates lastClickTime every time it is asked.
 */
package com.bd.ad.v.game.center.ad.view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.msdk.api.format.TTNativeAdView;

public class FeedAdGroupView extends TTNativeAdView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Elapsed-realtime stamp of the last up event checked, starting at 0, so the first up passes
     * unless the device has been running 500 ms or less.
     */
    private long lastClickTime;

    public FeedAdGroupView(Context context) {
        super(context);
    }

    public FeedAdGroupView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public FeedAdGroupView(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
    }

    public FeedAdGroupView(Context context, AttributeSet attr, int defStyleAttr, int defStyleRes) {
        super(context, attr, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // When the patch redirect reports isSupported, its result replaces this method's body; the
        // same guard opens every method below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 5371);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // Other actions go straight to the base view and never call isValidClick. An up event is
        // dispatched only if isValidClick accepts it; otherwise false is returned and the base
        // view never sees it.
        return (event.getAction() != MotionEvent.ACTION_UP || isValidClick()) && super.dispatchTouchEvent(event);
    }

    public boolean isValidClick() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5372);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }

        boolean valid = true;
        long clickTime = SystemClock.elapsedRealtime();
        // Example: ups at 10,000 ms and 10,400 ms differ by 400, so the second is rejected; a gap
        // of exactly 500 is rejected too.
        if (clickTime - lastClickTime <= 500) {
            valid = false;
        }
        // Updated even for a rejected click, so a steady run of taps each under 500 ms apart keeps
        // being rejected.
        lastClickTime = clickTime;
        return valid;
    }
}
