package com.bd.ad.v.game.center.search.model;

import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * A hot search word, optionally tied to a game.
 */
public class SearchHotWord {
    @SerializedName("word")
    private String word;
    @SerializedName("is_hot")
    private boolean hot;
    @SerializedName("type")
    private String type;
    @SerializedName("game")
    private GameSummaryBean game;
    @SerializedName("reports")
    private Map<String, String> reports;

    public String getWord() {
        return word;
    }

    public boolean isHot() {
        return hot;
    }

    public String getType() {
        return type;
    }

    public GameSummaryBean getGame() {
        return game;
    }

    public Map<String, String> getReports() {
        return reports;
    }
}
