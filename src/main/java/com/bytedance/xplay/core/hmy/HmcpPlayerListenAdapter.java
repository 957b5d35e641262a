/*
 * Bridges the cloud-streaming player's callbacks (player status, scene, network, messages, frames
 * and block statistics) into XplayEvent dispatches, play-result callbacks and EventReporter
 * records for the host. Status callbacks drive one pending timeout runnable on the shared Handler,
 * arming one of three timeout codes at a time and clearing it when the first frame arrives. A
 * CountdownTimer built in the constructor tracks remaining play time but starts only on the first
 * frame. Frame ticks feed the BlockMonitor, whose periodic onBlock reports become a
 * network-quality level with tip and toast flags, and every outgoing callback goes through
 * runOnMainThread.
 */
package com.bytedance.xplay.core.hmy;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bd.ad.v.game.center.R;
import com.bytedance.xplay.common.PlayerCallback;
import com.bytedance.xplay.common.XplayConstants;
import com.bytedance.xplay.common.api.IPlayEventListener;
import com.bytedance.xplay.common.block.BlockMonitor;
import com.bytedance.xplay.common.model.JsonInfo;
import com.bytedance.xplay.common.model.XplayEvent;
import com.bytedance.xplay.common.report.EventReporter;
import com.bytedance.xplay.common.report.LogUtil;
import com.bytedance.xplay.common.settings.NetworkQualityEvalParams;
import com.bytedance.xplay.common.settings.SettingsUtils;
import com.bytedance.xplay.common.manager.ReportManager;
import com.bytedance.xplay.common.transfer.PlayerMessage;
import com.bytedance.xplay.common.transfer.Transfer.MessageListener;
import com.bytedance.xplay.common.util.CountdownTimer;
import com.privilin.bd.hmcp.beans.Message;
import com.privilin.bd.hmcp.beans.VideoDelayInfo;
import com.privilin.bd.hmcp.enums.ErrorType;
import com.privilin.bd.hmcp.enums.NetWorkState;
import com.privilin.bd.hmcp.listeners.HmcpPlayerListener;
import com.privilin.bd.hmcp.listeners.OnFrameListener;
import com.privilin.bd.hmcp.widgets.HmcpVideoView;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description : 海马云响应适配器
 */
class HmcpPlayerListenAdapter implements BlockMonitor.BlockListener, HmcpPlayerListener, OnFrameListener {
    private static final String TAG = "HmcpPlayerListenAdapter";

    /**
     * Host callback; it may be null or be replaced through setPlayerCallback, so each posted
     * runnable reads it when it runs, not when it is posted.
     */
    private PlayerCallback playerCallback;
    private IPlayEventListener playEventListener;
    /**
     * Receives messages forwarded from onMessage; when null, messages are only reported and
     * logged.
     */
    private MessageListener messageListener;
    /**
     * Created in the constructor and bound to the view; onFrame feeds it and stopPlay stops it.
     */
    private BlockMonitor blockMonitor;
    /**
     * Replaced by startCountDown; getLeftTime and the countdown helpers all check it for null
     * before use.
     */
    private CountdownTimer countDownTimer;
    /**
     * Serves both for posting main-thread work in runOnMainThread and for scheduling
     * timeoutRunnable, so removing the runnable here cancels any armed timeout.
     */
    private Handler handler;
    private HmcpPlayViewImpl playView;
    /**
     * Thresholds read once at construction; onBlock divides by the bad-statistic count, so that
     * count must be nonzero or the integer division throws.
     */
    private NetworkQualityEvalParams settings;

    /**
     * Streak of consecutive onBlock reports that had blocking; a clean report resets it, and so
     * does reaching the bad-push threshold. getNetworkQuality reads it.
     */
    private int blockCount = 0;
    /**
     * Streak of consecutive clean reports, the mirror of blockCount, reset by a blocking report or
     * on reaching the great-push threshold.
     */
    private int noBlockCount = 0;

