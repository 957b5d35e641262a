/*
 * Immutable record of the audience member who asks for control, handed to
 * LiveListener.onApproveControl.
 */
package com.bytedance.xplay.live;

/** The audience member who asks for control of the stream. */
public class AudienceInfo {
    /**
     * Held as a long here, while LiveControlParams holds the device id as a string.
     */
    private final long deviceId;
    private final String userId;
    private final String tag;

    public AudienceInfo(long deviceId, String userId, String tag) {
        this.deviceId = deviceId;
        this.userId = userId;
        this.tag = tag;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public String getUserId() {
        return userId;
    }

    public String getTag() {
        return tag;
    }
}
