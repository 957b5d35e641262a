/*
 * Holds the playback options a player reads: texture reuse, layout and render mode, the portrait
 * switch animation, progress interval, position keeping, mute, loop and resolution. Instances come
 * from three places: the nested Builder, getDefaultSettings, which makes a fresh filled copy on
 * each call, and the shared DEFAULT_SETTINGS that the static block fills once at class load.
 * Fields with setters (texture layout, render mode, mute, loop, resolution, keep position) can
 * change after creation; the rest are fixed once built.
 */
package com.ss.android.videoshop.settings;

import android.animation.TimeInterpolator;

import com.ss.ttvideoengine.Resolution;

public class PlaySettings {

    /**
     * Fluent builder: each setter stores one value and returns the same builder so calls can
     * chain, and build copies the current values into a new PlaySettings, so later builder calls
     * do not touch settings already built. Its initial values match getDefaultSettings except for
     * resolution.
     */
    public static class Builder {
        private boolean reuseTexture = true;//是否重用SurfaceTexture
        private int textureLayout;//渲染区域的大小
        private int renderMode = 1;//渲染模式
        private boolean portraitAnimationEnable; //小屏播放多播页面卡片视频横竖屏切换是否开启动画
        private int portraitAnimationInterval = 200;//小屏播放多播页面卡片横竖屏切换动画执行时间，单位：ms
        private TimeInterpolator portraitAnimationInterpolator;//小屏多播播放的默认动画插值器
        private boolean rotateToFullScreenEnable;//竖版视频进入全屏时是否横过来
        private boolean keepPosition = true;//播放完成时，再次播放是否需要保持之前的播放位置
        private int progressUpdateInterval = 500;//更新进度时间间隔
        private boolean mute;//是否静音
        private boolean loop;//是否循环播放音视频
        /**
         * Nothing in the builder assigns this, so it stays null and build passes null on as the
         * resolution.
         */
        private Resolution resolution;//播放分辨率

        public Builder reuseTexture(boolean enable) {
            reuseTexture = enable;
            return this;
        }

        public Builder textureLayout(int layout) {
            this.textureLayout = layout;
            return this;
        }

        public Builder renderMode(int mode) {
            this.renderMode = mode;
            return this;
        }

        public Builder portraitAnimationEnable(boolean enable) {
            this.portraitAnimationEnable = enable;
            return this;
        }

        public Builder portraitAnimationInterval(int interval) {
            this.portraitAnimationInterval = interval;
            return this;
        }

        public Builder portraitAnimationInterpolator(TimeInterpolator interpolator) {
            this.portraitAnimationInterpolator = interpolator;
            return this;
        }

        public Builder rotateToFullScreenEnable(boolean enable) {
            this.rotateToFullScreenEnable = enable;
            return this;
        }

        public Builder keepPosition(boolean enable) {
            this.keepPosition = enable;
            return this;
        }

        public Builder mute(boolean mute) {
            this.mute = mute;
            return this;
        }

        public Builder loop(boolean loop) {
            this.loop = loop;
            return this;
        }

        public Builder progressUpdateInterval(int interval) {
            this.progressUpdateInterval = interval;
            return this;
        }

        public PlaySettings build() {
            return new PlaySettings(this);
        }
    }

    /**
     * Shared by getDefaultSettings and the static block so both kinds of default agree on these
     * fields.
     */
    private static final boolean DEFAULT_KEEP_POSITION_VALUE = true;
    private static final boolean DEFAULT_MUTE_VALUE = false;
    private static final boolean DEFAULT_LOOP_VALUE = false;
    private static final Resolution DEFAULT_RESOLUTION = Resolution.Standard;

    /**
     * One mutable instance shared by all callers: a setter called on it changes the values every
     * other user of DEFAULT_SETTINGS sees, whereas getDefaultSettings hands out a separate
     * instance.
     */
    @Deprecated
    public static final PlaySettings DEFAULT_SETTINGS = new PlaySettings();