    // 110: stream url timeout, 111: subscribe stream timeout, 112: first frame timeout
    private int timeoutCode = 0;
    /**
     * Set when the countdown finishes and play is paused, cleared when the countdown starts or
     * time is added, so added time resumes a paused stream.
     */
    private boolean paused = false;
    /**
     * Guards notifyPlaySuccess so repeated onSuccess callbacks notify the host only once.
     */
    private boolean playSuccess = false;
    /**
     * Set on the first status 102; before it, fatal statuses end play through notifyPlayFail,
     * afterwards they are only errors, and the countdown starts only on this first transition.
     */
    private boolean firstFrameReported = false;

    /**
     * Turns countdown changes into XplayEvents and ties play to the remaining time: the view is
     * paused when time runs out and resumed when time is added after that.
     */
    private CountdownTimer.CountdownListener countDownListener = new CountdownTimer.CountdownListener() {

        @Override
        public void onStart(long totalTime) {
            LogUtil.debug(TAG, "onCountDownStart: total = " + totalTime);
            paused = false;
            // Starting clears paused; event 14 carries the total time passed in.
            XplayEvent event = new XplayEvent(14);
            event.put("total", totalTime);
            dispatchEvent(event);
        }

        @Override
        public void onCancel(long leftTime) {
            XplayEvent event = new XplayEvent(15);
            event.put("left", leftTime);
            dispatchEvent(event);
        }

        // originalTime is not used; the event's left value is leftTime plus duration, e.g. 60000
        // left with 30000 added reports left 90000 and increase true.
        @Override
        public void onAdd(long originalTime, long leftTime, long duration) {
            LogUtil.debug(TAG, "onCountDownIncrease: originalLeft = " + leftTime + ", increase = " + duration);
            if (paused) {
                paused = false;
                playView.resumePlay();
            }
            XplayEvent event = new XplayEvent(27);
            event.put("original", leftTime).put("left", duration + leftTime).put("increase", true);
            EventReporter.reportHmcpTimeUpdated(leftTime, duration + leftTime);
            dispatchEvent(event);
        }

        // The reported left value is leftTime minus duration, so 60000 left with 20000 removed
        // reports 40000; no lower bound is applied here.
        @Override
        public void onSubtract(long originalTime, long leftTime, long duration) {
            LogUtil.debug(TAG, "onCountDownReduce: originalLeft = " + leftTime + ", reduce = " + duration);
            XplayEvent event = new XplayEvent(27);
            event.put("original", leftTime).put("left", leftTime - duration).put("increase", false);
            EventReporter.reportHmcpTimeUpdated(leftTime, leftTime - duration);
            dispatchEvent(event);
        }

        // Pausing play here goes with setting the paused flag, so a later onAdd knows to call
        // resumePlay.
        @Override
        public void onFinish() {
            LogUtil.debug(TAG, "onCountDownOver");
            paused = true;
            playView.pausePlay();
            XplayEvent event = new XplayEvent(11);
            dispatchEvent(event);
        }
    };

