/*
 * Base for video players. It holds the VideoPlayer, the NativeVideoLayout and the current surface,
 * which is either a SurfaceHolder or a SurfaceTexture. As the layout's MediaSurfaceCallback it
 * records each surface event and passes the surface to the player. Work that needs a surface goes
 * through runWhenReady, which runs it at once or queues it. Queued work runs on surface creation,
 * texture availability and texture destruction. updateSurface re-applies the stored surface that
 * matches the render view type, and progress ticks are posted on the main thread.
 */
package com.v.raltavan.nativevideo.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceHolder;

import com.bytedance.common.utility.collection.WeakHandler;
import com.v.raltavan.model.AdInfo;
import com.v.raltavan.model.VideoUrlModel;
import com.v.raltavan.nativevideo.IMediaLayout;
import com.v.raltavan.nativevideo.MediaSurfaceCallback;
import com.v.raltavan.nativevideo.NativeVideoController;
import com.v.raltavan.nativevideo.NativeVideoLayout;
import com.v.raltavan.view.MYRenderTextureView;
import com.v.raltavan.nativevideo.player2.VideoPlayer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 播放器的基本架构类
 */
public abstract class BasePlayer implements WeakHandler.IHandler, MediaSurfaceCallback, NativeVideoController {
    /**
     * Bound to the main looper, so posted runnables run on the main thread.
     */
    protected final WeakHandler handler = new WeakHandler(Looper.getMainLooper(), this);
    protected WeakReference<Context> contextRef;
    protected AdInfo.PayLoad payLoad;
    protected NativeVideoLayout layout;
    protected VideoUrlModel videoModel;
    protected SurfaceHolder surfaceHolder;
    protected SurfaceTexture surfaceTexture;

    protected long startPosition = 0L;
    protected long lastPosition = 0L;

    protected ProgressListener progressListener;

    protected PlayerListener playerListener;
    protected List<Runnable> pendingTasks;
    protected boolean surfaceAttached = false;

    protected VideoPlayer player;

    protected boolean autoPlay = true;
    protected long playedTime = 0;
    protected long duration;

    protected boolean prepared = false;

    protected boolean muted = false;

    protected boolean ended = false;

    protected boolean released = false;

    protected void updateSurface() {
        if (player == null) {
            return;
        }

        // The mode follows the render view's class. NativeVideoLayout picks the texture view
        // whenever its controller's isPrepared is true.
        if (isTextureMode()) {
            // Skipped when the player already holds this exact object, so the surface is not set
            // again.
            if (surfaceTexture != null && surfaceTexture != player.getSurfaceTexture()) {
                player.setSurface(surfaceTexture);
            }
        } else {

            if (surfaceHolder != null && surfaceHolder != player.getSurfaceHolder()) {
                player.setSurfaceHolder(surfaceHolder);
            }
        }
    }


    protected boolean isTextureMode() {
        return layout != null && layout.getRenderView() instanceof MYRenderTextureView;
    }

    protected boolean hasContext() {
        return contextRef != null && contextRef.get() != null;
    }

    protected void runWhenReady(Runnable runnable) {
        // With no runnable or no payload, the work is dropped rather than queued.
        if (runnable == null || payLoad == null) {
            return;
        }
        // Both flags are required: the layout's surfaceReady, set before forwarding, and
        // surfaceAttached, set here once the event arrives. layout must be non-null at this point.
        if (layout.isSurfaceReady() && surfaceAttached) {
            runnable.run();
        } else {
            addPendingTask(runnable);
        }
    }

    protected void addPendingTask(Runnable runnable) {
        if (pendingTasks == null) {
            pendingTasks = new ArrayList<>();
        }
        pendingTasks.add(runnable);
    }

    protected void runPendingTasks() {
        if (pendingTasks != null && !pendingTasks.isEmpty()) {
            // Iterates over a copy, so a task may add to pendingTasks while the loop runs.
            for (Runnable task : new ArrayList<>(pendingTasks)) {
                task.run();
            }
            pendingTasks.clear();
        }
    }

    @Override
    public void onSurfaceCreated(IMediaLayout layout, SurfaceHolder holder) {
        surfaceAttached = true;
        surfaceHolder = holder;

        // Without a player only the holder is stored, and queued tasks stay queued. The texture
        // path, by contrast, runs them regardless.
        if (player == null) {
            return;
        }

        player.setSurfaceHolder(surfaceHolder);
        runPendingTasks();
    }

    @Override
    public void onSurfaceDestroyed(IMediaLayout layout, SurfaceHolder holder) {
        surfaceAttached = false;
        surfaceHolder = null;

        if (player != null) {
            // Pending tasks are kept; they run on the next surface event that triggers them.
            player.setReady(false);
        }
    }

    @Override
    public void onSurfaceChanged(IMediaLayout layout, SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void onSurfaceTextureAvailable(IMediaLayout layout, SurfaceTexture surfaceTexture) {
        surfaceAttached = true;
        this.surfaceTexture = surfaceTexture;

        if (player != null) {
            player.setSurface(surfaceTexture);
            player.setReady(surfaceAttached);
        }
        runPendingTasks();
    }

    @Override
    public void onSurfaceTextureDestroyed(IMediaLayout layout, SurfaceTexture surfaceTexture) {
        surfaceAttached = false;

        if (player != null) {
            player.setReady(false);
        }
        this.surfaceTexture = null;
        // Queued tasks run even here, after surfaceTexture has been cleared.
        runPendingTasks();
    }

    protected Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            postPlayerTick();
        }
    };

    protected void postPlayerTick() {
        // Jumps ahead of messages already waiting on the main queue.
        handler.postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                if (player != null) {
                    player.updateProgress();
                }
            }
        });
    }

    @Override
    public VideoPlayer getPlayModel() {
        return player;
    }

    @Override
    public boolean isPrepared() {
        // Always true, so any layout built with a BasePlayer controller uses the texture render
        // view.
        return true;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public void setAutoPlay2(boolean autoPlay) {
        this.autoPlay = autoPlay;
        // Also makes the layout's audioEnabled match autoPlay.
        if (layout != null) {
            layout.setAudioEnabled(autoPlay);
        }
    }

    @Override
    public void setQuiet(boolean muted) {
        // The flag is stored even without a player, but it reaches a player only if one exists at
        // this moment.
        this.muted = muted;
        if (player != null) {
            player.setMute(muted);
        }
    }

    public long getCurrentPosition() {
        return player == null ? 0 : player.getCurrentPosition();
    }
    @Override
    public void handleMsg(Message msg) {

    }

    @Override
    public boolean isComplete() {
        return ended;
    }

    @Override
    public void setReadyToPlay(boolean complete) {
        // Sets the same ended flag that isComplete returns.
        ended = complete;
    }

    public interface ProgressListener {
        void onProgress(long position, long duration);
    }

    public interface PlayerListener {
        void onPlayerCreated(VideoPlayer player);
    }

    protected void checkVideoModel() {
        if (videoModel == null) {
            return;
        }

    }
}
