/*
 * Hosts a cloud game player inside a FrameLayout: the public init variants collect a GameSession,
 * the private init posts it to the init-parameter endpoint, and a successful reply flows through
 * initWithCoreInfo, initSdkManager and initContainerView, which create a core-specific manager and
 * a child play view. Later control calls such as play, input, resolution and audio go to mImplView
 * and do nothing while it is null. mStartParams, mConfig and the lazily made OpenPlatform,
 * LiveManager and QueueManager are shared across these steps, and destory tears the helpers down.
 * Failures at any step go through callOnInitFail, which reports them before invoking the callback.
 */
package com.bytedance.xplay.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.bytedance.xplay.ManagerFactory;
import com.bytedance.xplay.auth.XplayAuth;
import com.bytedance.xplay.common.PlayerCallback;
import com.bytedance.xplay.common.transfer.Transfer;
import com.bytedance.xplay.common.api.AbsNetClient;
import com.bytedance.xplay.common.api.CallBack;
import com.bytedance.xplay.common.api.IJsonConverter;
import com.bytedance.xplay.common.api.INetClient;
import com.bytedance.xplay.common.api.IPlayView;
import com.bytedance.xplay.common.api.IResolutionInfo;
import com.bytedance.xplay.common.api.InitCallBack;
import com.bytedance.xplay.common.manager.ConverterManager;
import com.bytedance.xplay.common.manager.ImplManager;
import com.bytedance.xplay.common.manager.NetworkConfig;
import com.bytedance.xplay.common.block.BlockMonitor;
import com.bytedance.xplay.common.lifecycle.LifecycleListener;
import com.bytedance.xplay.common.lifecycle.LifecycleUtils;
import com.bytedance.xplay.common.model.CoinsInfo;
import com.bytedance.xplay.common.model.ControlGameInfo;
import com.bytedance.xplay.common.model.ControlResponse;
import com.bytedance.xplay.common.model.CoreInfo;
import com.bytedance.xplay.common.model.GamePadAxisEvent;
import com.bytedance.xplay.common.model.InitExtra;
import com.bytedance.xplay.common.model.JsonInfo;
import com.bytedance.xplay.common.model.OpenInfo;
import com.bytedance.xplay.common.model.QueueInfo;
import com.bytedance.xplay.common.model.SubCoreInfo;
import com.bytedance.xplay.common.model.XplayEvent;
import com.bytedance.xplay.common.report.EventReporter;
import com.bytedance.xplay.common.report.LogUtil;
import com.bytedance.xplay.common.util.AudioFocusUtils;
import com.bytedance.xplay.live.LiveControlParams;
import com.bytedance.xplay.live.LiveManager;
import com.bytedance.xplay.openplatform.OpenPlatform;
import com.bytedance.xplay.openplatform.UserProfile;
import com.bytedance.xplay.queue.GameQueue;
import com.bytedance.xplay.queue.QueueManager;
import com.bytedance.xplay.queue.QueueToken;
import com.bytedance.xplay.queue.UserToken;
import com.bytedance.xplay.ws.WsChannelManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class XplayView extends FrameLayout {

  /**
   * Created from the core name in initWithCoreInfo; it owns the player SDK and is released and
   * nulled by destory.
   */
  private ImplManager mImplManager;
  /**
   * Child play view created by mImplManager; while it is null, every control and query method
   * below is a no-op or returns a default.
   */
  private IPlayView mImplView;
  /**
   * Profile stored by realUpdateUserInfo and wrapped into SessionInfo by getUserInfo; it stays
   * null until a profile arrives.
   */
  private UserProfile mUserInfo;
  /**
   * Current session, replaced on every private init call; null until then, which getStartParams
   * masks with GameSession.EMPTY.
   */
  private GameSession mStartParams;
  /**
   * Set by lockScreenOrientation and cleared by updateScreenOrientation; while true,
   * switchScreenOrientation refuses every request.
   */
  private boolean mLockOrientation;
  /**
   * Host activity used for lifecycle delegate injection and observer registration; it can be null
   * when resolved in the constructor, and the lookup is retried on attach.
   */
  private Activity mActivity;
  /**
   * Per-view clone of the global config, taken lazily by getConfig or eagerly by initWithControl.
   */
  private XplayConfig mConfig;
  /**
   * Only the back key passes sendKeyEvent; any other key code is rejected before it reaches the
   * play view.
   */
  private static final List<Integer> ALLOW_SEND_KEY_CODE = Arrays.asList(KeyEvent.KEYCODE_BACK);
  private XplayAuth mXplayAuth;
  private OpenPlatform mOpenPlatform;
  private LiveManager mLiveManager;
  private QueueManager mQueueManager;

  public XplayView(Context context) {
    this(context, null);
  }

  public XplayView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public XplayView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // In the constructor the view has no parent yet, so this lookup only succeeds when the context
    // itself is an Activity; onAttachedToWindow tries again.
    mActivity = getActivity();
    // Audio focus is requested as soon as the view is built, before any game starts.
    AudioFocusUtils.requestFocus(context, null);
    LifecycleUtils.injectDelegate(mActivity);
  }

  /**
   * 初始化Xplay。
   *
   * @param gameId 游戏ID，每个游戏都有对应的ID
   * @param channel 游戏渠道
   * @param xToken 认证Token
   * @param callback 回调。
   */
  public void init(String gameId, String channel, String xToken, PlayerCallback callback) {
    init(gameId, channel, xToken, null, null, callback);
  }

  /**
   * 初始化Xplay。
   *
   * @param gameId 游戏ID，每个游戏都有对应的ID
   * @param channel 游戏渠道
   * @param xToken 认证Token
   * @param extras 额外需要传递的初始化信息
   * @param callback 回调。
   * @param appExtra 透传给服务器的信息
   */
  public void init(String gameId, String channel, String xToken, List<InitExtra> extras, Map<String, ?> appExtra, PlayerCallback callback) {
    // Measured size is only valid after layout, so the real init waits for the first pre-draw. The
    // listener removes itself so it runs once, and padding is subtracted so the display size is
    // the content area, e.g. a width of 1080 with 20 padding on each side gives 1040.
    getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
      @Override
      public boolean onPreDraw() {
        getViewTreeObserver().removeOnPreDrawListener(this);
        int displayWidth = getMeasuredWidth() - getPaddingStart() - getPaddingEnd();
        int displayHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        init(gameId, channel, displayWidth, displayHeight, xToken, extras, appExtra, callback);
        // Returning true lets this frame draw normally.
        return true;
      }
    });

    // Forces a draw pass so the pre-draw listener fires even if nothing else would redraw the
    // view.
    invalidate();
  }

  /**
   * 初始化Xplay。
   *
   * @param gameId 游戏ID，每个游戏都有对应的ID
   * @param channel 游戏渠道
   * @param displayWidth 显示宽度
   * @param displayHeight 显示高度
   * @param xToken 认证Token
   * @param callback 回调。
   */
  public void init(String gameId, String channel, int displayWidth, int displayHeight, String xToken, PlayerCallback callback) {
    init(gameId, channel, displayWidth, displayHeight, xToken, null, null, callback);
  }

  /**
   * 初始化Xplay。
   *
   * @param gameId 游戏ID，每个游戏都有对应的ID
   * @param channel 游戏渠道
   * @param displayWidth 显示宽度
   * @param displayHeight 显示高度
   * @param xToken 认证Token
   * @param extras 额外需要传递的初始化信息
   * @param callback 回调。
   * @param appExtra 透传给服务器的信息
   */
  public void init(String gameId, String channel, int displayWidth, int displayHeight, String xToken, List<InitExtra> extras, Map<String, ?> appExtra, PlayerCallback callback) {
    // A new session is created on every call, so repeated init calls never share one.
    GameSession startParams = new GameSession(gameId, channel, displayWidth, displayHeight, xToken);
    startParams.setExtras(extras);
    startParams.setAppExtra(appExtra);
    // The session is stored globally as well as being passed on to the private init.
    XplayManager.setStartParams(startParams);
    init(startParams, callback);
  }

  /**
   * 根据排队Token列表初始化。
   *
   * @param queueToken 排队Token
   * @param callback 回调。
   */
  public void initWithQueue(QueueToken queueToken, PlayerCallback callback) {
    // Only GameQueue tokens carry a session; any other token is logged and dropped without
    // invoking the callback.
    if (!(queueToken instanceof GameQueue)) {
      LogUtil.info(TAG, "initWithQueue: queue token is not a subclass of a GameQueue");
      return;
    }
    final GameQueue gameQueue = (GameQueue) queueToken;
    if (gameQueue.isReady()) {
      // A ready queue is taken out of the queue manager, and its session is started with source 1.
      final GameSession startParams = getQueueManager().removeGameQueue(gameQueue);
      startParams.setSource(1);
      init(startParams, callback);
    } else {
      LogUtil.warn(TAG, "initWithQueue: game queue is not ready.");
      GameSession startParams = gameQueue.getSession();
      // A queue that is not ready ends in onInitFail with code 2191 and a JSON message carrying
      // the current ranking, wait time and surpass count, so the caller can keep showing the queue
      // position.
      callOnInitFail(2191,
          JsonInfo.create()
              .put("gameId", startParams.getGameId())
              .put("subChannel", startParams.getChannel())
              .put("ranking", gameQueue.getRanking())
              .put("waitTime", gameQueue.getWaitTime())
              .put("surpass", gameQueue.getSurpass()).toJson(), callback);
    }
  }

  public void initWithSkipQueue(PlayerCallback callback) {
    // Builds a queue entry from the current user and session; with no session yet, getStartParams
    // supplies GameSession.EMPTY.
    GameQueue gameQueue = new GameQueue(getUserToken(), getStartParams());
    QueueManager qm = getQueueManager();
    qm.getSkipQueueToken(gameQueue, new CallBack<String>() {
      @Override
      public void onResult(CallBack.Result<String> result) {
        if (result.isSuccess()) {
          GameSession session = gameQueue.getSession();
          // Skip-queue starts are marked with source 2 and get a fresh session id plus the token
          // returned by the server before the normal init flow runs.
          session.setSource(2);
          session.setQueueToken(result.getData());
          session.setSessionId(GameSession.newSessionId());
          init(session, callback);
        } else {
          callOnInitFail(2174, "get skip queue xtoken fail", callback);
        }
      }
    });
  }

  /**
   * 根据RTC控制信息初始化。
   *
   * @param params RTC控制信息
   * @param callback 回调。
   */
  public void initWithControl(LiveControlParams params, PlayerCallback callback) {
    // Each dependency is checked in turn, and a missing one ends in onInitFail with 2106 before
    // any request is sent.
    final AbsNetClient netClient = NetworkConfig.getInstance().getNetClient();
    if (netClient == null) {
      LogUtil.warn(TAG, "initWithControl: network client is null");
      callOnInitFail(2106, "network client is null", callback);
      return;
    }
    final IJsonConverter jsonConverter = ConverterManager.getInstance().getConverter();
    if (jsonConverter == null) {
      LogUtil.warn(TAG, "initWithControl: json converter is null");
      callOnInitFail(2106, "json converter is null", callback);
      return;
    }
    // Takes a fresh config clone, replacing whatever getConfig cached earlier.
    mConfig = XplayManager.getConfig() == null ? null : XplayManager.getConfig().clone();
    if (mConfig == null) {
      LogUtil.warn(TAG, "init: xplay config is null");
      callOnInitFail(2106, "xplay config is null", callback);
      return;
    }

    Map<String, Object> params2 = buildControlReqParams(params);
    String api = ApiUrls.getUrl("/live/tv/mobile_control");
    EventReporter.reportSolutionInit(System.currentTimeMillis(), api, params2);

    netClient.postJsonAsync(api, params2, new INetClient.CallBack<String>() {
      @Override
      public void onResponse(INetClient.Response<String> response) {
        LogUtil.info(TAG, "onResponse: response = " + response);
        // The log id is only recorded when a session already exists from an earlier init; the
        // control flow creates no session here.
        if (mStartParams != null && (response != null && response.responseHeaders != null)) {
          mStartParams.setLogId(response.getLogId());
        }

        // A transport or HTTP failure reports 2101 with the response message, or with a fixed text
        // when the response is null.
        if (!AbsNetClient.isResponseValid(response)) {
          String message = response == null ? "response is null" : response.message;
          callOnInitFail(2101, message, callback);
          return;
        }

        try {
          // The body holds a code and a message plus core_info as a nested JSON string, which is
          // parsed a second time into CoreInfo; a nonzero code is passed straight to onInitFail.
          ControlResponse response2 = jsonConverter.fromJson(response.data, ControlResponse.class);
          int code = response2.code;
          String message = response2.message;
          if (code == 0) {
            CoreInfo coreInfo = jsonConverter.fromJson(response2.core_info, CoreInfo.class);
            initWithCore(coreInfo, callback);
          } else {
            callOnInitFail(code, message, callback);
          }
        } catch (Exception e) {
          e.printStackTrace();
          callOnInitFail(2101, e.getMessage(), callback);
        }
      }
    });
  }

  /**
   * 根据业务方返回的核心， 启动游戏。
   *
   * @param coreInfo 核心信息
   * @param callback 回调。
   */
  public void initWithCore(final CoreInfo coreInfo, final PlayerCallback callback) {
    // 使用getViewTreeObserver() 获取宽度，因为有可能还没有绘制完毕
    getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
      @Override
      public boolean onPreDraw() {
        // Unlike init, width and height here are the full measured size with padding included, and
        // the session built here holds only those two values until initWithCoreInfo adds the core
        // info.
        getViewTreeObserver().removeOnPreDrawListener(this);
        final int displayWidth = getMeasuredWidth();
        final int displayHeight = getMeasuredHeight();
        GameSession startParams = new GameSession();
        startParams.setWidth(displayWidth);
        startParams.setHeight(displayHeight);
        initWithCoreInfo(startParams, coreInfo, callback);

        // Returning false cancels this particular draw pass; the game start above has already been
        // triggered.
        return false;
      }
    });

    invalidate();
  }

  /**
   * 开始游戏。
   */
  public void play() {
    // Keep-screen-on tracks the play state: it is set on play and resume and cleared on pause and
    // stop.
    if (mImplView != null) {
      EventReporter.reportPlay(System.currentTimeMillis());
      setKeepScreenOn(true);
      mImplView.play();
    }
  }

  /**
   * 暂停游戏。
   */
  public void pausePlay() {
    if (mImplView != null) {
      EventReporter.reportPause(System.currentTimeMillis());
      setKeepScreenOn(false);
      mImplView.pausePlay();
    }
  }

  /**
   * 继续游戏。
   */
  public void resumePlay() {
    if (mImplView != null) {
      EventReporter.reportResume(System.currentTimeMillis());
      setKeepScreenOn(true);
      mImplView.resumePlay();
    }
  }

  /**
   * 停止游戏
   */
  public void stop() {
    // Defaults to releasing, so the view cannot be restarted without a new init.
    stop(true);
  }

  /**
   * 停止游戏
   *
   * @param released 是否释放资源，释放资源后不能恢复
   */
  public void stop(boolean released) {
    if (mImplView != null) {
      EventReporter.reportStop(System.currentTimeMillis(), null);
      setKeepScreenOn(false);
      mImplView.stop();
    }

    // Release runs even when no play view exists, so stop(true) also clears helpers created
    // earlier by the lazy getters.
    if (released) {
      destory();
    }
  }

  public boolean isPlaying() {
    return mImplView != null && mImplView.isPlaying();
  }

  public void switchResolution(IResolutionInfo resolutionInfo) {
    if (mImplView != null) {
      // 是否相同
      IResolutionInfo currentInfo = getCurrentResolutionInfo();
      // A switch only happens when a current resolution is known and its id differs from the
      // requested one; asking for the active resolution again does nothing and is not reported.
      if (currentInfo != null && !currentInfo.getId().equals(resolutionInfo.getId())) {
        EventReporter.reportSwResolution(false, System.currentTimeMillis(), currentInfo.getName(), resolutionInfo.getName());
        mImplView.switchResolution(resolutionInfo);
      }
    }
  }

  public List<? extends IResolutionInfo> getSupportResolutionInfos() {
    if (null != mImplView) {
      return mImplView.getSupportResolutionInfos();
    }
    // Before the play view exists, an empty list is returned rather than null.
    return Collections.emptyList();
  }

  public IResolutionInfo getCurrentResolutionInfo() {
    if (null != mImplView) {
      return mImplView.getCurrentResolutionInfo();
    }
    return null;
  }

  public void detectDelay() {
    if (mImplView != null) {
      mImplView.detectDelay();
    }
  }

  /**
   * 发送键事件。
   *
   * @param keyCode 键值
   */
  public boolean sendKeyEvent(int keyCode) {
    // Returns false both when no view exists and when the key is not in ALLOW_SEND_KEY_CODE;
    // otherwise it returns the play view's own result.
    if (mImplView == null || !ALLOW_SEND_KEY_CODE.contains(keyCode)) {
      return false;
    }
    return mImplView.sendKeyEvent(keyCode);
  }

  /**
   * 发送手柄按键事件。
   *
   * @param deviceId 设备id。
   * @param keyCode 按键值
   * @param action 按键状态（按下，抬起）
   */
  public void sendGamePadKeyEvent(int deviceId, int keyCode, int action) {
    if (mImplView != null) {
      mImplView.sendGamePadKeyEvent(deviceId, keyCode, action);
    }
  }

  /**
   * 发送手柄摇杆事件
   *
   * @param deviceId 设备id
   * @param motionEvent 摇杆状态
   */
  public void sendGamePadGenericMotionEvent(int deviceId, GamePadAxisEvent motionEvent) {
    if (mImplView != null) {
      mImplView.sendGamePadGenericMotionEvent(deviceId, motionEvent);
    }
  }

  /**
   * 发送键盘事件，复杂键盘事件（比如 ctrl+s）,需要用到3个参数。
   *
   * @param keyCode 当前按键值
   * @param action 当前操作（按下，抬起），构造时注意对应KeyEvent
   * @param metaStates 除当前按键之外的按键状态，可以多个key的meta state 或起来
   */
  public void sendKeyBoardEvent(int keyCode, int action, int metaStates) {
    if (mImplView != null) {
      mImplView.sendKeyBoardEvent(keyCode, action, metaStates);
    }
  }

  /**
   * 发送鼠标事件。
   *
   * @param identifier 鼠标id，一般是0
   * @param operateType 鼠标操作类型，{@link android.view.MotionEvent#ACTION_DOWN} for example
   * @param buttonState 鼠标按键信息，{@link android.view.MotionEvent#BUTTON_PRIMARY} for example
   * @param toolType 鼠标类型，目前单传TOOL_TYPE_MOUSE
   * @param currentAbsX 鼠标相对 rect 左上角的绝对位置 x
   * @param currentAbsY 鼠标相对 rect 左上角的绝对位置 y
   * @param wheelHorizontal 鼠标水平方向滚轮刻度
   * @param wheelVertical 鼠标竖直方向滚轮刻度
   * @param currentOriginX 相对屏幕左边 x 的位置
   * @param currentOriginY 相对屏幕左边 y 的位置
   * @param precisionX 设备 x 精度
   */
  public void sendMouseEvent(int identifier,
      int operateType,
      int buttonState,
      int toolType,
      float currentAbsX,
      float currentAbsY,
      float wheelHorizontal,
      float wheelVertical,
      float currentOriginX,
      float currentOriginY,
      float precisionX) {
    if (mImplView != null) {
      mImplView.sendKeyMouseEvent(identifier, operateType, buttonState, toolType, currentAbsX, currentAbsY, wheelHorizontal, wheelVertical, currentOriginX, currentOriginY, precisionX);
    }
  }

  /**
   * 开启但难关音频。
   *
   * @param enable true 开启音频，false 关闭音频
   */
  public void enableAudio(boolean enable) {
    if (mImplView != null) {
      mImplView.enableAudio(enable);
    }
  }

  /**
   * 开启单关视频。
   *
   * @param enable true 开启视频，false 关闭视频
   */
  public void enableVideo(boolean enable) {
    if (mImplView != null) {
      mImplView.enableVideo(enable);
    }
  }

  /**
   * 返回音频是否开启
   */
  public boolean isEnableAudio() {
    if (mImplView != null) {
      return mImplView.isAudioEnable();
    }
    return false;
  }

  /**
   * 返回视频是否开启
   */
  public boolean isEnableVideo() {
    if (mImplView != null) {
      return mImplView.isVideoEnable();
    }
    return false;
  }

  /**
   * 获取传输信息。
   */
  public Transfer getTransfer() {
    if (mImplView != null) {
      return mImplView.getTransfer();
    }
    return null;
  }

  /**
   * 更新游戏界面显示范围，一般在横竖游戏时调用。
   */
  public void updateDisplaySize() {
    if (mImplView != null) {
      // Passes -1 for width and height, where onSizeChanged passes the real size, so only the
      // orientation comes from this call.
      mImplView.updateDisplaySize(getCurrentScreenOrientation(), -1, -1);
    }
  }

  /**
   * 锁定游戏界面方向，锁定到当前方向
   * 游戏过程中，如果方向改变，可以调用此方法
   * 恢复游戏时，请调用 {@link XplayView#updateScreenOrientation()} 恢复方向
   */
  public void lockScreenOrientation() {
    // Only blocks later switchScreenOrientation calls; it does not itself change the activity's
    // requested orientation.
    mLockOrientation = true;
  }

  /**
   * 更新屏幕方向
   * 游戏过程中，如果方向发生来变化，可以调用此方法
   */
  public void updateScreenOrientation() {
    mLockOrientation = false;
    if (mStartParams != null && mStartParams.getCoreInfo() != null) {
      // Game orientation 0 maps to ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE (0), and any other
      // value maps to SCREEN_ORIENTATION_PORTRAIT (1).
      switchScreenOrientation(mStartParams.getCoreInfo().getGameOrientation() == 0 ? 0 : 1);
    }
  }

  /**
   * 获取启动参数。
   */
  public GameSession getStartParams() {
    // Never returns null; the EMPTY sentinel is also what initWithCoreInfo compares against by
    // identity to tell whether a session exists.
    return mStartParams == null ? GameSession.EMPTY : mStartParams;
  }

  /**
   * 返回配置信息
   */
  public XplayConfig getConfig() {
    // The first call caches a clone of the global config, and later global changes are not seen
    // until mConfig is replaced, as initWithControl does. With no global config the EMPTY config
    // is returned but nothing is cached, so the next call tries again.
    if (mConfig == null) {
      mConfig = XplayManager.getConfig() == null ? null : XplayManager.getConfig().clone();
    }
    return mConfig == null ? XplayConfig.EMPTY : mConfig;
  }

  /**
   * 获取用户的信息。
   */
  public UserToken getUserToken() {
    // A new token is built on every call from the config's app id, user id and device id.
    return getConfig() != null
        ? new UserToken(getConfig().getAppId(), getConfig().getUserId(),
        getConfig().getDeviceId())
        : UserToken.EMPTY;
  }

  /**
   * 返回调试信息
   */
  public String getDebugInfo() {
    // Collects device, session, core and play-view details into one JSON string; each part is
    // added only when its source exists.
    JsonInfo jsonInfo = JsonInfo.create();
    if (getConfig() != null) {
      jsonInfo.put("device_id", getConfig().getDeviceId());
    }
    if (mStartParams != null) {
      jsonInfo.put("channel", mStartParams.getChannel()).put("log_id", mStartParams.getLogId());
      if (mStartParams.getCoreInfo() != null) {
        jsonInfo.put("core", mStartParams.getCoreInfo().getCore()).put("params", mStartParams.getCoreInfo().getParams());
      }
    }
    if (mImplView != null) {
      jsonInfo.put("extra", mImplView.getDebugInfo());
    }

    jsonInfo.put("sdk_version", "1.4.1-rc.10")
        .put("device_info", XplayManager.getDeviceInfo());
    return jsonInfo.toJson();
  }

  /**
   * 获取当前控制信息
   */
  public ControlGameInfo getControlGameInfo() {
    ControlGameInfo gameInfo = ControlGameInfo.EMPTY;
    if (mStartParams != null && mStartParams.getCoreInfo() != null) {
      try {
        // Core params are a JSON string. optString yields an empty string for a missing room_id or
        // rtc_app_id, and malformed params leave the EMPTY result in place.
        JSONObject coreParamsJSONObject = new JSONObject(mStartParams.getCoreInfo().getParams());
        gameInfo = new ControlGameInfo
            (
                mStartParams.getGameId(),
                mStartParams.getChannel(),
                coreParamsJSONObject.optString("room_id"),
                coreParamsJSONObject.optString("rtc_app_id"),
                mStartParams.getCoreInfo().getCore(),
                mStartParams.getLogId()
            );
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    return gameInfo;
  }

  /**
   * 获取视频截图。
   *
   * @return 如果包含视频，返回当前视频的截图。否则返回null。
   */
  public Bitmap getScreenshot() {
    if (mImplView != null) {
      return mImplView.getScreenshot();
    }
    return null;
  }

  /**
   * 获取游戏鼠标状态，是显示，隐藏，或系统手势
   */
  public int getGameMouseState() {
    if (mImplView != null) {
      return mImplView.getGameMouseState();
    }
    return 0;
  }

  /**
   * 获取Xplay鉴权信息。
   */
  public XplayAuth getXplayAuth() {
    // With a session present, a new auth object is built on every call from the app id, game id,
    // channel and auth token; otherwise the stored field is returned.
    if (getConfig() != null && mStartParams != null) {
      return new XplayAuth(String.valueOf(getConfig().getAppId()), mStartParams.getGameId(), mStartParams.getChannel(), mStartParams.getAuthToken());
    }
    return mXplayAuth;
  }

  /**
   * 获取开放平台对象。
   */
  public OpenPlatform getOpenPlatform() {
    // Created and started on first use; destory releases it and nulls the field, so the next call
    // builds a new one.
    if (mOpenPlatform == null) {
      mOpenPlatform = new OpenPlatform(new PlayViewAccess());
      mOpenPlatform.start();
    }
    return mOpenPlatform;
  }

  public LiveManager getLiveManager() {
    if (mLiveManager == null) {
      // Same lazy pattern: registered on first use and released by destory.
      mLiveManager = new LiveManager(new PlayViewAccess());
      mLiveManager.register();
    }
    return mLiveManager;
  }

  public QueueManager getQueueManager() {
    if (mQueueManager == null) {
      // Registered on first use and unregistered by destory; initWithQueue removes ready queues
      // from this instance.
      mQueueManager = new QueueManager(new PlayViewAccess());
      mQueueManager.register();
    }
    return mQueueManager;
  }

  public SessionInfo getUserInfo() {
    // Combines the latest profile (possibly null), the user token and the session, which can be
    // GameSession.EMPTY.
    return new SessionInfo(mUserInfo, getUserToken(), getStartParams());
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    LogUtil.info(TAG, "onAttachedToWindow");
    // Retries the activity lookup now that the view has a parent chain, and re-injects the
    // lifecycle delegate if an earlier detach removed it through destory.
    if (mActivity == null) {
      mActivity = getActivity();
    }
    if (!LifecycleUtils.hasDelegate(mActivity)) {
      LifecycleUtils.injectDelegate(mActivity);
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    LogUtil.info(TAG, "onDetachedFromWindow");
    // Detaching releases everything unless the config asks to keep it; a null config also counts
    // as keeping it.
    if (!isNotDestoryWhenDeteach()) {
      destory();
    }
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    LogUtil.info(TAG, "onSizeChanged: (" + w + ", " + h + "), (" + oldw + ", " + oldh + ")");
    // Size changes before a play view exists are ignored, because the init paths read the size
    // themselves.
    if (null == mImplView) {
      return;
    }

    // Wider than tall is landscape and taller than wide is portrait, e.g. 1920x1080 gives
    // landscape. For a square view the orientation falls back to the activity's requested
    // orientation or, without an activity context, to the configuration.
    int displayOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    if (w < h) {
      displayOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    } else if (w == h) {
      if (getContext() instanceof Activity) {
        displayOrientation = ((Activity) getContext()).getRequestedOrientation();
      } else {
        int activityOrientation = getResources().getConfiguration().orientation;
        displayOrientation = activityOrientation == Configuration.ORIENTATION_PORTRAIT ?
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
      }
    }
    mImplView.updateDisplaySize(displayOrientation, w, h);
  }

  private void destory() {
    // Each helper is released and its field nulled, so the lazy getters build fresh ones if they
    // are called again.
    EventReporter.reportSdkDestroy(System.currentTimeMillis());
    if (mImplManager != null) {
      mImplManager.release();
      mImplManager = null;
    }
    if (mOpenPlatform != null) {
      mOpenPlatform.release();
      mOpenPlatform = null;
    }
    if (mLiveManager != null) {
      mLiveManager.release();
      mLiveManager = null;
    }
    if (mXplayAuth != null) {
      mXplayAuth = null;
    }
    if (mQueueManager != null) {
      mQueueManager.unregister();
      mQueueManager = null;
    }
    // Undoes the delegate injected in the constructor or in onAttachedToWindow.
    LifecycleUtils.removeDelegate(mActivity);
  }

  protected boolean switchScreenOrientation(int screenOrientation) {
    // A locked orientation refuses the request silently, without a report.
    if (mLockOrientation) {
      return false;
    }

    Context context = getContext();
    if (context instanceof Activity) {
      // The report records whether the requested value differs from the current one; then the
      // activity's requested orientation is changed.
      EventReporter.reportSwitchScreenOrientation(getCurrentScreenOrientation() != screenOrientation, getCurrentScreenOrientation(), screenOrientation, "");
      ((Activity) context).setRequestedOrientation(screenOrientation);
      return true;
    } else {
      EventReporter.reportSwitchScreenOrientation(false, getCurrentScreenOrientation(), screenOrientation, " context isn't a activity object.");
      LogUtil.error(TAG, "switch orientation fail, context isn't a activity object.");
      return false;
    }
  }

  private int getCurrentScreenOrientation() {
    // Without an activity context this reports portrait; with one it returns whatever was
    // requested, which can be a value other than portrait or landscape, such as unspecified.
    int o = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    if (getContext() instanceof Activity) {
      o = ((Activity) getContext()).getRequestedOrientation();
    }

    return o;
  }

  /**
   * android端网络质量采集方法
   *
   * @return -1 表示网络质量采集失败 0 表示网络质量采集成功
   */
  public int startNetworkDetection() {
    int result = -1;
    // Detection only starts while the game is not playing; otherwise, or with no view, -1 is
    // returned and still reported.
    if (mImplView != null && !mImplView.isPlaying()) {
      result = mImplView.startNetworkDetection();
    }

    EventReporter.reportStartNetworkDetection(result);
    return result;
  }

  /**
   * android端网络质量停止采集方法
   */
  public void stopNetworkDetection() {
    if (mImplView != null) {
      EventReporter.reportStopNetworkDetection();
      mImplView.stopNetworkDetection();
    }
  }

  protected boolean isFollowGameOrientation() {
    // Following the game's orientation needs both an activity context, since only an Activity can
    // have its orientation set, and the config flag.
    return (getContext() instanceof Activity) && getConfig() != null && getConfig().isFollowGameOrientation();
  }

  private boolean isNotDestoryWhenDeteach() {
    // A null config counts as keep-alive, so onDetachedFromWindow then skips destory.
    return getConfig() == null || getConfig().isNotDestoryWhenDeteach();
  }

  private Map<String, Object> buildControlReqParams(LiveControlParams controlParams) {
    // Request body for the control endpoint; the caller always joins as host.
    Map<String, Object> params = new HashMap<>();
    params.put("device_id", getConfig().getLongDeviceId());
    params.put("app_id", getConfig().getAppId());
    params.put("user_id", getConfig().getUserId());
    params.put("rtc_room_id", controlParams.getRtcRoomId());
    params.put("rtc_app_id", controlParams.getRtcAppId());
    params.put("is_host", true);
    params.put("game_id", controlParams.getGameId());
    params.put("sub_channel", controlParams.getSubChannel());
    params.put("supplier", controlParams.getSupplier());
    params.put("log_id", controlParams.getLogId());
    return params;
  }

  private void init(GameSession startParams, PlayerCallback callback) {
    // The session is stored before any check, so even a failed start leaves it as the current
    // session and its log id can be reported.
    mStartParams = startParams;
    if (mStartParams == null) {
      LogUtil.warn(TAG, "init: start params is null");
      callOnInitFail(2106, "start params is null", callback);
      return;
    }

    // Cached report fields are reset first, so values from a previous session do not leak into
    // this session's events.
    EventReporter.resetState();
    EventReporter.cacheObject("sdk_version_code", String.valueOf(104011860));
    EventReporter.cacheObject("sdk_version_name", "1.4.1-rc.10");
    EventReporter.cacheInt("boe", XplayManager.isBoe() ? 1 : 0);
    EventReporter.cacheObject("game_id", startParams.getGameId());
    EventReporter.cacheObject("channel", startParams.getChannel());

    // 参数检查
    final IJsonConverter jsonConverter = ConverterManager.getInstance().getConverter();
    if (jsonConverter == null) {
      LogUtil.warn(TAG, "init: json converter is null");
      callOnInitFail(2106, "json converter is null", callback);
      return;
    }
    final AbsNetClient netClient = NetworkConfig.getInstance().getNetClient();
    if (netClient == null) {
      LogUtil.warn(TAG, "init: network client is null");
      callOnInitFail(2106, "network client is null", callback);
      return;
    }

    // This is null only when there is no config or no session.
    Map<String, Object> params = buildInitReqParams();
    if (params == null) {
      LogUtil.warn(TAG, "init: request params is null");
      callOnInitFail(2106, "request params is null", callback);
      return;
    }

    // The session's sandbox flag switches both the HTTP client and the websocket channel to the
    // test environment before the request is sent.
    NetworkConfig.getInstance().setSandbox(mStartParams.isSandbox());
    WsChannelManager.getInstance().setUseTestEnv(mStartParams.isSandbox());

    final String api = ApiUrls.getUrl("/cloud/get_init_param");
    EventReporter.reportSolutionInit(System.currentTimeMillis(), api, params);

    LogUtil.info(TAG, "init: api = " + api);
    netClient.postJsonAsync(api, params, new INetClient.CallBack<String>() {
      @Override
      public void onResponse(INetClient.Response<String> response) {
        // Anything but HTTP 200 ends in 2100; a null response is replaced by the shared exception
        // response so that a message is available.
        if (response == null || response.code != 200) {
          if (response == null) {
            response = INetClient.Response.EXCEPTION_RESPONSE;
            response.message = "response is null";
          }
          String message = response.getMessage();
          EventReporter.reportSolutionInitResult(System.currentTimeMillis(), 2100, message, "", "");
          callOnInitFail(2100, message, callback);
          return;
        }

        // The log id from the headers is attached to the session before parsing, so even the
        // failures below carry it.
        if (response.responseHeaders != null) {
          mStartParams.setLogId(response.getLogId());
          if (!TextUtils.isEmpty(mStartParams.getLogId())) {
            EventReporter.cacheString("xplay_log_id", mStartParams.getLogId());
          }
        }

        try {
          JSONObject result = new JSONObject(response.data);
          int code = result.optInt("code");
          String message = result.optString("message");
          JSONObject coreInfoObj = result.optJSONObject("core_info");
          JSONObject openInfoObj = result.optJSONObject("open_info");
          CoreInfo coreInfo = null;
          // core_info is converted to CoreInfo, and a few fields that CoreInfo does not cover are
          // copied straight from the raw JSON into the session.
          if (coreInfoObj != null) {
            coreInfo = jsonConverter.fromJson(coreInfoObj.toString(), CoreInfo.class);
            mStartParams.setUniGameId(coreInfoObj.optString("uni_game_id"));
            mStartParams.setDownloadSwitch(coreInfoObj.optInt("download_switch", 0));
            mStartParams.setDownloadUrl(coreInfoObj.optString("download_url"));
            mStartParams.setPcVirtualHandle(coreInfoObj.optInt("pc_virtual_handle", 0) == 1);
          }

          if (openInfoObj != null) {
            // The open info is stored on the session, and buildExtra stamps that same object with
            // game id, channel, log id and platform.
            mStartParams.setOpenInfo(new OpenInfo(openInfoObj));
            buildExtra(mStartParams);
          }

          // Codes 2055, 2052, 2051 and 2050 each fail with a fixed message instead of the server's
          // message.
          if (code == 2055) {
            EventReporter.reportSolutionInitResult(System.currentTimeMillis(), code,
                "pc game, user authed, but user not has phone number", "", "");
            callOnInitFail(code,
                "pc game, user authed, but user not has phone number", callback);
            return;
          }

          if(code == 2052){
            EventReporter.reportSolutionInitResult(System.currentTimeMillis(), code,
                "pc game,user must real name", "", "");
            callOnInitFail(code,
                "pc game,user must real name", callback);
            return;
          }

          if (code == 2051) {
            EventReporter.reportSolutionInitResult(System.currentTimeMillis(), code,
                "pc game, user must has phone number", "", "");
            callOnInitFail(code,
                "pc game, user must has phone number", callback);
            return;
          }

          if (code == 2050) {
            EventReporter.reportSolutionInitResult(System.currentTimeMillis(), code,
                "pc game, user must login", "", "");
            callOnInitFail(code,
                "pc game, user must login", callback);
            return;
          }

          // After those special cases, only 0, 2099, 2019 and 2020 go on; any other code fails
          // with the server message.
          if (code != 0 &&
              code != 2099 &&
              code != 2019 &&
              code != 2020) {
            EventReporter.reportSolutionInitResult(System.currentTimeMillis(), code, message, "", "");
            callOnInitFail(code, message, callback);
            return;
          }

          if (code == 2020) {
            EventReporter.reportSolutionInitResult(System.currentTimeMillis(), 2020, "archive load failed", "", "");
            callOnInitFail(2020, "archive load failed", callback);
            return;
          }

          // Codes 0, 2099 and 2019 all need core info, and a missing one is reported as 2101.
          if (coreInfo == null) {
            EventReporter.reportSolutionInitResult(System.currentTimeMillis(), 2101, "core info is null", "", "");
            callOnInitFail(2101, "core info is null", callback);
            return;
          }

          // When preload is 0, user info is required and picks the scene. VIP gives 1; otherwise a
          // session not already in scene 2 whose user has no trial left gets 0, and all other
          // cases get 2. E.g. a non-VIP user in scene 0 with a trial available gets 2.
          if (coreInfo.getPreload() == 0) {
            if (coreInfo.getUserInfo() == null) {
              EventReporter.reportSolutionInitResult(System.currentTimeMillis(), 2101, "user info is null", "", coreInfoObj.toString());
              callOnInitFail(2101, "user info is null", callback);
              return;
            }
            mStartParams.setUserInfo(coreInfo.getUserInfo());
            mStartParams.setLogin(coreInfo.getUserInfo().isLogin());

            int scene;
            if (coreInfo.getUserInfo().isVip()) {
              scene = 1;
            } else {
              if (mStartParams.getScene() != 2 && !getUserInfo().isTrialAvailable()) {
                scene = 0;
              } else {
                scene = 2;
              }
            }
            mStartParams.setScene(scene);
          }

          mStartParams.setCoreInfo(coreInfo);
          // Only code 0 starts the game. Code 2099 returns the queue position, and any other
          // surviving code, such as 2019, ends in onInitFail with the server message after the
          // core info is stored.
          if (code == 0) {
            EventReporter.reportOpenInfoResult(openInfoObj);
            initWithCoreInfo(mStartParams, coreInfo, callback);
          } else {
            if (code == 2099) {
              QueueInfo queueInfo = coreInfo.getSortQueue();
              if (queueInfo == null) {
                EventReporter.reportSolutionInitResult(System.currentTimeMillis(), 2101, "queue info is null", "", coreInfoObj.toString());
                callOnInitFail(2101, "queue info is null", callback);
              } else {
                mStartParams.setQueueInfo(queueInfo);
                // The queue position is delivered as a JSON message to onInitFail with code 2099,
                // so the caller can show ranking and wait time.
                JsonInfo jsonInfo = JsonInfo.create()
                    .put("gameId", mStartParams.getGameId())
                    .put("subChannel", mStartParams.getChannel())
                    .put("ranking", queueInfo.getRanking())
                    .put("waitTime", queueInfo.getWaitTime())
                    .put("surpass", queueInfo.getSurpass())
                    .put("is_vip_queue",queueInfo.isVipQueue());
                EventReporter.reportSolutionInitResult(System.currentTimeMillis(), code, message, "", coreInfoObj.toString());
                callOnInitFail(code, jsonInfo.toJson(), callback);
              }
            } else {
              EventReporter.reportSolutionInitResult(System.currentTimeMillis(), code, message, "", coreInfoObj.toString());
              callOnInitFail(code, message, callback);
            }
          }
        } catch (Exception e) {
          // Parse or conversion errors, including ones thrown by the converter, end in 2101.
          LogUtil.info(TAG, e.getMessage(), e);
          EventReporter.reportSolutionInitResult(System.currentTimeMillis(), 2101, e.getMessage(), "", "");
          callOnInitFail(2101, e.getMessage(), callback);
        }
      }
    });
  }

  private void initWithCoreInfo(GameSession startParams,
      CoreInfo coreInfo, PlayerCallback callback) {
    // Shared by the server init path and initWithCore; a null core info fails with 2106.
    if (coreInfo == null) {
      EventReporter.reportSolutionInitResult(System.currentTimeMillis(), 2106, "core info is null", "", "");
      callOnInitFail(2106, "core info is null", callback);
      return;
    }

    LogUtil.info(TAG, "initSdkManager: core = " + coreInfo.getCore()
        + ", coreParams = " + coreInfo.getParams());

    EventReporter.cacheObject("preload", String.valueOf(coreInfo.getPreload()));
    EventReporter.cacheObject("pod_type", String.valueOf(coreInfo.getPodType()));

    // Adopts startParams only when no session exists; otherwise the existing session is kept and
    // only gets the new core info.
    if (getStartParams() == GameSession.EMPTY) {
      mStartParams = startParams;
      if (mStartParams == null) {
        EventReporter.reportSolutionInitResult(System.currentTimeMillis(), 2106, "start params is null", coreInfo.getCore(), coreInfo.toString());
        callOnInitFail(2106, "start params is null", callback);
        return;
      }
    }
    mStartParams.setCoreInfo(coreInfo);
    // Both sensor types follow the single gravity-sensor flag from the core info.
    getConfig().enableSensor(1, coreInfo.isEnableGravitySensor());
    getConfig().enableSensor(4, coreInfo.isEnableGravitySensor());

    if (coreInfo.getDataConfig() != null) {
      BlockMonitor.setThreshold(coreInfo.getDataConfig().getBlockThreshold());
    }

    // A client key sent by the server is registered for this app id and platform before the
    // manager is created.
    if (!TextUtils.isEmpty(coreInfo.getClientKey())) {
      XplayAuth.setClientKey(String.valueOf(getConfig().getAppId()),
          OpenPlatform.PLATFORM, coreInfo.getClientKey());
    }

    // 初始化sdk管理器，并启动云游戏
    mImplManager = ManagerFactory.create(coreInfo.getCore());

    // 启动Xplay
    if (mImplManager == null) {
      // A core name that the factory does not map gives no manager and fails with 2102.
      EventReporter.reportSolutionInitResult(System.currentTimeMillis(), 2102, "create manager error", coreInfo.getCore(), coreInfo.toString());
      callOnInitFail(2102, "create manager error", callback);
      return;
    }
    // Success is reported here, as soon as a manager exists and before the SDK has been
    // initialised.
    EventReporter.reportSolutionInitResult(System.currentTimeMillis(), 0, "", coreInfo.getCore(), coreInfo.toString());
    initSdkManager(callback);

    // Auth is updated right after initSdkManager is called, whatever the outcome of its init
    // callback.
    XplayAuth.updateAuth(String.valueOf(getConfig().getAppId()), mStartParams.getGameId(), true, null);
  }

  private void initSdkManager(final PlayerCallback callback) {
    EventReporter.reportSdkInit(System.currentTimeMillis());

    // Reads the core info stored by initWithCoreInfo; this must run after mImplManager is set.
    final GameSession startParams = mStartParams;
    final CoreInfo coreInfo = startParams.getCoreInfo();
    final int platformType = coreInfo.getPlatformType();
    Bundle params = getConfig().toBundle();
    params.putInt("platform", platformType);
    params.putLong("play_time", startParams.getPlayTime());
    // Platform type 2 derives the remaining time from coins as time price times remaining coins,
    // e.g. 60 per coin and 5 coins give 300. Other platforms use the session's remaining time.
    if (platformType == 2) {
      CoinsInfo coinsInfo = coreInfo.getUserInfo().getCoinsInfo();
      long remainTime = coinsInfo.getTime_price() * coinsInfo.getRemain_coins();
      params.putLong("remain_time", remainTime);
    } else {
      params.putLong("remain_time", startParams.getRemainTime());
    }
    params.putString("core_params", coreInfo.getParams());

    boolean followGameOrientation = isFollowGameOrientation();
    // The activity orientation is switched before the SDK starts: game orientation 0 means
    // landscape, and anything else means portrait.
    if (followGameOrientation) {
      switchScreenOrientation(coreInfo.getGameOrientation() != 0 ?
          ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    } else {
      EventReporter.reportSwitchScreenOrientation(false, getCurrentScreenOrientation(), coreInfo.getGameOrientation(), "not follow game orientation");
    }

    mImplManager.init(getContext(), params, new InitCallBack() {
      @Override
      public void success() {
        EventReporter.reportSdkInitResult(System.currentTimeMillis(), 0, 0, "");
        LogUtil.error(TAG, "core sdk init success");
        // On success, a profile is fetched if needed, then the play view is created, and event 20
        // carries the platform type to the caller.
        if (getUserInfo().needsUserUpdate()) {
          updateUserInfo(null);
        }
        initContainerView(callback);
        XplayEvent xplayEvent = new XplayEvent(20);
        xplayEvent.put("type", platformType);
        callOnPlayEvent(xplayEvent, callback);
      }

      @Override
      public void fail(int code, String message) {
        long cost = System.currentTimeMillis();
        String extraJson = JsonInfo.create().put("message", message).toJson();
        EventReporter.reportSdkInitResult(cost, 2102, code, extraJson);
        LogUtil.warn(TAG, "core sdk init fail:" + message);
        // Fails with 2102, packing the SDK message into a JSON string and reporting the SDK's own
        // code separately.
        callOnInitFail(2102, extraJson, callback);
      }
    });
  }

  private void initContainerView(PlayerCallback callback) {
    // A view from an earlier init is removed before the new one replaces mImplView.
    if (mImplView != null) {
      removeView(mImplView.getView());
    }

    mImplView = mImplManager.createPlayView(getContext());
    if (mImplView instanceof LifecycleListener) {
      // Play views that listen to lifecycle events are tied to the host activity.
      LifecycleUtils.addObserver(mActivity, (LifecycleListener) mImplView);

    }
    View view = mImplView.getView();
    if (view == null) {
      // A manager whose play view returns no View aborts with an exception instead of a callback.
      throw new IllegalArgumentException("play view not implementation.");
    }
    view.setLayoutParams(new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    addView(view);

    // Unlike the bundle in initSdkManager, remain_time here is always the session's value, even
    // for platform type 2.
    final GameSession startParams = mStartParams;
    final CoreInfo coreInfo = startParams.getCoreInfo();
    Bundle params = getConfig().toBundle();
    params.putString("core", coreInfo.getCore());
    params.putInt("platform", coreInfo.getPlatformType());
    params.putLong("play_time", startParams.getPlayTime());
    params.putLong("remain_time", startParams.getRemainTime());
    params.putString("game_id", startParams.getGameId());
    params.putString("core_params", coreInfo.getParams());
    params.putBoolean("is_archived", coreInfo.isArchived());
    params.putParcelableArrayList("resolution", coreInfo.getAllResolutionConfigs());
    // When following the game, the game's value is passed as it is. Otherwise the current activity
    // orientation is mapped to 1 for portrait and 0 for anything else, while real_game_orientation
    // always carries the game's own value.
    if (isFollowGameOrientation()) {
      EventReporter.reportSetGameOrientation(coreInfo.getGameOrientation());
      // 跟随游戏分辨率方向
      params.putInt("game_orientation", coreInfo.getGameOrientation());
    } else {
      // 否则跟随当前方向
      int orientation = getCurrentScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ? 1 : 0;
      EventReporter.reportSetGameOrientation(orientation);
      params.putInt("game_orientation", orientation);
    }
    params.putString("extra", buildExtra(startParams));
    params.putInt("real_game_orientation", coreInfo.getGameOrientation());
    // game size
    params.putInt("display_width", startParams.getDisplayWidth());
    params.putInt("display_height", startParams.getDisplayHeight());

    mImplView.init(params, callback);
    // The open platform, created here if needed, receives the view's play events.
    mImplView.setPlayEventListener(getOpenPlatform());
  }

  private Map<String, Object> buildInitReqParams() {
    // Returning null makes init fail with 2106.
    if (getConfig() == null || mStartParams == null) {
      return null;
    }

    Map<String, Object> params = new HashMap<>();
    // 开发者专属
    params.put("app_id", String.valueOf(getConfig().getAppId()));
    params.put("app_version", getConfig().getAppVersion());
    params.put("plugin_version", getConfig().getPluginVersion());
    params.put("app_channel", getConfig().getAppChannel());
    params.put("channel", mStartParams.getChannel());
    params.put("game_id", mStartParams.getGameId());
    // 用户专属
    params.put("device_id", getConfig().getDeviceId());
    params.put("x_token", mStartParams.getXToken());
    params.put("scene", mStartParams.getScene());
    params.put("device_platform", DEVICE_PLATFORM);
    // game size
    params.put("display_width", String.valueOf(mStartParams.getDisplayWidth()));
    params.put("display_height", String.valueOf(mStartParams.getDisplayHeight()));
    params.put("sdk_ver", 104011860);
    params.put("device_info", XplayManager.getDeviceInfo());
    params.put("tag", mStartParams.getTag());

    // When the view does not follow the game, the current orientation is sent as a rotation: 270
    // for landscape and 0 otherwise.
    if (!isFollowGameOrientation()) {
      params.put("video_orientation", getCurrentScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ? 270 : 0);
    }
    Map<String, Object> optionalParams = getConfig().getOptionalParams();
    if (optionalParams != null) {
      // Optional params from the config are merged after the fields above, so they overwrite any
      // key with the same name.
      params.putAll(optionalParams);
    }

    if (mStartParams.getExtras() != null) {
      JSONObject object = new JSONObject();
      // Extras with an empty key are skipped, and a repeated key keeps its last value; the
      // resulting object is sent as the extra field.
      for (InitExtra e : mStartParams.getExtras()) {
        if (!TextUtils.isEmpty(e.key())) {
          try {
            object.put(e.key(), e.value());
          } catch (JSONException e1) {
            e1.printStackTrace();
          }
        }
      }
      params.put("extra", object);
    }
    if (mStartParams.getAppExtra() != null) {
      params.put("app_extra", new JSONObject(mStartParams.getAppExtra()));
    }
    return params;
  }

  @Deprecated
  private String buildExtra(GameSession startParams) {
    // Builds the extra string handed to the play view: the init extras plus, when present, the
    // open info serialized as a JSON string under cloud_game_open_info.
    JSONObject object = new JSONObject();

    // 额外信息
    List<InitExtra> extras = startParams.getExtras();
    if (extras != null) {
      for (InitExtra e : extras) {
        if (!TextUtils.isEmpty(e.key())) {
          try {
            object.put(e.key(), e.value());
          } catch (JSONException e1) {
            e1.printStackTrace();
          }
        }
      }
    }

    // 开放信息
    OpenInfo openInfo = startParams.getOpenInfo();
    if (openInfo != null) {
      openInfo.setBoe(XplayManager.isBoe());
      // A debug value already present in the open info wins over the global debug flag.
      if (!openInfo.has("debug")) {
        openInfo.setDebug(XplayManager.isDebug() ? 1 : 0);
      }
      openInfo.setGameId(startParams.getGameId());
      openInfo.setChannel(startParams.getChannel());
      openInfo.setLogId(startParams.getLogId());
      openInfo.setDevicePlatform(DEVICE_PLATFORM);

      String openInfoJson = openInfo.toJson();
      try {
        object.put("cloud_game_open_info", openInfoJson);
        LogUtil.info(TAG, "buildExtra: cloud_game_open_info = " + openInfoJson);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }

    return object.toString();
  }

  private void updateUserInfo(UserProfile user) {
    // A null profile triggers an asynchronous fetch through the open platform; a failed fetch is
    // only logged and leaves the old profile in place.
    if (user == null) {
      getOpenPlatform().requestUserProfile(new CallBack<UserProfile>() {
        @Override
        public void onResult(CallBack.Result<UserProfile> result) {
          if (result.isSuccess()) {
            LogUtil.info(TAG, "updateUserInfo success: result = " + result);
            realUpdateUserInfo(result.getData());
          } else {
            LogUtil.warn(TAG, "updateUserInfo fail: result = " + result);
          }
        }
      });
    } else {
      realUpdateUserInfo(user);
    }
  }

  private void realUpdateUserInfo(UserProfile user) {
    // Dirty profiles mark the session as logged in, VIP profiles force scene 1, and a banned user
    // stops and releases the whole view.
    mUserInfo = user;
    if (user.isDirty()) {
      getStartParams().setLogin(true);
    }
    if (user.isVip()) {
      getStartParams().setScene(1);
    }
    if (user.isBanned()) {
      stop();
    }
  }

  private Activity getActivity() {
    // Walks up the parent chain until a parent's context is an Activity, and returns null if none
    // is found.
    Context context = getContext();
    if (context instanceof Activity) {
      return (Activity) context;
    }
    Context parentContext = null;
    ViewParent parent = getParent();
    while (parent != null) {
      if (parent instanceof ViewGroup) {
        parentContext = ((ViewGroup) parent).getContext();
        if (parentContext instanceof Activity) {
          break;
        }
      }

      parent = parent.getParent();
    }

    return parentContext instanceof Activity ? (Activity) parentContext : null;
  }

  private void callOnPlayEvent(XplayEvent xplayEvent, PlayerCallback callback) {
    // Without a callback, the event is neither reported nor delivered.
    if (callback != null) {
      EventReporter.reportCallBackApi("onPlayEvent", JsonInfo.create()
          .put("code", xplayEvent.code)
          .put("data", xplayEvent.data)
          .toJsonObj());
      callback.onPlayEvent(xplayEvent);
    }
  }

  private void callOnInitFail(int code, String message, PlayerCallback callback) {
    if (callback != null) {
      // When a callback exists, each failure is reported with the current log id before onInitFail
      // is called.
      String logId = null;
      if (mStartParams != null) {
        logId = mStartParams.getLogId();
      }
      EventReporter.reportCallBackApi("onInitFail", JsonInfo.create()
          .put("message", message)
          .put("code", code)
          .put("log_id", logId)
          .toJsonObj());
      callback.onInitFail(code, message);
    }
  }

  private static final String TAG = "XplayView";
  private static final String DEVICE_PLATFORM = "android";

  /**
   * Handle given to OpenPlatform, LiveManager and QueueManager so they can reach this view's play
   * view and session through a narrow set of calls.
   */
  public class PlayViewAccess {

    public XplayView getPlayView() {
      return XplayView.this;
    }

    public SubCoreInfo getSubCoreInfo() {
      // Returns EMPTY until both a play view and core info exist.
      if (mImplView == null || mStartParams == null || mStartParams.getCoreInfo() == null) {
        return SubCoreInfo.EMPTY;
      }
      return new SubCoreInfo(mStartParams.getCoreInfo().getRequestId(), mStartParams.getLogId(), mStartParams.getCoreInfo().getCore(), mImplView.getLiveParams(mStartParams.getCoreInfo()));
    }

    public void enableRecordAudio(boolean enable) {
      if (mImplView != null) {
        mImplView.enableRecordAudio(enable);
      }
    }

    public void enableTouchEvents(boolean enable) {
      if (mImplView != null) {
        mImplView.enableTouchEvents(enable);
      }
    }

    public void enableInputs(boolean enable) {
      if (mImplView != null) {
        mImplView.enableInputs(enable);
      }
    }

    public void updatePlayTime(long time, TimeUnit unit) {
      if (mImplView != null) {
        mImplView.updatePlayTime(time, unit);
      }
    }

    /**
     * Lets the helpers push a profile; a null profile triggers a fetch instead.
     */
    public void updateUserInfo2(UserProfile user) {
      updateUserInfo(user);
    }
  }
}
