/*
 * Plays a video tab item full screen and drives its toolbar, gestures and bottom "more actions"
 * sheet, sending an analytics event for most user actions. setupVideo attaches loading, gesture
 * and toolbar layers to the NiceVideoView, starts playback through VideoPlayer.PlayerBuilder and
 * registers playListener. From then on, toolbar and gesture callbacks route speed, report, bullet,
 * play/pause, finish and drag actions back into this object. These callbacks share videoInfo,
 * position, sourceId and screenType for event fields, and share playStartTime and
 * accumulatedPlayTime to measure watched time. release unregisters the listener and clears
 * videoView, after which the callbacks that check for a null view return early.
 */
package com.bd.ad.v.game.center.video.tabop;

import android.animation.Animator;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.MainThreadHandler;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bd.ad.v.game.center.common.util.ClipboardUtil;
import com.bd.ad.v.game.center.common.util.VAppUtil;
import com.bd.ad.v.game.center.common.view.CommonDialog;
import com.bd.ad.v.game.center.databinding.FragmentVideoDetailBinding;
import com.bd.ad.v.game.center.func.login.LoginManager;
import com.bd.ad.v.game.center.func.login.UserInfoUtil;
import com.bd.ad.v.game.center.func.login.model.User;
import com.bd.ad.v.game.center.view.videoshop.layer.loading.LoadingLayer;
import com.bd.ad.v.game.center.model.VideoBean;
import com.bd.ad.v.game.center.ugc.UgcReportHelper;
import com.bd.ad.v.game.center.video.analytics.VideoEventTracker;
import com.bd.ad.v.game.center.video.analytics.VideoTabHelper;
import com.bd.ad.v.game.center.video.dialog.VideoTabBulletDialogFragment;
import com.bd.ad.v.game.center.video.fragment.VideoDetailFragment;
import com.bd.ad.v.game.center.video.layer.VideoGestureLayer;
import com.bd.ad.v.game.center.video.model.VideoInfoBean;
import com.bd.ad.v.game.center.video.viewmodel.VideoDetailViewModel;
import com.bd.ad.v.game.center.view.videoshop.NiceVideoView;
import com.bd.ad.v.game.center.view.videoshop.PlayerConfig;
import com.bd.ad.v.game.center.view.videoshop.VideoPlayer;
import com.bd.ad.v.game.center.view.videoshop.layer.VideoLayerType;
import com.bd.ad.v.game.center.view.videoshop.layer.toolbar.VideoTabToolBarLayout;
import com.bd.ad.v.game.center.view.videoshop.layer.toolbar.VideoToolBarLayer;
import com.bd.ad.v.game.center.view.videoshop.layer.toolbar.VideoToolBarListeners;
import com.ss.android.videoshop.api.IVideoPlayListener;
import com.ss.android.videoshop.api.VideoStateInquirer;
import com.ss.android.videoshop.entity.PlayEntity;
import com.ss.android.videoshop.layer.stub.BaseVideoLayer;
import com.ss.ttm.player.PlaybackParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 视频TAB的操作面板及操作逻辑业务
 * <p>
 * - 全屏播放器视图
 * - 播放器生命周期
 */
public class VideoTabOperatorLogic {

    /**
     * Taken from binding in the constructor and set to null by release; the play/pause, drag and
     * release paths check it for null first.
     */
    private NiceVideoView videoView;
    /**
     * position and sourceId are passed unchanged into every analytics event built here.
     */
    private int position;
    private long sourceId;
    private VideoDetailFragment detailFragment;
    /**
     * Besides the player, the binding supplies likeLayout for double-tap likes, ivPlayIcon for
     * gesture pauses and flLottie as the host for like animations.
     */
    private final FragmentVideoDetailBinding binding;
    /**
     * Null until setupVideo or setVideoInfo runs; the report, double-tap and copy paths check it,
     * and every event builder receives it as is.
     */
    private VideoInfoBean videoInfo;
    private VideoDetailViewModel viewModel;
    /**
     * Holds at most one sheet: showMoreDialog dismisses the previous one before building a new
     * one, and dismissMoreDialog sets this back to null.
     */
    private AlertDialog moreActionDialog;

    /**
     * Rebound by every showMoreDialog call, so highlightSpeed and setSpeedSelected only work after
     * a sheet has been inflated.
     */
    private TextView speed05Text, speedNormalText, speed15Text, speed2Text;
    private ImageView dislikeSwitch;
    private LinearLayoutCompat dislikeLayout;
    private LinearLayoutCompat reportLayout;
    private LinearLayoutCompat deleteLayout;
    private LinearLayoutCompat copyLayout;
    /**
     * Assigned only when setupVideo creates the toolbar layer itself; if the view already had a
     * TOOLBAR layer, this stays at its previous value.
     */
    private VideoToolBarLayer toolbarLayer;
    /**
     * Created each time the bullet toggle opens; the pause, resume and finish calls check it for
     * null, and closing or hiding the menu dismisses the last one created.
     */
    private VideoTabBulletDialogFragment bulletDialog;

    /**
     * Sent as screen_type by the half-screen menu, gesture, drag and finish events; the other
     * toolbar events hard-code "horizontal" instead.
     */
    private String screenType = "";

