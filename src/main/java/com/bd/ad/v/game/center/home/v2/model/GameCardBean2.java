package com.bd.ad.v.game.center.home.v2.model;

import com.bd.ad.v.game.center.api.bean.ImageBean;
import com.bd.ad.v.game.center.home.v2.feed.framework.IHomeFeedItem;
import com.bd.ad.v.game.center.model.BaseCardBean;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.model.VideoBean;
import com.google.gson.annotations.SerializedName;

/**
 * A game card of the home feed: the game, its video and cover, and what the feed noted while
 * showing it (times shown, disliked, the action that paused its video).
 */
public class GameCardBean2 extends BaseCardBean implements IHomeFeedItem {
    public GameSummaryBean game_summary;
    public VideoBean video;
    @SerializedName("main_cover")
    public ImageBean mainCover;
    /** What the user did that stopped the video ("detailpage", "download", ...). */
    public transient String videoPauseAction;
    public transient int showCount;
    public transient boolean markAsDislike;

    public GameSummaryBean getGame_summary() {
        return game_summary;
    }

    /** A plain game card of the timeline. */
    @Override
    public int getViewType() {
        return 1;
    }
}
