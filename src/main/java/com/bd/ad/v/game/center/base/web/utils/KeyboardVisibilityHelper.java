/*
 * Resizes an activity's content view to the height the window shows while the soft keyboard is up,
 * and tells a listener whether the keyboard is shown or hidden. On each global layout pass it
 * compares the visible frame height with the last height it handled, and does nothing when they
 * match. Otherwise it treats a gap of more than a quarter of the usable screen height as the
 * keyboard. It then sets the content view's layout height and requests a new layout. Callers get
 * an instance from create() and must call release() to detach the layout listener.
 */
package com.bd.ad.v.game.center.base.web.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.bd.ad.v.game.center.base.utils.StatusBarUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * 监听keyboard显示隐藏的辅助类
 */
public class KeyboardVisibilityHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * First child of the activity's android.R.id.content frame; its LayoutParams height is the
     * value that gets rewritten.
     */
    private final View contentView;
    private final FrameLayout.LayoutParams contentParams;
    private final Activity activity;
    private final boolean isFullscreen;
    /**
     * Starts at 0, so the first layout pass with a nonzero visible height is always handled. It
     * holds the status-bar-inclusive height from the last handled pass.
     */
    private int lastVisibleHeight;
    private final KeyboardListener listener;

    public interface KeyboardListener {
        //显示时触发
        void onKeyboardShow();

        //隐藏时触发
        void onKeyboardHide();
    }

    // 布局改变的监听，在里面处理高度等问题
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = this::onGlobalLayout;

    public static KeyboardVisibilityHelper create(Activity activity, boolean isFullscreen, KeyboardListener listener) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity, new Byte(isFullscreen ? (byte) 1 : (byte) 0), listener}, null, changeQuickRedirect, true, 8247);
        if (proxy.isSupported) {
            return (KeyboardVisibilityHelper) proxy.result;
        }
        return new KeyboardVisibilityHelper(activity, isFullscreen, listener);
    }

    /**
     * Needs the content frame to have at least one child with FrameLayout.LayoutParams, or the
     * cast below fails. The listener is kept in a field so that release() can remove the same
     * instance.
     */
    private KeyboardVisibilityHelper(Activity activity, boolean isFullscreen, KeyboardListener listener) {
        this.activity = activity;
        this.isFullscreen = isFullscreen;
        this.listener = listener;
        // 第一个children在当前场景肯定就只有一个的
        FrameLayout contentParent = activity.findViewById(android.R.id.content);
        contentView = contentParent.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    /**
     * One of the two callbacks fires on every change in visible height, not only when the keyboard
     * state flips. So onKeyboardShow can run again while the keyboard stays up.
     */
    private void onGlobalLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8249).isSupported) {
            return;
        }
        int visibleHeight = getVisibleHeight(); //获取当前页面可见高度
        if (visibleHeight == lastVisibleHeight) {
            return;
        }
        // 获取界面的高度
        int rootViewHeight = contentView.getRootView().getHeight();
        // Outside fullscreen the navigation bar height is taken off, so the comparison uses only
        // the area the content can occupy.
        int rectHeight = isFullscreen ? rootViewHeight : (rootViewHeight - StatusBarUtils.getNavigationBarHeight(activity));
        // 两者相减
        int diff = rectHeight - visibleHeight;
        // Integer division. With rectHeight 2000 and visibleHeight 1200, diff is 800, which is
        // over 500, so the height becomes 1200 and the keyboard counts as shown. With
        // visibleHeight 1900, diff is 100 and the height is reset to 2000.
        if (diff > rectHeight / 4) {//差值超过四分之一视为键盘弹出
            contentParams.height = rectHeight - diff;
            listener.onKeyboardShow();
        } else {
            contentParams.height = rectHeight;
            listener.onKeyboardHide();
        }
        contentView.requestLayout();
        lastVisibleHeight = visibleHeight;
    }

    private int getVisibleHeight() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8250);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        // The visible frame leaves out the status bar. Adding its height back puts the result on
        // the same scale as the root view height used in onGlobalLayout.
        return (r.bottom - r.top) + StatusBarUtils.getStatusBarHeight(activity);
    }

    /**
     * Without this the content view keeps calling onGlobalLayout, and through it the listener,
     * after the caller is done.
     */
    public void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8248).isSupported) {
            return;
        }
        contentView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }
}
