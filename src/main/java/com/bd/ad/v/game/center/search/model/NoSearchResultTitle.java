package com.bd.ad.v.game.center.search.model;

/**
 * Title row shown when the query found no game.
 */
public class NoSearchResultTitle implements ISearchItem {

    @Override
    public int getSearchItemType() {
        return 3;
    }
}
