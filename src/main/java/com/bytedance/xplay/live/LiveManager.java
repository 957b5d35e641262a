/*
 * Drives live-room features for one play view over two transports. Screen recording and broadcast
 * streaming are started and stopped by asynchronous JSON POSTs, and their results update
 * RecordState and LiveState. Joining a room, requesting control and leaving are commands sent on
 * the Live websocket route, and their outcomes arrive as acks. Server-pushed commands (approve,
 * agree, reject, lose, transfer, regain control) update LiveState, notify the listeners when they
 * are set, and are always acknowledged manually. register must run before any command or ack
 * reaches this object, and release stops live, recording and the join before unregistering. The
 * static logId is shared by all instances and is overwritten by each HTTP response that carries
 * headers.
 */
package com.bytedance.xplay.live;

import android.text.TextUtils;

import com.bytedance.common.wschannel.event.ConnectionState;
import com.bytedance.xplay.base.ApiUrls;
import com.bytedance.xplay.base.XplayConfig;
import com.bytedance.xplay.base.XplayView;
import com.bytedance.xplay.base.XplayView.PlayViewAccess;
import com.bytedance.xplay.common.api.AbsNetClient;
import com.bytedance.xplay.common.api.IJsonConverter;
import com.bytedance.xplay.common.api.INetClient;
import com.bytedance.xplay.common.manager.ConverterManager;
import com.bytedance.xplay.common.manager.NetworkConfig;
import com.bytedance.xplay.common.model.CoreInfo;
import com.bytedance.xplay.common.model.SubCoreInfo;
import com.bytedance.xplay.common.report.EventReporter;
import com.bytedance.xplay.common.report.LogUtil;
import com.bytedance.xplay.ws.Ack;
import com.bytedance.xplay.ws.WsChannelCmd;
import com.bytedance.xplay.ws.WsChannelManager;
import com.bytedance.xplay.ws.WsChannelRouter;
import com.bytedance.xplay.ws.WsMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveManager implements WsMessageListener {

    /**
     * Source of the play view and of the SubCoreInfo, which is read fresh on each stop or record
     * result, while xplayView is captured once in the constructor.
     */
    private PlayViewAccess playerHolder;
    private XplayView xplayView;

    /**
     * Each state object is created once and kept for the manager's lifetime; the request paths
     * change its fields in place.
     */
    private RecordState recordState = new RecordState();
    private LiveState liveState = new LiveState();
    private JoinState joinState = new JoinState();

    private LiveListener listener = null;
    private LiveControlListener controlListener = null;

    /**
     * Static, so it holds the "x-tt-logid" header of the latest response from any LiveManager
     * instance.
     */
    private static String logId;

    public LiveManager(PlayViewAccess playerHolder) {
        this.playerHolder = playerHolder;
        this.xplayView = playerHolder.getPlayView();
    }

    /**
     * Adds this object to the singleton channel manager; getEvents limits it to the Live route.
     */
    public void register() {
        WsChannelManager.getInstance().registerListener(this);
    }

    /**
     * Each of the three calls returns false without sending anything when its state is inactive,
     * so release can be called whether or not live, recording or a join was ever started.
     */
    public void release() {
        stopLive();
        stopRecording();
        leaveLive();

        WsChannelManager.getInstance().unregisterListener(this);
    }

    public boolean isRecording() {
        return recordState.recording;
    }

    /**
     * The client check runs before the recording check, so a missing client reports error 2 even
     * when nothing is recording. A true return only means the stop request was queued; the outcome
     * reaches the listener later.
     */
    public boolean stopRecording() {
        if (!checkClients()) {
            if (listener != null) {
                listener.onError(2, "network or json client is null");
            }
            return false;
        }

        if (!isRecording())
            return false;

        Map<String, Object> params = new HashMap<>();
        params.put("task_id", recordState.taskId);

        return postScreenRecord(false, params);
    }

    public boolean isLiveRunning() {
        return liveState.running;
    }

    /**
     * Reads the LiveStartInfo kept in liveState.userInfo and the task and stream ids saved by an
     * earlier start response.
     */
    public boolean stopLive() {
        if (!checkClients()) {
            if (listener != null) {
                listener.onError(4, "network or json client is null");
            }
            return false;
        }

        if (!isLiveRunning())
            return false;

        LiveStartInfo liveStartInfo = (LiveStartInfo) liveState.userInfo;

        XplayConfig config = xplayView.getConfig();
        SubCoreInfo coreInfo = playerHolder.getSubCoreInfo();

        Map<String, Object> params = new HashMap<>();
        params.put("host_app_id", config.getAppId());
        params.put("core", coreInfo.getCore());
        params.put("game_id", liveStartInfo.getGameId());
        params.put("sub_channel", liveStartInfo.getSubChannel());
        params.put("device_id", String.valueOf(config.getDeviceId()));
        // The core params are merged after host_app_id, core, game_id, sub_channel and device_id,
        // so a core param with one of those keys replaces it. task_id, room_type and stream_id are
        // put afterwards, so they always keep the live-state values.
        params.putAll(coreInfo.getCoreParams());
        params.put("task_id", liveState.taskId);
        params.put("room_type", liveStartInfo.getRoomType());
        params.put("stream_id", liveState.streamId);

        return postLiveStream(false, params);
    }

    /**
     * Connects only when the channel is down and the view already has start params; otherwise it
     * leaves the channel as it is.
     */
    private void ensureWsConnected() {
        if (!WsChannelManager.getInstance().isConnected() && xplayView.getStartParams() != null) {
            WsChannelManager.getInstance().connect();
        }
    }

    /**
     * Works in two steps. While not joined it sends "join". The successful join ack calls this
     * method again with the stored params, and joined is then true, so "control" is sent. A
     * negative id from sendCmd counts as a failed send.
     */
    public boolean joinOrRequestControl(LiveControlParams controlParams) {
        if (!isJoined()) {
            return sendJoin(controlParams);
        }

        return sendCmd(buildCmd("control")) >= 0;
    }

    public boolean leaveLive() {
        if (!isJoined())
            return false;

        return sendLeave();
    }

    private boolean sendJoin(LiveControlParams controlParams) {
        // busy blocks a second join while one is pending. The join ack or a failed send clears it.
        if (joinState.busy)
            return false;

        ensureWsConnected();

        // reset clears joined and any previous params. The new params must be stored before
        // buildCmd runs, because buildCmd reads them from joinState.userInfo.
        joinState.reset();
        joinState.userInfo = controlParams;
        joinState.busy = true;

        boolean sent = sendCmd(buildCmd("join")) >= 0;
        if (!sent) {
            joinState.busy = false;
        }
        return sent;
    }

    private boolean sendLeave() {
        return sendCmd(buildCmd("leave")) >= 0;
    }

    private boolean isJoined() {
        return joinState.joined;
    }

    @Override
    public void onConnectionStateChanged(ConnectionState state, ConnectionState oldState) {
        LogUtil.i("LiveManager", "onWsChannelStateChange: state = " + state + ", oldState = " + oldState);
    }

    /**
     * Returns true for every route, so the channel leaves acknowledging to this listener;
     * handleCmd sends the ack itself.
     */
    @Override
    public boolean isManualAck(String route) {
        return true;
    }

    @Override
    public List<String> getEvents() {
        return Collections.singletonList(WsChannelRouter.Live.name);
    }

    @Override
    public void onReceiveCmd(WsChannelCmd cmd) {
        handleCmd(cmd);
    }

    @Override
    public void onReceiveAck(Ack ack) {
        handleAck(ack);
    }

    private void handleAck(Ack ack) {
        LogUtil.i("LiveManager", "handleAck, ack = " + ack.toJson());
        ack.getSeq();
        // req is the command this ack answers, and its inst picks the case below. An ack without
        // one is dropped.
        WsChannelCmd req = ack.getReq();
        if (req == null)
            return;

        // Ack extras carry numbers as doubles. A missing code falls back to -1, so it is treated
        // as a failure.
        int code = (int) ack.getExtraDouble("code", -1);
        String msg = ack.getExtraString("message");

        final String inst = req.getInst();
        switch (inst) {
            case "approve_control_agree_result":
            case "approve_control_reject_result":
                if (listener != null) {
                    if (code != 0) {
                        listener.onError(6, msg);
                    }
                }
                break;
            case "join":
                // On success, and only when controlListener is set, the stored params are passed
                // back to joinOrRequestControl. Because joined is now true, that call sends the
                // control request. Without a controlListener, a successful join goes no further.
                joinState.joined = (code == 0);
                joinState.busy = false;
                if (controlListener != null) {
                    if (code == 0) {
                        joinOrRequestControl((LiveControlParams) joinState.userInfo);
                    } else {
                        controlListener.onError(7, msg);
                    }
                }
                break;
            case "leave":
                // joined stays true when the leave fails (non-zero code), so leaveLive can be
                // retried.
                joinState.joined = !(code == 0);
                if (controlListener != null) {
                    if (code == 0) {
                        controlListener.onControlLost(buildUserInfo());
                    } else {
                        controlListener.onError(8, msg);
                    }
                }
                break;
            case "retrieve_control":
                if (listener != null) {
                    if (code != 0) {
                        listener.onError(5, msg);
                    }
                }
                break;
            case "control":
                if (controlListener != null) {
                    if (code != 0) {
                        controlListener.onError(7, msg);
                    }
                }
                break;
        }
    }

    private void handleCmd(WsChannelCmd cmd) {
        LogUtil.i("LiveManager", "handleCmd, cmd = " + cmd.toJson());
        final String inst = cmd.getInst();
        // Read before the switch so that every command, whatever its inst, is acked with the
        // stream id it arrived with.
        final String streamId = cmd.getExtraString("stream_id");

        switch (inst) {
            case "approve_control":
                liveState.streamId = streamId;
                // Numbers come in as doubles and are cast to long; a missing audience device id
                // becomes -1.
                liveState.audienceDeviceId = (long) cmd.getExtraDouble("audience_device_id", -1);
                liveState.audienceUserId = cmd.getExtraString("audience_user_id");
                liveState.audienceTag = cmd.getExtraString("audience_tag");
                if (listener != null) {
                    listener.onApproveControl(buildStreamInfo(), buildAudienceInfo());
                }
                break;
            case "control_agree_result":
                CoreInfo coreInfo = null;
                // Rebuilds CoreInfo by turning the core_info map into JSON text and converting it.
                try {
                    Map coreInfoMap = (Map) cmd.getExtra("core_info");
                    JSONObject object = new JSONObject(coreInfoMap);
                    String json = object.toString();
                    coreInfo = ConverterManager.getInstance().getJsonConverter().fromJson(json, CoreInfo.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    // On a conversion failure, CoreInfo falls back to an empty object. When
                    // controlListener is set, error 7 is reported and the break leaves the switch,
                    // so onControlAgreed is skipped, but the ack below is still sent. Without a
                    // listener, processing continues with the empty CoreInfo.
                    coreInfo = new CoreInfo();
                    if (controlListener != null) {
                        controlListener.onError(7, e.getMessage());
                        break;
                    }
                }

                long device_id = (long) cmd.getCommDouble("device_id", -1);
                String user_id = cmd.getCommString("user_id");
                // Writes the normalized device id, user id and parsed CoreInfo back into cmd.
                // buildAck later attaches this same cmd as the ack's response, so the response
                // carries these values.
                cmd.putComm("device_id", device_id)
                        .putComm("user_id", user_id)
                        .putExtra("core_info", coreInfo);
                if (controlListener != null) {
                    controlListener.onControlAgreed(buildUserInfo(), coreInfo);
                }
                break;
            case "control_reject_result":
                if (controlListener != null) {
                    controlListener.onControlRejected(buildUserInfo());
                }
                break;
            case "lose_control":
                if (controlListener != null) {
                    controlListener.onControlLost(buildUserInfo());
                }
                break;
            case "transfer_control_success_result":
                if (listener != null) {
                    // Needs liveState.player to be set. Input is switched off only when a listener
                    // is present.
                    liveState.player.enableTouchEvents(false);
                    liveState.player.enableInputs(false);
                    listener.onTransferControl(buildStreamInfo());
                }
                break;
            case "regain_control":
                if (listener != null) {
                    liveState.player.enableTouchEvents(true);
                    liveState.player.enableInputs(true);
                    // Re-enables touch and input, then resumes playback before the listener hears
                    // about it.
                    liveState.player.getPlayView().resumePlay();
                    listener.onRegainControl(buildStreamInfo());
                }
                break;
            // These results need no local work, but like unknown instructions they still fall
            // through to the success ack below.
            case "transfer_control_failed_result":
                break;
            case "open_success_result":
                break;
            case "close_success_result":
                break;
            default:
                break;
        }

        Ack ack = buildAck(cmd, true, "", streamId);
        sendAck(ack);
    }

    /**
     * Callers treat a negative return as a send that failed.
     */
    private long sendCmd(final WsChannelCmd cmd) {
        return WsChannelManager.getInstance().sendCmd(getRouter(), cmd);
    }

    private void sendAck(final Ack ack) {
        WsChannelManager.getInstance().sendAck(getRouter(), ack, null);
    }

    private WsChannelRouter getRouter() {
        return WsChannelRouter.Live;
    }

    private ControlInfo buildUserInfo() {
        // Requires a prior sendJoin to have stored LiveControlParams in joinState.userInfo; the
        // ControlInfo carries only its stream id.
        LiveControlParams params = (LiveControlParams) joinState.userInfo;
        return new ControlInfo(params.getStreamId());
    }

    private LiveStreamInfo buildStreamInfo() {
        return new LiveStreamInfo(liveState.taskId, liveState.pushUrl, liveState.pullUrl, liveState.streamId);
    }

    private RecordTaskInfo buildRecordInfo() {
        RecordStartInfo userInfo = (RecordStartInfo) recordState.userInfo;
        SubCoreInfo subCoreInfo = playerHolder.getSubCoreInfo();
        return new RecordTaskInfo(recordState.taskId, subCoreInfo.getRequestId());
    }

    private AudienceInfo buildAudienceInfo() {
        return new AudienceInfo(liveState.audienceDeviceId, liveState.audienceUserId, liveState.audienceTag);
    }

    /**
     * The code is 0 for success and -1 otherwise. handleCmd always passes success with an empty
     * message.
     */
    private Ack buildAck(WsChannelCmd cmd, boolean success, final String extraMsg, final String streamId) {
        Ack ack = cmd.genAck();
        Map<String, Object> extra = new HashMap<>();
        extra.put("code", success ? 0 : -1);
        extra.put("message", extraMsg);
        extra.put("stream_id", streamId);
        ack.putExtra(extra);

        // Only for control_agree_result, the command's inst is renamed to "agree_control" and the
        // command is attached as the ack's response. genAck has already run on the unchanged
        // command.
        if ("control_agree_result".equals(cmd.getInst())) {
            cmd.setInst("agree_control");
            ack.setResp(cmd);
        }

        return ack;
    }

    /**
     * 构建有共同字段的Cmd
     *
     * @param inst 操作
     * @return Cmd
     */
    private WsChannelCmd buildCmd(String inst) {
        // Every live command shares these common fields, taken from the params stored by the last
        // sendJoin.
        LiveControlParams controlParams = (LiveControlParams) joinState.userInfo;

        WsChannelCmd cmd = WsChannelCmd.create(WsChannelRouter.Live.name, inst);
        cmd.putComm("device_id", Long.valueOf(controlParams.getDeviceId()))
                .putComm("user_id", controlParams.getUserId())
                .putComm("game_id", controlParams.getGameId())
                .putComm("sub_channel", controlParams.getSubChannel())
                .putComm("tag", controlParams.getTag())
                .putExtra("stream_id", controlParams.getStreamId());
        return cmd;
    }

    /**
     * Always returns true after queuing the request; all outcomes arrive through the callback, and
     * onBegin clears the busy flag first.
     */
    private boolean postLiveStream(final boolean start, Map<String, Object> params) {
        AbsNetClient net = NetworkConfig.getInstance().getNetClient();
        final IJsonConverter jsonConverter = ConverterManager.getInstance().getJsonConverter();

        String url = start ? "/live/broadcast_stream/start" : "/live/broadcast_stream/stop";
        net.postJsonAsync(ApiUrls.getUrl(url), params, new LiveCallback() {
            @Override
            protected void onBegin() {
                liveState.busy = false;
            }

            @Override
            protected void onSuccess(String data) {
                LogUtil.i("LiveManager", "requestLiveResponse success, data = " + data);
                LiveResponse response = jsonConverter.fromJson(data, LiveResponse.class);
                final int code = response.code;
                final String msg = response.message;

                if (code == 0) {
                    // On code 0, record-audio follows the start flag and running flips to match,
                    // so a successful stop sets running to false.
                    if (liveState.player != null)
                        liveState.player.enableRecordAudio(start);
                    liveState.running = start;
                }

                // On start, the task, URLs and stream id are copied even when code is non-zero,
                // and stopLive later sends the task and stream ids.
                if (start) {
                    liveState.taskId = response.task_id;
                    liveState.pushUrl = response.push_url;
                    liveState.pullUrl = response.pull_url;
                    liveState.streamId = response.stream_id;
                }

                if (listener != null) {
                    if (code == 0) {
                        if (start) {
                            listener.onStreamStarted(buildStreamInfo());
                        } else {
                            listener.onStreamStopped(buildStreamInfo());
                        }
                    } else {
                        // Start failures report error 3 and stop failures report 4, the same
                        // pairing used by onFailure below.
                        listener.onError(start ? 3 : 4, msg);
                    }
                }
            }

            @Override
            protected void onFailure(int code, String msg) {
                LogUtil.i("LiveManager", "requestLiveResponse fail, code = " + code + ", msg = " + msg);
                if (listener != null) {
                    listener.onError(start ? 3 : 4, msg);
                }
            }
        });
        return true;
    }

    /**
     * Parses a record query with org.json: a missing code becomes 0 and a missing msg becomes "".
     * Each extra key is copied as org.json returns it, so nested objects stay JSONObject or
     * JSONArray. A missing result array or a non-object entry makes a call on null throw, which
     * lands in the catch, so the method returns null rather than a partial response.
     */
    static QueryRecordResponse parseQueryRecordResponse(String data) {
        try {
            QueryRecordResponse recordResponse = new QueryRecordResponse();
            JSONObject json = new JSONObject(data);
            recordResponse.code = json.optInt("code");
            recordResponse.msg = json.optString("msg");

            JSONArray resultJArray = json.optJSONArray("result");
            List<QueryRecordResponse.Result> results = new ArrayList<>(resultJArray.length());
            for (int i = 0; i < resultJArray.length(); i++) {
                JSONObject jsonObject = resultJArray.optJSONObject(i);
                QueryRecordResponse.Result result = new QueryRecordResponse.Result();
                result.task_id = jsonObject.optString("task_id");
                result.vid = jsonObject.optString("vid");
                result.video_url = jsonObject.optString("video_url");
                result.url_expire = jsonObject.optLong("url_expire");
                JSONObject extraJObj = jsonObject.optJSONObject("extra");
                if (extraJObj != null) {
                    Map<String, Object> extraMap = new HashMap<>();
                    Iterator<String> iterator = extraJObj.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        Object val = extraJObj.opt(key);
                        extraMap.put(key, val);
                    }
                    result.extra = extraMap;
                }
                results.add(result);
            }
            recordResponse.result = results;
            return recordResponse;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private boolean postScreenRecord(final boolean start, Map<String, Object> params) {
        AbsNetClient net = NetworkConfig.getInstance().getNetClient();
        final IJsonConverter jsonConverter = ConverterManager.getInstance().getJsonConverter();
        String url = start ? "/live/screen_recorder/start" : "/live/screen_recorder/stop";

        // Holds the send time for now; onBegin below replaces it with the elapsed time.
        recordState.recordTimeMillis = System.currentTimeMillis();
        net.postJsonAsync(ApiUrls.getUrl(url), params, new LiveCallback() {
            @Override
            protected void onBegin() {
                recordState.busy = false;
                // Turns the stored send time into a round-trip duration before success or failure
                // is handled. For example, a request sent at 1000 that is answered at 1350 reports
                // 350 ms.
                recordState.recordTimeMillis = System.currentTimeMillis() - recordState.recordTimeMillis;
            }

            @Override
            protected void onSuccess(String data) {
                LogUtil.i("LiveManager", "requestRecordResponse success, data = " + data);
                RecordResponse response = jsonConverter.fromJson(data, RecordResponse.class);
                final int code = response.code;
                final String msg = response.msg;

                if (code == 0) {
                    // The recording flag changes only on code 0, so a failed stop leaves recording
                    // true.
                    recordState.recording = start;
                }

                if (start) {
                    // On start, the returned task id is saved whether or not the code is 0.
                    recordState.taskId = response.task_id;
                }

                if (listener != null) {
                    if (code == 0) {
                        if (start) {
                            listener.onRecordStarted(buildRecordInfo());
                        } else {
                            listener.onRecordStopped(buildRecordInfo());
                        }
                    } else {
                        // Error 1 means the start failed and error 2 means the stop failed.
                        listener.onError(start ? 1 : 2, msg);
                    }
                }

                // Both success and failure are reported, using the same params map that was sent.
                reportRecordResult(start, params, code, msg);
            }

            @Override
            protected void onFailure(int code, String msg) {
                LogUtil.i("LiveManager", "requestRecordResponse fail, msg = " + msg + ", code = " + code);
                if (listener != null) {
                    listener.onError(start ? 1 : 2, msg);
                }

                reportRecordResult(start, params, code, msg);
            }
        });
        return true;
    }

    private void reportRecordResult(boolean start, Map<String, Object> params, int code, String msg) {
        // Changes the caller's map in place. A stop already has task_id; a map without one gets
        // the current recordState.taskId.
        if (!params.containsKey("task_id")) {
            params.put("task_id", recordState.taskId);
        }
        if (start) {
            EventReporter.reportRecordStart(code, msg, recordState.recordTimeMillis, params);
        } else {
            EventReporter.reportRecordStop(code, msg, recordState.recordTimeMillis, params);
        }
    }

    /**
     * Both the network client and the JSON converter are needed before any request is built; if
     * either is null, a log line is written and false is returned.
     */
    private static boolean checkClients() {
        AbsNetClient net = NetworkConfig.getInstance().getNetClient();
        if (net == null) {
            LogUtil.e("LiveManager", "Network client is null");
            return false;
        }

        if (ConverterManager.getInstance().getJsonConverter() == null) {
            LogUtil.e("LiveManager", "Json Converter is null");
            return false;
        }
        return true;
    }

    private static class BaseState {
        /**
         * Per-operation params; readers cast them to LiveStartInfo, RecordStartInfo or
         * LiveControlParams depending on the state.
         */
        AccountInfo userInfo;
        boolean busy;

        void reset() {
            userInfo = null;
            busy = false;
        }
    }

    private static class JoinState extends BaseState {
        public boolean joined;

        @Override
        void reset() {
            super.reset();
            joined = false;
        }
    }

    private static class RecordState extends BaseState {
        public boolean recording;
        public String taskId;
        public long recordTimeMillis;

        @Override
        void reset() {
            super.reset();
            recordTimeMillis = 0;
            // Clears strings to "" rather than null, so later reads of a reset state do not see
            // null.
            taskId = "";
            recording = false;
        }
    }

    private static class LiveState extends BaseState {
        public boolean running;
        public PlayViewAccess player;

        public String pullUrl;
        public String pushUrl;
        public String streamId;
        public String taskId;

        public String audienceUserId;
        public String audienceTag;
        public long audienceDeviceId;

        @Override
        void reset() {
            super.reset();

            // -1 matches the fallback used when a command has no audience device id.
            audienceDeviceId = -1;
            audienceUserId = "";
            audienceTag = "";

            streamId = "";
            pushUrl = "";
            taskId = "";
            pullUrl = "";

            player = null;
            running = false;
        }
    }

    abstract static class LiveCallback implements INetClient.CallBack<String> {
        /**
         * With a private constructor, only code inside LiveManager can create these callbacks.
         */
        private LiveCallback() {
        }

        @Override
        public void onResponse(INetClient.Response<String> response) {
            // A response without headers leaves logId unchanged; a missing header is stored as ""
            // instead of null.
            if (response != null && response.responseHeaders != null) {
                logId = response.responseHeaders.get("x-tt-logid");
                if (TextUtils.isEmpty(logId)) {
                    logId = "";
                }
            }

            // onBegin runs before the validity check, so the busy flags and the record timing are
            // updated for valid and invalid responses alike.
            onBegin();
            boolean isValid = AbsNetClient.isResponseValid(response);
            if (!isValid) {
                // Any response that fails the validity check, including a null one, goes to
                // onFailure with this fixed code.
                int errCode = 2100;
                String errMsg = response == null ? "response is null" : response.message;
                onFailure(errCode, errMsg);
                return;
            }
            try {
                onSuccess(response.data);
            } catch (JSONException e) {
                e.printStackTrace();
                // A JSONException thrown while handling the data is passed to onFailure with code
                // -1 and the exception's message.
                onFailure(-1, e.getMessage());
            }
        }

        protected void onBegin() {

        }

        protected abstract void onSuccess(String data) throws JSONException;

        protected abstract void onFailure(int code, String msg);
    }
}
