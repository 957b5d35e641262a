/*
 * Adapts the HmcpVideoView cloud-game view to the IPlayView interface. init turns a Bundle of
 * session settings and a JSON core_params string into GameStartParams, hands them to the view and
 * attaches an HmcpPlayerListenAdapter for callbacks. The play, resolution, delay and play-time
 * methods rely on the listener and params that init stores, so init must run first. Pause and
 * resume record a target state and post message 0 to a main-thread handler, which applies that
 * state. Sound follows audio focus, host lifecycle events and the SDK events routed through
 * handleEvent.
 */
package com.bytedance.xplay.core.hmy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.bytedance.xplay.common.PlayerCallback;
import com.bytedance.xplay.common.api.IPlayEventListener;
import com.bytedance.xplay.common.api.IPlayView;
import com.bytedance.xplay.common.api.IResolutionInfo;
import com.bytedance.xplay.common.manager.ConverterManager;
import com.bytedance.xplay.common.lifecycle.LifecycleListener;
import com.bytedance.xplay.common.model.CoreInfo;
import com.bytedance.xplay.common.model.GamePadAxisEvent;
import com.bytedance.xplay.common.model.JsonInfo;
import com.bytedance.xplay.common.model.ResolutionConfig;
import com.bytedance.xplay.common.report.EventReporter;
import com.bytedance.xplay.common.report.LogUtil;
import com.bytedance.xplay.common.transfer.Transfer;
import com.bytedance.xplay.common.util.AudioFocusUtils;
import com.bytedance.xplay.common.util.MainThreadHandler;
import com.bytedance.xplay.core.hmy.model.GameStartParams;
import com.bytedance.xplay.core.hmy.model.HmParams;
import com.bytedance.xplay.core.hmy.model.ResolutionInfoAdapter;
import com.privilin.bd.hmcp.HmcpManager;
import com.privilin.bd.hmcp.beans.ResolutionInfo;
import com.privilin.bd.hmcp.beans.UserInfo;
import com.privilin.bd.hmcp.beans.VideoDelayInfo;
import com.privilin.bd.hmcp.enums.ScreenOrientation;
import com.privilin.bd.hmcp.widgets.HmcpVideoView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * 海马云核心适配
 */
public class HmcpPlayViewImpl implements AudioManager.OnAudioFocusChangeListener, IPlayView, LifecycleListener, MainThreadHandler.MessageCallback {
    private static final String TAG = "HmcpPlayViewImpl";
    /**
     * Target states read by handleMessage. init also sets 2 and handleEvent sets 0, 5 or 6, and
     * handleMessage does not act on any of those.
     */
    private static final int STATE_PAUSE = 3;
    private static final int STATE_RESUME = 4;
    private HmcpVideoView videoView;
    private Context context;
    private int state = 0;
    private MainThreadHandler handler;
    private HmcpPlayerListenAdapter mPlayListener;
    private GameStartParams mPlayParams;
    /**
     * Cached resolution. getCurrentResolutionInfo fills it lazily and switchResolution replaces
     * it; it is null until one of them runs.
     */
    private ResolutionInfoAdapter mCurrentResolutionInfo;
    /**
     * Set by lifecycle event 3 and cleared by event 2. handleEvent reads it to keep the sound off
     * while the host is paused.
     */
    private boolean paused;
    /**
     * The wanted audio state. Sound is turned on only when focus is gained while this is true.
     */
    private boolean audioEnable = true;
    private HmcpTransfer transfer;


    /**
     * The SDK view is created at once, so getView returns a view even before init. The handler is
     * bound to the main looper, so pause and resume requests made from any thread reach the SDK on
     * the main thread.
     */
    public HmcpPlayViewImpl(Context context) {
        this.context = context;
        videoView = new HmcpVideoView(context);
        //操作handler 切换到主线程
        handler = new MainThreadHandler(Looper.getMainLooper(), this);
    }


