package com.bd.ad.v.game.center.search.model;

/**
 * Title row shown above results that only loosely match the query; name holds HTML text.
 */
public class LowTitle implements ISearchItem {
    private final String name;

    public LowTitle(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public int getSearchItemType() {
        return 2;
    }
}
