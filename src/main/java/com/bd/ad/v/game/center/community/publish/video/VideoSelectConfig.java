/*
 * Carries the video upload page's selection options inside a Bundle. Callers build it through
 * VideoSelectConfigBuilder, and VideoUploadFragment reads it back with getParcelable("config"). It
 * is parcelled as the path string plus one byte per boolean, in a fixed order that writeToParcel
 * and the Parcel constructor must share.
 */
package com.bd.ad.v.game.center.community.publish.video;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * How the video upload page picks its video: a preset file or the user's choice, whether the
 * choice may be changed, and whether duration and size are checked. Passed as the "config"
 * argument of VideoUploadFragment.
 */
public class VideoSelectConfig implements Parcelable {
    private final boolean presetVideo;
    private final String presetVideoPath;
    private final boolean videoChangeable;
    private final boolean checkVideoDuration;
    private final boolean checkVideoSize;

    /**
     * Copies each value out of the builder. Changing the builder later does not alter a config
     * that was already built.
     */
    private VideoSelectConfig(VideoSelectConfigBuilder builder) {
        presetVideo = builder.presetVideo;
        presetVideoPath = builder.presetVideoPath;
        videoChangeable = builder.videoChangeable;
        checkVideoDuration = builder.checkVideoDuration;
        checkVideoSize = builder.checkVideoSize;
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Adding, removing or
     * reordering a field in only one of the two methods shifts every later value.
     */
    private VideoSelectConfig(Parcel in) {
        presetVideo = in.readByte() != 0;
        // A path written as null is read back as null, so getPresetVideoPath can return null.
        presetVideoPath = in.readString();
        videoChangeable = in.readByte() != 0;
        checkVideoDuration = in.readByte() != 0;
        checkVideoSize = in.readByte() != 0;
    }

    public boolean isPresetVideo() {
        return presetVideo;
    }

    public String getPresetVideoPath() {
        return presetVideoPath;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean is stored as one byte, 1 for true and 0 for false. The reader treats any
        // nonzero byte as true.
        dest.writeByte((byte) (presetVideo ? 1 : 0));
        dest.writeString(presetVideoPath);
        dest.writeByte((byte) (videoChangeable ? 1 : 0));
        dest.writeByte((byte) (checkVideoDuration ? 1 : 0));
        dest.writeByte((byte) (checkVideoSize ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // The config holds no file descriptors, so it reports no special contents.
        return 0;
    }

    /**
     * Parcelable requires this CREATOR to rebuild the config from the fragment's arguments Bundle.
     */
    public static final Creator<VideoSelectConfig> CREATOR = new Creator<VideoSelectConfig>() {
        @Override
        public VideoSelectConfig createFromParcel(Parcel in) {
            return new VideoSelectConfig(in);
        }

        @Override
        public VideoSelectConfig[] newArray(int size) {
            return new VideoSelectConfig[size];
        }
    };

    /** By default the user picks a video, may change it, and both checks run. */
    public static class VideoSelectConfigBuilder {
        private boolean presetVideo;
        /**
         * Stays null unless setPresetVideo is called.
         */
        private String presetVideoPath;
        private boolean videoChangeable = true;
        private boolean checkVideoDuration = true;
        private boolean checkVideoSize = true;

        /**
         * Sets the flag and the path together. The fragment uploads at once only when the flag is
         * true and the path is non-empty; a true flag with an empty path uploads nothing.
         */
        public VideoSelectConfigBuilder setPresetVideo(boolean presetVideo, String path) {
            this.presetVideo = presetVideo;
            this.presetVideoPath = path;
            return this;
        }

        public VideoSelectConfigBuilder setVideoChangeable(boolean videoChangeable) {
            this.videoChangeable = videoChangeable;
            return this;
        }

        public VideoSelectConfigBuilder setCheckVideoDuration(boolean checkVideoDuration) {
            this.checkVideoDuration = checkVideoDuration;
            return this;
        }

        public VideoSelectConfigBuilder setCheckVideoSize(boolean checkVideoSize) {
            this.checkVideoSize = checkVideoSize;
            return this;
        }

        /**
         * Each call makes a new config from the builder's current values, so one builder can
         * produce several configs.
         */
        public VideoSelectConfig build() {
            return new VideoSelectConfig(this);
        }
    }
}
