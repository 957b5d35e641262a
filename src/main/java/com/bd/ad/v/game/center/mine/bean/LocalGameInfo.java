package com.bd.ad.v.game.center.mine.bean;

import java.io.Serializable;

/** What is kept of a game installed outside the app: when it was last played. */
public class LocalGameInfo implements Serializable {
    private long lastPlayTime;

    public void setLastPlayTime(long lastPlayTime) {
        this.lastPlayTime = lastPlayTime;
    }

    @Override
    public String toString() {
        return "LocalGameInfo{lastPlayTime=" + lastPlayTime + "}";
    }
}
