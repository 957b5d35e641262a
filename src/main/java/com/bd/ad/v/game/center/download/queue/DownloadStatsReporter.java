package com.bd.ad.v.game.center.download.queue;

import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;

/**
 * Reports how the download queue takes a game: added by the user or resumed with the queue.
 */
public class DownloadStatsReporter {
    public static final DownloadStatsReporter instance = new DownloadStatsReporter();

    /**
     * downloadNow: the game got a download slot at once. position and count are the game's place
     * and the number of games counted; totalSize is their apk bytes.
     */
    public void report(GameDownloadModel model, boolean downloadNow, boolean added, int position, int count, long totalSize) {
        EventTracker.getInstance().event("download_queue_stats")
                .param("game_id", model.getGameId())
                .param("pkg_name", model.getGamePackageName())
                .param("download_now", downloadNow ? "yes" : "no")
                .param("action", added ? "add" : "resume")
                .param("position", position)
                .param("count", count)
                .param("total_size", totalSize)
                .withCommonParams()
                .report();
    }
}
