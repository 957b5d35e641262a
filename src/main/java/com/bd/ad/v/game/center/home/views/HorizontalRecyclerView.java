/*
 * Horizontal list that asks its parent not to intercept touches once a drag is mostly sideways, so
 * an enclosing vertical scroller does not take the gesture; every event still reaches
 * RecyclerView's own touch handling.
 */
package com.bd.ad.v.game.center.home.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * 水平滑动的RecyclerView
 */
public class HorizontalRecyclerView extends RecyclerView {
    public static ChangeQuickRedirect patchRedirect;
    // 上一次触摸的位置
    private int downX = 0;
    private int downY = 0;

    public HorizontalRecyclerView(Context context) {
        super(context);
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 24780);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 记录按下的位置
                downX = (int) event.getX();
                downY = (int) event.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                // 当前的横坐标
                int moveX = (int) event.getX();
                // 当前的纵坐标
                int moveY = (int) event.getY();
                // 水平方向移动的距离
                int distanceX = Math.abs(moveX - downX);
                // 垂直方向移动的距离
                int distanceY = Math.abs(moveY - downY);
                // Compares per-move deltas: 9 px across over 10 px down gives 0.9 and claims the
                // gesture, while 8 over 10 gives 0.8 and does not. With no vertical change, float
                // division gives Infinity, which passes, unless both deltas are 0, where NaN
                // fails.
                if (distanceX * 1.0f / distanceY > 0.8f) {
                    // 不允许自己的父容器进行拦截操作, true 不允许, false 允许
                    VLog.d("HorizontalRecyclerView", "requestDisallowInterceptTouchEvent");
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Moving the reference point on every event means the ratio uses only the latest
                // step, not the total travel since the press.
                downX = moveX;
                downY = moveY;
                VLog.d("HorizontalRecyclerView", "downX：" + downX + ",downY:" + downY + ",moveX:" + moveX + ",moveY:" + moveY);
                break;
        }
        // Always calls super, so this tracking never consumes an event.
        return super.dispatchTouchEvent(event);
    }

}
