/*
 * Drives the video at the top of a community post detail page: bindDetail attaches player layers,
 * sizes the container from the video's width and height, builds the play entity and starts
 * playback at once on Wi-Fi. Listeners on the media view and the app bar report play, pause,
 * replay, full-screen, drag and play-time events through CommunityEventReporter, and move a mask
 * and the video container as the app bar scrolls. Drag reporting is split between the seek bar
 * listener and the play listener through the shared userSeeking and seekProgress fields.
 * releaseVideo removes the offset and play listeners and the lifecycle handlers and nulls the
 * media view, after which bindDetail, pauseVideo and the drag callbacks do nothing.
 */
package com.bd.ad.v.game.center.community.detail.logic;

import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.community.detail.CommunityDetailActivity;
import com.bd.ad.v.game.center.community.detail.model.CommunityDetail;
import com.bd.ad.v.game.center.community.detail.views.CommunityToolbarLayout;
import com.bd.ad.v.game.center.community.publish.helper.CommunityPublishHelper;
import com.bd.ad.v.game.center.databinding.LayoutCommunityDetailVideoContainerBinding;
import com.bd.ad.v.game.center.view.videoshop.layer.loading.LoadingLayer;
import com.bd.ad.v.game.center.model.VideoBean;
import com.bd.ad.v.game.center.view.videoshop.PlayerConfig;
import com.bd.ad.v.game.center.view.videoshop.VideoPlayer;
import com.bd.ad.v.game.center.view.videoshop.layer.VideoLayerType;
import com.bd.ad.v.game.center.view.videoshop.layer.beforeplay.BeforePlayLayer2;
import com.bd.ad.v.game.center.view.videoshop.layer.gesture.GestureLayer;
import com.bd.ad.v.game.center.view.videoshop.layer.replay.ReplayLayer;
import com.bd.ad.v.game.center.view.videoshop.layer.toolbar.ToolbarLayer;
import com.bd.ad.v.game.center.view.videoshop.layer.traffictip.TrafficTipLayer;
import com.bytedance.common.utility.NetworkUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.android.material.appbar.AppBarLayout;
import com.ss.android.videoshop.api.IVideoPlayListener;
import com.ss.android.videoshop.api.VideoStateInquirer;
import com.ss.android.videoshop.api.stub.AutoPauseResumeLifeCycleHandler;
import com.ss.android.videoshop.api.stub.SimpleLifeCycleVideoHandler;
import com.ss.android.videoshop.context.VideoContext;
import com.ss.android.videoshop.entity.PlayEntity;
import com.ss.android.videoshop.layer.stub.BaseVideoLayer;
import com.ss.android.videoshop.mediaview.SimpleMediaView;
import com.ss.android.videoshop.settings.PlaySettings;

import java.util.ArrayList;
import java.util.List;

public class CommunityDetailVideoLogic {

    /**
     * Set from the binding in the constructor and nulled by releaseVideo; every use checks it for
     * null first.
     */
    private SimpleMediaView mediaView;
    private final LayoutCommunityDetailVideoContainerBinding binding;
    private VideoContext videoContext;
    private final CommunityDetailActivity activity;
    /**
     * True when the video is taller than wide; set in bindDetail and passed to the play entity.
     */
    private boolean portrait;
    /**
     * Taken from VideoBean.getSize and handed to the traffic tip layer and to the player builder's
     * position.
     */
    private long videoSize;
    /**
     * Height chosen for the container in bindDetail, after the portrait cap or the landscape
     * floor.
     */
    private int videoHeight;
    private Lifecycle lifecycle;
    private CommunityDetail detail;
    // The app bar offset last applied to the mask and the video (offsets are never above 0).
    private int appliedOffset = 1;
    private AppBarLayout.OnOffsetChangedListener offsetListener;
    public static ChangeQuickRedirect quickRedirect;

