package com.bd.ad.v.game.center.performance.fps;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Measures the frame rate of a list while it scrolls.
 */
public class FpsMonitor {

    /** Traces recyclerView's scrolling under scene. */
    public static void monitor(String scene, RecyclerView recyclerView) {
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new FPSMonitorOnScrollListener(scene));
        }
    }
}
