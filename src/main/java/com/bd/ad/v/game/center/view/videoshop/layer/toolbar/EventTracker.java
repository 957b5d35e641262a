package com.bd.ad.v.game.center.view.videoshop.layer.toolbar;

/**
 * Contract between a video toolbar layer and the toolbar view it shows: the layer passes player
 * state to the view, and the view drives the player through the callback.
 */
public interface EventTracker {

    /** The toolbar view, told about the player by its layer. */
    interface ToolbarLayer {
        void setCallback(BitmapCallback callback);

        void setControlsVisible(boolean visible);

        void onFullscreenChanged(boolean fullscreen);

        void refreshPlayState();

        void onLockChanged(boolean locked);

        void onStateChanged(int state);

        void updateProgress(long position, long duration);

        void onReset();
    }

    /** The player actions the toolbar view can ask for. */
    interface BitmapCallback {
        boolean isPlaying();

        void togglePlay();

        /** Seeks to a percent of the duration, from 0 to 100. */
        void seekTo(float percent);

        void onSeekFinished();
    }
}