    /*Play over replay start*/
    private final ReplayLayer.ReplayLayerListener replayLayerListener = new ReplayLayer.ReplayLayerListener() {
        public static ChangeQuickRedirect quickRedirect;

        @Override
        public void onShareClick() {
            // Each method here starts with this PatchProxy check and returns early when the result
            // is supported, skipping its own body.
            if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11612).isSupported) {
                return;
            }
            VLog.d("DetailVideoLogic", "replay layer share click....");
        }

    };
    /*Play over replay end*/

    /*Play start*/
    private ToolbarLayer toolbarLayer;

    /**
     * Reports a video_play click when the toolbar's play control is tapped; attached to the
     * toolbar layer created in bindDetail.
     */
    private final ToolbarLayer.ToolbarLayerListener toolbarLayerListener = new ToolbarLayer.ToolbarLayerListener() {
        public static ChangeQuickRedirect quickRedirect;

        @Override
        public void onPlayClick() {
            if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11613).isSupported) {
                return;
            }
            CommunityEventReporter.reportVideoClick(detail, "video_play");
        }
    };

    /*Play end*/

    public CommunityDetailVideoLogic(CommunityDetailActivity activity, LayoutCommunityDetailVideoContainerBinding binding) {
        this.activity = activity;
        this.binding = binding;
        mediaView = binding.mediaView;
        // Both handlers are tied to the activity lifecycle, and releaseVideo removes them through
        // that same lifecycle.
        videoContext = VideoContext.getVideoContext(activity);
        lifecycle = activity.getLifecycle();
        videoContext.registerLifeCycleVideoHandler(lifecycle, new SimpleLifeCycleVideoHandler());
        videoContext.registerLifeCycleVideoHandler(lifecycle, new AutoPauseResumeLifeCycleHandler(videoContext));
    }

    /**
     * May run more than once: each layer is created only when the media view lacks one of that
     * type, so a rebind keeps existing layers and toolbarLayer keeps the first toolbar. Does
     * nothing after releaseVideo, since mediaView is then null.
     */
    public void bindDetail(CommunityDetail communityDetail) {
        if (PatchProxy.proxy(new Object[]{communityDetail}, this, quickRedirect, false, 11625).isSupported) {
            return;
        }
        if (activity == null || mediaView == null) {
            return;
        }
        detail = communityDetail;
        // The offset listener is added once and removed again in releaseVideo.
        if (offsetListener == null) {
            offsetListener = new AppBarLayout.OnOffsetChangedListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    if (PatchProxy.proxy(new Object[]{appBarLayout, new Integer(verticalOffset)}, this, quickRedirect, false, 11611).isSupported) {
                        return;
                    }
                    // Every offset change is forwarded; updateToolbarOffset drops repeats.
                    updateToolbarOffset(verticalOffset);
                }
            };
            binding.appBarLayout.addOnOffsetChangedListener(offsetListener);
        }

        // Collects only the missing layers; the player builder below attaches them.
        List<BaseVideoLayer> layers = new ArrayList<>();
        // loading
        if (mediaView.getLayer(VideoLayerType.LOADING) == null) {
            layers.add(new LoadingLayer());
        }
        // gesture
        if (mediaView.getLayer(VideoLayerType.GESTURE) == null) {
            GestureLayer gestureLayer = new GestureLayer();
            gestureLayer.setGestureEnabled(false);
            layers.add(gestureLayer);
        }
        // toolbar
        if (mediaView.getLayer(VideoLayerType.TOOLBAR) == null) {
            ToolbarLayer toolbarLayer = new ToolbarLayer();
            toolbarLayer.setSeekBarDragListener(toolbarListener);
            toolbarLayer.setToolbarLayerListener(toolbarLayerListener);
            layers.add(toolbarLayer);
            this.toolbarLayer = toolbarLayer;
        }

        // replay layer
        if (mediaView.getLayer(VideoLayerType.REPLAY) == null) {
            ReplayLayer replayLayer = new ReplayLayer(1);
            replayLayer.setReplayLayerListener(replayLayerListener);
            layers.add(replayLayer);
        }

        //before play
        BaseVideoLayer baseVideoLayer = mediaView.getLayer(VideoLayerType.BEFORE_PLAY);
        // The cover is shown on every bind, whether the before-play layer is new or already
        // attached; an existing one must be a BeforePlayLayer2 for the cast to hold.
        if (baseVideoLayer == null) {
            baseVideoLayer = new BeforePlayLayer2();
            layers.add(baseVideoLayer);
        }
        ((BeforePlayLayer2) baseVideoLayer).showCover();

        VideoBean video = detail.getVideo();
        // A post without video stops here, after the cover call, so no player, size or play entity
        // is set up and the collected layers are not attached.
        if (video == null) {
            return;
        }
        videoSize = video.getSize();
        /*Play traffic tip layer start*/
        if (mediaView.getLayer(VideoLayerType.TRAFFIC_TIP) == null) {
            TrafficTipLayer trafficTipLayer = new TrafficTipLayer(videoSize);
            // A play click on this layer reports the play, since bindDetail reports it itself only
            // when it auto-plays on Wi-Fi.
            trafficTipLayer.setPlayClickListener(() -> {
                trackDetailPlay(communityDetail);
            });
            layers.add(trafficTipLayer);
        }
        /*Play traffic tip layer end*/

        mediaView.setRenderMode(video.getVideoMode());
        VideoBean.CoverBean coverBean = video.getCover();
        // A missing cover gives an empty URL rather than null.
        String posterUrl = coverBean != null ? coverBean.getUrl() : "";

        //builder
        VideoPlayer.PlayerBuilder playerBuilder = new VideoPlayer.PlayerBuilder(mediaView);
        // Duration is narrowed to int; mute follows PlayerConfig.enableLooperFlag, the same flag
        // the play settings use below.
        playerBuilder.setDuration((int) video.getDuration()).setVideoId(video.getVideo_id())
                .setCoverUrl(posterUrl)
                .setMute(PlayerConfig.enableLooperFlag)
                .addLayers(layers).setAutoRelease(true)
                .setPosition(videoSize)
                .start();

        /*---before play---*/
        int videoToRatio = video.getHeight();
        int videoTroRatio = video.getWidth();
        // The ratio is width over height, so screen width divided by it is the width-fitted
        // height. On a 1080 x 2340 screen a 720 x 1280 video gives 0.5625 and 1920 px, capped to
        // 1560 px (two thirds of 2340); a 1920 x 800 video gives 2.4 and 450 px, raised to the 607
        // px floor.
        float videoRatio = (float) videoTroRatio / videoToRatio;
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;
        ViewGroup.LayoutParams containerParams = binding.containerLayout.getLayoutParams();
        if (containerParams == null) {
            containerParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        int videoViewHeight = (int) (widthPixels / videoRatio);
        // 1080 * 9 / 16 = 607 px on the example screen; it is also the top layout's minimum height
        // in both branches.
        int minFloorHeight = (int) (widthPixels * 9f / 16f);// 16:9
        // Only taller than wide counts as portrait; a square video takes the landscape branch.
        if (videoToRatio > videoTroRatio) {
            /* 竖屏视频 */
            portrait = true;
            int screenReportHeight = (int) (heightPixels * 2f / 3f);
            videoViewHeight = videoViewHeight > screenReportHeight ? screenReportHeight : videoViewHeight;
            videoHeight = videoViewHeight;
            containerParams.height = videoViewHeight;

            binding.videoTopLayout.setMinimumHeight(minFloorHeight);
        } else {
            /* 横屏视频 */
            videoViewHeight = videoViewHeight > minFloorHeight ? videoViewHeight : minFloorHeight;
            videoHeight = videoViewHeight;
            containerParams.height = videoViewHeight;

            binding.videoTopLayout.setMinimumHeight(minFloorHeight);
        }
        binding.containerLayout.setLayoutParams(containerParams);
        // The video's layer over the page (status bar and video) covers just that space in the app bar.
        ViewGroup.LayoutParams videoTopParams = binding.videoTopLayout.getLayoutParams();
        videoTopParams.height = videoViewHeight;
        binding.videoTopLayout.setLayoutParams(videoTopParams);

        /*---play begin---*/
        String eventId = communityDetail.getId();
        String communityId = CommunityEventReporter.communityId;
        PlayEntity playEntity = new PlayEntity();
        // The entity is filled from the community id held statically by CommunityEventReporter,
        // the post id and the video id.
        CommunityPublishHelper.getInstance().bindPlayEntity(communityId, eventId, playEntity, video.getVideo_id());
        playEntity.setPlayApiVersion(1);
        playEntity.setPlayAuthToken(video.getPlay_auth_token());
        playEntity.setPortrait(portrait);
        // tag
        playEntity.setTag("community_post_detail");
        /*play settings like mute*/
        PlaySettings playSettings = playEntity.getPlaySettings();
        //恢复位置
        playSettings.setKeepPosition(false);
        playSettings.setMute(PlayerConfig.enableLooperFlag);
        playEntity.setPlaySettings(playSettings);
        mediaView.setPlayEntity(playEntity);
        // Registered on every bind; releaseVideo unregisters it before releasing the view.
        mediaView.registerVideoPlayListener(playListener);
        // Starts from 0 and reports the play only on Wi-Fi; on other networks nothing starts here
        // and the play report comes from the traffic tip layer's play click.
        if (NetworkUtils.isWifi(activity)) {
            mediaView.seekTo(0L);
            mediaView.play();
            CommunityEventReporter.reportVideoPlay(detail);
        }
    }

    /**
     * Called from the traffic tip lambda with the detail captured at that bind.
     */
    private static void trackDetailPlay(CommunityDetail detail) {
        if (PatchProxy.proxy(new Object[]{detail}, null, quickRedirect, true, 11628).isSupported) {
            return;
        }
        CommunityEventReporter.reportVideoPlay(detail);
    }

    /**
     * Does nothing when the view is released or not playing.
     */
    public void pauseVideo() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11623).isSupported) {
            return;
        }
        if (mediaView != null && mediaView.isPlaying()) {
            mediaView.pause();
        }
    }

    /**
     * Each step is guarded and nulls its field, so a second call does nothing.
     */
    public void releaseVideo() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11626).isSupported) {
            return;
        }
        if (offsetListener != null) {
            binding.appBarLayout.removeOnOffsetChangedListener(offsetListener);
            offsetListener = null;
        }
        if (mediaView != null) {
            mediaView.unregisterVideoPlayListener(playListener);
            mediaView.release();
            mediaView = null;
        }
        if (videoContext != null) {
            // Uses lifecycle before it is nulled below; this removes the handlers the constructor
            // registered for it.
            videoContext.unregisterLifeCycleVideoHandler(lifecycle);
            lifecycle = null;
            videoContext = null;
        }
    }

    /**
     * Returns false after using the back key to leave full screen, and true otherwise, including
     * for other keys and after release.
     */
    public boolean handleBackPressed(int keyCode) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(keyCode)}, this, quickRedirect, false, 11627);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && mediaView != null && mediaView.isFullScreen()) {
            mediaView.exitFullScreen();
            return false;
        }
        return true;
    }

    /**
     * Position recorded at drag or seek start; the matching stop compares against it to decide
     * whether the move went forward.
     */
    private float seekProgress = 0f;
    /**
     * Set by onDragStart and cleared by onVideoSeekComplete; while set, the play listener's seek
     * callbacks skip reporting, so a user drag is reported once, by the drag listener.
     */
    private boolean userSeeking = false;

    private final CommunityToolbarLayout.SeekBarDragListener toolbarListener = new CommunityToolbarLayout.SeekBarDragListener() {
        public static ChangeQuickRedirect quickRedirect;

        @Override
        public void onDragStart(float progress) {
            if (PatchProxy.proxy(new Object[]{progress}, this, quickRedirect, false, 11615).isSupported) {
                return;
            }
            if (mediaView == null) {
                return;
            }
            userSeeking = true;
            // Progress 25 with duration 120000 gives 25 * 120000 / 100 / 1000 = 30 as the reported
            // seek time.
            final int seekTime = Math.round(progress * mediaView.getDuration() / 100 / 1000);
            seekProgress = progress;
            CommunityEventReporter.reportVideoDrag(detail, String.valueOf(seekTime), String.valueOf(Math.round(progress)), mediaView.isPaused());
        }

        @Override
        public void onDragStop(float progress) {
            if (PatchProxy.proxy(new Object[]{progress}, this, quickRedirect, false, 11614).isSupported) {
                return;
            }
            if (mediaView == null) {
                return;
            }
            final int seekTime = Math.round(progress * mediaView.getDuration() / 100 / 1000);
            // Forward when the stop value exceeds the value stored at drag start, e.g. 25 then 60.
            final boolean forward = seekProgress < progress;
            CommunityEventReporter.reportVideoDragResult(detail, String.valueOf(seekTime), String.valueOf(Math.round(progress)), forward, false);
        }
    };

    private final IVideoPlayListener.Stub playListener = new IVideoPlayListener.Stub() {
        public static ChangeQuickRedirect quickRedirect;
        // Elapsed-realtime of the last onVideoPlay; 0 means no play is waiting for a time report.
        private long playStartTime = 0;

        @Override
        public void onVideoPlay(VideoStateInquirer inquirer, PlayEntity playEntity) {
            if (PatchProxy.proxy(new Object[]{inquirer, playEntity}, this, quickRedirect, false, 11620).isSupported) {
                return;
            }
            super.onVideoPlay(inquirer, playEntity);
            playStartTime = SystemClock.elapsedRealtime();
        }

        @Override
        public void onVideoPause(VideoStateInquirer inquirer, PlayEntity playEntity) {
            if (PatchProxy.proxy(new Object[]{inquirer, playEntity}, this, quickRedirect, false, 11616).isSupported) {
                return;
            }
            super.onVideoPause(inquirer, playEntity);
            // The pause click is reported even after release; only the play-time report needs the
            // view.
            CommunityEventReporter.reportVideoClick(detail, "video_pause");

            if (mediaView == null) {
                return;
            }
            long current = SystemClock.elapsedRealtime();
            long useTime = current - playStartTime;
            // No recorded start, a non-positive span or one above 1,600,000,000 ms skips the time
            // report and leaves playStartTime as it is.
            if (playStartTime == 0 || useTime > 16 * 100000000L || useTime <= 0) {
                return;
            }

            CommunityEventReporter.reportVideoPlayTime(detail, String.valueOf(mediaView.getDuration()), String.valueOf(useTime));
            // Reset so a later pause with no new play reports no second time.
            playStartTime = 0;
        }

        @Override
        public void onVideoCompleted(VideoStateInquirer inquirer, PlayEntity playEntity) {
            if (PatchProxy.proxy(new Object[]{inquirer, playEntity}, this, quickRedirect, false, 11622).isSupported) {
                return;
            }
            super.onVideoCompleted(inquirer, playEntity);
            CommunityEventReporter.reportVideoPlayFinish(detail);
        }

        @Override
        public void onFullScreen(VideoStateInquirer inquirer, PlayEntity playEntity, boolean isFullScreen, int orientation, boolean isAnimEnd, boolean isPortraitChanged) {
            if (PatchProxy.proxy(new Object[]{inquirer, playEntity, new Byte(isFullScreen ? (byte) 1 : (byte) 0), new Integer(orientation), new Byte(isAnimEnd ? (byte) 1 : (byte) 0), new Byte(isPortraitChanged ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 11621).isSupported) {
                return;
            }
            super.onFullScreen(inquirer, playEntity, isFullScreen, orientation, isAnimEnd, isPortraitChanged);
            // Only entering full screen is reported, not leaving it.
            if (isFullScreen) {
                CommunityEventReporter.reportVideoClick(detail, "fullscreen");
            }
        }

        @Override
        public void onVideoReplay(VideoStateInquirer inquirer, PlayEntity playEntity) {
            if (PatchProxy.proxy(new Object[]{inquirer, playEntity}, this, quickRedirect, false, 11618).isSupported) {
                return;
            }
            super.onVideoReplay(inquirer, playEntity);
            CommunityEventReporter.reportVideoClick(detail, "video_replay");
            // A replay counts as both a replay click and a new play.
            CommunityEventReporter.reportVideoPlay(detail);
        }

        @Override
        public void onVideoSeekStart(VideoStateInquirer inquirer, PlayEntity playEntity, long pos) {
            if (PatchProxy.proxy(new Object[]{inquirer, playEntity, new Long(pos)}, this, quickRedirect, false, 11619).isSupported) {
                return;
            }
            super.onVideoSeekStart(inquirer, playEntity, pos);
            // Skips user drags, already reported by the drag listener, and seeks after completion.
            if (mediaView == null || mediaView.isPlayCompleted() || userSeeking) {
                return;
            }
            float curPos = mediaView.getCurrentPosition();
            float duration = mediaView.getDuration();
            if (toolbarLayer != null) {
                // The toolbar's percentage wins over the player's position when a toolbar exists:
                // 40 percent of 200000 gives curPos 80000 and progress 0.4, reported as 80 and 40.
                curPos = toolbarLayer.getProgressPercent() / 100f * duration;
            }

            // Checked before dividing, so a zero or negative duration reports nothing.
            if (duration <= 0) {
                return;
            }
            float progress = curPos / duration;
            seekProgress = progress;
            CommunityEventReporter.reportVideoDrag(detail, String.valueOf(Math.round(curPos / 1000)), String.valueOf(Math.round(progress * 100)), mediaView.isPaused());
        }

        @Override
        public void onVideoSeekComplete(VideoStateInquirer inquirer, PlayEntity playEntity, boolean isUser) {
            if (PatchProxy.proxy(new Object[]{inquirer, playEntity, new Byte(isUser ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 11617).isSupported) {
                return;
            }
            super.onVideoSeekComplete(inquirer, playEntity, isUser);
            if (mediaView == null || mediaView.isPlayCompleted() || userSeeking) {
                // Clearing here ends the drag that onDragStart began, so the next seek that is not
                // a drag is reported again.
                userSeeking = false;
                return;
            }

            float duration = mediaView.getDuration();
            if (duration <= 0) {
                return;
            }

            float curPos = mediaView.getCurrentPosition();
            float progress = curPos / duration;
            // Forward when the new fraction exceeds the one stored at seek start, e.g. 0.4 then
            // 0.7.
            boolean forwardDrag = seekProgress < progress;
            CommunityEventReporter.reportVideoDragResult(detail, String.valueOf(Math.round(curPos / 1000)), String.valueOf(Math.round(progress * 100)), forwardDrag, false);
            // A completed seek resumes a paused video.
            if (mediaView != null && mediaView.isPaused()) {
                mediaView.play();
            }
        }
    };

    /**
     * Mask height and the container's top margin both become the absolute offset, e.g. -300 gives
     * 300 for each; an offset of 0 sets both to 0.
     */
    private void updateToolbarOffset(int verticalOffset) {
        if (PatchProxy.proxy(new Object[]{new Integer(verticalOffset)}, this, quickRedirect, false, 11629).isSupported) {
            return;
        }
        // The app bar reports its offset on every layout pass; setting the same sizes again would ask
        // for yet another layout, so only a changed offset is applied.
        if (verticalOffset == appliedOffset) {
            return;
        }
        appliedOffset = verticalOffset;
        ViewGroup.LayoutParams keyboardMaskParams = binding.keyboardMask.getLayoutParams();
        if (keyboardMaskParams == null) {
            keyboardMaskParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        keyboardMaskParams.height = Math.abs(verticalOffset); // 高度随着appBarLayout变化
        binding.keyboardMask.setLayoutParams(keyboardMaskParams);

        ViewGroup.LayoutParams paramsLayout5 = binding.videoContainer.getLayoutParams();
        if (paramsLayout5 == null) {
            paramsLayout5 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The cast requires the container's layout params to be RelativeLayout.LayoutParams, as
        // the fallback created above is.
        RelativeLayout.LayoutParams containerParams5 = (RelativeLayout.LayoutParams) paramsLayout5;
        // 视频到屏幕顶部的距离随着appBarLayout变化
        containerParams5.topMargin = Math.abs(verticalOffset);
        binding.videoContainer.setLayoutParams(containerParams5);
    }

}
