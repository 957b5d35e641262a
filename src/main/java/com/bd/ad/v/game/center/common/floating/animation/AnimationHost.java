package com.bd.ad.v.game.center.common.floating.animation;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * 为悬浮动画提供视图、容器和状态控制的宿主。
 */
public interface AnimationHost {
    /**
     * The ViewAnimationHelper methods dereference their target. Views from here must be non-null
     * before being animated.
     */
    ViewGroup getRootContainer();

    ViewGroup getTopContainer();

    View getBallView();

    View getIconView();

    View getCloseView();

    ViewGroup getParentContainer();

    Activity getActivity();

    void show();

    void hide();

    void setVisibility(int code, boolean isDetach);

    void setMode(int mode);

    ViewGroup getBottomContainer();

    /** The handle beside the ball; may be null. */
    View getHandleView();

    /** Called before a collapse on the right side, which passes each width to the host. */
    void prepareCollapse();
}
