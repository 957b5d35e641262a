// Stand-in for the player framework's player layout: holds the play entity, the layers and the listeners,
// drives a video engine and turns its states into listener calls and layer events; nothing is rendered.
package com.ss.android.videoshop.mediaview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bytedance.common.utility.NetworkUtils;
import com.ss.android.videoshop.api.IVideoEngineFactory;
import com.ss.android.videoshop.api.IVideoPlayConfiger;
import com.ss.android.videoshop.api.IVideoPlayListener;
import com.ss.android.videoshop.api.PlaySettingsReconfigHandler;
import com.ss.android.videoshop.api.VideoStateInquirer;
import com.ss.android.videoshop.command.BaseLayerCommand;
import com.ss.android.videoshop.context.VideoContext;
import com.ss.android.videoshop.entity.PlayEntity;
import com.ss.android.videoshop.event.IVideoLayerEvent;
import com.ss.android.videoshop.layer.stub.BaseVideoLayer;
import com.ss.android.videoshop.mmy.api.VideoShopConfig;
import com.ss.android.videoshop.pref.VideoPref;
import com.ss.android.videoshop.settings.PlaySettings;
import com.ss.android.videoshop.utils.VideoClarityUtils;
import com.ss.android.videoshop.widget.TextureContainerLayout;
import com.ss.ttm.player.PlaybackParams;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.VideoEngineSimpleCallback;
import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.model.VideoRef;
import com.ss.ttvideoengine.utils.Error;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class VideoPatchLayout extends RelativeLayout implements VideoStateInquirer {

    /** Told when the view is attached to or detached from a window. */
    public interface AttachListener {
        void onAttachedToWindow(VideoPatchLayout view);

        void onDetachedFromWindow(VideoPatchLayout view);
    }

    private final List<BaseVideoLayer> layers = new ArrayList<>();
    private final Map<BaseVideoLayer, List<View>> layerViews = new HashMap<>();
    private final List<IVideoPlayListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressTick = this::onProgressTick;
    private final TextureContainerLayout textureContainer;

    private PlayEntity playEntity;
    private IVideoEngineFactory engineFactory;
    private IVideoPlayConfiger playConfiger;
    private PlaySettingsReconfigHandler reconfigHandler;
    private TTVideoEngine engine;
    private VideoInfo selectedVideoInfo;
    private PlaybackParams playbackParams;
    private AttachListener attachListener;
    private boolean mute;
    private boolean completed;
    private boolean fullScreen;
    private boolean asyncRelease;
    private int textureLayout;
    private int renderMode;

    public VideoPatchLayout(Context context) {
        this(context, null);
    }

    public VideoPatchLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPatchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textureContainer = new TextureContainerLayout(context);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(CENTER_IN_PARENT, TRUE);
        addView(textureContainer, lp);
    }

    // ---- entity and configuration ----

    public PlayEntity getPlayEntity() {
        return playEntity;
    }

    /** A different entity releases the player of the previous one. */
    public void setPlayEntity(PlayEntity entity) {
        if (entity != playEntity && engine != null) {
            release();
        }
        this.playEntity = entity;
    }

    public void setVideoEngineFactory(IVideoEngineFactory factory) {
        this.engineFactory = factory;
    }

    public TTVideoEngine getVideoEngine() {
        return engine;
    }

    public void setVideoPlayConfiger(IVideoPlayConfiger configer) {
        this.playConfiger = configer;
    }

    public void setPlaySettingsReconfigHandler(PlaySettingsReconfigHandler handler) {
        this.reconfigHandler = handler;
    }

    public void setTextureLayout(int textureLayout) {
        this.textureLayout = textureLayout;
    }

    public int getTextureLayout() {
        return textureLayout;
    }

    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }

    public int getRenderMode() {
        return renderMode;
    }

    public void setAsyncRelease(boolean asyncRelease) {
        this.asyncRelease = asyncRelease;
    }

    public boolean isAsyncRelease() {
        return asyncRelease;
    }

    public void setAttachListener(AttachListener listener) {
        this.attachListener = listener;
    }

    public TextureContainerLayout getTextureContainer() {
        return textureContainer;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        if (engine != null) {
            engine.setIsMute(mute);
        }
    }

    public boolean isMute() {
        return mute;
    }

    /** The speed settings last given to the player; null before any. */
    public PlaybackParams getPlayBackParams() {
        return playbackParams;
    }

    public void setPlayBackParams(PlaybackParams params) {
        this.playbackParams = params;
        if (engine != null) {
            engine.setPlaybackParams(params);
        }
    }

    public void exitFullScreen() {
        if (fullScreen) {
            fullScreen = false;
            for (IVideoPlayListener l : listeners) {
                l.onFullScreen(this, playEntity, false, 1, true, false);
            }
        }
    }

    // ---- layers ----

    public void addLayers(BaseVideoLayer... newLayers) {
        addLayers(Arrays.asList(newLayers));
    }

    /** Adds each layer with its views in z order; a layer replaces the one with the same z index. */
    public void addLayers(List<BaseVideoLayer> newLayers) {
        if (newLayers == null) {
            return;
        }
        for (BaseVideoLayer layer : newLayers) {
            if (layer == null || layers.contains(layer)) {
                continue;
            }
            BaseVideoLayer old = getLayer(layer.getZIndex());
            if (old != null) {
                removeLayer(old);
            }
            int index = 0;
            int viewIndex = 1;
            while (index < layers.size() && layers.get(index).getZIndex() < layer.getZIndex()) {
                viewIndex += layerViews.get(layers.get(index)).size();
                index++;
            }
            layers.add(index, layer);
            layer.onAttach(this);
            List<View> views = new ArrayList<>();
            List<Pair<View, RelativeLayout.LayoutParams>> created =
                    layer.onCreateView(getContext(), LayoutInflater.from(getContext()));
            if (created != null) {
                for (Pair<View, RelativeLayout.LayoutParams> pair : created) {
                    if (pair.first.getParent() instanceof ViewGroup) {
                        ((ViewGroup) pair.first.getParent()).removeView(pair.first);
                    }
                    addView(pair.first, Math.min(viewIndex++, getChildCount()), pair.second);
                    views.add(pair.first);
                }
            }
            layerViews.put(layer, views);
        }
    }

    public void removeLayer(BaseVideoLayer layer) {
        if (layers.remove(layer)) {
            List<View> views = layerViews.remove(layer);
            if (views != null) {
                for (View v : views) {
                    removeView(v);
                }
            }
            layer.onDetach();
        }
    }

    /** The layer with this z index, or null. */
    public BaseVideoLayer getLayer(int zIndex) {
        for (BaseVideoLayer layer : layers) {
            if (layer.getZIndex() == zIndex) {
                return layer;
            }
        }
        return null;
    }

    private void notifyLayers(int type) {
        IVideoLayerEvent event = IVideoLayerEvent.of(type);
        for (BaseVideoLayer layer : new ArrayList<>(layers)) {
            List<Integer> events = layer.getSupportEvents();
            if (events != null && events.contains(type)) {
                layer.handleVideoEvent(event);
            }
        }
    }

    /** 207 plays, 208 pauses, 214 plays again from the start; false for other commands. */
    public boolean execCommand(BaseLayerCommand command) {
        if (command == null) {
            return false;
        }
        switch (command.getCommand()) {
            case BaseLayerCommand.PLAY:
                play();
                return true;
            case BaseLayerCommand.PAUSE:
                pause();
                return true;
            case BaseLayerCommand.REPLAY:
                for (IVideoPlayListener l : listeners) {
                    l.onVideoReplay(this, playEntity);
                }
                if (engine != null) {
                    engine.seekTo(0, null);
                }
                play();
                return true;
            default:
                return false;
        }
    }

    // ---- listeners ----

    public void registerVideoPlayListener(IVideoPlayListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterVideoPlayListener(IVideoPlayListener listener) {
        listeners.remove(listener);
    }

    // ---- playback ----

    /**
     * Plays the entity: nothing happens without an entity, without the privacy agreement, or when
     * the play config intercepts. The first play builds the engine and hands it the source.
     */
    public void play() {
        if (playEntity == null || !VideoShopConfig.isPrivacyOk()) {
            return;
        }
        if (playConfiger != null && playConfiger.interceptPlay(NetworkUtils.getNetworkType(getContext()))) {
            return;
        }
        VideoContext videoContext = VideoContext.getVideoContext(getContext());
        if (videoContext != null && this instanceof SimpleMediaView) {
            videoContext.setSimpleMediaView((SimpleMediaView) this);
        }
        if (engine == null) {
            if (!startEngine(videoContext)) {
                return;
            }
        }
        completed = false;
        engine.play();
    }

    private boolean startEngine(VideoContext videoContext) {
        PlaySettings settings = playEntity.getPlaySettings();
        if (settings == null) {
            settings = PlaySettings.getDefaultSettings();
        }
        if (reconfigHandler != null) {
            PlaySettings changed = reconfigHandler.reconfigPlaySettings(playEntity, settings);
            if (changed != null) {
                settings = changed;
            }
        }
        VideoRef videoRef = playEntity.getVideoModel() != null ? playEntity.getVideoModel().getVideoRef() : null;
        selectedVideoInfo = null;
        if (videoRef != null && playConfiger != null) {
            if (playConfiger.interceptPlayWhenVideoInfoReady(videoRef)) {
                return false;
            }
            selectedVideoInfo = playConfiger.selectVideoInfoToPlay(videoRef);
        }
        engine = engineFactory != null
                ? engineFactory.newVideoEngine(getContext(), 0, playEntity, videoContext)
                : new TTVideoEngine(getContext(), 0);
        engine.setVideoEngineSimpleCallback(new EngineCallback(engine));
        if (playEntity.getLocalUrl() != null) {
            engine.setLocalURL(playEntity.getLocalUrl());
        } else if (playEntity.getVideoModel() != null) {
            engine.setVideoModel(playEntity.getVideoModel());
        } else if (playEntity.getVideoId() != null && !playEntity.getVideoId().isEmpty()
                && playEntity.getPlayAuthToken() != null) {
            engine.setPlayAPIVersion(playEntity.getPlayApiVersion(), playEntity.getPlayAuthToken());
            engine.setVideoID(playEntity.getVideoId());
        } else if (playEntity.getVideoUrl() != null) {
            engine.setDirectURL(playEntity.getVideoUrl());
        } else {
            engine.setVideoID(playEntity.getVideoId());
        }
        mute = mute || settings.isMute();
        engine.setIsMute(mute);
        engine.setLooping(settings.isLoop());
        if (playbackParams != null) {
            engine.setPlaybackParams(playbackParams);
        }
        for (IVideoPlayListener l : listeners) {
            l.onEngineInitPlay(this, playEntity);
        }
        notifyLayers(IVideoLayerEvent.ENGINE_INIT_PLAY);
        long start = playEntity.getStartPosition();
        Long saved = VideoPref.tryGetVideoProgress(playEntity.getVideoId());
        if (start <= 0 && settings.isKeepPosition() && saved != null) {
            start = saved;
        }
        if (start > 0) {
            engine.seekTo((int) start, null);
        }
        return true;
    }

    public void pause() {
        if (engine != null) {
            engine.pause();
        }
    }

    /** Tells listeners and layers, keeps the position when the settings ask, and drops the engine. */
    public void release() {
        TTVideoEngine current = engine;
        if (current == null) {
            return;
        }
        for (IVideoPlayListener l : listeners) {
            l.onVideoPreRelease(this, playEntity);
        }
        notifyLayers(IVideoLayerEvent.PRE_RELEASE);
        saveProgress();
        handler.removeCallbacks(progressTick);
        current.release();
        engine = null;
        completed = false;
        for (IVideoPlayListener l : listeners) {
            l.onVideoReleased(this, playEntity);
        }
    }

    public void seekTo(long position) {
        if (engine == null) {
            return;
        }
        for (IVideoPlayListener l : listeners) {
            l.onVideoSeekStart(this, playEntity, position);
        }
        completed = false;
        engine.seekTo((int) position, success -> {
            for (IVideoPlayListener l : listeners) {
                l.onVideoSeekComplete(this, playEntity, success);
            }
        });
    }

    private void saveProgress() {
        if (playEntity == null || engine == null) {
            return;
        }
        PlaySettings settings = playEntity.getPlaySettings();
        if (settings != null && settings.isKeepPosition()) {
            VideoPref.saveVideoProgress(playEntity.getVideoId(), completed ? 0 : engine.getCurrentPlaybackTime());
        }
    }

    private void onProgressTick() {
        if (!isPlaying()) {
            return;
        }
        for (IVideoPlayListener l : listeners) {
            l.onProgressUpdate(this, playEntity, getCurrentPosition(), getDuration());
        }
        PlaySettings settings = playEntity != null ? playEntity.getPlaySettings() : null;
        int interval = settings != null ? settings.getProgressUpdateInterval() : 500;
        handler.postDelayed(progressTick, Math.max(50, interval));
    }

    // ---- state ----

    @Override
    public int getCurrentPosition() {
        return engine != null ? engine.getCurrentPlaybackTime() : 0;
    }

    @Override
    public int getDuration() {
        return engine != null ? engine.getDuration() : 0;
    }

    @Override
    public boolean isPlaying() {
        return engine != null && engine.getPlaybackState() == TTVideoEngine.PLAYBACK_STATE_PLAYING;
    }

    @Override
    public boolean isPaused() {
        return engine != null && engine.getPlaybackState() == TTVideoEngine.PLAYBACK_STATE_PAUSED;
    }

    public boolean isPlayCompleted() {
        return completed;
    }

    @Override
    public boolean isVideoPlayCompleted() {
        return completed;
    }

    @Override
    public boolean isFullScreen() {
        return fullScreen;
    }

    /** The clarity being played: the chosen stream's, else the entity settings' one. */
    @Override
    public Resolution getResolution() {
        if (selectedVideoInfo != null && selectedVideoInfo.resolution != null) {
            return selectedVideoInfo.resolution;
        }
        PlaySettings settings = playEntity != null ? playEntity.getPlaySettings() : null;
        return settings != null ? settings.getResolution() : null;
    }

    @Override
    public SparseArray<VideoInfo> getVideoInfos() {
        VideoRef ref = playEntity != null && playEntity.getVideoModel() != null
                ? playEntity.getVideoModel().getVideoRef() : null;
        return VideoClarityUtils.getSupportVideoInfos(ref);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (attachListener != null) {
            attachListener.onAttachedToWindow(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (attachListener != null) {
            attachListener.onDetachedFromWindow(this);
        }
    }

    /** Turns the engine's callbacks for one engine into listener calls and layer events. */
    private class EngineCallback extends VideoEngineSimpleCallback {
        private final TTVideoEngine owner;

        EngineCallback(TTVideoEngine owner) {
            this.owner = owner;
        }

        private boolean stale() {
            return owner != engine;
        }

        @Override
        public void onPrepare(TTVideoEngine e) {
            if (stale()) return;
            for (IVideoPlayListener l : listeners) {
                l.onPrepare(VideoPatchLayout.this, playEntity);
            }
        }

        @Override
        public void onPrepared(TTVideoEngine e) {
            if (stale()) return;
            for (IVideoPlayListener l : listeners) {
                l.onPrepared(VideoPatchLayout.this, playEntity);
            }
            notifyLayers(IVideoLayerEvent.PREPARED);
        }

        @Override
        public void onRenderStart(TTVideoEngine e) {
            if (stale()) return;
            for (IVideoPlayListener l : listeners) {
                l.onEnginePlayStart(VideoPatchLayout.this, playEntity, 0);
            }
            notifyLayers(IVideoLayerEvent.RENDER_START);
        }

        @Override
        public void onPlaybackStateChanged(TTVideoEngine e, int state) {
            if (stale()) return;
            if (state == TTVideoEngine.PLAYBACK_STATE_PLAYING) {
                completed = false;
                for (IVideoPlayListener l : listeners) {
                    l.onVideoPlay(VideoPatchLayout.this, playEntity);
                }
                notifyLayers(IVideoLayerEvent.PLAY);
                handler.removeCallbacks(progressTick);
                handler.post(progressTick);
            } else if (state == TTVideoEngine.PLAYBACK_STATE_PAUSED) {
                handler.removeCallbacks(progressTick);
                saveProgress();
                for (IVideoPlayListener l : listeners) {
                    l.onVideoPause(VideoPatchLayout.this, playEntity);
                }
                notifyLayers(IVideoLayerEvent.PAUSE);
            }
        }

        @Override
        public void onCompletion(TTVideoEngine e) {
            if (stale()) return;
            completed = true;
            handler.removeCallbacks(progressTick);
            saveProgress();
            for (IVideoPlayListener l : listeners) {
                l.onVideoCompleted(VideoPatchLayout.this, playEntity);
            }
            notifyLayers(IVideoLayerEvent.COMPLETED);
        }

        @Override
        public void onError(Error error) {
            if (stale()) return;
            handler.removeCallbacks(progressTick);
            for (IVideoPlayListener l : listeners) {
                l.onError(VideoPatchLayout.this, playEntity, error);
            }
        }

        @Override
        public void onLoadStateChanged(TTVideoEngine e, int loadState) {
            if (stale()) return;
            for (IVideoPlayListener l : listeners) {
                l.onLoadStateChanged(VideoPatchLayout.this, playEntity, loadState);
            }
        }

        @Override
        public void onVideoSizeChanged(TTVideoEngine e, int width, int height) {
            if (stale()) return;
            textureContainer.setVideoSize(width, height);
            for (IVideoPlayListener l : listeners) {
                l.onVideoSizeChanged(VideoPatchLayout.this, playEntity, width, height);
            }
        }
    }
}
