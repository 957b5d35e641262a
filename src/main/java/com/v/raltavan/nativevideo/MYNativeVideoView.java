/*
 * Hosts a native ad video inside a full-size child FrameLayout and starts, pauses and resumes it
 * according to how much of the view is on screen. Construction builds the container and a
 * controller, binds this view as the controller's listener, and hands the container size over once
 * after the first layout. The first play is started from window-visibility changes; a handler loop
 * also polls visibility, every 50 ms until playback first starts and every 500 ms after, and acts
 * only when the playable state flips. Detach, temporary detach or being hidden stops playback and
 * the poll and marks the video detached, so the next attach rebuilds and replays it. Player events
 * are forwarded to an optional interaction listener.
 */
package com.v.raltavan.nativevideo;

import android.content.Context;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bytedance.common.utility.collection.WeakHandler;
import com.v.raltavan.nativevideo.player.NativeVideoControllerImpl;
import com.v.raltavan.nativevideo.player2.VideoEngineFactory;
import com.v.raltavan.util.ResourceUtil;
import com.v.raltavan.util.ViewVisibilityUtil;
import com.v.raltavan.model.AdInfo;
import com.v.raltavan.model.VideoUrlModel;

import java.util.concurrent.atomic.AtomicBoolean;

public class MYNativeVideoView extends FrameLayout implements WeakHandler.IHandler,
        NativeVideoControllerImpl.ControllerListener, NativeVideoController.PlayListener {
    // 可见性检查消息
    private static final int OP_CHECK_VISIBLE = 1;

    //上下文信息
    private final Context context;

    // 广告数据体类
    protected AdInfo.PayLoad materialMeta;
    //是否全静音
    protected boolean isQuiet = true;

    // 音视频控制器
    protected NativeVideoController nativeVideoController;

    // 视频view的容器
    protected FrameLayout container;

    // 广告场景
    protected String adScene;

    // 播放器状态回调
    public StatusCallback statusCallback;

    /**
     * Lets setIsAutoPlay take effect only once.
     */
    private boolean autoPlaySet;
    //自动播放标识
    private boolean autoPlay = true;
    //视频复位
    private boolean enableResume = true;
    /**
     * Set on the first reported start and never reset, so onVideoAdStartPlay reaches the listener
     * at most once per view.
     */
    private boolean hasStartedPlay;
    protected boolean showPlayButton = true;
    //可以播放状态，可能还没准备好
    private boolean canPlayState = false;
    /**
     * Cleared in playVideoUrl; while true, onWindowVisibilityChanged may start playback directly
     * instead of waiting for the poll.
     */
    private boolean isFirstPlay = true;
    /**
     * Delivers OP_CHECK_VISIBLE messages back to handleMsg, which keeps the poll going.
     */
    private final WeakHandler handler = new WeakHandler(this);
    private NativeVideoController.VideoInteractionListener adInteractionListener;

    //当前设备型号，某些版本有问题需要特殊处理
    private final String deviceModel = Build.MODEL;

    //当前检查view的间隔，默认50ms，首次播放后降频为500ms
    private long checkInterval = 50;
    /**
     * Replaces checkInterval once playVideoUrl runs, so polling slows tenfold after the first
     * play.
     */
    private long slowCheckInterval = 500;

    /**
     * Last focus value seen by onWindowFocusChanged; onWindowVisibilityChanged restarts the poll
     * only while it is true.
     */
    private boolean hasWindowFocus = true;
    /**
     * When false, the attach, focus and window-visibility callbacks do nothing, so the host must
     * call attachPlayback and drive playback itself.
     */
    private boolean autoCheckEnabled = true;
    /**
     * True once stopChecking has stopped the player; attachPlayback replays only when it finds
     * this set, and clears it first so a second attach does nothing.
     */
    protected final AtomicBoolean videoDetached = new AtomicBoolean(false);
    /**
     * Latches to false the first time the window is reported as not VISIBLE and never returns to
     * true, after which window-visibility changes no longer restart the poll.
     */
    private boolean firstWindowVisible = true;
    private final AtomicBoolean checkPending = new AtomicBoolean(false);

    public void setControllerStatusCallBack(StatusCallback statusCallBack) {
        this.statusCallback = statusCallBack;
    }

    /**
     * 播放器状态回调
     */
    public interface StatusCallback {
        void saveControllerStatus(boolean isCompleted, long duration, long totalPlayDuration, long currentPlayPosition, boolean isAutoPlay);
    }

    /**
     * Has no effect while no controller exists; the controller must be a NativeVideoControllerImpl
     * because it is cast.
     */
    public void setAdCreativeClickListener(AdCreativeClickListener listener) {
        if (nativeVideoController != null) {
            ((NativeVideoControllerImpl) nativeVideoController).setAdCreativeClickListener(listener);
        }
    }

    /**
     * 渲染层点击事件回调
     */
    public interface AdCreativeClickListener {
        /**
         * 渲染层点击事件
         *
         * @param view
         */
        void onAdCreativeClick(View view);
    }

    @Override
    public void onPlayComplete(long totalPlayTime, int percent) {
        VLog.d("tag_ad_view","[view] onComplete totalPlayTime="+totalPlayTime+" ,percent ="+percent);
        if (adInteractionListener != null) {
            // 播放完成回调
            adInteractionListener.onVideoComplete();
        }
    }

    @Override
    public void onPlayStop(long totalPlayTime, int percent) {

    }

    @Override
    public void onPlayProgress(long position, long duration) {
        if (adInteractionListener != null) {
            // 播放进度回调
            adInteractionListener.onProgressUpdate(position, duration);
        }
    }


    public MYNativeVideoView(Context context) {
        this(context, null);
    }

    public MYNativeVideoView(Context context, AdInfo.PayLoad materialMeta) {
        this(context, materialMeta, "feed_ad");
    }

    public MYNativeVideoView(Context context, AdInfo.PayLoad materialMeta, String scene) {
        super(context);
        this.adScene = scene;
        this.context = context;
        this.materialMeta = materialMeta;
        setContentDescription("NativeVideoAdView");
        // Does nothing here because the controller is still null; setupView creates it next.
        applyPlaySettings();
        setupView();
    }

    public void setMaterialMeta(AdInfo.PayLoad mMaterialMeta) {
        this.materialMeta = mMaterialMeta;
    }

    /**
     * Pushes the view's autoPlay and enableResume flags into the controller, skipped when there is
     * no ad data or no controller; it runs again on attach, focus and visibility changes so the
     * controller picks up later values.
     */
    protected void applyPlaySettings() {
        if (materialMeta == null) {
            return;
        }
        if (nativeVideoController != null) {
            nativeVideoController.setAutoPlay(autoPlay);
            nativeVideoController.setResumeOnAttach(enableResume);
        }
    }

    /**
     * Builds the centred MATCH_PARENT child that the controller renders into and stores it in
     * container, which playVideo later reads for the model size.
     */
    private View createContainer(Context context) {
        // 构建FrameLayout 设置FrameLayout属性 用于承载视频view
        FrameLayout frameLayout = new FrameLayout(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The id is resolved by name at runtime and is 0 if no such id resource exists.
        frameLayout.setId(ResourceUtil.getViewId(context, "magic_native_video_frame"));
        params.gravity = Gravity.CENTER;
        frameLayout.setLayoutParams(params);
        this.container = frameLayout;
        return frameLayout;
    }

    private void setupView() {
        addView(createContainer(context));
        initController();
    }

    /**
     * 初始化广告控制器
     */
    protected void initController() {
        // A subclass may override createController, but the casts here and in bindController
        // require a NativeVideoControllerImpl.
        nativeVideoController = createController(context, container, materialMeta,adScene);
        bindController();
        // The container has no size until its first layout, so the size is handed over from the
        // first global layout and the listener then removes itself so this runs only once.
        container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = container.getWidth();
                int height = container.getHeight();
                VLog.e("tag_ad_view", "[view] onGlobalLayout " + "width= " + width + ";height=" + height);
                ((NativeVideoControllerImpl) nativeVideoController).setContainerSize(width, height);
                container.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

    }

    /**
     * Hook for subclasses to supply another controller; it receives the container so the player
     * can be placed inside it.
     */
    protected NativeVideoController createController(Context context, FrameLayout container, AdInfo.PayLoad materialMeta, String adScene) {
        return new NativeVideoControllerImpl(context, container, materialMeta, adScene);
    }

    public void setVideoAdLoadListener(NativeVideoController.VideoLoadListener videoAdLoadListener) {
        if (nativeVideoController != null) {
            nativeVideoController.setVideoLoadListener(videoAdLoadListener);
        }
    }

    public void setNativeVideoAdListener(NativeVideoController.PlayListener videoAdListener) {
        if (nativeVideoController != null) {
            nativeVideoController.setPlayListener(videoAdListener);
        }
    }

    /**
     * 绑定Controller
     */
    private void bindController() {
        if (this.nativeVideoController == null) {
            return;
        }

        // Registers this view for controller and play events, so player callbacks pass through
        // onStartPlay, onPlayComplete and onPlayProgress to the interaction listener.
        nativeVideoController.setAutoPlay(autoPlay);
        ((NativeVideoControllerImpl) nativeVideoController).setControllerListener(this);
        nativeVideoController.setPlayListener(this);

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        VLog.d("tag_ad_view", "[view] has onAttachedToWindow invoke,mIsAutoCheck ="+autoCheckEnabled);
        if (!autoCheckEnabled) {
            return;
        }
        attachPlayback();
    }

    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        if (!autoCheckEnabled) {
        }
    }

    /**
     * Public so a host that disabled auto check can call it. It recreates the controller if one is
     * missing, then replays only when stopChecking has marked the video detached; the very first
     * attach therefore starts nothing, leaving that to onWindowVisibilityChanged.
     */
    public void attachPlayback() {
        VLog.d("tag_ad_view", "[view] has attachTask invoke");
        if (nativeVideoController == null) {
            initController();
        }
        if (nativeVideoController != null) {
            VLog.d("tag_ad_view", "[view] has attachTask invoke,mVideoHasDetached ="+videoDetached.get());
            if (videoDetached.get()) {
                videoDetached.set(false);
                applyPlaySettings();
                if (isAutoPlay()) {
                    playVideo("attachTask");
                }
            }
        }
    }

    /**
     * Builds a play model from the ad's video JSON and starts it. A null materialMeta, ad_data or
     * video_info, or an empty video_model_json, aborts with a log and no playback; the model
     * always starts at position 0 with the container's current size and the quiet flag.
     */
    private void playVideo(String method) {
        VLog.d("tag_ad_view", "[view] create play_model and play video,method =" + method);
        if(materialMeta == null ){
            VLog.e("tag_ad_view", "attachTask create play model error ,mMaterialMeta=null");
            return;
        }
        if(materialMeta.getAd_data() == null){
            VLog.e("tag_ad_view", "attachTask create play model error ,ad_data=null");
            return;
        }
        if(materialMeta.getAd_data().getVideo_info() == null){
            VLog.e("tag_ad_view", "attachTask create play model error ,video_info=null");
            return;
        }
        if(TextUtils.isEmpty(materialMeta.getAd_data().getVideo_info().getVideo_model_json())){
            VLog.e("tag_ad_view", "attachTask create play model error ,video_model_json=null");
            return;
        }
        VideoUrlModel model = VideoEngineFactory.INSTANCE.buildVideoUrlModel(materialMeta);
        if(model == null){
            VLog.e("tag_ad_view", "attachTask create play model error ,model create failer");
            return;
        }
        // Before the first layout these sizes are 0.
        model.setWidth(container.getWidth());
        model.setHeight(container.getHeight());
        model.setLogExtra(materialMeta.getLog_extra());
        model.setCurrent(0L);
        model.setQuiet(isQuiet());
        VLog.d("tag_ad_view", "[view] has playVideoUrl invoke,model ="+model);
        playVideoUrl(model);
        // Runs after playModel whether or not playModel succeeded.
        nativeVideoController.setReadyToPlay(false);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        VLog.d("tag_ad_view", "onDetachedFromWindow ");
        detachPlayback();
    }

    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        VLog.d("tag_ad_view", "onStartTemporaryDetach ");
        detachPlayback();
    }

    /**
     * Also drops the status callback, so a host must set it again after reattaching.
     */
    public void detachPlayback() {
        VLog.d("tag_ad_view", "detachTask ");
        statusCallback = null;
        stopChecking();
    }

    /**
     * Stops the player only on the first call after an attach, guarded by videoDetached, but
     * always cancels any queued visibility check so the poll loop ends.
     */
    public void stopChecking() {
        if (!videoDetached.get()) {
            videoDetached.set(true);
            if (nativeVideoController!=null){
                nativeVideoController.stopPlayback(true, 3);
            }
        }
        if (handler != null) {
            handler.removeMessages(OP_CHECK_VISIBLE);
        }
        checkPending.set(false);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // VISIBLE restarts nothing here; polling resumes from the focus or window-visibility
        // callbacks.
        if (visibility == View.INVISIBLE || visibility == View.GONE) {
            VLog.d("tag_ad_view", "setVisibility is invisible or gone");
            stopChecking();
        }
    }


    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case OP_CHECK_VISIBLE:
                checkVisibility();
                break;
        }
    }

    /**
     * Requires 50 percent of the view to be visible, then reschedules itself, so the loop runs
     * until stopChecking or a focus loss removes the pending message.
     */
    private void checkVisibility() {
        updatePlayState(ViewVisibilityUtil.isViewShowing(this,
                50, 5));
        handler.sendEmptyMessageDelayed(OP_CHECK_VISIBLE, checkInterval);
    }

    /**
     * Acts only when the playable state flips, so repeated polls with the same result do nothing.
     * Example: a change from false to true with a paused player and autoPlay on resumes it; a
     * change from true to false with a playing player pauses it.
     */
    private void updatePlayState(boolean nextPlaystate) {
        //状态未变化时不做处理
        if (canPlayState == nextPlaystate) {
            return;
        }
        canPlayState = nextPlaystate;

        // canPlayState is already updated even when there is nothing to act on.
        if (materialMeta == null || nativeVideoController == null) {
            return;
        }

        VLog.d("tag_ad_view", "[view] changeVideoStatus canplay=" + nextPlaystate
                + "; isComplete=" + nativeVideoController.isComplete());
        try {
            if (nextPlaystate && !nativeVideoController.isComplete()) {
                //当前视图可执行视频播放的动作
                if (nativeVideoController.getPlayModel() != null && nativeVideoController.getPlayModel().isPaused()) {
                    if (autoPlay) {
                        // This one device model uses resumePlayback; all others call
                        // resumeVideo(false) on the implementation.
                        if ("ALP-AL00".equals(deviceModel)) {
                            nativeVideoController.resumePlayback();
                        } else {
                            VLog.d("tag_ad_view", "[view] changeVideoStatus-resumeVideo isFromDetailPage=false");
                            ((NativeVideoControllerImpl) nativeVideoController).resumeVideo(false);
                        }
                        if (adInteractionListener != null) {
                            adInteractionListener.onVideoAdContinuePlay();
                        }
                    } else {
                        // With autoPlay off the paused video stays paused, and resetting the state
                        // lets the next visible poll check again instead of being skipped as
                        // unchanged.
                        canPlayState = false;
                    }
                } else {
                    // 播放器尚未创建（如4G切wifi时），需要手动重新执行attachTask
                    VLog.d("tag_ad_view", "[view] changeVideoStatus-4G切wifi无法自动播放问题 ,播放器是否为空="+nativeVideoController.getPlayModel());
                    // With no player yet, forcing videoDetached makes attachPlayback build the
                    // model and play; when a player exists but is not paused, nothing happens.
                    if (autoPlay && nativeVideoController.getPlayModel() == null) {
                        if (!videoDetached.get()) {
                            videoDetached.set(true);
                        }
                        checkPending.set(false);
                        attachPlayback();
                    }
                }
            } else {
                //当前播放器需要暂停的动作
                if (nativeVideoController.getPlayModel() != null && nativeVideoController.getPlayModel().isPlaying()) {
                    //正在播放，暂停播放
                    nativeVideoController.pausePlayback();
                    VLog.d("tag_ad_view", "[view] 准备回调给外部 videoAdInteractionListener=" + adInteractionListener);
                    if (adInteractionListener != null) {
                        adInteractionListener.onVideoAdPaused();
                    }
                }
            }
        } catch (Exception e) {
            // Controller errors are logged and swallowed, so checkVisibility still reschedules and
            // the poll keeps running.
            VLog.e("tag_ad_view", "changeVideoStatus exception ="+Log.getStackTraceString(e));
        }

    }

    /**
     * Gaining focus with an unfinished video restarts the poll at once, first removing any pending
     * check so that only one loop runs. Losing focus, or a finished video, ends the loop and
     * treats the view as not playable, which pauses a playing video.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindow) {
        super.onWindowFocusChanged(hasWindow);
        if (!autoCheckEnabled) {
            return;
        }
        this.hasWindowFocus = hasWindow;
        VLog.d("tag_ad_view", "[view] onWindowFocusChanged hasWindowFocus="+hasWindow+" ，mNativeVideoController="+(nativeVideoController == null));
        applyPlaySettings();
        if (handler == null) {
            return;
        }
        if (hasWindow && nativeVideoController != null && !nativeVideoController.isComplete()) {
            VLog.d("tag_ad_view", "[view] onWindowFocusChanged send msg "+"OP_CHECK_VISIBLE=");
            handler.removeMessages(OP_CHECK_VISIBLE);
            handler.obtainMessage(OP_CHECK_VISIBLE).sendToTarget();
        } else {
            handler.removeMessages(OP_CHECK_VISIBLE);
            VLog.d("tag_ad_view", "[view] onWindowFocusChanged remove msg "+"OP_CHECK_VISIBLE=");
            updatePlayState(false);
        }
    }

    /**
     * Uses a lower 20 percent threshold than the poll. Until the first play, a view visible enough
     * plays directly; otherwise, as long as the window has never been hidden and the view has
     * focus, it restarts the poll for an unfinished video.
     */
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (!autoCheckEnabled) {
            return;
        }
        if (firstWindowVisible) {
            firstWindowVisible = visibility == View.VISIBLE;
        }
        if (null != nativeVideoController && null != materialMeta) {
            applyPlaySettings();
            boolean show = ViewVisibilityUtil.isViewShowing(this,
                    20, 5);
            VLog.d("tag_ad_view", "[view]onWindowVisibilityChanged visibility=" + visibility + "；mIsFirstPlay="+isFirstPlay+",show="+show+";mHasWindowFocus="+hasWindowFocus);
            if (isFirstPlay && show) {
                playVideo("onWindowVisibilityChanged");
            } else if (firstWindowVisible && hasWindowFocus && handler != null) {
                if (nativeVideoController != null && !nativeVideoController.isComplete()) {
                    handler.removeMessages(OP_CHECK_VISIBLE);
                    handler.obtainMessage(OP_CHECK_VISIBLE).sendToTarget();
                }
            }
        }
    }

    /**
     * Marks the first play as done and slows the poll to 500 ms even if the controller then fails
     * to play; returns false only when there is no controller.
     */
    protected boolean playVideoUrl(VideoUrlModel videoUrlModel) {
        if (nativeVideoController != null) {
            isFirstPlay = false;
            checkInterval = slowCheckInterval;
            return nativeVideoController.playModel(videoUrlModel);
        }

        return false;
    }

    /**
     * Swaps the controller without rebinding listeners or rerunning the size hook.
     */
    public void setNativeVideoController(NativeVideoController nativeVideoController) {
        this.nativeVideoController = nativeVideoController;
    }

    public NativeVideoController getNativeVideoController() {
        return nativeVideoController;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    /**
     * Only the first call made while ad data is set takes effect; calls before setMaterialMeta and
     * all later calls are ignored.
     */
    public void setIsAutoPlay(boolean autoPlay) {
        if (!autoPlaySet && materialMeta != null) {
            this.autoPlay = autoPlay;
            if (null != nativeVideoController) {
                nativeVideoController.setAutoPlay(this.autoPlay);
            }
            autoPlaySet = true;
        }
    }

    public boolean isQuiet() {
        return isQuiet;
    }

    public void setIsQuiet(boolean isQuiet) {
        this.isQuiet = isQuiet;
        if (null != nativeVideoController) {
            nativeVideoController.setQuiet(isQuiet);
        }
    }

    /**
     * Read by the attach, focus and window-visibility callbacks, so it must be set before the view
     * is attached to affect that attach.
     */
    public void setEnableAutoCheck(boolean enable) {
        autoCheckEnabled = enable;
    }

    public void setVideoAdInteractionListener(NativeVideoController.VideoInteractionListener videoInteractionListener) {
        this.adInteractionListener = videoInteractionListener;
    }

    /**
     * If no listener is set at the first start, the flag stays false and a later start is still
     * reported.
     */
    @Override
    public void onStartPlay() {
        if (adInteractionListener != null && !hasStartedPlay) {
            VLog.d("tag_ad_view","[view] startPlay ");
            hasStartedPlay = true;
            adInteractionListener.onVideoAdStartPlay();
        }
    }

    public void setNeedNativeVideoPlayBtnVisible(boolean visible) {
        showPlayButton = visible;
    }

    /**
     * Only re-applies play settings; the visibility value is not used.
     */
    @Override
    public void onAdVisibilityChanged(int visibility) {
        applyPlaySettings();
    }

    /**
     * 暂停正在播放的视频广告
     */
    public void pausePlayer() {
        if (nativeVideoController != null) {
            nativeVideoController.pausePlayback();
        }
    }

    /**
     * 恢复播放的视频广告
     */
    public void resumePlayer() {
        if (nativeVideoController != null) {
            nativeVideoController.resumePlayback();
        }
    }

}
