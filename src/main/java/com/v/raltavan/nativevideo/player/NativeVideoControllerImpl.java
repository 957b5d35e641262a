package com.v.raltavan.nativevideo.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bd.ad.v.game.center.base.log.VLog;
import com.v.raltavan.model.AdInfo;
import com.v.raltavan.model.VideoErrorModel;
import com.v.raltavan.model.VideoUrlModel;
import com.v.raltavan.nativevideo.IMediaLayout;
import com.v.raltavan.nativevideo.MYNativeVideoView;
import com.v.raltavan.nativevideo.MediaSurfaceCallback;
import com.v.raltavan.nativevideo.NativeVideoController;
import com.v.raltavan.nativevideo.NativeVideoLayout;
import com.v.raltavan.nativevideo.PlaybackListener;
import com.v.raltavan.nativevideo.player2.VideoPlayer;
import com.v.raltavan.nativevideo.player2.VideoPlayerImpl;

import java.lang.ref.WeakReference;

/**
 * Plays an ad's video in a NativeVideoLayout added to the given container, with a VideoPlayerImpl,
 * and reports load, start, progress and completion to the view's listeners.
 */
public class NativeVideoControllerImpl implements NativeVideoController, MediaSurfaceCallback,
        PlaybackListener, VideoPlayer.Listener {
    private static final String TAG = "tag_ad_view";

    /**
     * Told when playback first starts and when the video layout is shown or hidden.
     */
    public interface ControllerListener {
        void onStartPlay();

        void onAdVisibilityChanged(int visibility);
    }

    private final WeakReference<Context> contextRef;
    private final String adScene;
    private final NativeVideoLayout layout;
    private VideoPlayer player;
    private VideoUrlModel model;
    private ControllerListener controllerListener;
    private PlayListener playListener;
    private VideoLoadListener loadListener;
    private boolean autoPlay = true;
    private boolean resumeOnAttach = true;
    private boolean quiet = true;
    private boolean prepared;
    private boolean complete;
    private boolean startReported;
    private long lastPosition;
    private long lastDuration;
    private SurfaceHolder currentHolder;
    private SurfaceTexture currentTexture;

    public NativeVideoControllerImpl(Context context, FrameLayout container, AdInfo.PayLoad payLoad, String adScene) {
        this.contextRef = new WeakReference<>(context);
        this.adScene = adScene;
        FrameLayout videoFrame = new FrameLayout(context);
        videoFrame.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        layout = new NativeVideoLayout(context, videoFrame, true, payLoad, this, !quiet, this);
        layout.setMediaCallback(this);
        layout.attachToParent(container);
    }

    public void setControllerListener(ControllerListener listener) {
        this.controllerListener = listener;
    }

    public void setAdCreativeClickListener(MYNativeVideoView.AdCreativeClickListener listener) {
        layout.setClickListener(listener);
    }

    public void setContainerSize(int width, int height) {
        layout.setSize(width, height);
    }

    /**
     * Resumes a paused player, or plays the last model again when the player was released.
     */
    public void resumeVideo(boolean fromDetailPage) {
        VLog.d(TAG, "[controller] resumeVideo fromDetailPage=" + fromDetailPage + ", scene=" + adScene);
        if (player != null && player.isPaused()) {
            player.play();
        } else if (player == null && model != null) {
            playModel(model);
        }
    }

    @Override
    public boolean playModel(VideoUrlModel model) {
        Context context = contextRef.get();
        if (context == null || model == null) {
            return false;
        }
        this.model = model;
        if (player == null) {
            player = new VideoPlayerImpl(context);
            player.addListener(this);
            if (currentHolder != null) {
                player.setSurfaceHolder(currentHolder);
            } else if (currentTexture != null) {
                player.setSurface(currentTexture);
            }
        }
        complete = false;
        quiet = model.isQuiet();
        player.setDataSource(model);
        layout.showLoading();
        layout.setViewVisibility(View.VISIBLE);
        if (controllerListener != null) {
            controllerListener.onAdVisibilityChanged(View.VISIBLE);
        }
        player.start(autoPlay, model.getCurrent(), quiet);
        return true;
    }

    @Override
    public VideoPlayer getPlayModel() {
        return player;
    }

    @Override
    public void stopPlayback(boolean canBackgroundPlay, int type) {
        VLog.d(TAG, "[controller] stopPlayback type=" + type + ", background=" + canBackgroundPlay);
        if (player == null) {
            return;
        }
        if (playListener != null) {
            playListener.onPlayStop(lastPosition, percent());
        }
        player.release();
        player = null;
        prepared = false;
        if (controllerListener != null) {
            controllerListener.onAdVisibilityChanged(View.GONE);
        }
    }

    @Override
    public void pausePlayback() {
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void resumePlayback() {
        if (player != null) {
            player.play();
        }
    }

    @Override
    public void setQuiet(boolean quiet) {
        this.quiet = quiet;
        layout.setAudioEnabled(!quiet);
        if (player != null) {
            player.setMute(quiet);
        }
    }

    @Override
    public void setResumeOnAttach(boolean autoResume) {
        this.resumeOnAttach = autoResume;
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    @Override
    public void setPlayListener(PlayListener listener) {
        this.playListener = listener;
    }

    @Override
    public void setVideoLoadListener(VideoLoadListener listener) {
        this.loadListener = listener;
    }

    @Override
    public boolean isComplete() {
        return complete;
    }

    @Override
    public boolean isPrepared() {
        return prepared;
    }

    @Override
    public void setReadyToPlay(boolean ready) {
        if (player != null) {
            player.setReady(ready);
        }
    }

    private int percent() {
        return lastDuration > 0 ? (int) (lastPosition * 100 / lastDuration) : 0;
    }

    // Surface of the layout

    @Override
    public void onSurfaceCreated(IMediaLayout layout, SurfaceHolder holder) {
        currentHolder = holder;
        if (player != null) {
            player.setSurfaceHolder(holder);
            resumeOnSurface();
        }
    }

    @Override
    public void onSurfaceChanged(IMediaLayout layout, SurfaceHolder holder, int format, int width, int height) {
        onSurfaceCreated(layout, holder);
    }

    @Override
    public void onSurfaceDestroyed(IMediaLayout layout, SurfaceHolder holder) {
        currentHolder = null;
        pausePlayback();
    }

    @Override
    public void onSurfaceTextureAvailable(IMediaLayout layout, SurfaceTexture surfaceTexture) {
        currentTexture = surfaceTexture;
        if (player != null) {
            player.setSurface(surfaceTexture);
            resumeOnSurface();
        }
    }

    /** A player paused by a lost surface plays on when resume-on-attach is set. */
    private void resumeOnSurface() {
        if (resumeOnAttach && autoPlay && !complete && player.isPaused()) {
            player.play();
        }
    }

    @Override
    public void onSurfaceTextureDestroyed(IMediaLayout layout, SurfaceTexture surfaceTexture) {
        currentTexture = null;
        pausePlayback();
    }

    // Player events

    @Override
    public void onProgress(VideoPlayer player, long position, long duration) {
        lastPosition = position;
        lastDuration = duration;
        if (playListener != null) {
            playListener.onPlayProgress(position, duration);
        }
    }

    @Override
    public void onPlay(VideoPlayer player) {
        if (!startReported && controllerListener != null) {
            startReported = true;
            controllerListener.onStartPlay();
        }
    }

    @Override
    public void onPause(VideoPlayer player) {
        VLog.d(TAG, "[controller] paused at " + lastPosition);
    }

    @Override
    public void onSeekComplete(VideoPlayer player, boolean isSuccess) {
        VLog.d(TAG, "[controller] seek complete " + isSuccess);
    }

    @Override
    public void onRelease(VideoPlayer player) {
        prepared = false;
    }

    @Override
    public void onPlaybackStateChanged(VideoPlayer player, int playbackState) {
        VLog.d(TAG, "[controller] playback state " + playbackState);
    }

    @Override
    public void onVideoSizeChanged(VideoPlayer player, int width, int height) {
        VLog.d(TAG, "[controller] video size " + width + "x" + height);
    }

    @Override
    public void onBufferingUpdate(VideoPlayer player, int percent) {
        VLog.d(TAG, "[controller] buffering " + percent);
    }

    @Override
    public void onPrepared(VideoPlayer player) {
        prepared = true;
        if (loadListener != null) {
            loadListener.onVideoLoad();
        }
    }

    @Override
    public void onFirstFrameRendered(VideoPlayer player, long firstFrameTime) {
        layout.dismissLoading();
        layout.refreshView();
        onPlay(player);
    }

    @Override
    public void onCompleted(VideoPlayer player) {
        complete = true;
        lastPosition = lastDuration;
        if (playListener != null) {
            playListener.onPlayComplete(lastDuration, 100);
        }
    }

    @Override
    public void onError(VideoPlayer player, VideoErrorModel error) {
        if (loadListener != null) {
            loadListener.onVideoError(error.getCode(), error.getInternalCode());
        }
    }

    @Override
    public void onBufferStart(VideoPlayer player, int reason, int afterFirstFrame, int action) {
        layout.showLoading();
    }

    @Override
    public void onBufferEnd(VideoPlayer player, int reason) {
        layout.hideLoadingIndicator();
    }
}
