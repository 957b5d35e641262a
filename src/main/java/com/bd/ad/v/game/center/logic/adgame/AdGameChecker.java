package com.bd.ad.v.game.center.logic.adgame;

import com.bd.ad.v.game.center.download.widget.impl.GameModelManager;

/**
 * Checks an ad game id against the games this app already knows.
 */
public class AdGameChecker {
    /** True when the id is numeric and a download of that game is on record. */
    public static boolean matchGameId(String gameId) {
        long id;
        try {
            id = Long.parseLong(gameId);
        } catch (NumberFormatException | NullPointerException e) {
            return false;
        }
        return id > 0 && GameModelManager.getInstance().getGameById(id) != null;
    }
}
