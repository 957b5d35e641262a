package com.bytedance.xplay.live;

/** Who a live, record or control request is for: game and sub channel. */
public class AccountInfo {
    private final String gameId;
    private final String subChannel;

    public AccountInfo(String gameId, String subChannel) {
        this.gameId = gameId;
        this.subChannel = subChannel;
    }

    public String getGameId() {
        return gameId;
    }

    public String getSubChannel() {
        return subChannel;
    }
}
