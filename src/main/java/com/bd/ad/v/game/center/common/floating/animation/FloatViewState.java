package com.bd.ad.v.game.center.common.floating.animation;

/**
 * Side and fold state of a floating ball: docked on the left or right edge, folded or expanded.
 */
public enum FloatViewState {
    LEFT_NORMAL,
    LEFT_EXPEND,
    RIGHT_NORMAL,
    RIGHT_EXPEND;

    public boolean isLeft() {
        return this == LEFT_NORMAL || this == LEFT_EXPEND;
    }

    public boolean isExpanded() {
        return this == LEFT_EXPEND || this == RIGHT_EXPEND;
    }
}
