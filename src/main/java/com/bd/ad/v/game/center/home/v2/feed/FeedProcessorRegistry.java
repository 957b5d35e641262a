package com.bd.ad.v.game.center.home.v2.feed;

import android.app.Activity;
import android.util.SparseArray;

import com.bd.ad.v.game.center.home.v2.feed.framework.HomeFeedItemFactory;
import com.bd.ad.v.game.center.home.v2.feed.framework.IHomeFeedItem;
import com.bd.ad.v.game.center.home.v2.model.HomeFeedData;

import java.util.HashMap;
import java.util.Map;

/**
 * The feed card factories of the process, found by view type (to make holders) and by card name
 * (to parse the cards of a reply).
 */
public class FeedProcessorRegistry {
    private static final FeedProcessorRegistry INSTANCE = new FeedProcessorRegistry();

    /** A factory that wants to see the first feed reply after a cold start. */
    public interface ColdStartListener {
        void onColdStartData(Activity activity, HomeFeedData data);
    }

    private final SparseArray<HomeFeedItemFactory> byType = new SparseArray<>();
    private final Map<String, HomeFeedItemFactory> byName = new HashMap<>();

    private FeedProcessorRegistry() {
    }

    public static FeedProcessorRegistry getInstance() {
        return INSTANCE;
    }

    /** A later factory with the same type or name replaces the earlier one. */
    public synchronized void register(HomeFeedItemFactory factory) {
        byType.put(factory.getItemType(), factory);
        byName.put(factory.getTypeName(), factory);
    }

    public synchronized HomeFeedItemFactory getFactory(int viewType) {
        return byType.get(viewType);
    }

    public synchronized HomeFeedItemFactory getFactory(String cardName) {
        return cardName == null ? null : byName.get(cardName);
    }

    public HomeFeedItemFactory getProcessor(String cardName) {
        return getFactory(cardName);
    }

    public HomeFeedItemFactory getItemFactory(String cardName) {
        return getFactory(cardName);
    }

    public synchronized void clear() {
        byType.clear();
        byName.clear();
    }

    /** Passes the cold start reply to each factory of its items that listens for it, once each. */
    public void onColdStartData(Activity activity, HomeFeedData data) {
        if (data == null || data.getFeedItems() == null) {
            return;
        }
        java.util.Set<HomeFeedItemFactory> told = new java.util.HashSet<>();
        for (IHomeFeedItem item : data.getFeedItems()) {
            HomeFeedItemFactory factory = getFactory(item.getViewType());
            if (factory instanceof ColdStartListener && told.add(factory)) {
                ((ColdStartListener) factory).onColdStartData(activity, data);
            }
        }
    }
}
