/*
 * Receives RTC engine callbacks through the engineEventHandler field, logs and reports many of
 * them, and forwards the relevant ones to registered EngineEventListener instances. Every listener
 * delivery goes through post, which queues notifyListeners on a main-looper Handler, so listeners
 * run on the main thread whatever thread the engine calls back on. Listeners live in a
 * copy-on-write list, so they can be added while a delivery is iterating. The owned
 * NetworkQualityMonitor turns remote video stats and network detection results into quality events
 * that come back in through dispatch. onLeaveRoom is the only event posted with clear set, which
 * empties the listener list once that event has been delivered.
 */
package com.bytedance.cloudplay.engine;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.cloudplay.log.CloudLog;
import com.bytedance.xplay.common.manager.MonitorManager;
import com.bytedance.xplay.common.report.EventReporter;
import com.ss.bytertc.engine.RTCStream;
import com.ss.bytertc.engine.SubscribeConfig;
import com.ss.bytertc.engine.SubscribeState;
import com.ss.bytertc.engine.UserInfo;
import com.ss.bytertc.engine.data.MuteState;
import com.ss.bytertc.engine.data.RemoteAudioState;
import com.ss.bytertc.engine.data.RemoteAudioStateChangeReason;
import com.ss.bytertc.engine.data.RemoteStreamKey;
import com.ss.bytertc.engine.data.VideoFrameInfo;
import com.ss.bytertc.engine.handler.IRTCEngineEventHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 对RTCEngine的事件进行分发，用于和音视频引擎进行交互
 * 1. 在这里同时处理了对音视频引擎回调线程的切换问题
 */
public class EngineEventDispatcher {

    /**
     * Separate from the listener list: receives only remote user messages, read once per message
     * in onUserMessageReceived; may stay null, in which case messages are only logged and
     * reported.
     */
    private CloudEngine.MessageCallback callback;
    /**
     * Copy-on-write so the main-thread loop in notifyListeners iterates a snapshot; an add from
     * another thread during delivery does not throw and does not join the delivery already in
     * progress.
     */
    private List<EngineEventListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Bound to the main looper; every listener and message callback is posted here, so deliveries
     * run in the order they were posted.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Receives this dispatcher so its quality and detection results are delivered through dispatch
     * on the same main-thread queue.
     */
    private NetworkQualityMonitor networkMonitor = new NetworkQualityMonitor(this);

    /**
     * Defers the whole notification to the main thread; arguments captured by the notifier lambda
     * are the values at posting time, not at delivery time.
     */
    private void post(Notifier notifier, boolean clear) {
        mainHandler.post(() -> notifyListeners(notifier, clear));
    }

