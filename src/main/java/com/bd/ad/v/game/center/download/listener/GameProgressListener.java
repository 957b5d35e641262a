package com.bd.ad.v.game.center.download.listener;

import com.bd.ad.v.game.center.download.bean.GameStatusInfo;

/**
 * Told of every status or progress change of one game, on the main thread.
 */
public interface GameProgressListener {
    void onStatusChange(GameStatusInfo statusInfo);
}