    @Override
    public void handleMessage(Message msg) {
        // state is read when the message runs, not when it was sent. If pausePlay and resumePlay
        // post back to back, both pending messages act on the later state.
        switch (msg.what) {
            case 0:
                if (state == STATE_RESUME) {
                    videoView.restartGame(Integer.MAX_VALUE);
                } else if (state == STATE_PAUSE) {
                    this.videoView.pauseGame();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void init(Bundle playParams, PlayerCallback callback) {
        mPlayParams = new GameStartParams();

        // All three durations arrive in seconds, and the longer of play_time and remain_time
        // becomes the play time. Example: play_time 600 and remain_time 300 give a play time of
        // 600000 ms and a last timestamp of 300000 ms.
        long countTime = Math.max(playParams.getLong("play_time"), playParams.getLong("remain_time"));
        // 游戏时长, 单位 ms
        mPlayParams.setPlayTime((int) TimeUnit.SECONDS.toMillis(countTime));
        // 剩余时长, 单位 ms
        mPlayParams.setLastTimestamp(TimeUnit.SECONDS.toMillis(playParams.getLong("remain_time")));
        // 即将退出的提醒时间, 单位 ms
        mPlayParams.setStartTimestamp(TimeUnit.SECONDS.toMillis(playParams.getLong("count_down_interval")));
        int gameOri = playParams.getInt("game_orientation");
        // A value of 0 selects landscape, and 0 is also what getInt returns for a missing key;
        // every other value selects portrait.
        mPlayParams.setOrientation((gameOri == 0) ? ScreenOrientation.LANDSCAPE : ScreenOrientation.PORTRAIT);
        mPlayParams.setViewResolution(playParams.getInt("display_width"), playParams.getInt("display_height"));
        // 视频码率
        mPlayParams.setInternetSpeed((int) playParams.getLong("video_bit_rate"));
        mPlayParams.setArchived(playParams.getBoolean("is_archived"));
        // core_params is a JSON string parsed with the shared Gson. Its ids, tokens and extra data
        // feed both the start params and the view's user and config info.
        HmParams params = ConverterManager.getInstance().getGson().fromJson(playParams.getString("core_params"), HmParams.class);
        String appName = params.getRealGameId();
        String appChannel = params.getAppChannel();
        String ctoken = params.getCtoken();
        String uToken = params.getHmUserToken();
        String uId = params.getHmUserId();

        mPlayParams.setHmParams(params);
        mPlayParams.setAppName(appName);
        mPlayParams.setAppChannel(appChannel);
        mPlayParams.setCToken(ctoken);
        mPlayParams.setProtoData(params.getExtra());

        UserInfo userInfo = new UserInfo();
        userInfo.uId = uId;
        userInfo.uToken = uToken;
        videoView.setUserInfo(userInfo);
        //设置扩展字段
        videoView.setConfigInfo(params.getExtra());

        //设置回调
        mPlayListener = new HmcpPlayerListenAdapter(this, callback, handler);
        // The listener is set before play(bundle) starts the session, so callbacks raised by that
        // start reach it.
        videoView.setHmcpPlayerListener(mPlayListener);
        Bundle bundle = mPlayParams.toBundle();
        videoView.play(bundle);
        // onInitSuccess is reported and delivered only when a callback was supplied; a null
        // callback still starts the session.
        setState(2);
        if (callback != null) {
            EventReporter.reportCallBackApi("onInitSuccess", new JSONObject());
            callback.onInitSuccess();
        }
    }

    @Override
    public void play() {
        LogUtil.info(TAG, "play");
        // Refused when init has not created the listener yet or the view already reports playing.
        // Both cases are reported as a failure.
        if (mPlayListener == null || isPlaying()) {
            LogUtil.warn(TAG, "need to invoke method init().");
            EventReporter.reportHmcpPlay(System.currentTimeMillis(), "fail", "State != STATE_READY");
            return;
        }
        // Registers the listener for video-frame notifications before the no-argument play call.
        videoView.videoFramed(mPlayListener);
        videoView.play();
        EventReporter.reportHmcpPlay(System.currentTimeMillis(), "success", "");
    }

    @Override
    public void pausePlay() {
        LogUtil.info(TAG, "pausePlay");
        setState(STATE_PAUSE);
        // Only records the target state here; the SDK call happens when the handler runs message 0
        // on the main thread.
        handler.sendEmptyMessage(0);
        EventReporter.reportHmcpPause(System.currentTimeMillis());
    }

    @Override
    public void resumePlay() {
        LogUtil.info(TAG, "resumePlay");
        // Skipped while the player listener reports itself paused, so no state change is made and
        // no message is posted.
        if (getPlayerListener() != null && getPlayerListener().isPaused()) {
            return;
        }
        setState(STATE_RESUME);
        handler.sendEmptyMessage(0);
        EventReporter.reportHmcpResume(System.currentTimeMillis());
    }

    @Override
    public void stop() {
        LogUtil.info(TAG, "stop");
        // 放弃焦点
        AudioFocusUtils.abandonFocus(context, this);
        if (videoView != null) {
            // Frame notifications are cleared before the view is released.
            videoView.videoFramed(null);
            videoView.release("stop call");
        }
        if (mPlayListener != null) {
            // The message listener and player callback are cleared before stopPlay, so the adapter
            // holds no caller callbacks when stopPlay runs.
            mPlayListener.setMessageListener(null);
            mPlayListener.setPlayerCallback(null);
            mPlayListener.stopPlay();
        }
        EventReporter.reportHmcpStop(System.currentTimeMillis());
    }

    @Override
    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    @Override
    public void switchResolution(IResolutionInfo target) {
        // A target whose bit rate is not in getSupportResolutionInfos is dropped without any
        // callback.
        if (!isResolutionSupported(target)) {
            return;
        }

        if (target instanceof ResolutionConfig) {
            List<ResolutionInfo> resolutionInfos = HmcpManager.getInstance().getResolutionDatas();
            if (resolutionInfos != null && resolutionInfos.size() > 0) {
                ResolutionInfo hmtInfo = null;

                for (ResolutionInfo resolutionInfo : resolutionInfos) {
                    // SDK entries keep the bit rate as a string, so a ResolutionConfig bit rate of
                    // 2000 matches the entry whose bitRate is "2000". The first match wins, and no
                    // match leaves everything unchanged.
                    if (String.valueOf(target.getBitRate()).equals(resolutionInfo.bitRate)) {
                        hmtInfo = resolutionInfo;
                        break;
                    }
                }
                if (hmtInfo != null) {
                    mCurrentResolutionInfo = new ResolutionInfoAdapter(hmtInfo);
                    videoView.onSwitchResolution(1, hmtInfo, 0);
                }
            }
        } else if (target instanceof ResolutionInfoAdapter) {
            // With no current value yet, the switch is always passed to the SDK. The current value
            // is replaced before the SDK has confirmed the switch.
            ResolutionInfoAdapter resolutionInfoAdapter = (ResolutionInfoAdapter) target;

            // The target is the same adapter object as the current one, so there is nothing to do.
            if (target == mCurrentResolutionInfo) {
                return;
            }

            ResolutionInfo currentResolution = mCurrentResolutionInfo == null ? null : mCurrentResolutionInfo.getResolutionInfo();
            mCurrentResolutionInfo = resolutionInfoAdapter;
            // 码级相同时直接回调切换结果
            if (currentResolution == resolutionInfoAdapter.getResolutionInfo()) {
                // The SDK objects are compared by identity. Two adapters wrapping one
                // ResolutionInfo get a success notification carrying an empty JSON object, with no
                // SDK call.
                mPlayListener.notifySwitchResolution(0, resolutionInfoAdapter.getId(), new JSONObject().toString());
            } else {
                // 码级不同时，调用切换码级接口
                videoView.onSwitchResolution(1, resolutionInfoAdapter.getResolutionInfo(), 0);
            }
            return;
        }

    }

    @Override
    public IResolutionInfo getCurrentResolutionInfo() {
        // The cached value wins. Otherwise a default is derived from the SDK list and cached, and
        // that default is null when the list is null or empty.
        if (mCurrentResolutionInfo != null) {
            return mCurrentResolutionInfo;
        }

        ResolutionInfoAdapter currentResolution = null;
        List<ResolutionInfo> resolutionInfos = HmcpManager.getInstance().getResolutionDatas();

        if (resolutionInfos != null && !resolutionInfos.isEmpty()) {
            // 默认取列表中间位置的码级
            ResolutionInfo currentInfo = resolutionInfos.get(resolutionInfos.size() / 2);

            // 获取默认码级
            for (ResolutionInfo resInfo : resolutionInfos) {
                // An entry flagged with defaultChoice "1" replaces the middle pick.
                if ("1".equals(resInfo.defaultChoice)) {
                    currentInfo = resInfo;
                    break;
                }
            }

            // 查找与默认码级bitRate相同的另一个码级
            for (ResolutionInfo info : resolutionInfos) {
                // Prefers another entry with the same bit rate as the chosen one. Example: [1000,
                // 2000 flagged default, 2000] yields the unflagged 2000 entry, which
                // getSupportResolutionInfos keeps even when it drops flagged entries.
                if (currentInfo != info && info.bitRate.equals(currentInfo.bitRate)) {
                    currentInfo = info;
                    currentResolution = new ResolutionInfoAdapter(currentInfo);
                    break;
                }
            }

            // 若没有找到bitRate相同的码级, 使用默认码级
            if (null == currentResolution) {
                currentResolution = new ResolutionInfoAdapter(currentInfo);
            }

        }

        mCurrentResolutionInfo = currentResolution;
        return currentResolution;
    }

    @Override
    public List<IResolutionInfo> getSupportResolutionInfos() {
        List<ResolutionInfo> resolutionInfos = HmcpManager.getInstance().getResolutionDatas();
        // Returns null rather than an empty list when the SDK has no data; isResolutionSupported
        // treats that as unsupported.
        if (resolutionInfos == null || resolutionInfos.isEmpty()) {
            return null;
        }
        boolean isSdkCustomMode = resolutionInfos.size() > 3;
        List<IResolutionInfo> resolutionInfoAdapters = new ArrayList<>();

        for (ResolutionInfo resolutionInfo : resolutionInfos) {
            // 码级数量大于3时，过滤默认码级
            if(isSdkCustomMode){
                if ("1".equals(resolutionInfo.defaultChoice)) {
                    continue;
                }
            }
            resolutionInfoAdapters.add(new ResolutionInfoAdapter(resolutionInfo));
        }

        //码级需要由小到大排列
        Collections.sort(resolutionInfoAdapters, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                IResolutionInfo r1 = (IResolutionInfo) o1;
                IResolutionInfo r2 = (IResolutionInfo) o2;
                // Sorted ascending by bit rate. Example: SDK entries 3000, 1000, 2000 (flagged)
                // and 2000 come back as 1000, 2000, 3000, because four entries trigger the filter.
                return (int) (r1.getBitRate() - r2.getBitRate());
            }
        });
        return resolutionInfoAdapters;
    }

    @Override
    public void detectDelay() {
        // Works only when the view's delay report manager exists and returns info; otherwise it
        // just logs. The collected values are logged as JSON and reported as performance data.
        // After init they are also passed to the listener.
        if (videoView.videoViewDelayReportManager != null) {
            VideoDelayInfo videoDelayInfo = videoView.videoViewDelayReportManager.getReportDelayInfo();
            if (videoDelayInfo == null) {
                LogUtil.info(TAG, "detectDelay: can't get delay info");
            } else {
                Map<String, Object> map = new HashMap<>();
                map.put("bitRate", videoDelayInfo.getBitRate());
                map.put("decodeDelay", videoDelayInfo.getDecodeDelay());
                map.put("netDelay", videoDelayInfo.getNetDelay());
                map.put("perceptionDelayTime", videoDelayInfo.getPerceptionDelayTime());
                map.put("receiveFrameSize", videoDelayInfo.getReceiveFrameSize());
                map.put("receiveFrameCount", videoDelayInfo.getReceiveFrameCount());
                map.put("renderDelay", videoDelayInfo.getRenderDelay());
                map.put("videoFps", videoDelayInfo.getVideoFps());
                map.put("videoLatency", videoView.getVideoLatency());
                LogUtil.info(TAG, "hmcp:" + new JSONObject(map).toString());
                EventReporter.reportPerformance(System.currentTimeMillis(), map);
                if (mPlayListener != null)
                    mPlayListener.reportVideoDelay(videoDelayInfo);
            }
        } else {
            LogUtil.info(TAG, "detectDelay: can't get delay info");
        }
    }

    @Override
    public int startNetworkDetection() {
        return 4;
    }

    @Override
    public void stopNetworkDetection() {

    }

    @Override
    public String getDebugInfo() {
        // JSON with a single cid field that holds the SDK cloud id.
        return JsonInfo.create().put("cid", HmcpUtil.getCloudId2()).toJson();
    }

    @Override
    public boolean sendKeyEvent(int keyCode) {
        // Whatever the key code, this calls backToGame and returns false.
        videoView.backToGame();
        return false;
    }

    @Override
    public View getView() {
        return videoView;
    }

    @Override
    public void enableAudio(boolean enable) {
        audioEnable = enable;
        // Enabling only requests focus; the sound is turned on later, when onAudioFocusChange
        // receives AUDIOFOCUS_GAIN. Disabling mutes at once and gives focus up.
        if (enable) {
            // 请求焦点
            AudioFocusUtils.requestFocus(context, this);
        } else {
            videoView.turnOffSound();
            // 放弃焦点
            AudioFocusUtils.abandonFocus(context, this);
        }
    }

    @Override
    public boolean isAudioEnable() {
        return audioEnable;
    }

    @Override
    public boolean isVideoEnable() {
        return true;
    }

    @Override
    public Transfer getTransfer() {
        // Created on the first call and reused after that, so every caller shares one transfer
        // bound to this view.
        if (transfer == null) {
            transfer = new HmcpTransfer(this);
        }
        return transfer;
    }


    private Bitmap rotateBitmap(Bitmap bitmap, float rotate) {
        if (bitmap == null)
            return null;
        Bitmap bm = null;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.setRotate(rotate);
        bm = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, false);
        // Bitmap.createBitmap may return the source itself when nothing changes, and recycling it
        // would then destroy the result. So the source is freed only when a distinct copy was
        // made.
        if (bm.equals(bitmap)) {
            return bm;
        }
        bitmap.recycle();
        return bm;
    }

