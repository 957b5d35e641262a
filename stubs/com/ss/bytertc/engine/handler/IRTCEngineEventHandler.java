// Stand-in for the RTC engine's event handler base and its statistics records; the app overrides the events it needs.
package com.ss.bytertc.engine.handler;

import com.ss.bytertc.engine.RTCStream;
import com.ss.bytertc.engine.SubscribeConfig;
import com.ss.bytertc.engine.SubscribeState;
import com.ss.bytertc.engine.UserInfo;
import com.ss.bytertc.engine.data.MuteState;
import com.ss.bytertc.engine.data.RemoteAudioState;
import com.ss.bytertc.engine.data.RemoteAudioStateChangeReason;
import com.ss.bytertc.engine.data.RemoteStreamKey;
import com.ss.bytertc.engine.data.VideoFrameInfo;

import org.json.JSONObject;

public abstract class IRTCEngineEventHandler {

    public static class RTCRoomStats {
        public int totalDuration;
        public long txBytes;
        public long rxBytes;
        public int txKBitRate;
        public int rxKBitRate;
        public int txAudioKBitRate;
        public int rxAudioKBitRate;
        public int txVideoKBitRate;
        public int rxVideoKBitRate;
        public int users;
        public double cpuTotalUsage;
        public double cpuAppUsage;
    }

    public static class RemoteVideoStats {
        public int width;
        public int height;
        public float videoLossRate;
        public int receivedKBitrate;
        public int decoderOutputFrameRate;
        public int rendererOutputFrameRate;
        public int stallCount;
        public int stallDuration;
        public long e2eDelay;
        public int statsInterval;
        public int rtt;
    }

    public static class RemoteAudioStats {
        public float audioLossRate;
        public int receivedKBitrate;
        public int stallCount;
        public int stallDuration;
        public long e2eDelay;
        public int statsInterval;
        public int rtt;
    }

    public static class RemoteStreamStats {
        public String uid;
        public boolean isScreen;
        public int txQuality;
        public int rxQuality;
        public RemoteVideoStats videoStats = new RemoteVideoStats();
        public RemoteAudioStats audioStats = new RemoteAudioStats();
    }

    public enum RemoteVideoState {
        REMOTE_VIDEO_STATE_STOPPED, REMOTE_VIDEO_STATE_STARTING, REMOTE_VIDEO_STATE_DECODING,
        REMOTE_VIDEO_STATE_FROZEN, REMOTE_VIDEO_STATE_FAILED
    }

    public enum RemoteVideoStateChangeReason {
        REMOTE_VIDEO_STATE_CHANGE_REASON_INTERNAL, REMOTE_VIDEO_STATE_CHANGE_REASON_NETWORK_CONGESTION,
        REMOTE_VIDEO_STATE_CHANGE_REASON_NETWORK_RECOVERY, REMOTE_VIDEO_STATE_CHANGE_REASON_REMOTE_MUTED,
        REMOTE_VIDEO_STATE_CHANGE_REASON_REMOTE_OFFLINE
    }

    public enum StreamRemoveReason {
        STREAM_REMOVE_REASON_UNPUBLISH, STREAM_REMOVE_REASON_PUBLISH_FAILED, STREAM_REMOVE_REASON_KEEP_LIVE_FAILED,
        STREAM_REMOVE_REASON_CLIENT_DISCONNECTED, STREAM_REMOVE_REASON_REPUBLISH, STREAM_REMOVE_REASON_OTHER
    }

    public enum NetworkDetectionLinkType {
        UP, DOWN
    }

    public enum NetworkDetectionStopReason {
        USER, TIMEOUT, CONNECTION_LOST, STREAMING, INNER_ERR;

        public int value() {
            return ordinal();
        }
    }

    public void onUserMessageReceived(String uid, String message) { }
    public void onLogReport(String type, JSONObject eventDict) { }
    public void onError(int err) { }
    public void onWarning(int warn) { }
    public void onJoinRoomResult(String roomId, String uid, int errorCode, int joinType, int elapsed) { }
    public void onLeaveRoom(RTCRoomStats stats) { }
    public void onUserJoined(UserInfo userInfo, int elapsed) { }
    public void onUserLeave(String uid, int reason) { }
    public void onFirstRemoteVideoFrameDecoded(RemoteStreamKey key, VideoFrameInfo frameInfo) { }
    public void onFirstRemoteVideoFrameRendered(RemoteStreamKey key, VideoFrameInfo frameInfo) { }
    public void onRemoteVideoStateChanged(RemoteStreamKey key, RemoteVideoState state, RemoteVideoStateChangeReason reason) { }
    public void onRemoteAudioStateChanged(RemoteStreamKey key, RemoteAudioState state, RemoteAudioStateChangeReason reason) { }
    public void onStreamAdd(RTCStream stream) { }
    public void onStreamSubscribed(SubscribeState state, String uid, SubscribeConfig config) { }
    public void onStreamRemove(RTCStream stream, StreamRemoveReason reason) { }
    public void onSubscribe(String uid, boolean isReconnect) { }
    public void onUnSubscribe(String uid, boolean isReconnect) { }
    public void onNetworkTypeChanged(int type) { }
    public void onRoomStats(RTCRoomStats stats) { }
    public void onRemoteStreamStats(RemoteStreamStats stats) { }
    public void onUserMuteAudio(String uid, MuteState muteState) { }
    public void onUserMuteVideo(String uid, MuteState muteState) { }
    public void onUserStartVideoCapture(String uid) { }
    public void onUserStopVideoCapture(String uid) { }
    public void onUserStartAudioCapture(String uid) { }
    public void onUserStopAudioCapture(String uid) { }
    public void onNetworkDetectionResult(NetworkDetectionLinkType type, int quality, int rtt, double lostRate, int bitrate, int jitter) { }
    public void onNetworkDetectionStopped(NetworkDetectionStopReason reason) { }
}
