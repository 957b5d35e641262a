package com.bd.ad.v.game.center.mine.data;

import com.bd.ad.v.game.center.mine.helper.DownloadReservedHelper;

/** Start-up work of the "mine" tab, run once the main screen is idle. */
public class MineInitTask implements Runnable {

    @Override
    public void run() {
        // Reminds the user of a reserved game that has gone online.
        new DownloadReservedHelper().autoFocusReservedGame();
    }
}