    @Override
    public Bitmap getScreenshot() {
        Bitmap shortcut = videoView.getShortcut();
        // Before init there are no params, so the screenshot is returned as taken.
        if (shortcut != null && mPlayParams != null) {
            // Rotates the shot to match the game orientation. Example: a portrait game giving a
            // 1920x1080 shot gets 90 degrees, and a landscape game giving a 1080x1920 shot gets
            // 270.
            if (mPlayParams.getOrientation() == ScreenOrientation.PORTRAIT) {
                if (shortcut.getWidth() > shortcut.getHeight()) {
                    //截图横向 ，turn 90
                    shortcut = rotateBitmap(shortcut, 90);
                }
            } else {
                if (shortcut.getWidth() < shortcut.getHeight()) {
                    //截图纵向 ，turn 270
                    shortcut = rotateBitmap(shortcut, 270);
                }
            }
        }
        return shortcut;

    }

    @Override
    public void updateDisplaySize(int width, int height, int videoAccelerate) {
        LogUtil.warn(TAG, "HMY内核暂时未实现updateDisplaySize接口, 请连续云游戏SDK开发人员");
        return;
    }

    @Override
    public void sendGamePadKeyEvent(int gamePadId, int keyCode, int action) {
        LogUtil.warn(TAG, "HMY内核暂时未实现sendGamePadKeyEvent接口, 请连续云游戏SDK开发人员");
        return;
    }

