package com.bd.ad.v.game.center.search.model;

/**
 * A game suggested while typing; UGC games use their own row type.
 */
public class SearchSuggestionBestMatch extends SearchResultModel.GameListItemBean {

    @Override
    public int getSearchItemType() {
        return getUgcPostingInfo() != null ? 6 : 7;
    }
}
