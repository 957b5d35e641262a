/*
 * Wraps a SimpleMediaView and a PlayEntity so that a video is set up through one fluent chain.
 * PlayerBuilder collects options and layers through setters that only store values. Its start()
 * builds PlaySettings and creates a VideoPlayer, whose constructor gives the view a new
 * PlayEntity; it then writes the id, metadata, flags, handler and model into that entity and
 * finally adds the layers to the view. Metadata goes into a Bundle that is created on first use
 * and attached to the entity. Methods that call PatchProxy first return its result, or do nothing,
 * when it reports isSupported.
 */
package com.bd.ad.v.game.center.view.videoshop;

import android.os.Bundle;
import android.text.TextUtils;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.home.model.bean.GameCardBean;
import com.bd.ad.v.game.center.home.utils.VideoResolutionHelper;
import com.bd.ad.v.game.center.view.videoshop.layer.beforeplay.BeforePlayLayer;
import com.bd.ad.v.game.center.view.videoshop.layer.loading.LoadingLayer;
import com.bd.ad.v.game.center.utils.FallbackVideoPlayConfig;
import com.bd.ad.v.game.center.view.videoshop.layer.VideoLayerType;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.videoshop.api.PlaySettingsReconfigHandler;
import com.ss.android.videoshop.entity.PlayEntity;
import com.ss.android.videoshop.layer.stub.BaseVideoLayer;
import com.ss.android.videoshop.mediaview.SimpleMediaView;
import com.ss.android.videoshop.settings.PlaySettings;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.model.VideoModel;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayer {
    public static ChangeQuickRedirect quickRedirect;
    private SimpleMediaView mediaView;
    private Bundle extras;
    private PlayEntity playEntity;

    /**
     * Each player gets a fresh PlayEntity carrying the given settings, and every later setter
     * called from start() writes to this same entity.
     */
    private VideoPlayer(SimpleMediaView mediaView, PlaySettings settings) {
        this.mediaView = mediaView;
        this.playEntity = new PlayEntity();
        this.playEntity.setPlaySettings(settings);
        this.mediaView.setPlayEntity(this.playEntity);
        Resolution resolution = VideoResolutionHelper.getNormalResolution();
        // The fallback config receives the normal resolution's enum ordinal minus one. For
        // example, an ordinal of 3 passes 2, and the first constant, ordinal 0, passes -1.
        mediaView.setVideoPlayConfiger(new FallbackVideoPlayConfig(resolution.ordinal() - 1));
    }

    /**
     * Creates the Bundle and passes it to setBundle only on the first call. Later calls return the
     * same instance, so every key written through this method goes to that one Bundle.
     */
    private Bundle getExtras() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 33551);
        if (patchProxyResult.isSupported) {
            return (Bundle) patchProxyResult.result;
        }
        if (extras == null) {
            extras = new Bundle();
            playEntity.setBundle(extras);
        }
        return extras;
    }

    private void addLayers(List<BaseVideoLayer> layers) {
        if (PatchProxy.proxy(new Object[]{layers}, this, quickRedirect, false, 33545).isSupported) {
            return;
        }
        mediaView.addLayers(layers);
    }

    private void setVideoId(String id) {
        if (PatchProxy.proxy(new Object[]{id}, this, quickRedirect, false, 33561).isSupported) {
            return;
        }
        playEntity.setVideoId(id);
    }

    /**
     * Only non-default values are written: null strings and lists and zero ints are skipped, so
     * their keys are never put. For example, with title "Intro", duration 30 and everything else
     * null or 0, the bundle gets only video_title and video_duration.
     */
    private void bindVideoInfo(String title,
                               int playCount,
                               int duration,
                               String coverUrl,
                               ArrayList<Integer> speedOptions,
                               int coverColor) {
        if (PatchProxy.proxy(new Object[]{title, playCount, duration, coverUrl, speedOptions, coverColor}, this, quickRedirect, false, 33563).isSupported) {
            return;
        }
        if (title != null) {
            getExtras().putString("video_title", title);
        }
        if (playCount != 0) {
            getExtras().putInt("video_play_count", playCount);
        }
        if (duration != 0) {
            getExtras().putInt("video_duration", duration);
        }
        if (coverUrl != null) {
            getExtras().putString("video_cover_url", coverUrl);
        }
        if (speedOptions != null) {
            getExtras().putIntegerArrayList("video_speed_options", speedOptions);
        }
        if (coverColor != 0) {
            getExtras().putInt("video_cover_color", coverColor);
        }
    }

    private void setPortrait(boolean portrait) {
        // The boolean is handed to PatchProxy boxed as a Byte holding 1 or 0.
        if (PatchProxy.proxy(new Object[]{new Byte((byte) (portrait ? 1 : 0))}, this, quickRedirect, false, 33548).isSupported) {
            return;
        }
        playEntity.setPortrait(portrait);
    }

    private void setId(int id) {
        if (PatchProxy.proxy(new Object[]{new Integer(id)}, this, quickRedirect, false, 33549).isSupported) {
            return;
        }
        playEntity.setId(id);
    }

    private void setRotateToFullScreen(boolean rotateToFullScreen) {
        if (PatchProxy.proxy(new Object[]{new Byte((byte) (rotateToFullScreen ? 1 : 0))}, this, quickRedirect, false, 33557).isSupported) {
            return;
        }
        playEntity.setRotateToFullScreenEnable(rotateToFullScreen);
    }

    private void setReconfigHandler(PlaySettingsReconfigHandler reconfigHandler) {
        if (PatchProxy.proxy(new Object[]{reconfigHandler}, this, quickRedirect, false, 33554).isSupported) {
            return;
        }
        mediaView.setPlaySettingsReconfigHandler(reconfigHandler);
    }

    private void setVideoModel(VideoModel videoModel) {
        if (PatchProxy.proxy(new Object[]{videoModel}, this, quickRedirect, false, 33552).isSupported) {
            return;
        }
        playEntity.setVideoModel(videoModel);
    }

    private void setTag(String tag) {
        if (PatchProxy.proxy(new Object[]{tag}, this, quickRedirect, false, 33546).isSupported) {
            return;
        }
        playEntity.setTag(tag);
    }

    /**
     * Chained setters each return this and only store values. Nothing reads or changes the media
     * view until start() runs.
     */
    public static class PlayerBuilder {
        public static ChangeQuickRedirect quickRedirect;
        private GameCardBean gameCard;
        private SimpleMediaView mediaView;
        private int id;
        private String title;
        private VideoPlayer player;
        private PlaySettingsReconfigHandler reconfigHandler;
        /**
         * Accumulates layers from addLayers and addDefaultLayers. start() hands the whole list to
         * the view as its last step.
         */
        private List<BaseVideoLayer> layers = new ArrayList<>();
        /**
         * Set by enableDefaultLayers. When it is true, start() appends the loading and before-play
         * layers that the view does not already hold.
         */
        private boolean autoAddLayers = false;
        private String videoId;
        private String tag;
        private VideoModel videoModel;
        private String coverUrl;
        private int coverColor;
        private ArrayList<Integer> speedOptions;
        private int playCount = 0;

        /**
         * -1 marks the value as unset, and start() forwards it to the entity only when it differs
         * from -1.
         */
        private int playApiVersion = -1;

        // setting
        private boolean loop;
        private boolean autoRelease;
        private boolean mute;
        private boolean keepPosition;
        private long position;
        /**
         * Zero means not given, and bindVideoInfo then writes no duration key.
         */
        private int duration = 0;
        private String playAuthToken;
        private boolean portrait = false;
        /**
         * Defaults to true, unlike the other boolean options here, which start as false.
         */
        private boolean portraitAnimation = true;
        private boolean rotateToFullScreen;
        private int layerCount = 0;

        public PlayerBuilder(SimpleMediaView mediaView) {
            this.mediaView = mediaView;
        }

        public PlayerBuilder addLayers(List<BaseVideoLayer> layers) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{layers}, this, quickRedirect, false, 33544);
            if (patchProxyResult.isSupported) {
                return (PlayerBuilder) patchProxyResult.result;
            }
            // Appends rather than replaces, so repeated calls accumulate layers. A null list
            // throws NullPointerException from addAll.
            this.layers.addAll(layers);
            return this;
        }

        public PlayerBuilder enableDefaultLayers() {
            this.autoAddLayers = true;
            return this;
        }

        public PlayerBuilder setVideoId(String id) {
            this.videoId = id;
            return this;
        }

        public PlayerBuilder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public PlayerBuilder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public PlayerBuilder setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
            return this;
        }

        public PlayerBuilder setCoverColor(int coverColor) {
            this.coverColor = coverColor;
            return this;
        }

        public PlayerBuilder setId(int id) {
            this.id = id;
            return this;
        }

        public PlayerBuilder setRotateToFullScreen(boolean enable) {
            this.rotateToFullScreen = enable;
            return this;
        }

        public PlayerBuilder setPortrait(boolean enable) {
            this.portrait = enable;
            return this;
        }

        public PlayerBuilder setPortraitAnimation(boolean enable) {
            this.portraitAnimation = enable;
            return this;
        }

        public PlayerBuilder setMute(boolean enable) {
            this.mute = enable;
            return this;
        }

        public PlayerBuilder setKeepPosition(boolean enable) {
            this.keepPosition = enable;
            return this;
        }

        public PlayerBuilder setPosition(long position) {
            this.position = position;
            return this;
        }

        public PlayerBuilder setAutoRelease(boolean enable) {
            this.autoRelease = enable;
            return this;
        }

        public PlayerBuilder setGameCard(GameCardBean gameCard) {
            this.gameCard = gameCard;
            return this;
        }

        public PlayerBuilder setPlayAuthToken(String playAuthToken) {
            this.playAuthToken = playAuthToken;
            return this;
        }

        /**
         * Does nothing when no media view was given. Each call builds new settings and a new
         * VideoPlayer with its own entity and replaces the player field, while the layers list
         * keeps whatever it already holds.
         */
        public void start() {
            if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 33539).isSupported) {
                return;
            }
            if (mediaView != null) {
                PlaySettings settings = buildSettings();
                player = new VideoPlayer(mediaView, settings);
                player.setVideoId(videoId);
                player.bindVideoInfo(title, playCount, duration, coverUrl, speedOptions, coverColor);
                player.setRotateToFullScreen(rotateToFullScreen);
                player.setPortrait(portrait);
                player.setId(id);
                // The game card is stored even when it is null, so every start() creates the
                // extras Bundle whether or not bindVideoInfo wrote anything.
                player.getExtras().putSerializable("video_game_card_bean", gameCard);
                // A null or empty token leaves the entity's token as it was.
                if (!TextUtils.isEmpty(playAuthToken)) {
                    player.playEntity.setPlayAuthToken(playAuthToken);
                }
                if (playApiVersion != -1) {
                    player.playEntity.setPlayApiVersion(playApiVersion);
                }
                // Default layers are only appended to the builder's list here. They reach the view
                // together with the caller's layers in the final addLayers call.
                if (autoAddLayers) {
                    addDefaultLayers();
                }
                // A null handler or model is skipped rather than passed on, and an empty tag is
                // skipped as well.
                if (reconfigHandler != null) {
                    player.setReconfigHandler(reconfigHandler);
                }
                if (videoModel != null) {
                    player.setVideoModel(videoModel);
                }
                if (!TextUtils.isEmpty(tag)) {
                    player.setTag(tag);
                }

                // Layers are added last, after every entity field has been set.
                player.addLayers(layers);
            }
        }

        private void addDefaultLayers() {
            if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 33540).isSupported) {
                return;
            }
            // The loading layer is added only when the view has none, so reusing the same view
            // does not stack a second one.
            if (mediaView.getLayer(VideoLayerType.LOADING) == null) {
                layers.add(new LoadingLayer());
            }
            // The cast assumes that any layer registered under BEFORE_PLAY is a BeforePlayLayer; a
            // layer of another type there throws ClassCastException.
            BeforePlayLayer videoBeforePlayLayer = (BeforePlayLayer) mediaView.getLayer(VideoLayerType.BEFORE_PLAY);
            if (videoBeforePlayLayer == null) {
                videoBeforePlayLayer = new BeforePlayLayer();
                layers.add(videoBeforePlayLayer);
            }
            // prepare() runs on either the existing layer or the new one. A new layer is prepared
            // before it is attached, since attaching happens later in start().
            videoBeforePlayLayer.prepare();
            VLog.d("layerHelper", "addDefaultLayers:");
        }

        /**
         * Only portraitAnimation, keepPosition, loop and mute go through the builder. Render mode
         * 1 and texture layout 2 are set on the built object afterwards, so they apply to every
         * player regardless of the builder's options.
         */
        private PlaySettings buildSettings() {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 33541);
            if (patchProxyResult.isSupported) {
                return (PlaySettings) patchProxyResult.result;
            }
            PlaySettings.Builder builder = new PlaySettings.Builder();
            builder.portraitAnimationEnable(portraitAnimation)
                    .keepPosition(keepPosition)
                    .loop(loop)
                    .mute(mute);
            PlaySettings settings = builder.build();
            settings.setRenderMode(1);
            settings.setTextureLayout(2);
            return settings;
        }

    }

}
