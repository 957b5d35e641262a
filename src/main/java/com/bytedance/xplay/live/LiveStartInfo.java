package com.bytedance.xplay.live;

/** What a live stream is started with: game, sub channel and room type. */
public class LiveStartInfo extends AccountInfo {
    private final int roomType;

    public LiveStartInfo(String gameId, String subChannel, int roomType) {
        super(gameId, subChannel);
        this.roomType = roomType;
    }

    public int getRoomType() {
        return roomType;
    }
}
