package com.bd.ad.v.game.center.home.v2.feed.framework;

/**
 * One item of the home feed; its view type picks the factory that makes its holder.
 */
public interface IHomeFeedItem {
    int getViewType();
}
