package com.bd.ad.v.game.center.home.v2.feed.framework;

import android.content.Context;

/**
 * What a feed holder gets from the feed: the context and the adapter it is shown by.
 */
public class FeedContext {
    private final Context context;
    private final FeedAdapterBase adapter;

    public FeedContext(Context context, FeedAdapterBase adapter) {
        this.context = context;
        this.adapter = adapter;
    }

    public Context getContext() {
        return context;
    }

    public FeedAdapterBase getAdapter() {
        return adapter;
    }

    public FeedAdapterBase getFeedAdapter() {
        return adapter;
    }

    /** The adapter that holds the feed's items. */
    public FeedAdapterBase feedDataManager() {
        return adapter;
    }

    /** The adapter that acts on the user's actions on an item. */
    public FeedAdapterBase getFeedAction() {
        return adapter;
    }
}