    /**
     * 累计时长
     */
    private long accumulatedPlayTime = 0L;

    /**
     * elapsedRealtime stamp set by the play listener when full-screen playback starts, and reset
     * to 0 by a toolbar pause; 0 means no segment is open.
     */
    private long playStartTime = 0L;

    /**
     * 视频是否正在播放
     */
    private boolean playing = true;

    /**
     * Stores the collaborators and builds playListener, but starts nothing; setupVideo must run
     * before playback or listener registration happens.
     */
    public VideoTabOperatorLogic(
            VideoDetailFragment videoDetailFragment,
            FragmentVideoDetailBinding binding,
            VideoDetailViewModel viewModel,
            int position,
            long sourceId,
            String screenType) {
        this.detailFragment = videoDetailFragment;
        this.binding = binding;
        this.videoView = binding.videoView;
        this.viewModel = viewModel;
        this.position = position;
        this.sourceId = sourceId;
        this.screenType = screenType;

        // playListener must exist before setupVideo registers it, so it is built here rather than
        // lazily.
        initPlayListener();
    }

    /**
     * Read from the VideoBean in setupVideo and passed to the builder's setPosition.
     */
    private long videoSize;

    private IVideoPlayListener.Stub playListener;

    /**
     * Each callback except onError ignores events when the player is not full screen or videoInfo
     * is missing, so only full-screen playback is timed.
     */
    private void initPlayListener() {
        playListener = new IVideoPlayListener.Stub() {

            // Local start stamp of this listener, kept apart from playStartTime; a pause resets
            // only this one.
            long playTimestamp = 0L;

            @Override
            public void onVideoPlay(VideoStateInquirer inquirer, PlayEntity entity) {
                if (inquirer == null) {
                    return;
                }
                if (!inquirer.isFullScreen()) {
                    return;
                }
                if (videoInfo == null) {
                    return;
                }
                // Both stamps are set here, and playStartTime is the one the toolbar pause reads
                // to measure its segment.
                playTimestamp = SystemClock.elapsedRealtime();
                playStartTime = playTimestamp;
            }

            @Override
            public void onVideoPause(VideoStateInquirer inquirer, PlayEntity entity) {
                if (inquirer == null) {
                    return;
                }
                if (!inquirer.isFullScreen()) {
                    return;
                }
                if (videoInfo == null || videoInfo.getVideo() == null) {
                    return;
                }
                // A pause clears the local stamp without adding time, so an onVideoCompleted that
                // follows a pause adds nothing to accumulatedPlayTime.
                playTimestamp = 0L;
            }

            @Override
            public void onVideoCompleted(VideoStateInquirer inquirer, PlayEntity entity) {
                if (inquirer == null) {
                    return;
                }
                if (!inquirer.isFullScreen()) {
                    return;
                }
                if (videoInfo == null) {
                    return;
                }

                // Example: play reported at 10000 ms and completion at 40000 ms of elapsedRealtime
                // adds 30000 ms; with no open segment (stamp 0), nothing is added.
                if (playTimestamp > 0L) {
                    accumulatedPlayTime += SystemClock.elapsedRealtime() - playTimestamp;
                }
            }

            @Override
            public void onError(VideoStateInquirer inquirer, PlayEntity entity, com.ss.ttvideoengine.utils.Error error) {

                // Unlike the other callbacks, errors are handled whether or not the player is full
                // screen and even when videoInfo is null.
                VLog.e(TAG, "onError: 【播放错误】" + videoInfo + " msg: " + error);

                // Error code -9994 gets the network message; any other code, or a null error, gets
                // the generic playback message.
                if (error != null && error.code == -9994) {
                    ToastUtils2.show("网络异常，请确认网络环境");
                } else {

                    ToastUtils2.show("播放错误");
                }
            }
        };
    }

    private static final String TAG = "VideoTabOperatorLogic";

