package com.bd.ad.v.game.center.home.v2.feed;

import com.bd.ad.v.game.center.home.v2.feed.framework.HomeFeedItemHolder;
import com.bd.ad.v.game.center.home.v2.feed.playstrategy.FeedPlayStrategy;
import com.bd.ad.v.game.center.home.v2.feed.playstrategy.PlayStrategy;

/**
 * The video cards attached to the home feed. Each card that comes on goes to the play strategy,
 * which then picks the card that plays.
 */
public class HomeFeedHolderManager {
    private static final HomeFeedHolderManager INSTANCE = new HomeFeedHolderManager();

    private final PlayStrategy playStrategy = new FeedPlayStrategy();

    private HomeFeedHolderManager() {
    }

    public static HomeFeedHolderManager getInstance() {
        return INSTANCE;
    }

    public void addHolder(HomeFeedItemHolder<?> holder) {
        playStrategy.addHolder(holder);
        playStrategy.selectAndPlay();
    }

    public void removeHolder(HomeFeedItemHolder<?> holder) {
        playStrategy.removeHolder(holder);
    }
}
