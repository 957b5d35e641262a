package com.bd.ad.mira.virtual.floating.v2.b;

import com.bd.ad.mira.virtual.floating.v2.callback.FloatBallControl;

/**
 * Steps of the game ball animation that FloatAnimationController hands to its delegate.
 */
public interface FloatAnimationListener {
    void setCircleInfo(String id, boolean followed);

    void setPresenterEnabled(boolean enabled);

    void setListener(FloatBallControl listener);

    void createPivotAnimator(int duration);

    void scheduleTimers();

    void createIdleAnimator();
}
