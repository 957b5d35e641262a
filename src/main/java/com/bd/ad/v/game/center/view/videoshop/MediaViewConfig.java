/*
 * Collects the settings of one video in a Builder and applies them all in build, so the order of
 * the setter calls does not matter. build turns them into a PlayEntity with play settings and a
 * bundle of display flags, and sets it on the media view. If asked, it then adds the loading and
 * cover layers the view lacks and sets the cover's state. It starts playback last when autoPlay is
 * on. A null media view makes build do nothing.
 */
package com.bd.ad.v.game.center.view.videoshop;

import android.os.Bundle;
import android.text.TextUtils;

import com.bd.ad.v.game.center.api.bean.ImageBean;
import com.bd.ad.v.game.center.view.videoshop.layer.VideoLayerType;
import com.bd.ad.v.game.center.view.videoshop.layer.beforeplay.BeforePlayLayer;
import com.bd.ad.v.game.center.view.videoshop.layer.loading.LoadingLayer;
import com.ss.android.videoshop.entity.PlayEntity;
import com.ss.android.videoshop.layer.stub.BaseVideoLayer;
import com.ss.android.videoshop.mediaview.SimpleMediaView;
import com.ss.android.videoshop.settings.PlaySettings;
import com.ss.ttvideoengine.model.VideoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets a media view up for one video in a single chain: id, list position, loop, mute, cover,
 * model and the default layers, then plays it when autoPlay is set.
 */
public final class MediaViewConfig {

    private MediaViewConfig() {
    }

    /**
     * Every field starts at the Java default of false, 0 or null, so nothing is looped, muted,
     * layered or played unless it is set.
     */
    public static class Builder {
        private final SimpleMediaView mediaView;
        private String videoId;
        private int position;
        private boolean loop;
        private boolean mute;
        private String coverUrl;
        private VideoModel videoModel;
        private String playAuthToken;
        private boolean defaultLayers;
        private boolean showCover;
        private boolean showDuration;
        private boolean autoPlay;

        public Builder(SimpleMediaView mediaView) {
            this.mediaView = mediaView;
        }

        public Builder videoId(String videoId) {
            this.videoId = videoId;
            return this;
        }

        /** The item's position in its list. */
        public Builder position(int position) {
            this.position = position;
            return this;
        }

        public Builder loop(boolean loop) {
            this.loop = loop;
            return this;
        }

        public Builder mute(boolean mute) {
            this.mute = mute;
            return this;
        }

        public Builder coverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
            return this;
        }

        public Builder videoModel(VideoModel videoModel) {
            this.videoModel = videoModel;
            return this;
        }

        /** The token the player fetches the video's play info with. */
        public Builder playAuthToken(String playAuthToken) {
            this.playAuthToken = playAuthToken;
            return this;
        }

        /** Adds the loading and cover layers the view does not have yet. */
        public Builder useDefaultLayers() {
            this.defaultLayers = true;
            return this;
        }

        public Builder showCover(boolean showCover) {
            this.showCover = showCover;
            return this;
        }

        public Builder showDuration(boolean showDuration) {
            this.showDuration = showDuration;
            return this;
        }

        public Builder autoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
            return this;
        }

        /** Applies the settings to the media view. */
        public void build() {
            if (mediaView == null) {
                return;
            }
            PlayEntity entity = new PlayEntity();
            entity.setVideoId(videoId);
            // The list position doubles as the entity id.
            entity.setId(position);
            entity.setPlayAuthToken(playAuthToken);
            // With a null model, no model is set on the entity.
            if (videoModel != null) {
                entity.setVideoModel(videoModel);
            }
            // Fresh play settings carrying loop and mute are made on every build.
            entity.setPlaySettings(new PlaySettings.Builder().loop(loop).mute(mute).build());
            Bundle extras = new Bundle();
            // The cover address goes into the bundle only when it is set. The duration flag is
            // always put, and is false by default.
            if (coverUrl != null) {
                extras.putString("video_cover_url", coverUrl);
            }
            extras.putBoolean("video_show_duration", showDuration);
            entity.setBundle(extras);
            mediaView.setPlayEntity(entity);
            if (defaultLayers) {
                List<BaseVideoLayer> layers = new ArrayList<>();
                // An existing loading layer is kept, so building twice does not add a second one.
                if (mediaView.getLayer(VideoLayerType.LOADING) == null) {
                    layers.add(new LoadingLayer());
                }
                // An existing cover layer is reused as it is. A new one gets a black background
                // and this builder's cover address.
                BaseVideoLayer cover = mediaView.getLayer(VideoLayerType.BEFORE_PLAY);
                if (cover == null) {
                    ImageBean image = new ImageBean();
                    image.url = coverUrl;
                    cover = new BeforePlayLayer(android.graphics.Color.BLACK, image);
                    layers.add(cover);
                }
                // The cover shows only when showCover is on and an address is set; showCover with
                // a null or empty address hides it. A cover layer of another class is left alone.
                if (cover instanceof BeforePlayLayer) {
                    if (showCover && !TextUtils.isEmpty(coverUrl)) {
                        ((BeforePlayLayer) cover).showCover();
                    } else {
                        ((BeforePlayLayer) cover).hideCover();
                    }
                }
                // The list is empty when both layers were already there.
                mediaView.addLayers(layers);
            }
            // Playback starts only after the entity and the layers are in place.
            if (autoPlay) {
                mediaView.play();
            }
        }
    }
}
