/*
 * Defines the callbacks that EngineEventDispatcher and NetworkQualityMonitor deliver on the main
 * thread. Most mirror single engine events; onStats and onNetworkQuality carry data derived from
 * engine statistics. Implementations should return quickly, because each call runs on the main
 * thread.
 */
package com.bytedance.cloudplay.engine;

import com.bytedance.xplay.common.XplayConstants;
import com.ss.bytertc.engine.RTCStream;
import com.ss.bytertc.engine.SubscribeConfig;
import com.ss.bytertc.engine.SubscribeState;
import com.ss.bytertc.engine.handler.IRTCEngineEventHandler;

import org.json.JSONObject;

public interface EngineEventListener {

    void onRoomJoined(String roomId, String userId, int elapsed);

    void onStreamAdded(RTCStream stream);

    void onStreamSubscribed(SubscribeState stateCode, String uid, SubscribeConfig subscribeConfig);

    void onStreamRemoved(RTCStream stream);

    void onUserJoined(String uid, int elapsed);

    void onUserLeave(String uid, int reason);

    void onError(int err, String msg);

    void onSubscribe(String uid, boolean isReconnect);

    /**
     * needPush is true when a bad or great streak reaches its push count; needBadToast stays true
     * while a bad streak is at or above its count.
     */
    void onNetworkQuality(XplayConstants.NetworkQuality quality, int rtt, boolean needPush, boolean needBadToast);

    void onRoomReconnected(String roomId, String uid, int elapsed); // 重连

    /**
     * The stats_type field tells rtc, network, video, audio and data_channel objects apart.
     */
    void onStats(JSONObject statsJSON);

    void onLeaveRoom(IRTCEngineEventHandler.RTCRoomStats rtcRoomStats);

    void onFirstRemoteVideoFrameDecoded(String userId, int width, int height);

    void onRemoteVideoStateChanged(String userId, IRTCEngineEventHandler.RemoteVideoState remoteVideoState, IRTCEngineEventHandler.RemoteVideoStateChangeReason reason);

    void onNetworkTypeChanged(int type);

    void onNetworkTimings(boolean isOfficialPod, long rawOffset, long offset);

    /**
     * Carries the measured figures, the settings thresholds and the can_play verdict.
     */
    void onNetworkDetection(JSONObject detectData);

    void onNetworkDetectionStopped(int value);
}
