/*
 * Immutable holder of the stream id that LiveControlListener callbacks report on.
 */
package com.bytedance.xplay.live;

/** The stream whose control changed. */
public class ControlInfo {
    private final String streamId;

    public ControlInfo(String streamId) {
        this.streamId = streamId;
    }

    public String getStreamId() {
        return streamId;
    }
}