    /**
     * 配置视频
     *
     * @param info
     */
    public void setupVideo(VideoInfoBean info) {
        // Without a fragment or a view nothing happens. Each layer type is added only when the
        // view lacks it, so calling this again for a new item does not stack duplicate layers.
        if (detailFragment == null || videoView == null) {
            return;
        }
        // videoInfo is stored before the VideoBean check below, so the menu and events still see
        // the item even when nothing plays.
        videoInfo = info;
        List<BaseVideoLayer> layers = new ArrayList<>();

        if (null == videoView.getLayer(VideoLayerType.LOADING)) {
            layers.add(new LoadingLayer());
        }

        if (null == videoView.getLayer(VideoLayerType.GESTURE)) {
            // The gesture layer starts with gestures disabled; its taps, double taps and long
            // presses go to gestureListener.
            VideoGestureLayer gestureLayer = new VideoGestureLayer();
            gestureLayer.setCallback(gestureListener);
            gestureLayer.setGestureEnabled(false);
            layers.add(gestureLayer);
        }


        if (null == videoView.getLayer(VideoLayerType.TOOLBAR)) {
            // Every toolbar callback defined in this class is wired here, which is how the toolbar
            // reaches speed, report, bullet, play/pause, finish and menu logic.
            VideoToolBarLayer toolBarLayer = new VideoToolBarLayer();
            toolBarLayer.setDragListener(dragListener);
            toolBarLayer.setSpeedListener(speedListener);
            toolBarLayer.setReportListener(reportListener);
            toolBarLayer.setBulletListener(bulletListener);
            toolBarLayer.setMenuShowListener(menuShowListener);
            toolBarLayer.setPlayPauseListener(playPauseListener);
            toolBarLayer.setPlayFinishListener(playFinishListener);
            toolBarLayer.setMenuHideListener(menuHideListener);
            layers.add(toolBarLayer);
            toolbarLayer = toolBarLayer;
        }

        VideoBean videoBean = info.getVideo();
        // With no VideoBean the collected layers are never applied, playback does not start and
        // playListener is not registered.
        if (videoBean == null) {
            return;
        }

        videoSize = videoBean.getSize();
        videoView.setRenderMode(videoBean.getVideoMode());
        VideoBean.CoverBean cover = videoBean.getCover();
        // An item without a cover passes an empty URL to the builder.
        String coverUrl = cover != null ? cover.getUrl() : "";

        // Duration is cast to int, mute follows PlayerConfig.enableLooperFlag, and auto release is
        // on; start() applies the collected layers.
        new VideoPlayer.PlayerBuilder(videoView)
                .setDuration((int) videoBean.getDuration())
                .setVideoId(videoBean.getVideo_id())
                .setCoverUrl(coverUrl)
                .setMute(PlayerConfig.enableLooperFlag)
                .addLayers(layers)
                .setAutoRelease(true)
                .setPosition(videoSize)
                .start();
        // Registered after start; release is the counterpart that unregisters it.
        videoView.registerVideoPlayListener(playListener);
    }

    /**
     * Sets the video the menu and its events refer to, for a page that sets up its player itself.
     */
    public void setVideoInfo(VideoInfoBean info) {
        // Only the item changes here; no layers are added, nothing is started and no listener is
        // registered.
        videoInfo = info;
    }

    /**
     * 关闭更多功能列表
     */
    public void dismissMoreDialog() {
        // The reference is cleared even when the sheet is already hidden, so a second call does
        // nothing.
        if (moreActionDialog != null && moreActionDialog.isShowing()) {
            moreActionDialog.dismiss();
        }
        moreActionDialog = null;
    }

    /**
     * 更改上一次选中的倍数字体变色状态
     *
     * @param speed
     */
    private void highlightSpeed(float speed) {
        // Uses exact float equality: 2.0, 1.5 and 0.5 light their own entry, and any other value,
        // for example 1.25, lights the normal 1x entry.
        if (speed == 2.0f) {
            speed2Text.setTextColor(Color.parseColor("#ffd300"));
            speed05Text.setTextColor(Color.parseColor("#CCFFFFFF"));
            speedNormalText.setTextColor(Color.parseColor("#CCFFFFFF"));
            speed15Text.setTextColor(Color.parseColor("#CCFFFFFF"));
        } else if (speed == 1.5f) {
            speed15Text.setTextColor(Color.parseColor("#ffd300"));
            speed05Text.setTextColor(Color.parseColor("#CCFFFFFF"));
            speedNormalText.setTextColor(Color.parseColor("#CCFFFFFF"));
            speed2Text.setTextColor(Color.parseColor("#CCFFFFFF"));
        } else if (speed == 0.5f) {
            speed05Text.setTextColor(Color.parseColor("#ffd300"));
            speedNormalText.setTextColor(Color.parseColor("#CCFFFFFF"));
            speed15Text.setTextColor(Color.parseColor("#CCFFFFFF"));
            speed2Text.setTextColor(Color.parseColor("#CCFFFFFF"));
        } else {
            speedNormalText.setTextColor(Color.parseColor("#ffd300"));
            speed05Text.setTextColor(Color.parseColor("#CCFFFFFF"));
            speed15Text.setTextColor(Color.parseColor("#CCFFFFFF"));
            speed2Text.setTextColor(Color.parseColor("#CCFFFFFF"));
        }
    }

    /**
     * Applies the speed to both the view and its engine. The action string concatenates the float,
     * so 1.5 gives "speed_1.5times" and 2.0 gives "speed_2.0times", unlike the menu's literal
     * "speed_2times".
     */
    private VideoToolBarListeners.SpeedListener speedListener = speedFloat -> {
        // 切换倍速
        PlaybackParams params = new PlaybackParams();
        params.setSpeed(speedFloat);
        videoView.setPlayBackParams(params);
        videoView.getVideoEngine().setPlaybackParams(params);

        // 打点
        VideoEventTracker.INSTANCE
                .createVideoEvent("video_tab_menu_click", videoInfo, position, sourceId)
                // item
                .put("action", "speed_" + speedFloat + "times")
                // biz
                .put("screen_page_type", "full")
                .put("screen_type", "horizontal")
                .send();
    };