    /**
     * Reads timeoutCode when it fires, so the code armed by the latest status decides the message;
     * for 0 or any other value it dispatches nothing. Each branch sends event 9 with a localized
     * message taken from the view's context.
     */
    private final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (timeoutCode == 110) {
                XplayEvent event = new XplayEvent(9);
                final String msg = playView.getView().getContext().getString(R.string.request_stream_url_fail);
                event.data = JsonInfo.create().put("message", msg).toJsonObj();
                dispatchEvent(event);
            } else if (timeoutCode == 111) {
                XplayEvent event = new XplayEvent(9);
                final String msg = playView.getView().getContext().getString(R.string.subcribe_stream_fail);
                event.data = JsonInfo.create().put("message", msg).toJsonObj();
                dispatchEvent(event);
            } else if (timeoutCode == 112) {
                XplayEvent event = new XplayEvent(9);
                final String msg = playView.getView().getContext().getString(R.string.first_frame_over_time);
                event.data = JsonInfo.create().put("message", msg).toJsonObj();
                dispatchEvent(event);
            }
        }
    };

    /**
     * Builds the block monitor on the view and registers this adapter for its reports, then
     * creates the countdown without starting it. The view's play params must already be set, since
     * both timestamps are read at once.
     */
    HmcpPlayerListenAdapter(HmcpPlayViewImpl view, PlayerCallback callback, Handler handler) {
        this.playView = view;
        this.playerCallback = callback;
        this.handler = handler;
        this.blockMonitor = BlockMonitor.create(view);
        this.blockMonitor.setListener(this);
        this.settings = SettingsUtils.getNetworkQualityEvalParams();
        startCountDown(view.getPlayParams().getLastTimestamp());
    }

    /**
     * Audio is re-enabled from the view's own flag, which reapplies the stored setting once the
     * stream is up. The block that records connection details swallows any exception, so a bad URL
     * or missing id never stops the success path.
     */
    @Override
    public void onSuccess() {
        LogUtil.info(TAG, "onSuccess");
        playView.enableAudio(playView.isAudioEnable());
        try {
            if (playView.getView() instanceof HmcpVideoView) {
                // Only an HmcpVideoView exposes the input URL; its host is recorded as the remote
                // address, and the cloud id is shared with both reporters.
                Uri uri = Uri.parse(((HmcpVideoView) playView.getView()).getInputUrl());
                Log.d(TAG, "host:" + uri.getHost());
                EventReporter.setRemoteIp(uri.getHost());
                String sessionId = HmcpUtil.getCloudId2();
                EventReporter.setConnectionId(sessionId);
                ReportManager.getInstance().setCloudId(sessionId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The play-success callback fires once per adapter, but the raw success below is reported
        // on every call.
        if (!playSuccess) {
            playSuccess = true;
            notifyPlaySuccess();
        }
        EventReporter.reportHmcpOnSuccess(System.currentTimeMillis());
    }

    @Override
    public void onError(ErrorType errorType, String errorMessage) {
        LogUtil.info(TAG, "onError: " + errorMessage);
        // Errors are only reported, with the error type given as its ordinal; nothing reaches the
        // host callback.
        EventReporter.reportHmcpOnError(System.currentTimeMillis(), errorType.ordinal(), errorMessage);
    }

    @Override
    public void onMessage(Message message) {
        LogUtil.info(TAG, "onMessage");
        // A null message is reported as an empty string and is not forwarded.
        EventReporter.reportHmcpOnMessage(System.currentTimeMillis(), message != null? message.toString() : "");
        if (messageListener != null && message != null) {
            LogUtil.debug(TAG, message.toString());
            PlayerMessage msg = PlayerMessage.create(message.mid, System.currentTimeMillis(), message.from, message.payload);
            messageListener.onMessage(msg);
        }
    }

    @Override
    public void onInputMessage(String message) {
        LogUtil.info(TAG, "onInputMessage: " + message);
    }

    @Override
    public void onExitQueue() {
        LogUtil.info(TAG, "onExitQueue");
        EventReporter.reportHmcpOnExitQueue(System.currentTimeMillis());
    }

    @Override
    public void onInputDevice(int device, int operationType) {
        LogUtil.info(TAG, "onInputDevice");
    }

    /**
     * The raw event is reported before parsing, so it is recorded even when the JSON is malformed.
     * Any missing key throws JSONException, which is caught and ends handling quietly.
     */
    @Override
    public void onSceneChanged(String eventJson) {
        LogUtil.info(TAG, "onSceneChanged: " + eventJson);
        try {
            EventReporter.reportHmcpOnSceneChanged(System.currentTimeMillis(), eventJson);
            JSONObject json = new JSONObject(eventJson);
            String sceneId = json.getString("sceneId");
            switch (sceneId) {
                // 方法
                case "crst":
                    // extraInfo is itself a JSON string and is parsed a second time; only method 1
                    // is reported as the start of a resolution switch.
                    JSONObject extra1 = new JSONObject(json.getString("extraInfo"));
                    int operation = extra1.getInt("method");
                    if (operation == 1) {
                        final String source = extra1.getString("source");
                        final String des = extra1.getString("des");
                        EventReporter.reportSwResolution(true, System.currentTimeMillis(), source, des);
                    }
                    break;
                // 结果
                case "cred":
                    String extraInfoStr = json.optString("extraInfo");
                    JSONObject extra2 = new JSONObject(extraInfoStr);
                    // Inverts the result: result 1 gives state 0 and any other value gives 1, so
                    // result 0 yields state 1. The raw extraInfo text is passed along as the
                    // resolution.
                    int state = extra2.getInt("result") == 1 ? 0 : 1;
                    String id = extra2.getString("cur_id");
                    notifySwitchResolution(state, id, extraInfoStr);
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNetworkChanged(NetWorkState netWorkState) {
        LogUtil.debug(TAG, "onNetworkChanged: " + netWorkState);
        EventReporter.reportHmcpOnNetworkChanged(System.currentTimeMillis(), netWorkState.name());
        // States other than the three listed leave the type at -1, and that value is still
        // dispatched.
        int networkType = -1;
        switch (netWorkState) {
            case ISWIFI:
                networkType = 0;
                break;
            case NOTWIFI:
                networkType = 1;
                break;
            case NO_NETWORK:
                networkType = 2;
                break;
        }
        XplayEvent event = new XplayEvent(0);
        event.put("type", networkType);
        dispatchEvent(event);
    }

    @Override
    public void onPlayStatus(int what, long extra, String message) {
        LogUtil.debug(TAG, "onPlayStatus：status = " + what + ", value = " + extra + ", data = " + message);
        // Each status update triggers a delay probe on the view; the status values themselves are
        // only logged.
        playView.detectDelay();
    }

    @Override
    public void onPlayerError(String what, String extra) {
        LogUtil.error(TAG, "onPlayerError：status = " + what + " msg = " + extra);
        EventReporter.reportHmcpOnPlayError(System.currentTimeMillis(), what, extra);
    }

    /**
     * Parses the status JSON and records the status with its readable name; a missing or
     * non-integer status throws and is only logged. It then acts on each status: arming or
     * clearing the shared timeout, forwarding lifecycle events, ending play or raising errors.
     * Statuses grouped under the empty case are only reported.
     */
    @Override
    public void HmcpPlayerStatusCallback(String result) {
        try {
            JSONObject extra = new JSONObject(result);
            int status = extra.getInt("status");
            String statusName = getStatusName(status);
            LogUtil.debug(TAG, "HmcpPlayerStatusCallback: status = " + statusName + ", " + result);
            EventReporter.reportHmcpOnPlayStatusCallback(System.currentTimeMillis(), status, statusName, result);
            switch (status) {
                case 1:
                    // 用户需要排队
                case 16:
                    // Clearing first keeps at most one timeoutRunnable pending; each arming waits
                    // 30000 ms.
                    removeTimeoutCallbacks();
                    timeoutCode = 110;
                    handler.postDelayed(timeoutRunnable, 30000L);
                    break;
                case 2:
                    // 开始播放
                    handler.removeCallbacks(timeoutRunnable);
                    // Moves the pending timeout from the stream stages to the first-frame stage; a
                    // status 102 within 30000 ms removes it.
                    timeoutCode = 112;
                    handler.postDelayed(timeoutRunnable, 30000L);
                    playView.handleEvent(status);
                    XplayEvent event2 = new XplayEvent(2);
                    event2.data = new JSONObject();
                    dispatchEvent(event2);
                    break;
                case 3:
                    // 停止播放
                    playView.handleEvent(status);
                    XplayEvent event3 = new XplayEvent(3);
                    event3.data = new JSONObject();
                    dispatchEvent(event3);
                    break;
                case 8:
                    // 重连中
                    playView.handleEvent(status);
                    XplayEvent event8 = new XplayEvent(5);
                    event8.data = new JSONObject();
                    dispatchEvent(event8);
                    break;
                case 102:
                    // 第一帧到达
                    handler.removeCallbacks(timeoutRunnable);
                    // Only the first frame is reported, dispatches event 8 and starts the
                    // countdown; later 102 statuses still clear the timeout but do nothing else.
                    if (!firstFrameReported) {
                        firstFrameReported = true;
                        EventReporter.reportFirstFrame(System.currentTimeMillis(), (Map) null);
                        dispatchEvent(new XplayEvent(8));
                        resumeCountDown();
                    }
                    break;
                case 11:
                    // Stops block monitoring and cancels the countdown before telling listeners
                    // with event 17, reason 3.
                    stopPlay();
                    XplayEvent event11 = new XplayEvent(17);
                    event11.data = new JSONObject();
                    event11.data.put("reason", 3);
                    dispatchEvent(event11);
                    break;
                case 4:
                case 5:
                case 9:
                    // 连接错误
                case 12:
                    // 刷新STOKEN失败超过最大次数
                case 17:
                case 18:
                case 19:
                case 20:
                case 24:
                    // 在其它地方登录导致挤退
                case 25:
                    // 网速低于码率，自动切换清晰度
                case 28:
                case 30:
                case 32:
                case 34:
                case 36:
                case 100:
                case 101:
                    break;
                case 6:
                    XplayEvent event6 = new XplayEvent(16);
                    event6.data = new JSONObject();
                    dispatchEvent(event6);
                    break;
                case 7:
                    // 等待选择后续操作
                case 10:
                    // 用户暂时不能进入
                case 22:
                    // MediaPlayer异常
                case 23:
                    // 超时
                case 26:
                    // 运营商网速低于码率
                case 27:
                    // 同账号进入
                    // before the first frame this ends the play, afterwards it is only an error
                    if (!firstFrameReported) {
                        notifyPlayFail(2199, status, result);
                    } else {
                        notifyError(String.valueOf(status), result);
                    }
                    break;
                case 13:
                    // data holds a nested JSON string whose message field is reported; a malformed
                    // string throws and is caught below.
                    String intervalData = extra.optString("data");
                    EventReporter.reportHmcpIntervalTime(new JSONObject(intervalData).optString("message"));
                    break;
                case 14:
                case 33:
                    // Statuses 14 and 33 arm the subscribe-stream timeout in place of any earlier
                    // one.
                    handler.removeCallbacks(timeoutRunnable);
                    timeoutCode = 111;
                    handler.postDelayed(timeoutRunnable, 30000L);
                    break;
                case 15:
                    XplayEvent event15 = new XplayEvent(17);
                    event15.put("reason", 2);
                    dispatchEvent(event15);
                    break;
                case 29:
                    // 操作错误
                    extra = new JSONObject(extra.optString("data"));
                    // extra now refers to the nested data object; optString turns missing fields
                    // into empty strings.
                    notifyError(extra.optString("errorCode"), extra.optString("errorMessage"));
                    break;
                case 31:
                    // 游戏可用时间更新
                    JSONObject timeData = new JSONObject(extra.optString("data"));
                    JSONObject tip = new JSONObject(timeData.optString("tip"));
                    // increase and increment are required in the tip; if either is absent, the
                    // JSONException skips the countdown change. True adds the increment in
                    // milliseconds and false subtracts it.
                    boolean increase = tip.getBoolean("increase");
                    long increment = tip.getLong("increment");
                    if (increase) {
                        increaseCountDown(increment);
                    } else {
                        reduceCountDown(increment);
                    }
                    break;
                case 35:
                    playView.handleEvent(status);
                    XplayEvent event35 = new XplayEvent(4);
                    event35.data = new JSONObject();
                    dispatchEvent(event35);
                    break;
                default:
                    // Unlisted statuses raise error 2199 with the raw JSON only when a host
                    // callback exists; otherwise only the report above records them.
                    if (playerCallback != null) {
                        LogUtil.info(TAG, "hmcpplayerstatuscallback, undefined event:" + result);
                        notifyError(String.valueOf(2199), result);
                    }
                    break;
            }
        } catch (JSONException e) {
            LogUtil.error(TAG, "json exception, " + result);
        }
    }

    public void setPlayerCallback(PlayerCallback playerCallback) {
        this.playerCallback = playerCallback;
    }

    public void setMessageListener(MessageListener messageListener) {
        this.messageListener = messageListener;
    }

    public void setPlayEventListener(IPlayEventListener playEventListener) {
        this.playEventListener = playEventListener;
    }

    /**
     * Returns 0 until the timer exists.
     */
    public long getLeftTime() {
        return countDownTimer == null ? 0L : countDownTimer.getMillisRemaining();
    }

    public boolean isPaused() {
        return this.paused;
    }

    /**
     * Stops block monitoring and cancels the countdown; the view itself is not stopped here.
     * Status 11 calls this before dispatching its event.
     */
    public void stopPlay() {
        if (blockMonitor != null) {
            blockMonitor.stop();
        }
        pauseCountDown();
    }

    /**
     * The blockCount parameter is this report's count and shadows the field; only whether it is
     * above zero matters. With bad=3, push=5 and great=4, five blocking reports in a row take the
     * field from 1 to 5. The toast shows from the third report on, the push fires on the fifth and
     * then resets the field to 0. Quality is read before that reset, so the fifth report says
     * TERRIBLE.
     */
    @Override
    public void onBlock(long blockCount, long blockDuration, double blockFactor) {
        if (blockCount > 0) {
            this.blockCount++;
            this.noBlockCount = 0;
        } else {
            this.blockCount = 0;
            this.noBlockCount++;
        }

        boolean showToast = false;
        boolean showBadPush = false;
        boolean showGreatPush = false;
        XplayConstants.NetworkQuality quality = getNetworkQuality();
        // Integer division gives at least 1 once the streak reaches the bad count, so the toast
        // stays on for every report after that until the streak resets.
        if (this.blockCount > 0 && this.blockCount / settings.getBadStatisticDurationCount() > 0) {
            showToast = true;
        }
        // Equality rather than at-least, so the push fires once per streak; resetting blockCount
        // below lets a new streak reach it again.
        if (this.blockCount > 0 && this.blockCount == settings.getBadStatisticPushDurationCount()) {
            showBadPush = true;
        }
        if (this.noBlockCount > 0 && this.noBlockCount == settings.getGreatStatisticDurationCount()) {
            showGreatPush = true;
        }
        if (showBadPush) {
            this.blockCount = 0;
        }
        if (showGreatPush) {
            this.noBlockCount = 0;
        }
        if (LogUtil.DEBUG) {
            LogUtil.debug(TAG, "onReportBlockStatistic: countOfBlock = "
                    + this.blockCount + ", countOfNoBlock = "
                    + this.noBlockCount + ", networkQuality = "
                    + quality + ", showToast = "
                    + showToast + ", showBadPush = "
                    + showBadPush + ", showGreatPush= "
                    + showGreatPush);
        }
        XplayEvent event = new XplayEvent(26);
        // showTip merges both push flags; level is the quality enum's ordinal.
        event.data = JsonInfo.create().put("showTip", showBadPush || showGreatPush).put("showToast", showToast)
                .put("level", quality.ordinal()).put("desc", quality.desc).toJsonObj();
        dispatchEvent(event);
    }

    /**
     * Uses blockMonitor, which the constructor always sets. The delay is cast to long and the
     * bitrate divided by 128 in integer arithmetic, so 2560 becomes 20.
     */
    public void reportVideoDelay(VideoDelayInfo info) {
        XplayEvent event = new XplayEvent(13);
        event.data = JsonInfo.create().put("fps", info.getVideoFps())
                .put("elapse", (long)info.getNetDelay())
                .put("videoBitrate", info.getBitRate() / 128L)
                .put("blockCount", blockMonitor.getBlockCount())
                .put("blockDuration", blockMonitor.getBlockTime())
                .put("blockStatisticDuration", blockMonitor.getReportInterval()).toJsonObj();
        dispatchEvent(event);
    }

    @Override
    public void onFrame() {
        if (blockMonitor != null) {
            // Each rendered frame ticks the monitor with -1.
            blockMonitor.onFrameTick(-1);
        }
    }

    /**
     * The result is reported at once on the calling thread; the call record and the host callback
     * run on the main thread.
     */
    public void notifySwitchResolution(final int result, final String currentId, final String resolution) {
        EventReporter.reportSwResolutionResult(System.currentTimeMillis(), result, resolution);
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                EventReporter.reportCallBackApi("onSwitchResolution", JsonInfo.create().put("result", Integer.valueOf(result)).put("currentId", currentId).toJsonObj());
                if (playerCallback != null) {
                    playerCallback.onSwitchResolution(result, currentId);
                }
            }
        });
    }

    private void notifyPlaySuccess() {
        EventReporter.reportPlayResult(System.currentTimeMillis(), 0, 0, "");
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                EventReporter.reportCallBackApi("onPlaySuccess", JsonInfo.EMPTY);
                if (playerCallback != null) {
                    playerCallback.onPlaySuccess();
                }
            }
        });
    }

    /**
     * Builds info with code and error and records it, then drops code, so the host gets the code
     * as the int argument and only the error in the JSON.
     */
    private void notifyPlayFail(final int code, final int hmcpErrorCode, final String error) {
        EventReporter.reportPlayResult(System.currentTimeMillis(), code, hmcpErrorCode, error);
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                final JsonInfo info = JsonInfo.create().put("code", code).put("error", error);
                EventReporter.reportCallBackApi("onPlayFail", info.toJsonObj());
                if (playerCallback != null) {
                    info.remove("code");
                    playerCallback.onPlayFail(code, info.toJson());
                }
            }
        });
    }

    private void notifyError(final String errorCode, final String error) {
        EventReporter.reportSdkError(System.currentTimeMillis(), errorCode, error);
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                EventReporter.reportCallBackApi("onError", JsonInfo.create().put("error", errorCode).put("message", error).toJsonObj());
                if (playerCallback != null) {
                    playerCallback.onError(errorCode, error);
                }
            }
        });
    }

    /**
     * The host callback and the optional event listener get the same event instance, in that
     * order, after the call is recorded.
     */
    private void dispatchEvent(final XplayEvent event) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                EventReporter.reportCallBackApi("onPlayEvent", JsonInfo.create().put("code", Integer.valueOf(event.code)).put("data", event.data).toJsonObj());
                if (playerCallback != null) {
                    playerCallback.onPlayEvent(event);
                }

                if (playEventListener != null) {
                    playEventListener.onPlayEvent(event);
                }
            }
        });
    }

    /**
     * Maps the current consecutive-block streak to a level: 0 GREAT, 1 GOOD, 2 MEDIUM, 3 BAD, 4 or
     * more TERRIBLE.
     */
    private XplayConstants.NetworkQuality getNetworkQuality() {
        XplayConstants.NetworkQuality quality;
        switch (blockCount) {
            case 0:
                quality = XplayConstants.NetworkQuality.GREAT;
                break;
            case 1:
                quality = XplayConstants.NetworkQuality.GOOD;
                break;
            case 2:
                quality = XplayConstants.NetworkQuality.MEDIUM;
                break;
            case 3:
                quality = XplayConstants.NetworkQuality.BAD;
                break;
            default:
                quality = XplayConstants.NetworkQuality.TERRIBLE;
                break;
        }
        return quality;
    }

    /**
     * Work already on the main thread runs right away, which keeps its order with the caller;
     * otherwise it is queued on the handler and runs later.
     */
    private void runOnMainThread(Runnable runnable) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    private void removeTimeoutCallbacks() {
        if (this.handler != null) {
            this.handler.removeCallbacks(timeoutRunnable);
        }
    }

    /**
     * Cancels any existing timer before replacing it, so the old one stops counting; the new timer
     * gets the listener but is not started.
     */
    private void startCountDown(long countDownTime) {
        pauseCountDown();
        countDownTimer = new CountdownTimer(countDownTime, playView.getPlayParams().getStartTimestamp(), TimeUnit.MILLISECONDS);
        countDownTimer.setListener(countDownListener);
    }

    private void resumeCountDown() {
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    private void pauseCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Has no effect until the timer exists; the listener reports the change through onAdd.
     */
    public void increaseCountDown(long increase) {
        if (countDownTimer != null) {
            countDownTimer.addTime(increase, TimeUnit.MILLISECONDS);
        }
    }

    public void reduceCountDown(long reduce) {
        if (countDownTimer != null) {
            countDownTimer.subtractTime(reduce, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Readable label used only in logs and reports; 21 and any other unlisted value give
     * UNKNOWN_STATUS.
     */
    private String getStatusName(int status) {
        String statusName;
        switch (status) {
            case 1:
                statusName = "STATUS_PLAY_INTERNAL";
                break;
            case 2:
                statusName = "STATUS_START_PLAY";
                break;
            case 3:
                statusName = "STATUS_STOP_PLAY";
                break;
            case 4:
                statusName = "STATUS_TIPS_CHANGE_4G_TO_WIFI";
                break;
            case 5:
                statusName = "STATUS_TIPS_CHANGE_WIFI_TO_4G";
                break;
            case 6:
                statusName = "STATUS_NETWORK_UNAVAILABLE";
                break;
            case 7:
                statusName = "STATUS_WAIT_CHOOSE";
                break;
            case 8:
                statusName = "STATUS_START_RECONNECTION";
                break;
            case 9:
                statusName = "STATUS_CONNECTION_ERROR";
                break;
            case 10:
                statusName = "STATUS_OPERATION_REFUSE_QUEUE";
                break;
            case 11:
                statusName = "STATUS_TOAST_NO_INPUT";
                break;
            case 12:
                statusName = "STATUS_TREFRESH_STOKEN_MAX_TIMES";
                break;
            case 13:
                statusName = "STATUS_OPERATION_INTERVAL_TIME";
                break;
            case 14:
                statusName = "STATUS_OPERATION_STREAM_URL";
                break;
            case 15:
                statusName = "STATUS_OPERATION_GAME_OVER";
                break;
            case 16:
                statusName = "STATUS_OPERATION_WAITING";
                break;
            case 17:
                statusName = "STATUS_OPERATION_READY_PAUSE_SAAS_SERVER";
                break;
            case 18:
                statusName = "STATUS_OPERATION_PAUSE_SAAS_SERVER";
                break;
            case 19:
                statusName = "STATUS_OPERATION_PAUSED_SAAS_SERVER";
                break;
            case 20:
                statusName = "STATUS_SWITCH_RESOLUTION";
                break;
            case 22:
                statusName = "STATUS_MEDIAPLAYER_ERROR";
                break;
            case 23:
                statusName = "STATUS_TIME_OUT";
                break;
            case 24:
                statusName = "STATUS_OPERATION_FORCED_OFFLINE";
                break;
            case 25:
                statusName = "STATUS_AUTO_SWITCH_RESOLUTION";
                break;
            case 26:
                statusName = "STATUS_SPEED_LOWER_BITRATE";
                break;
            case 27:
                statusName = "STATUS_OPERATION_OPEN_MORE_SAME_GAME";
                break;
            case 28:
                statusName = "STATUS_GAME_OVER";
                break;
            case 29:
                statusName = "STATUS_OPERATION_HMCP_ERROR";
                break;
            case 30:
                statusName = "STATUS_OPERATION_GAME_TIME_COUNT_DOWN";
                break;
            case 31:
                statusName = "STATUS_OPERATION_GAME_TIME_UPDATE";
                break;
            case 32:
                statusName = "STATUS_OPERATION_GAME_TIME_HIGHLIGHT";
                break;
            case 33:
                statusName = "STATUS_RECEIVE_META_INFOS";
                break;
            case 34:
                statusName = "STATUS_PLAY_FOR_TEST";
                break;
            case 35:
                statusName = "STATUS_PAUSE_PLAY";
                break;
            case 36:
                statusName = "STATUS_OPERATION_NO_INPUT_TIME_REMIND";
                break;
            case 100:
                statusName = "STATUS_CLOUDPHONE_ERROR";
                break;
            case 101:
                statusName = "STATUS_SHOW_SETTING_VIEW";
                break;
            case 102:
                statusName = "STATUS_FIRST_FRAME_ARRIVAL";
                break;
            default:
                statusName = "UNKNOWN_STATUS";
                break;
        }
        return statusName;
    }
}