    /**
     * Creates a new instance through the private no-arg constructor and assigns every field, so
     * callers may use its setters without affecting anyone else; unlike build, it sets resolution
     * to Resolution.Standard.
     */
    public static PlaySettings getDefaultSettings() {
        PlaySettings defaultSettings = new PlaySettings();
        defaultSettings.reuseTexture = true;
        defaultSettings.textureLayout = 0;
        defaultSettings.renderMode = 1;
        defaultSettings.portraitAnimationEnable = false;
        defaultSettings.portraitAnimationInterval = 200;
        defaultSettings.portraitAnimationInterpolator = null;
        defaultSettings.keepPosition = DEFAULT_KEEP_POSITION_VALUE;
        defaultSettings.progressUpdateInterval = 500;
        defaultSettings.mute = DEFAULT_MUTE_VALUE;
        defaultSettings.loop = DEFAULT_LOOP_VALUE;
        defaultSettings.resolution = DEFAULT_RESOLUTION;
        return defaultSettings;
    }

    static {
        // Static initializers run in textual order, so this block sees DEFAULT_SETTINGS already
        // created and DEFAULT_RESOLUTION already set; it relies on staying below both
        // declarations.
        DEFAULT_SETTINGS.reuseTexture = true;
        DEFAULT_SETTINGS.textureLayout = 0;
        DEFAULT_SETTINGS.renderMode = 1;
        DEFAULT_SETTINGS.portraitAnimationEnable = false;
        DEFAULT_SETTINGS.portraitAnimationInterval = 200;
        DEFAULT_SETTINGS.portraitAnimationInterpolator = null;
        DEFAULT_SETTINGS.keepPosition = DEFAULT_KEEP_POSITION_VALUE;
        DEFAULT_SETTINGS.progressUpdateInterval = 500;
        DEFAULT_SETTINGS.mute = DEFAULT_MUTE_VALUE;
        DEFAULT_SETTINGS.loop = DEFAULT_LOOP_VALUE;
        DEFAULT_SETTINGS.resolution = DEFAULT_RESOLUTION;
    }

    private boolean reuseTexture;
    private int textureLayout;
    private int renderMode;
    private boolean portraitAnimationEnable;
    /**
     * Gets 200 even through the no-arg constructor, which leaves the other fields at false, 0 or
     * null until something assigns them.
     */
    private int portraitAnimationInterval = 200;
    private TimeInterpolator portraitAnimationInterpolator;
    private int progressUpdateInterval;
    private boolean keepPosition;
    private boolean mute;
    private boolean loop;
    private Resolution resolution;

    private PlaySettings() {
    }

    private PlaySettings(Builder builder) {
        this.reuseTexture = builder.reuseTexture;
        this.textureLayout = builder.textureLayout;
        this.renderMode = builder.renderMode;
        this.portraitAnimationEnable = builder.portraitAnimationEnable;
        this.portraitAnimationInterval = builder.portraitAnimationInterval;
        this.portraitAnimationInterpolator = builder.portraitAnimationInterpolator;
        this.keepPosition = builder.keepPosition;
        this.progressUpdateInterval = builder.progressUpdateInterval;
        this.loop = builder.loop;
        this.mute = builder.mute;
        // For built instances getResolution therefore returns null until setResolution is called.
        this.resolution = builder.resolution;
    }

    public boolean isReuseTexture() {
        return reuseTexture;
    }

    public int getTextureLayout() {
        return textureLayout;
    }

    public void setTextureLayout(int textureLayout) {
        this.textureLayout = textureLayout;
    }

    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }

    public int getRenderMode() {
        return renderMode;
    }

    public boolean isPortraitAnimationEnable() {
        return portraitAnimationEnable;
    }

    public int getPortraitAnimationInterval() {
        return portraitAnimationInterval;
    }

    public TimeInterpolator getPortraitAnimationInterpolator() {
        return portraitAnimationInterpolator;
    }

    public int getProgressUpdateInterval() {
        return progressUpdateInterval;
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean isLoop() {
        return loop;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public Resolution getResolution() {
        return resolution;
    }

    public void setResolution(Resolution resolution) {
        this.resolution = resolution;
    }

    public boolean isKeepPosition() {
        return keepPosition;
    }

    public void setKeepPosition(boolean keepPosition) {
        this.keepPosition = keepPosition;
    }
}
