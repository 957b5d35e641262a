package com.bd.ad.v.game.center.search.model;

import java.util.List;

/**
 * Row holding the games recommended for a query, shown as a horizontal list.
 */
public class SearchRecommendItem implements ISearchItem {
    private final String name;
    private final List<SearchResultModel.GameListItemBean> recommendList;

    public SearchRecommendItem(String name, List<SearchResultModel.GameListItemBean> recommendList) {
        this.name = name;
        this.recommendList = recommendList;
    }

    public String getName() {
        return name;
    }

    public List<SearchResultModel.GameListItemBean> getRecommendList() {
        return recommendList;
    }

    @Override
    public int getSearchItemType() {
        return 4;
    }
}