    private VideoToolBarListeners.ReportListener reportListener = () -> {
        // Reporting needs a host activity and an item; the item id is passed as a string.
        if (detailFragment == null || detailFragment.getActivity() == null || videoInfo == null) {
            return;
        }

        // Opens the report flow first, then records the click.
        UgcReportHelper.INSTANCE.reportVideo(detailFragment.getActivity(), String.valueOf(videoInfo.getId()));

        // 打点
        VideoEventTracker.INSTANCE
                .createVideoEvent("video_tab_menu_click", videoInfo, position, sourceId)
                // item
                .put("action", "report")
                // biz
                .put("screen_page_type", "full")
                .put("screen_type", "horizontal")
                .send();
    };

    private VideoToolBarListeners.BulletListener bulletListener = open -> {
        // Opening builds a new dialog each time; closing dismisses the last one created, so it
        // expects an earlier open to have set bulletDialog.
        if (detailFragment == null || detailFragment.getContext() == null || detailFragment.getActivity() == null) {
            return;
        }

        if (open) {
            bulletDialog = VideoTabBulletDialogFragment.newInstance(detailFragment.getActivity(), videoInfo);
            bulletDialog.show(detailFragment.getActivity().getSupportFragmentManager(), TAG);
        } else {
            bulletDialog.dismiss();
        }

        // percentage is current position * 100 / duration, or 0 when duration is not positive; for
        // example 30000 of 120000 gives 25.
        VideoEventTracker.INSTANCE
                .createVideoEvent(open ? "bulletscreen_open" : "bulletscreen_close", videoInfo, position, sourceId)
                .put("when", videoView.getCurrentPosition())
                .put("percentage", videoView.getDuration() > 0 ? videoView.getCurrentPosition() * 100 / videoView.getDuration() : 0)
                .put("is_quick", 0)
                // biz
                .put("screen_page_type", "full")
                .put("screen_type", "horizontal")
                .send();
    };

    /**
     * The open flag is not read; every call sends a menu-show event with source "speed", full
     * screen and horizontal.
     */
    private VideoToolBarListeners.MenuShowListener menuShowListener = open -> {
        // 打点
        VideoEventTracker.INSTANCE
                .createVideoClickEvent("video_tab_menu_show", videoInfo, position, sourceId, "speed", "full", "horizontal")
                .send();

    };

    /**
     * Toggles from videoView.isPlaying(); this class's own playing flag, which starts true, follows
     * the result. On pause, the segment is now minus playStartTime, or 0 when no segment was
     * started: for example, 25000 - 10000 = 15000 ms.
     */
    private VideoToolBarListeners.PlayPauseListener playPauseListener = () -> {
        if (videoView == null) {
            return;
        }
        VLog.d(TAG, "【isPlayOrPause】视频是否正在播放：" + videoView.isPlaying() + " isPlay: " + playing);
        // Branches on the player's real state rather than the playing flag. Example for
        // play_times: a 15000 ms segment of an item with duration 60 gives 15000 / (60 * 1000) =
        // "0.250", and play_times is left out when the duration is 0.
        if (videoView.isPlaying()) {
            long currentTimestamp = SystemClock.elapsedRealtime();
            long singleDuration = playStartTime > 0L ? currentTimestamp - playStartTime : 0L;
            accumulatedPlayTime += singleDuration;
            // 累计时长打点
            EventTracker.EventBuilder event = VideoEventTracker.INSTANCE
                    .createVideoEvent("video_play_time", videoInfo, position, sourceId)
                    .put("screen_page_type", "full")
                    .put("screen_type", "horizontal")
                    .put("duration", singleDuration)
                    .put("item_duration", videoInfo.getVideo().getDuration());
            if (videoInfo.getVideo().getDuration() > 0) {
                event.put("play_times", String.format("%.3f", singleDuration / (videoInfo.getVideo().getDuration() * 1000f)));
            }
            event.withDefaults()
                    .send();
            // Cleared so the next segment starts only when the play listener stamps a new
            // full-screen play; the play branch below does not set it.
            playStartTime = 0L;

            // Bullets pause before the player pauses, and in the play branch they resume after the
            // player plays.
            if (bulletDialog != null) {
                bulletDialog.pauseBullets();
            }
            videoView.pause();
            playing = false;
            VLog.d(TAG, "【isPlayOrPause】视频是否正在播放：" + videoView.isPlaying() + " isPlay: " + playing);
        } else {
            // 打点 视频播放
            VideoEventTracker.INSTANCE
                    .createVideoEvent("video_play", videoInfo, position, sourceId)
                    .put("screen_page_type", "full")
                    .put("screen_type", "horizontal")
                    .send();
            videoView.play();
            if (bulletDialog != null) {
                bulletDialog.resumeBullets();
            }
            playing = true;
            VLog.d(TAG, "【isPlayOrPause】视频是否正在播放：" + videoView.isPlaying() + " isPlay: " + playing);
        }
        // 打点
        VideoEventTracker.INSTANCE
                .createVideoEvent("video_click", videoInfo, position, sourceId)
                // item
                .put("action", playing ? "video_play" : "video_pause")
                // biz
                .put("screen_page_type", "full")
                .put("screen_type", "horizontal")
                .send();
        VLog.d(TAG, "【isPlayOrPause】视频是否正在播放：" + videoView.isPlaying() + " isPlay: " + playing);
    };
    /**
     * Reports accumulatedPlayTime, which sums completion segments from the play listener and
     * segments closed by toolbar pauses; it is not reset here, so a second finish reports the
     * running total.
     */
    private VideoToolBarListeners.PlayFinishListener playFinishListener = finish -> {
        if (finish) {
            // 打点 视频播放完成
            VideoEventTracker.INSTANCE
                    .createVideoEvent("video_play_finish", videoInfo, position, sourceId)
                    .put("duration", accumulatedPlayTime)
                    .put("screen_page_type", "full")
                    .put("screen_type", screenType)
                    .withDefaults()
                    .send();
            if (bulletDialog != null) {
                bulletDialog.finishBullets();
            }
        }
    };

