package com.bd.ad.v.game.center.settings;

/**
 * How the game runner's start may block the thread that asks for it.
 */
public class LbInitModelSettings {
    private int blockMode;

    public int getBlockMode() {
        return blockMode;
    }
}
