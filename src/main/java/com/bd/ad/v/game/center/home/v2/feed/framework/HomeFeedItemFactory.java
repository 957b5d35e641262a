package com.bd.ad.v.game.center.home.v2.feed.framework;

import android.view.ViewGroup;

import com.google.gson.JsonObject;

/**
 * Makes one kind of feed card: parses its JSON into an item and makes the holder that shows it.
 * Its view type (getItemType, also called getCardType) must be unique; its card name (getTypeName,
 * also called getCardName) is the "type" field of the card's JSON. Each pair of names is one value:
 * a factory overrides either name.
 */
public interface HomeFeedItemFactory {

    IHomeFeedItem parseItem(JsonObject json);

    default int getItemType() {
        return getCardType();
    }

    default int getCardType() {
        return getItemType();
    }

    default String getTypeName() {
        return getCardName();
    }

    default String getCardName() {
        return getTypeName();
    }

    default HomeFeedItemHolder<?> createHolder(FeedContext feedContext, ViewGroup parent) {
        return createViewHolder(feedContext, parent);
    }

    default HomeFeedItemHolder<?> createViewHolder(FeedContext feedContext, ViewGroup parent) {
        return createHolder(feedContext, parent);
    }

    /** The holder as the adapter uses it. */
    @SuppressWarnings("unchecked")
    default HomeFeedItemHolder<IHomeFeedItem> create(FeedContext feedContext, ViewGroup parent) {
        return (HomeFeedItemHolder<IHomeFeedItem>) createHolder(feedContext, parent);
    }

    default IHomeFeedItem createItem(JsonObject json) {
        return parseItem(json);
    }
}