    @Override
    public void sendGamePadGenericMotionEvent(int gamePadId, GamePadAxisEvent event) {
        LogUtil.warn(TAG, "HMY内核暂时未实现sendGamePadKeyEvent接口, 请连续云游戏SDK开发人员");
        return;
    }

    @Override
    public void sendKeyBoardEvent(int keyCode, int action, int meatKeyCode) {
        LogUtil.warn(TAG, "HMY内核暂时未实现sendKeyBoardEvent接口, 请连续云游戏SDK开发人员");
        return;
    }

    @Override
    public void sendKeyMouseEvent(int mouseState, int keyCode, int action, int meatKeyCode,
                                  float verticalMove, float horizontalMove,
                                  float scrollHorizontal, float scrollVertical,
                                  float pinchScale, float downX, float downY) {
       //海马 不支持此方法
        LogUtil.warn(TAG, "HMY内核暂时未实现sendKeyMouseEvent接口, 请连续云游戏SDK开发人员");
        return;
    }

    @Override
    public Map<String, Object> getLiveParams(CoreInfo coreInfo) {
        return Collections.emptyMap();
    }

    @Override
    public int getGameMouseState() {
        return 0;
    }


    //======================================================================================
    // LifecycleListener
    //======================================================================================
    @Override
    public void onLifecycleChanged(int event) {
        if (videoView == null) {
            return;
        }
        // Host lifecycle events 1 to 5 map to the view's onStart, onResume, onPause, onStop and
        // onDestroy. Only resume and pause also update paused, which handleEvent reads.
        switch (event) {
            case 1:
                videoView.onStart();
                break;
            case 2:
                videoView.onResume();
                paused = false;
                break;
            case 3:
                videoView.onPause();
                paused = true;
                break;
            case 4:
                videoView.onStop();
                break;
            case 5:
                videoView.onDestroy();
                break;
            default:
                break;
        }
    }

