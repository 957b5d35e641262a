package com.bd.ad.v.game.center.home.v2.feed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.home.v3.AdInsertManager;
import com.bd.ad.v.game.center.home.v3.HomeFeedAdapterV3;

/**
 * Keeps the ads of the home feed filled: a new feed page clears the ad insert state, and each time
 * the bound list comes to rest (or the feed resumes) the ad insert manager may fill the rows below
 * the last visible one. Nothing is filled while the feed is paused.
 */
public class FeedAdRefresher {
    private static final FeedAdRefresher INSTANCE = new FeedAdRefresher();

    private RecyclerView recyclerView;
    private boolean paused;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                fillAds();
            }
        }
    };

    private FeedAdRefresher() {
    }

    public static FeedAdRefresher getInstance() {
        return INSTANCE;
    }

    public void bindRecyclerView(RecyclerView view) {
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        recyclerView = view;
        if (view != null) {
            view.addOnScrollListener(scrollListener);
        }
    }

    /** The feed got new data: the ads inserted so far no longer count. */
    public void refresh() {
        AdInsertManager.getInstance().onRefreshData();
    }

    public void resume() {
        paused = false;
        fillAds();
    }

    public void pause() {
        paused = true;
    }

    public void release() {
        bindRecyclerView(null);
        AdInsertManager.getInstance().resetState();
    }

    private void fillAds() {
        RecyclerView view = recyclerView;
        if (paused || view == null || view.getChildCount() == 0) {
            return;
        }
        if (!(view.getAdapter() instanceof HomeFeedAdapterV3)) {
            return;
        }
        int lastVisible = view.getChildAdapterPosition(view.getChildAt(view.getChildCount() - 1));
        if (lastVisible != RecyclerView.NO_POSITION) {
            AdInsertManager.getInstance().onStopScroll((HomeFeedAdapterV3) view.getAdapter(), lastVisible);
        }
    }
}
