/*
 * Callbacks for the host side of a live stream: stream start and stop, recording start and stop,
 * and handing control to an audience member and taking it back.
 */
package com.bytedance.xplay.live;

/** Told about the host's live stream, recordings and control hand-over. */
public interface LiveListener {
    void onError(int code, String message);

    /**
     * Carries both the stream and the audience member asking for it.
     */
    void onApproveControl(LiveStreamInfo streamInfo, AudienceInfo audienceInfo);

    void onTransferControl(LiveStreamInfo streamInfo);

    void onRegainControl(LiveStreamInfo streamInfo);

    void onStreamStarted(LiveStreamInfo streamInfo);

    void onStreamStopped(LiveStreamInfo streamInfo);

    void onRecordStarted(RecordTaskInfo taskInfo);

    void onRecordStopped(RecordTaskInfo taskInfo);
}
