package com.bd.ad.v.game.center.interest;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

/**
 * Holds the home feed list so that picking interests can bring the list back to its top.
 */
public final class InterestManager {

    private static WeakReference<RecyclerView> recyclerViewRef;

    private InterestManager() {
    }

    /** Binds the current feed list; a later call replaces it. */
    public static void bindRecyclerView(RecyclerView recyclerView) {
        recyclerViewRef = recyclerView == null ? null : new WeakReference<>(recyclerView);
    }

    /** Scrolls the bound list to its top after interests were picked. */
    static void onInterestsSubmitted() {
        RecyclerView recyclerView = recyclerViewRef == null ? null : recyclerViewRef.get();
        if (recyclerView != null && recyclerView.isAttachedToWindow()) {
            recyclerView.scrollToPosition(0);
        }
    }
}
