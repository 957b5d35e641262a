/*
 * Keeps a single CTDownloadModel in a static field that any caller can read or replace; it is null
 * until setCurrentGame runs.
 */
package com.bd.ad.v.game.center.assist;

import com.bd.ad.v.game.center.assist.model.CTDownloadModel;

public class CurrentGameHolder {
    private static CTDownloadModel currentGame;

    public static CTDownloadModel getCurrentGame() {
        return currentGame;
    }

    public static void setCurrentGame(CTDownloadModel currentGame) {
        CurrentGameHolder.currentGame = currentGame;
    }
}
