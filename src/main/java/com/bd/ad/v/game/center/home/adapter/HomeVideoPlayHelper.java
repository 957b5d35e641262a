package com.bd.ad.v.game.center.home.adapter;

/**
 * Callbacks of the videos played in a row of home cards.
 */
public final class HomeVideoPlayHelper {

    private HomeVideoPlayHelper() {
    }

    public interface OnPlayEventListener {
        /** The video of the item at index is about to be released at position (ms). */
        void onPreRelease(int index, long position);

        /** The video of the item at index stopped at position (ms); complete when it ran to the end. */
        void onPlayDone(int index, long position, boolean complete);
    }
}
