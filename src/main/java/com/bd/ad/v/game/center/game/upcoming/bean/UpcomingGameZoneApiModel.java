/*
 * Gson maps one page of the zone's response onto this model by the serialized names; absent
 * primitives stay 0 and false, and absent lists stay null.
 */
package com.bd.ad.v.game.center.game.upcoming.bean;

import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of an upcoming-games zone: title, column count, banners and games.
 */
public class UpcomingGameZoneApiModel implements IGsonBean {
    @SerializedName("title")
    private String title;
    @SerializedName("column_count")
    private int columnCount;
    @SerializedName("banners")
    private List<BannerBean> bannerList;
    @SerializedName("games")
    private List<GameSummaryBean> gameList;
    /**
     * False when the field is missing, which the view model reads as the last page.
     */
    @SerializedName("has_more")
    private boolean hasMore;

    public String getTitle() {
        return title;
    }

    public int getColumnCount() {
        return columnCount;
    }

    public List<BannerBean> getBannerList() {
        return bannerList;
    }

    public List<GameSummaryBean> getGameList() {
        return gameList;
    }

    public boolean isHasMore() {
        return hasMore;
    }
}