    /**
     * Dismisses the bullet dialog but keeps the reference, so later pause, resume and finish calls
     * still reach it.
     */
    private VideoToolBarListeners.MenuHideListener menuHideListener = () -> {
        if (bulletDialog != null) {
            bulletDialog.dismiss();
        }
    };

    // 监听全局触摸
    private VideoGestureLayer.GestureCallback gestureListener = new VideoGestureLayer.GestureCallback() {

        // Shared by double tap and play/pause toggle, so each one throttles the other.
        long lastTapTime = 0L;

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // The animation plays on every double tap by a logged-in user, before the throttle, so
            // rapid taps still animate.
            if (LoginManager.getInstance().isAccountLogin() && e != null) {
                showLikeAnimation(e.getX(), e.getY());
            }
            // Within 1000 ms of the last recorded tap of either kind, the like is skipped; for
            // example, a toggle at 0 ms and a double tap at 700 ms show only the animation.
            if (System.currentTimeMillis() - lastTapTime < 1000) {
                return true;
            }
            lastTapTime = System.currentTimeMillis();

            // Only sets the like when the item is not yet liked; this path never removes a like.
            if (videoInfo == null
                    || videoInfo.getAccountStat() == null
                    || videoInfo.getAccountStat().getLiked()
            ) {
                return true;
            }

            binding.likeLayout.updateLikeState(true);
            return true;
        }


        // Like playPauseListener, this reads the player's real isPlaying state. fromGesture
        // decides whether the event reports "full" or "half".
        @Override
        public boolean onPlayPauseToggle(boolean fromGesture) {
            /*
                设置短时间限制，避免快速点击短时间重复的播放和暂停操作
             */
            if (System.currentTimeMillis() - lastTapTime < 600) {
                return true;
            }
            lastTapTime = System.currentTimeMillis();

            // 切换播放器状态和视图
            boolean playerIsPlaying = binding.videoView.isPlaying();
            // Toggles the player alone: the playing flag, playStartTime and bullets stay
            // untouched, and only the pause branch changes ivPlayIcon.
            if (playerIsPlaying) {
                binding.videoView.pause();
                binding.ivPlayIcon.setVisibility(View.VISIBLE);
                VideoEventTracker.INSTANCE
                        .createVideoEvent("video_click", videoInfo, position, sourceId)
                        // item
                        .put("action", "video_pause")
                        // biz
                        .put("screen_page_type", fromGesture ? "full" : "half")
                        .put("screen_type", screenType)
                        .send();
            } else {
                binding.videoView.play();
                VideoEventTracker.INSTANCE
                        .createVideoEvent("video_click", videoInfo, position, sourceId)
                        // item
                        .put("action", "video_play")
                        // biz
                        .put("screen_page_type", fromGesture ? "full" : "half")
                        .put("screen_type", screenType)
                        .send();
            }

            return true;
        }

