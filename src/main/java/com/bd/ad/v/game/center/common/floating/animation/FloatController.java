package com.bd.ad.v.game.center.common.floating.animation;

/**
 * Controls the floating ball: its fold state, side, delayed dismiss and scheduled animations.
 */
public interface FloatController {
    void reset();

    void dismissDelayed(long delay);

    void setMode(int mode);

    boolean isFolded();

    boolean isLeftAligned();

    boolean isAnimating();

    void setLeftAligned(boolean leftAligned);

    void scheduleAutoFold(int delay);

    void scheduleAnimator(int duration);

    void hideHint();
}
