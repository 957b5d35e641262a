package com.bd.ad.v.game.center.floating.model;

/**
 * One row of the floating-ball list; its type is the adapter's view type (1 game card, 2 ad card,
 * 3 header).
 */
public class FloatBallItemData {
    public static final int TYPE_GAME = 1;
    public static final int TYPE_AD = 2;
    public static final int TYPE_HEADER = 3;

    private final int type;

    public FloatBallItemData(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
