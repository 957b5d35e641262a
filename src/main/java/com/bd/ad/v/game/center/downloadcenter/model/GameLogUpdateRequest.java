package com.bd.ad.v.game.center.downloadcenter.model;

import com.bd.ad.v.game.center.applog.GameLogInfo;

/**
 * A partial update of one download_game row: its game log column only, found by game id.
 */
public class GameLogUpdateRequest {
    public long gameId;
    public GameLogInfo gameLogInfo;
}
