package com.bd.ad.v.game.center.gamedetail.model;

import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The review labels of a game: the fixed button labels and the topic labels. */
public class GameDetailReviewTagModel implements IGsonBean {
    @SerializedName("button_labels")
    private List<GameDetailReviewTagBean> buttonLabels;
    @SerializedName("nlp_labels")
    private List<GameDetailReviewTagBean> nlpLabels;

    public List<GameDetailReviewTagBean> getButtonLabels() {
        return buttonLabels;
    }

    public List<GameDetailReviewTagBean> getNlpLabels() {
        return nlpLabels;
    }
}
