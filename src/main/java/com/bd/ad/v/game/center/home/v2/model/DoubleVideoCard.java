package com.bd.ad.v.game.center.home.v2.model;

import com.bd.ad.v.game.center.home.v2.feed.framework.IHomeFeedItem;
import com.bd.ad.v.game.center.model.BaseCardBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A feed card with two game cards side by side.
 */
public class DoubleVideoCard extends BaseCardBean implements IHomeFeedItem {
    @SerializedName("list")
    public List<GameCardBean2> gameList = new ArrayList<>();

    /** True when the card was read from the local feed cache rather than the network. */
    @SerializedName("is_from_local_cache")
    public boolean isFromCache;

    @Override
    public int getViewType() {
        return 7;
    }

    @Override
    public String toString() {
        return "DoubleVideoCard{id=" + id + ", games=" + gameList.size() + "}";
    }
}
