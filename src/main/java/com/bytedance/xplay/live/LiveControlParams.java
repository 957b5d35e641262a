/*
 * Immutable request of an audience member to take control of a live stream. Game and sub channel
 * go to AccountInfo, and the rest names the device, user, tag, stream, RTC room and app, supplier
 * and log id.
 */
package com.bytedance.xplay.live;

/** Who asks to join a live stream and control its game, and the RTC room of the stream. */
public class LiveControlParams extends AccountInfo {
    /**
     * A string here, unlike the long device id of AudienceInfo.
     */
    private final String deviceId;
    private final String userId;
    private final String tag;
    private final String streamId;
    private final String rtcRoomId;
    private final String rtcAppId;
    private final String supplier;
    private final String logId;

    /**
     * Takes ten strings in a fixed order with no checks, so swapped arguments compile silently and
     * must follow the declared order.
     */
    public LiveControlParams(String gameId, String subChannel, String deviceId, String userId, String tag,
                             String streamId, String rtcRoomId, String rtcAppId, String supplier, String logId) {
        super(gameId, subChannel);
        this.deviceId = deviceId;
        this.userId = userId;
        this.tag = tag;
        this.streamId = streamId;
        this.rtcRoomId = rtcRoomId;
        this.rtcAppId = rtcAppId;
        this.supplier = supplier;
        this.logId = logId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getUserId() {
        return userId;
    }

    public String getTag() {
        return tag;
    }

    public String getStreamId() {
        return streamId;
    }

    public String getRtcRoomId() {
        return rtcRoomId;
    }

    public String getRtcAppId() {
        return rtcAppId;
    }

    public String getSupplier() {
        return supplier;
    }

    public String getLogId() {
        return logId;
    }
}