    @Override
    public void enableTouchEvents(boolean enable) {
        LogUtil.warn(TAG, "HMY内核暂时未实现enableTouchEvents接口, 请连续云游戏SDK开发人员");
        return;
    }

    @Override
    public void enableInputs(boolean enable) {
        LogUtil.warn(TAG, "HMY内核暂时未实现enableInputs接口, 请连续云游戏SDK开发人员");
        return;
    }

    @Override
    public void enableRecordAudio(boolean enable) {
        LogUtil.warn(TAG, "HMY内核暂时未实现enableRecordAudio接口, 请连续云游戏SDK开发人员");
        return;
    }

    @Override
    public void enableVideo(boolean enable) {
        LogUtil.warn(TAG, "HMY内核暂时未实现enableVideo接口, 请连续云游戏SDK开发人员");
        return;
    }


    private void setState(int state) {
        this.state = state;
    }

    @Override
    public void setPlayEventListener(IPlayEventListener listener) {
        if (getPlayerListener() != null) {
            getPlayerListener().setPlayEventListener(listener);
        }
    }

    public HmcpPlayerListenAdapter getPlayerListener() {
        return mPlayListener;
    }

    public GameStartParams getPlayParams() {
        return mPlayParams;
    }

    @Override
    public void updatePlayTime(long countTime, TimeUnit unit) {
        // Moves the countdown by the gap between the new time and the listener's left time.
        // Example: 5 minutes against 240000 ms left gives a diff of 60000, which is added through
        // increaseCountDown. Equal values return early.
        long updateTime = unit.toMillis(countTime);
        long leftTime = mPlayListener.getLeftTime();
        long diff = Math.abs(updateTime - leftTime);

        LogUtil.info(TAG, "updatePlayTime: updateTime = " + updateTime + ", leftTime = " + leftTime + ", diff = " + diff);
        EventReporter.reportHmcpUpdateTime(leftTime, updateTime);
        if (diff <= 0) {
            return;
        }
        if (updateTime > leftTime) {
            getPlayerListener().increaseCountDown(diff);
        } else {
            getPlayerListener().reduceCountDown(diff);
        }
    }

