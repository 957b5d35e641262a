package com.bd.ad.v.game.center.downloadcenter.model;

import androidx.room.TypeConverters;

import com.bd.ad.v.game.center.applog.GameLogInfo;

/**
 * A partial update of one download_game row: its game log column only, found by game id.
 */
@TypeConverters(Converters.class)
public class GameLogUpdateRequest {
    public long gameId;
    public GameLogInfo gameLogInfo;
}
