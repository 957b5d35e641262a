// Stand-in for the RTC engine's key of a remote stream: room, user and stream index.
package com.ss.bytertc.engine.data;

public class RemoteStreamKey {
    private final String roomId;
    private final String userId;
    private final int streamIndex;

    public RemoteStreamKey(String roomId, String userId, int streamIndex) {
        this.roomId = roomId;
        this.userId = userId;
        this.streamIndex = streamIndex;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getUserId() {
        return userId;
    }

    public int getStreamIndex() {
        return streamIndex;
    }
}
