package com.bd.ad.v.game.center.floating.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the floating-ball recommendation list.
 */
public class FloatBallRecommendResponse {
    @SerializedName("items")
    private List<FloatBallAdItem> items;

    public List<FloatBallAdItem> getItems() {
        return items;
    }
}
