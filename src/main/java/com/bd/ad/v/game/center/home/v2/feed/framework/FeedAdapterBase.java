package com.bd.ad.v.game.center.home.v2.feed.framework;

/**
 * What feed holders may ask of the adapter that shows them: to drop an item, as after a dislike.
 */
public interface FeedAdapterBase {
    void removeItem(IHomeFeedItem item);

    /** A disliked item leaves the feed. */
    default void dislike(IHomeFeedItem item) {
        removeItem(item);
    }

    default void onDislike(IHomeFeedItem item) {
        dislike(item);
    }
}