    /**
     * Runs on the main thread. Each listener gets its own try/catch, so an exception (including
     * the JSONException that Notifier allows) from one listener is printed and the rest are still
     * notified.
     */
    private void notifyListeners(Notifier notifier, boolean clear) {
        for (EngineEventListener listener : listeners) {
            try {
                notifier.onNotify(listener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Clearing happens after the loop, so the current event still reaches every listener.
        // Events already queued behind it then find an empty list unless listeners are added
        // again.
        if (clear) {
            listeners.clear();
        }
    }

    /**
     * Entry point for code outside the engine handler, such as NetworkQualityMonitor; never clears
     * the listener list.
     */
    public void dispatch(Notifier notifier) {
        post(notifier, false);
    }

    public void setCallback(CloudEngine.MessageCallback callback) {
        this.callback = callback;
    }

    /**
     * One notification step applied to each listener in turn; declared to throw JSONException so
     * stats builders can put JSON fields without their own catch.
     */
    interface Notifier {
        void onNotify(EngineEventListener listener) throws JSONException;
    }

    /**
     * Null is ignored rather than stored, so notifyListeners never has to check for null.
     * Duplicates are not filtered, so a listener added twice is notified twice.
     */
    public void addListener(EngineEventListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /**
     * Forwards timing offsets to listeners on the main thread; nothing in this class produces
     * these values itself.
     */
    public void dispatchTimings( boolean isOfficialPod, long rawOffset, long offset) {
        post(listener -> listener.onNetworkTimings(isOfficialPod, rawOffset, offset), false);
    }

    /**
     * 音视频引擎回调核心的入口
     */
    final IRTCEngineEventHandler engineEventHandler = new IRTCEngineEventHandler() {

        /**
         * 远端用户是否离开过房间
         */
        private boolean userLeft;

        /**
         * 是否重连过
         */
        private boolean rejoined;


        /**
         * 收到远端用户的消息
         *
         * @param uid     用户id
         * @param message 消息内容
         */
        @Override
        public void onUserMessageReceived(String uid, String message) {
            // Reporting and logging happen on the engine's thread before the hand-off.
            EventReporter.reportReceivePodMessage(uid, message);
            CloudLog.i("EngineEventDispatcher", "onUserMessageReceived: uid = " + uid + ", message = " + message);
            // Copied into a local so the posted lambda uses the callback set at arrival time, even
            // if setCallback replaces or nulls it before the post runs.
            final CloudEngine.MessageCallback cb = callback;
            if (cb != null) {
                mainHandler.post(() -> cb.onMessage(uid, message));
            }
        }

        /**
         * 引擎上报的日志
         *
         * @param type      类型
         * @param eventDict json对象
         */
        @Override
        public void onLogReport(String type, JSONObject eventDict) {
            // A null dict is dropped silently. The op_type/msgid test is a substring match on the
            // whole serialized JSON, so it skips logs where either text appears as a key or inside
            // any value.
            if (eventDict != null) {
                String json = eventDict.toString();
                if (!json.contains("op_type") && !json.contains("msgid")) {
                    MonitorManager.getInstance().reportCommonLog(type, eventDict);
                    if (eventDict.has("rtc_media_statistics")) {
                        JSONObject rtc_media_statistics = eventDict.optJSONObject("rtc_media_statistics");
                        if (rtc_media_statistics != null) {
                            // -1 is the "absent" sentinel, so a missing dc_cost_time and a real
                            // value of -1 are both skipped.
                            int dc_cost_time = rtc_media_statistics.optInt("dc_cost_time", -1);
                            if (dc_cost_time != -1) {
                                // A missing ack count defaults to 1, so elapse then equals the raw
                                // cost. A zero count is skipped to avoid dividing by zero.
                                int dc_send_ack = rtc_media_statistics.optInt("dc_send_ack", 1);
                                if (dc_send_ack != 0) {
                                    // Average cost per acknowledged send, in integer division:
                                    // cost 300 with 4 acks gives 75, and cost 10 with 4 acks gives
                                    // 2.
                                    int elapse = dc_cost_time / dc_send_ack;
                                    post(listener -> reportDataChannelStats(elapse, listener), false);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Wraps the per-ack elapse as a "data_channel" stats object. A JSONException here is not
        // caught locally; the catch in notifyListeners handles it.
        private static void reportDataChannelStats(int elapse, EngineEventListener listener) throws JSONException {
            JSONObject statsJSON = new JSONObject();
            statsJSON.put("stats_type", "data_channel");
            statsJSON.put("elapse", elapse);
            listener.onStats(statsJSON);
        }

        /**
         * 引擎内部错误
         *
         * @param err 错误码
         */
        @Override
        public void onError(int err) {
            // Every engine error reaches listeners with the same fixed message; only the numeric
            // code tells them apart.
            CloudLog.e("EngineEventDispatcher", "onError: err = " + err);
            EventReporter.reportWebRtcError("error", err);
            post(listener -> listener.onError(err, "webrtc sdk internal error"), false);
        }

        /**
         * 引擎警告
         *
         * @param warn 警告码
         */
        @Override
        public void onWarning(int warn) {
            // Warnings are only logged and reported; listeners are not told.
            CloudLog.w("EngineEventDispatcher", "onWarning: warn = "+warn);
            EventReporter.reportWebRtcError("warn", warn);
        }

        /**
         * 房间信息完成
         * 1. 音视频引擎通道连接时
         * 2. 重连时
         *
         * @param uid        本机 uid
         * @param roomId     房间 id
         * @param errorCode  错误码
         * @param joinType   重连标志 0: 首次连接 1:重连
         * @param elapsed    耗时
         */
        @Override
        public void onJoinRoomResult(String roomId, String uid, int errorCode, int joinType, int elapsed) {
            // Only results with errorCode 0 are acted on. Failed joins, and joinType values other
            // than 0 and 1, are logged and nothing else.
            CloudLog.i("EngineEventDispatcher", "onJoinRoomResult: roomId = " + roomId
                    + ", uid = " + uid + ", errorCode = " + errorCode
                    + ", joinType = " + joinType + ", elapsed = " + elapsed);
            // A fresh join resets rejoined, so the next rendered first frame is reported as a
            // first frame again.
            if (errorCode == 0 && joinType == 0) {
                rejoined = false;
                EventReporter.reportJoinRoomSuccess(System.currentTimeMillis(), true, uid, roomId);
                post(listener -> listener.onRoomJoined(roomId, uid, elapsed), false);
            }
            // A successful rejoin sets rejoined, which suppresses the ordinary first-frame report
            // in onFirstRemoteVideoFrameRendered until a fresh join clears it.
            if (errorCode == 0 && joinType == 1) {
                rejoined = true;
                EventReporter.reportRejoinRoom(System.currentTimeMillis(), uid, roomId);
                EventReporter.reportHmcpOnNetworkChanged(System.currentTimeMillis(), null);
                EventReporter.reportJoinRoomSuccess(System.currentTimeMillis(),false, uid,roomId);
                post(listener -> listener.onRoomReconnected(roomId, uid, elapsed), false);
            }
        }

        /**
         * 退出房间销毁释放资源的统计
         *
         * @param rtcRoomStats 房间统计数据，包括房间时长
         */
        @Override
        public void onLeaveRoom(RTCRoomStats rtcRoomStats) {
            // Posted with clear set, so listeners receive this event and are then dropped from the
            // list.
            CloudLog.i("EngineEventDispatcher", "onLeaveRoom: stats = "+rtcRoomStats);
            post(listener -> listener.onLeaveRoom(rtcRoomStats), true);
        }

        /**
         * 远端用户加入/重新加入房间
         *
         * @param userInfo 远端用户
         * @param elapsed  耗时
         */
        @Override
        public void onUserJoined(UserInfo userInfo, int elapsed) {
            // The uid is pulled out before posting so listeners get a plain string instead of the
            // engine's UserInfo.
            String uid = userInfo.getUid();
            CloudLog.i("EngineEventDispatcher", "onUserJoined: uid = " + uid + ", elapsed = " + elapsed);
            EventReporter.reportRemoteJoin(System.currentTimeMillis(), uid);
            post(listener -> listener.onUserJoined(uid, elapsed), false);
        }

        /**
         * 远端用户离开房间
         *
         * @param uid    用户ID
         * @param reason 离开原因
         */
        @Override
        public void onUserLeave(String uid, int reason) {
            CloudLog.i("EngineEventDispatcher", "onUserLeave: uid = " + uid + ", reason = " + reason);
            // Marks that the remote user has left. The next rendered first frame is then reported
            // as a recall first frame, and the flag is reset there.
            userLeft = true;
            EventReporter.reportRemoteLeave(System.currentTimeMillis(), uid, reason);
            post(listener -> listener.onUserLeave(uid, reason), false);
        }

        /**
         * 远端视频首帧解码完成
         *
         * @param remoteStreamKey 远端流信息
         * @param frameInfo       帧信息
         */
        @Override
        public void onFirstRemoteVideoFrameDecoded(RemoteStreamKey remoteStreamKey, VideoFrameInfo frameInfo) {
            // Width, height and uid are read now, on the callback thread, so the posted lambda
            // carries plain values and not the engine objects.
            int width = frameInfo.getWidth();
            int height = frameInfo.getHeight();
            String uid = remoteStreamKey.getUserId();
            post(listener -> listener.onFirstRemoteVideoFrameDecoded(uid, width, height), false);
        }

        /**
         * 远端视频首帧渲染完成
         */
        @Override
        public void onFirstRemoteVideoFrameRendered(RemoteStreamKey remoteStreamKey, VideoFrameInfo frameInfo){
            int width = frameInfo.getWidth();
            int height = frameInfo.getHeight();
            String uid = remoteStreamKey.getUserId();
            // Nothing is forwarded to listeners for this event; it only drives the first-frame
            // reports chosen below.
            CloudLog.i("EngineEventDispatcher", "onFirstRemoteVideoFrameRendered: uid = " + uid + ", size = "+ width +"x"+height);
            // Three cases. After a leave: recall report, and userLeft is cleared. No leave and no
            // rejoin: ordinary first-frame report. No leave but a rejoin: no report.
            if (!userLeft) {
                Map<String, Object> params = new HashMap<>();
                params.put("width", width);
                params.put("height", height);
                if (!rejoined) {
                    EventReporter.reportFirstFrame(System.currentTimeMillis(), params);
                }
            } else {
                userLeft = false;
                EventReporter.reportReCallFirstFrame(System.currentTimeMillis(), width,height,uid);
            }
        }

        /**
         * 用户视频状态改变
         *
         * @param remoteStreamKey       远端流信息
         * @param remoteVideoState       视频状态
         * @param reason     状态改变原因
         */
        @Override
        public void onRemoteVideoStateChanged(RemoteStreamKey remoteStreamKey, RemoteVideoState remoteVideoState, RemoteVideoStateChangeReason reason) {
            // Forwarded unchanged to listeners; the state and reason objects come from the engine.
            String uid = remoteStreamKey.getUserId();
            CloudLog.i("EngineEventDispatcher", "onRemoteVideoStateChanged: uid = " + uid +
                    ", videoState = " + remoteVideoState +
                    ", videoStateReason = " + reason);
            post(listener -> listener.onRemoteVideoStateChanged(uid, remoteVideoState, reason), false);
        }

        /**
         * 用户音频状态改变
         *
         * @param remoteStreamKey      远端流信息
         * @param remoteAudioState        音频状态
         * @param remoteAudioStateChangeReason 状态
         */
        @Override
        public void onRemoteAudioStateChanged(RemoteStreamKey remoteStreamKey, RemoteAudioState remoteAudioState, RemoteAudioStateChangeReason remoteAudioStateChangeReason) {
            // Audio state changes are only logged; listeners are not told.
            CloudLog.i("EngineEventDispatcher", "onRemoteAudioStateChanged: uid = " + remoteStreamKey.getUserId() +
                    ", audioState = " + remoteAudioState +
                    ", audioStateReason = " + remoteAudioStateChangeReason);
        }

        /**
         * 响应用户增加流事件
         *
         * @param stream 音频或视频流
         */
        @Override
        public void onStreamAdd(RTCStream stream) {
            // Listeners receive the engine's stream object as it is.
            CloudLog.i("EngineEventDispatcher", "onStreamAdd: uid = " + stream.userId);
            post(listener -> listener.onStreamAdded(stream), false);
        }

        /**
         * 响应本地用户订阅远端用户事件
         *
         * @param stateCode   响应订阅事件的状态码
         * @param uid         用户ID
         * @param subscribeConfig 音视频配置信息
         */
        @Override
        public void onStreamSubscribed(SubscribeState stateCode, String uid, SubscribeConfig subscribeConfig) {
            // Assumes subscribeConfig is non-null, since it is read for the log before posting.
            CloudLog.i("EngineEventDispatcher", "onStreamSubscribed: uid = " + uid +
                    ", stateCode = " + stateCode +
                    ", info = " + subscribeConfig.videoIndex);
            post(listener -> listener.onStreamSubscribed(stateCode, uid, subscribeConfig), false);
        }

        /**
         * 响应用户删除流事件
         *
         * @param stream 音视频流
         */
        @Override
        public void onStreamRemove(RTCStream stream, StreamRemoveReason reason) {
            // The remove reason is only logged; listeners receive just the stream.
            CloudLog.i("EngineEventDispatcher", "onStreamRemove: uid = " + stream.userId +
                    ", reason = " + reason);
            post(listener -> listener.onStreamRemoved(stream), false);
        }

        /**
         * 响应远端用户订阅用户事件
         *
         * @param uid  用户ID
         */
        @Override
        public void onSubscribe(String uid, boolean isReconnect) {
            // Reported with the current wall-clock time, then forwarded along with the reconnect
            // flag.
            CloudLog.i("EngineEventDispatcher", "onSubscribe: uid = " + uid +
                    ", isReconnect = " + isReconnect);
            EventReporter.reportRemoteSubscribe(System.currentTimeMillis(), uid);
            post(listener -> listener.onSubscribe(uid, isReconnect), false);
        }

        /**
         * 响应远端用户取消订阅用户事件
         *
         * @param uid 用户ID
         */
        @Override
        public void onUnSubscribe(String uid, boolean isReconnect) {
            CloudLog.i("EngineEventDispatcher", "onUnSubscribe: uid = " + uid +
                    ", isReconnect = " + isReconnect);
            // Unsubscribes are reported but not forwarded to listeners.
            EventReporter.reportRemoteUnsubscribe(System.currentTimeMillis(), uid);
        }

        /**
         * 网络切换
         *
         * @param type 网络类型
         */
        @Override
        public void onNetworkTypeChanged(int type) {
            // The numeric network type is forwarded unchanged.
            CloudLog.i("EngineEventDispatcher", "onNetworkTypeChanged: type = "+type);
            post(listener -> listener.onNetworkTypeChanged(type), false);
        }

        /**
         * 本地频道状态更新
         */
        @Override
        public void onRoomStats(RTCRoomStats rtcRoomStats) {
            // The engine's stats object is captured and turned into JSON later, on the main
            // thread, once for each listener.
            post(listener -> reportRoomStats(rtcRoomStats, listener), false);

        }

        // Builds a fresh "rtc" stats object for each listener, so one listener changing its JSON
        // does not affect the others. JSON errors are caught here, so the remaining listeners are
        // still served.
        private static void reportRoomStats(RTCRoomStats rtcRoomStats, EngineEventListener listener) {
            try {
                JSONObject statsJSON = new JSONObject();
                statsJSON.put("stats_type", "rtc");
                /**
                 * rtc相关的统计
                 */
                statsJSON.put("totalDuration", rtcRoomStats.totalDuration);
                statsJSON.put("txBytes", rtcRoomStats.txBytes);
                statsJSON.put("rxBytes", rtcRoomStats.rxBytes);
                statsJSON.put("txKBitRate", rtcRoomStats.txKBitRate);
                statsJSON.put("rxKBitRate", rtcRoomStats.rxKBitRate);
                statsJSON.put("txAudioKBitRate", rtcRoomStats.txAudioKBitRate);
                statsJSON.put("rxAudioKBitRate", rtcRoomStats.rxAudioKBitRate);
                statsJSON.put("txVideoKBitRate", rtcRoomStats.txVideoKBitRate);
                statsJSON.put("rxVideoKBitRate", rtcRoomStats.rxVideoKBitRate);
                statsJSON.put("users", rtcRoomStats.users);
                statsJSON.put("cpuTotalUsage", rtcRoomStats.cpuTotalUsage);
                statsJSON.put("cpuAppUsage", rtcRoomStats.cpuAppUsage);
                listener.onStats(statsJSON);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * 对端用户的统计
         *
         * @param remoteStreamStats 数据信息
         */
        @Override
        public void onRemoteStreamStats(RemoteStreamStats remoteStreamStats) {

            // 用于网络质量评估
            networkMonitor.updateFromVideoStats(remoteStreamStats.videoStats);

            // The monitor call above runs first and itself dispatches onNetworkQuality, so
            // listeners see the quality event before these three stats posts. The stats then
            // arrive as separate onStats calls in the order network, video, audio.
            post(listener -> reportNetworkStats(remoteStreamStats, listener), false);
            final RemoteVideoStats videoStats = remoteStreamStats.videoStats;
            post(listener -> reportVideoStats(remoteStreamStats, videoStats, listener), false);
            final RemoteAudioStats audioStats = remoteStreamStats.audioStats;
            post(listener -> reportAudioStats(remoteStreamStats, audioStats, listener), false);
        }

        // Link-quality figures only; the per-media details go into the video and audio objects.
        private static void reportNetworkStats(RemoteStreamStats remoteStreamStats, EngineEventListener listener) {
            JSONObject statsJSON = new JSONObject();
            try {
                statsJSON.put("stats_type", "network");
                statsJSON.put("uid", remoteStreamStats.uid);
                statsJSON.put("txQuality", remoteStreamStats.txQuality);
                statsJSON.put("rxQuality", remoteStreamStats.rxQuality);

                listener.onStats(statsJSON);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Tagged with stats_type "video" so listeners can tell the objects passed to onStats
        // apart; it carries stream identity plus the decode, render, stall and delay figures.
        private static void reportVideoStats(RemoteStreamStats remoteStreamStats, RemoteVideoStats videoStats, EngineEventListener listener) {
            try {
                JSONObject statsJSON = new JSONObject();
                statsJSON.put("stats_type", "video");

                statsJSON.put("uid", remoteStreamStats.uid);
                statsJSON.put("isScreen", remoteStreamStats.isScreen);

                statsJSON.put("width", videoStats.width);
                statsJSON.put("height", videoStats.height);
                statsJSON.put("videoLossRate", videoStats.videoLossRate);
                statsJSON.put("receivedKBitrate", videoStats.receivedKBitrate);
                statsJSON.put("decoderOutputFrameRate", videoStats.decoderOutputFrameRate);
                statsJSON.put("rendererOutputFrameRate", videoStats.rendererOutputFrameRate);
                statsJSON.put("stallCount", videoStats.stallCount);
                statsJSON.put("stallDuration", videoStats.stallDuration);
                statsJSON.put("e2eDelay", videoStats.e2eDelay);
                statsJSON.put("statsInterval", videoStats.statsInterval);
                statsJSON.put("rtt", videoStats.rtt);

                listener.onStats(statsJSON);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Audio counterpart of the video stats, tagged "audio", with the same uid and no
        // resolution or frame-rate fields.
        private static void reportAudioStats(RemoteStreamStats remoteStreamStats, RemoteAudioStats audioStats, EngineEventListener listener){
            try {
                JSONObject statsJSON = new JSONObject();
                statsJSON.put("stats_type", "audio");
                statsJSON.put("uid", remoteStreamStats.uid);
                statsJSON.put("audioLossRate", audioStats.audioLossRate);
                statsJSON.put("receivedKBitrate", audioStats.receivedKBitrate);
                statsJSON.put("stallCount", audioStats.stallCount);
                statsJSON.put("stallDuration", audioStats.stallDuration);
                statsJSON.put("e2eDelay", audioStats.e2eDelay);
                statsJSON.put("statsInterval", audioStats.statsInterval);
                statsJSON.put("rtt", audioStats.rtt);

                listener.onStats(statsJSON);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Mute changes are only logged; listeners are not told.
        @Override
        public void onUserMuteAudio(String uid, MuteState muteState) {
            CloudLog.i("EngineEventDispatcher", "onUserMuteAudio: uid = " + uid +
                    ", muteState = " + muteState);
        }

        // Video mute changes are only logged as well.
        @Override
        public void onUserMuteVideo(String uid, MuteState muteState) {
            CloudLog.i("EngineEventDispatcher", "onUserMuteVideo: uid = " + uid +
                    ", muteState = " + muteState);
        }

        // Capture start and stop events for video and audio are only logged.
        @Override
        public void onUserStartVideoCapture(String uid) {
            CloudLog.i("EngineEventDispatcher", "onUserStartVideoCapture: uid = " + uid);
        }

        @Override
        public void onUserStopVideoCapture(String uid) {
            CloudLog.i("EngineEventDispatcher", "onUserStopVideoCapture: uid = " + uid);
        }

        @Override
        public void onUserStartAudioCapture(String uid) {
            CloudLog.i("EngineEventDispatcher", "onUserStartAudioCapture: uid = " + uid);
        }

        @Override
        public void onUserStopAudioCapture(String uid) {
            CloudLog.i("EngineEventDispatcher", "onUserStopAudioCapture: uid = " + uid);
        }

        // The monitor builds the detection result, including the can_play verdict, and dispatches
        // it to listeners.
        @Override
        public void onNetworkDetectionResult(NetworkDetectionLinkType type, int quality, int rtt, double lostRate, int bitrate, int jitter) {
            networkMonitor.reportNetworkDetection(type, quality, rtt, lostRate, bitrate, jitter);
        }

        @Override
        public void onNetworkDetectionStopped(NetworkDetectionStopReason reason) {
            // Only the reason's numeric value reaches listeners.
            post(listener -> listener.onNetworkDetectionStopped(reason.value()), false);
        }

    };

    /**
     * Exposes the same main-looper handler used for listener delivery, so work posted through it
     * is queued in order with dispatched events.
     */
    public Handler getHandler() {
        return mainHandler;
    }
}