        @Override
        public void onLongPress(float speed) {
            // The long-press speed is what the sheet highlights, and "press" becomes the source in
            // its show event.
            showMoreDialog(speed, "press");
        }
    };

    /**
     * Recorded at drag start and compared at drag end: a start of 40 and an end of 25 reports
     * "backward", and equal values also report "backward".
     */
    private float lastDragProgress = 0;

    private boolean dragging = false;

    private final VideoTabToolBarLayout.DragListener dragListener = new VideoTabToolBarLayout.DragListener() {

        @Override
        public void onDragStart(float percent) {
            if (videoView == null) {
                return;
            }
            // Marks a drag in progress; the start event records the playback position before the
            // seek.
            dragging = true;
            lastDragProgress = percent;
            // is_pause is sent as "1" or "0", and percentage uses the same current * 100 /
            // duration rule as the bullet event.
            VideoEventTracker.INSTANCE
                    .createVideoEvent("video_drag", videoInfo, position, sourceId)
                    .put("screen_page_type", "full")
                    .put("screen_type", screenType)
                    .put("is_pause", videoView.isPaused() ? "1" : "0")
                    .put("when", videoView.getCurrentPosition())
                    .put("percentage", videoView.getDuration() > 0 ? videoView.getCurrentPosition() * 100 / videoView.getDuration() : 0)
                    .send();
        }

        @Override
        public void onDragEnd(float percent) {
            if (videoView == null) {
                return;
            }
            int when = Math.round(videoView.getDuration() * percent / 100f / 1000f);
            VideoEventTracker.INSTANCE
                    .createVideoEvent("video_drag_result", videoInfo, position, sourceId)
                    .put("screen_page_type", "full")
                    .put("screen_type", screenType)
                    .put("is_pause", videoView.isPaused() ? "1" : "0")
                    .put("when", videoView.getCurrentPosition())
                    .put("direction", lastDragProgress < percent ? "forward" : "backward")
                    .put("percentage", videoView.getDuration() > 0 ? videoView.getCurrentPosition() * 100 / videoView.getDuration() : 0)
                    .send();
        }
    };


    /**
     * Last speed picked in the sheet and passed to the view model; the sheet highlights the speed
     * argument it receives, not this field.
     */
    private float playbackSpeed = 1.0f;

    /**
     * 显示更多功能列表
     */
    public void showMoreDialog(float speed, String source) {

        // The previous sheet is closed first, so a sheet is never stacked on another and the view
        // fields below belong only to the new one.
        dismissMoreDialog();

        if (detailFragment == null || detailFragment.getContext() == null) {
            return;
        }

        // 加载弹窗视图
        View dialogView = LayoutInflater.from(detailFragment.getContext())
                .inflate(R.layout.dialog_video_more_action, null);

        // 初始化控件
        speed05Text = dialogView.findViewById(R.id.tv_Speed_0_5);
        // These fields are overwritten on every call, so the speed helpers and click handlers act
        // on the sheet just inflated.
        speedNormalText = dialogView.findViewById(R.id.tv_normal_speed);
        speed15Text = dialogView.findViewById(R.id.tv_Speed_1_5);
        speed2Text = dialogView.findViewById(R.id.tv_Speed_2);
        dislikeSwitch = dialogView.findViewById(R.id.iv_dislike_switch);
        dislikeLayout = dialogView.findViewById(R.id.dislike_layout);
        reportLayout = dialogView.findViewById(R.id.report_layout);
        deleteLayout = dialogView.findViewById(R.id.delete_layout);
        copyLayout = dialogView.findViewById(R.id.copy_layout);

        // 设置初始倍速
        highlightSpeed(speed);

        // 点击事件
        // 1. 不喜欢本视频（功能）
        dislikeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils2.show("感谢反馈");
                // Sends the dislike, swaps in the selected icon, and leaves the sheet open for 300
                // ms before closing it.
                viewModel.dislikeVideo();
                setDislikeSelected(dislikeSwitch);

                // The delayed close dismisses whatever sheet is current when it runs, including
                // one opened within those 300 ms.
                MainThreadHandler.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissMoreDialog();
                    }
                }, 300);

                // 打点
                VideoEventTracker.INSTANCE
                        .createVideoEvent("video_tab_menu_click", videoInfo, position, sourceId)
                        // item
                        .put("action", "dislike")
                        // biz
                        .put("screen_page_type", "half")
                        .put("screen_type", screenType)
                        .send();
            }
        });
        // 2. 举报/反馈（功能）
        reportLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the sheet before opening the report flow for this item.
                dismissMoreDialog();
                UgcReportHelper.INSTANCE.reportVideo(detailFragment.getActivity(), String.valueOf(videoInfo.getId()));

                // 打点
                VideoEventTracker.INSTANCE
                        .createVideoEvent("video_tab_menu_click", videoInfo, position, sourceId)
                        // item
                        .put("action", "report")
                        // biz
                        .put("screen_page_type", "half")
                        .put("screen_type", screenType)
                        .send();
            }
        });

        // 根据用户信息设置删除按钮显示状态
        if (videoInfo != null && videoInfo.getAuthor() != null) {
            // Visibility table: a user who canDeleteAllVideo sees all four entries; the author,
            // matched by openId against the author's sdk_open_id, sees only delete; anyone else
            // sees dislike and report. Without an item, an author or a user, the layout's own
            // defaults stay.
            User user = UserInfoUtil.INSTANCE.getCurUser();
            if (user != null) {
                // 删除按钮显示逻辑
                if (user.canDeleteAllVideo()) {
                    // 管理员显示全部按钮
                    dialogView.findViewById(R.id.dislike_layout).setVisibility(View.VISIBLE);
                    dialogView.findViewById(R.id.report_layout).setVisibility(View.VISIBLE);
                    dialogView.findViewById(R.id.delete_layout).setVisibility(View.VISIBLE);
                    dialogView.findViewById(R.id.copy_layout).setVisibility(View.VISIBLE);
                } else {
                    if (user.openId.equals(videoInfo.getAuthor().getSdk_open_id())) {
                        // 作者显示删除按钮
                        dialogView.findViewById(R.id.dislike_layout).setVisibility(View.GONE);
                        dialogView.findViewById(R.id.report_layout).setVisibility(View.GONE);
                        dialogView.findViewById(R.id.delete_layout).setVisibility(View.VISIBLE);
                        dialogView.findViewById(R.id.copy_layout).setVisibility(View.GONE);
                    } else {
                        // 其他用户隐藏删除按钮
                        dialogView.findViewById(R.id.dislike_layout).setVisibility(View.VISIBLE);
                        dialogView.findViewById(R.id.report_layout).setVisibility(View.VISIBLE);
                        dialogView.findViewById(R.id.delete_layout).setVisibility(View.GONE);
                        dialogView.findViewById(R.id.copy_layout).setVisibility(View.GONE);
                    }
                }
            }
        }

        // 3. 删除
        deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the confirm dialog, then closes the sheet.
                showDeleteDialog();
                dismissMoreDialog();
            }
        });

        copyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoInfo != null) {
                    // The toast appears even when there is no item and nothing was copied.
                    ClipboardUtil.copyToClipboard(v.getContext(), "VIDEO_GID", String.valueOf(videoInfo.getId()));
                }
                ToastUtils2.show("gid复制成功");
                dismissMoreDialog();
            }
        });

        // 4. 倍速（功能）
        speed05Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each speed entry stores the speed, passes it to the view model, recolors the
                // four entries and closes after 300 ms; unlike speedListener, it does not touch
                // the player directly.
                playbackSpeed = 0.5f;
                viewModel.setPlaybackSpeed(playbackSpeed);
                setSpeedSelected(speed05Text, true);
                setSpeedSelected(speedNormalText, false);
                setSpeedSelected(speed15Text, false);
                setSpeedSelected(speed2Text, false);
                MainThreadHandler.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissMoreDialog();
                    }
                }, 300);

                // 打点
                VideoEventTracker.INSTANCE
                        .createVideoEvent("video_tab_menu_click", videoInfo, position, sourceId)
                        // item
                        .put("action", "speed_0.5times")
                        // biz
                        .put("screen_page_type", "half")
                        .put("screen_type", screenType)
                        .send();

            }
        });
        speedNormalText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as the 0.5x entry, with 1.0 as the stored speed.
                playbackSpeed = 1.0f;
                viewModel.setPlaybackSpeed(playbackSpeed);
                setSpeedSelected(speedNormalText, true);
                setSpeedSelected(speed05Text, false);
                setSpeedSelected(speed15Text, false);
                setSpeedSelected(speed2Text, false);
                MainThreadHandler.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissMoreDialog();
                    }
                }, 300);

                // 打点
                VideoEventTracker.INSTANCE
                        .createVideoEvent("video_tab_menu_click", videoInfo, position, sourceId)
                        // item
                        .put("action", "speed_1.0times")
                        // biz
                        .put("screen_page_type", "half")
                        .put("screen_type", screenType)
                        .send();
            }
        });
        speed15Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as the 0.5x entry, with 1.5 as the stored speed.
                playbackSpeed = 1.5f;
                viewModel.setPlaybackSpeed(playbackSpeed);
                setSpeedSelected(speed15Text, true);
                setSpeedSelected(speedNormalText, false);
                setSpeedSelected(speed05Text, false);
                setSpeedSelected(speed2Text, false);
                MainThreadHandler.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissMoreDialog();
                    }
                }, 300);

                // 打点
                VideoEventTracker.INSTANCE
                        .createVideoEvent("video_tab_menu_click", videoInfo, position, sourceId)
                        // item
                        .put("action", "speed_1.5times")
                        // biz
                        .put("screen_page_type", "half")
                        .put("screen_type", screenType)
                        .send();
            }
        });
        speed2Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as the 0.5x entry; the event action is the literal "speed_2times".
                playbackSpeed = 2.0f;
                viewModel.setPlaybackSpeed(playbackSpeed);
                setSpeedSelected(speed2Text, true);
                setSpeedSelected(speedNormalText, false);
                setSpeedSelected(speed15Text, false);
                setSpeedSelected(speed05Text, false);
                MainThreadHandler.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissMoreDialog();
                    }
                }, 300);

                // 打点
                VideoEventTracker.INSTANCE
                        .createVideoEvent("video_tab_menu_click", videoInfo, position, sourceId)
                        // item
                        .put("action", "speed_2times")
                        // biz
                        .put("screen_page_type", "half")
                        .put("screen_type", screenType)
                        .send();
            }
        });
        // 创建对话框

        AlertDialog moreActionDialog = new AlertDialog.Builder(Objects.requireNonNull(detailFragment.getContext()))
                .setView(dialogView)
                .create();

        // Styles the window as a full-width bottom sheet: no padding, a transparent background, a
        // slide animation and no dim behind it.
        if (moreActionDialog.getWindow() != null) {
            moreActionDialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
            moreActionDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            moreActionDialog.getWindow().setWindowAnimations(R.style.MmyBottomSheetAnimationStyle); // 添加动画
            moreActionDialog.getWindow().setGravity(Gravity.BOTTOM);
            // The width is written straight into the window attributes so the sheet spans the
            // screen.
            moreActionDialog.getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度适配
            moreActionDialog.getWindow().setDimAmount(0F); // 不使用全局遮罩
        }
        moreActionDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Showing the sheet marks the video tab active and sends the menu-show event with
                // the caller's source; dismissing it clears the flag.
                VideoTabHelper.INSTANCE.setVideoTabActive(true);
                VLog.d(TAG, "视频tab操作面板show回调");
                VideoEventTracker.INSTANCE
                        .createVideoClickEvent(
                                "video_tab_menu_show",
                                videoInfo,
                                position,
                                sourceId,
                                source,
                                "half",
                                screenType
                        )
                        .send();
            }
        });
        moreActionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                VideoTabHelper.INSTANCE.setVideoTabActive(false);
                VLog.d(TAG, "视频tab操作面板dismiss回调");
            }
        });
        moreActionDialog.show();

        // The local dialog shadows the field and is stored only after show(), so a
        // dismissMoreDialog call made before this point does not see it.
        this.moreActionDialog = moreActionDialog;
    }

    private void showLikeAnimation(Float x, Float y) {
        // Builds a 200dp square animation view. Its left edge is x minus 100dp, which centres it
        // on the tap, and its top is y minus 216dp, so its bottom sits 16dp above the tap; for
        // example, at 3 px per dp a tap at x = 540 gives a left edge of 240.
        LottieAnimationView lottieView = new LottieAnimationView(detailFragment.getContext());
        lottieView.setAnimation("v_video_like.json");
        lottieView.setImageAssetsFolder("video_like");
        lottieView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                removeLottieView();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                removeLottieView();
            }

            private void removeLottieView() {
                // Removal is posted to the container instead of run inside the animator callback,
                // and any Throwable it raises is swallowed.
                binding.flLottie.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            binding.flLottie.removeView(lottieView);
                        } catch (Throwable ignore) {
                        }
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                VAppUtil.DisplayUtil.dpToPx(200f),
                VAppUtil.DisplayUtil.dpToPx(200f));
        // The pivot gets the same values as the position.
        lottieView.setPivotX(x - VAppUtil.DisplayUtil.dpToPx(100f));
        lottieView.setX(x - VAppUtil.DisplayUtil.dpToPx(100f));

        lottieView.setPivotY(y - VAppUtil.DisplayUtil.dpToPx(200f) - VAppUtil.DisplayUtil.dpToPx(16f));
        lottieView.setY(y - VAppUtil.DisplayUtil.dpToPx(200f) - VAppUtil.DisplayUtil.dpToPx(16f));
        binding.flLottie.addView(lottieView, params);
        lottieView.playAnimation();

    }

    public void release() {
        // Unregisters before releasing the player; a second call finds videoView null and does
        // nothing.
        if (videoView != null) {
            videoView.unregisterVideoPlayListener(playListener);
            videoView.release();
            videoView = null;
            playListener = null;
        }
    }

    public void pauseIfPlaying() {
        // Only pauses the player; accumulatedPlayTime, playStartTime and the playing flag stay as
        // they are.
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
    }

    private void setSpeedSelected(TextView speedText, boolean isSelected) {
        // Despite its name, colorResId holds a parsed color int, not a resource id.
        int colorResId = isSelected ? Color.parseColor("#FFD300") : Color.parseColor("#CCFFFFFF");
        speedText.setTextColor(colorResId);
    }

    private void setDislikeSelected(ImageView imageView) {
        // Only ever sets the selected icon; nothing here switches it back.
        imageView.setImageResource(R.drawable.ic_video_dislike_select);
    }

    /**
     * Created on the first delete request and reused afterwards, so the builder made by later
     * calls is not used.
     */
    private CommonDialog deleteConfirmDialog;

    private void showDeleteDialog() {
        CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder();
        builder.setMessage("你的作品将永久删除，无法找回");
        builder.setTitle("确认删除该视频吗");
        builder.setConfirmText("删除");
        builder.setCancelText("取消");

        if (deleteConfirmDialog == null) {
            deleteConfirmDialog = new CommonDialog(binding.getRoot().getContext(), builder);
            deleteConfirmDialog.setButtonClickListener(new CommonDialog.ButtonClickListener() {
                @Override
                public void onConfirm(View v) {
                    // The item is marked deleted through the fragment's listener before any user
                    // check, so this happens even when no user is signed in.
                    detailFragment.getListener().markDeleted(true);
                    deleteConfirmDialog.dismiss();
                    // 删除视频逻辑
                    if (UserInfoUtil.INSTANCE.getCurUser() != null) {
                        // A user who canDeleteAllVideo goes through the two-argument deleteVideo
                        // with 7; any other user goes through the one-argument form.
                        if (UserInfoUtil.INSTANCE.getCurUser().canDeleteAllVideo()) {
                            viewModel.deleteVideo(
                                    videoInfo,
                                    7);
                        } else {
                            viewModel.deleteVideo(videoInfo);
                        }
                        VLog.d("jdoe", "showConfirmDialog: 【点击删除视频】是否管理员=" + UserInfoUtil.INSTANCE.getCurUser().canDeleteAllVideo() + "  " + videoInfo);

                        // 删除视频
                        VideoEventTracker.INSTANCE
                                .createVideoEvent("content_delete", videoInfo, position, sourceId)
                                // item
                                .put("group_type", "video")
                                .send();
                    }
                }

                @Override
                public void onCancel(View v) {
                    // Cancel only closes the dialog; the reused instance can be shown again later.
                    deleteConfirmDialog.dismiss();
                }
            });
        }
        deleteConfirmDialog.show();
    }

}
