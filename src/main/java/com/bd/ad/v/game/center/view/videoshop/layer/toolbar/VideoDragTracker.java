package com.bd.ad.v.game.center.view.videoshop.layer.toolbar;

/**
 * Tells when the user starts and ends dragging the video seek bar.
 */
public interface VideoDragTracker {

    interface VideoDragListener {
        void onDragStart();

        /** direction is 0 when the drag ended past its start, 1 otherwise. */
        void onDragEnd(int direction);
    }
}
