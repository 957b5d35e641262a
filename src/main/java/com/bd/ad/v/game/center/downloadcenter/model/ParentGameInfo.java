package com.bd.ad.v.game.center.downloadcenter.model;

import java.io.Serializable;

/**
 * The parent game of a sub game, kept in ExtraGameInfo.parentGame.
 */
public class ParentGameInfo implements Serializable {
    public long gameId;
    public String pkgName;
    public String intro;
    public String gameName;
    public String iconUrl;

    public long getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
