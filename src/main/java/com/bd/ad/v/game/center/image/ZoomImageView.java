/*
 * Extends the touch-zoom image view so it can decide, per touch event, whether the parent pager
 * may take the gesture. A press and any multi-finger move keep the parent from intercepting. A
 * one-finger horizontal move keeps the parent out only while canScroll reports the image can still
 * move that way. Otherwise the pager receives the swipe. Every event then continues to the
 * superclass.
 */
package com.bd.ad.v.game.center.image;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.common.imagezoom.ImageViewTouch;

public class ZoomImageView extends ImageViewTouch {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These hold the position of the last ACTION_DOWN only and are not updated on moves, so diffX
     * below is the total offset from the press.
     */
    private float lastTouchX;
    private float lastTouchY;

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        if (PatchProxy.proxy(new Object[]{l}, this, changeQuickRedirect, false, 24957).isSupported) {
            return;
        }
        super.setOnClickListener(l);
        // The same listener is also handed to setMyOnClickListener.
        setMyOnClickListener(l);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 24956);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = ev.getX();
                lastTouchY = ev.getY();
                //按下时默认禁止父布局拦截
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // With more than one pointer the parent is always blocked, so pinch zoom never
                // pages.
                if (ev.getPointerCount() > 1) {
                    //双指缩放时，禁止父布局viewPager滑动。
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    float touchX = ev.getX();
                    float touchY = ev.getY();
                    // Example: a press at x=300 followed by a move to x=280 gives diffX=-20 and
                    // takes the left-swipe branch with canScroll(-1). A move with diffX of 0
                    // leaves the previous request unchanged.
                    float diffX = touchX - lastTouchX;
                    float diffY = touchY - lastTouchY;
                    //图片还能在滑动方向上滚动时，不让父布局拦截
                    if (diffX < 0) {
                        //向左滑
                        boolean isScrollNext = canScroll(-1);
                        getParent().requestDisallowInterceptTouchEvent(isScrollNext);
                    } else if (diffX > 0) {
                        //向右边滑动
                        boolean isScrollPre = canScroll(1);
                        getParent().requestDisallowInterceptTouchEvent(isScrollPre);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // The position is reset on ACTION_UP only; other actions, such as cancel, fall
                // through to default.
                lastTouchX = 0;
                lastTouchY = 0;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
