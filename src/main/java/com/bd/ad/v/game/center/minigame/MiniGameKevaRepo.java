package com.bd.ad.v.game.center.minigame;

import com.bytedance.keva.Keva;

/**
 * The key-value store for mini-game flags.
 */
public class MiniGameKevaRepo {
    private static final String REPO_NAME = "mini_game_repo";

    public static Keva get() {
        return Keva.getRepo(REPO_NAME);
    }
}
