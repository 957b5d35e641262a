package com.bd.ad.v.game.center.view.videoshop.layer.toolbar;

/**
 * Contract between ToolbarLayer and the toolbar view it shows.
 */
public interface ToolbarContract {

    /** The toolbar view: the layer passes it the player's state. */
    interface ToolbarView {
        void setCallback(ToolbarCallback callback);

        void showToolbar(boolean isShow);

        void updatePlayState(boolean isPlaying);

        /** Total length in milliseconds. */
        void updateDuration(int totalTime);

        void updateProgress(long current, long total);

        void reset();

        void onPlayComplete(boolean isCompleted);

        void updateCompletedState(boolean completed);
    }

    /** The player actions the toolbar view can ask the layer for. */
    interface ToolbarCallback {
        boolean isPlaying();

        void play();

        void pause();
    }
}
