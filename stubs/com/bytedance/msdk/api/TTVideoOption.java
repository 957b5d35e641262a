// Stand-in for the ad mediation SDK's video playing options.
package com.bytedance.msdk.api;

public class TTVideoOption {
    private final boolean muted;
    private final float admobAppVolume;

    private TTVideoOption(Builder b) {
        muted = b.muted;
        admobAppVolume = b.volume;
    }

    public boolean isMuted() {
        return muted;
    }

    public float getAdmobAppVolume() {
        return admobAppVolume;
    }

    public static class Builder {
        private boolean muted;
        private float volume = 1f;

        public Builder setMuted(boolean muted) {
            this.muted = muted;
            return this;
        }

        public Builder setAdmobAppVolume(float volume) {
            this.volume = volume;
            return this;
        }

        public TTVideoOption build() {
            return new TTVideoOption(this);
        }
    }
}
