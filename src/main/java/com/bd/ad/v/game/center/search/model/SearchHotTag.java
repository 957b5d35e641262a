package com.bd.ad.v.game.center.search.model;

import com.google.gson.annotations.SerializedName;

/**
 * A hot search tag label.
 */
public class SearchHotTag {
    @SerializedName("tag")
    private String tag;

    public String getTag() {
        return tag;
    }
}