    @Override
    public long getLeftTimeInMillis() {
        // Returns zero before init.
        return mPlayListener == null ? 0 : mPlayListener.getLeftTime();
    }

    /**
     * 判断码率是否支持
     */
    private boolean isResolutionSupported(IResolutionInfo target) {
        // Matches by bit rate only, against the filtered list, so a target is accepted when any
        // listed entry shares its bit rate.
        List<IResolutionInfo> resolutionInfoAdapters = getSupportResolutionInfos();
        boolean isSupport = false;
        if (resolutionInfoAdapters == null) {
            return isSupport;
        }
        for (IResolutionInfo resolutionInfoAdapter : resolutionInfoAdapters) {
            if (resolutionInfoAdapter.getBitRate() == target.getBitRate()) {
                isSupport = true;
                break;
            }
        }
        return isSupport;
    }

    /**
     * 声音焦点
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
        // Only a gain is handled, and losses leave the sound as it is. Sound turns on only while
        // audioEnable is true.
        switch (focusChange) {
            //获取到音频焦点，开启声音
            case AudioManager.AUDIOFOCUS_GAIN:
                if (audioEnable) videoView.turnOnSound();
                break;
        }
    }

    public void handleEvent(int event) {
        // Events 2, 3 and 35 overwrite any pending pause or resume target with 6, 0 or 5, so a
        // message 0 still in the queue then does nothing.
        switch (event) {
            case 2:
                setState(6);
                break;
            case 3:
                setState(0);
                break;
            case 35:
                setState(5);
                break;
            case 8:
                // 更新声音状态
                if (paused) {
                    // While the host is paused the sound stays off. Otherwise enableAudio
                    // re-applies the wanted state, requesting focus again when audio is on.
                    videoView.turnOffSound();
                } else {
                    enableAudio(audioEnable);
                }
                break;
            default:
                break;
        }
    }
}
