package com.bd.ad.v.game.center.gamedetail.model;

import com.bd.ad.v.game.center.api.bean.GameAttributeItemModel;
import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * The game attribute settings block: the attribute tag for each kind of game, keyed by kind
 * ("mini_game", "cloud_game", "native", "plugin"), and the background color of the tag row.
 */
public class GameAttributeModel implements IGsonBean {
    @SerializedName("background_color")
    public String backgroundColor;
    @SerializedName("attributes")
    public Map<String, GameAttributeItemModel> attributes;
}
